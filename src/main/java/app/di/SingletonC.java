package app.di;

import com.renlavel.gps.tracker.BaseApplication;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component's type: BaseApplication_HiltComponents.SingletonC in Hilt's shape.
 * The hilt-android runtime asks it for the retained-component builder and the fragment
 * getContext flag; DiApplication asks it to inject the application.
 */
public abstract class SingletonC implements GeneratedComponent, SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void injectApplication(BaseApplication application);
}

package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model component's type: BaseApplication_HiltComponents.ViewModelC in Hilt's shape.
 * HiltViewModelFactory asks it for the map from view model class name to provider.
 */
public abstract class ViewModelC implements GeneratedComponent, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}

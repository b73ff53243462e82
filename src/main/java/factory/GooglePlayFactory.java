package factory;

import android.content.Context;

/**
 * Keeps the application context, set once by BaseApplication.onCreate, for code that has no
 * context of its own (VehicleType's label lookup).
 */
public final class GooglePlayFactory {

    public static final GooglePlayFactory INSTANCE = new GooglePlayFactory();

    private Context context;

    private GooglePlayFactory() {
    }

    public final void init(Context applicationContext) {
        this.context = applicationContext;
    }

    public final Context getContext() {
        return context;
    }
}

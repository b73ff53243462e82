package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Binding for a layout whose root view is a TextView.
 */
public final class TextViewBinding {
    @NonNull
    private final TextView rootView;

    private TextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /** The root under the name GeofenceNameListActivity reads. */
    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView". A root that is not a TextView fails
        // with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new TextViewBinding((TextView) rootView);
    }
}

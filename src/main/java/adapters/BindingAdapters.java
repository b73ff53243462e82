package adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The app's own binding adapters, called from the generated bindings in app.ui.binding.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Sets the text only when it differs from what the view already shows, so an unchanged value
     * does not reset the cursor or trigger a relayout.
     */
    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.equals(view.getText(), text)) {
            return;
        }
        view.setText(text);
    }

    public static void bindText(TextView view, String text) {
        setText(view, text);
    }

    /**
     * Puts the drawable at the start of the text at its intrinsic size, keeping the other compound
     * drawables. A null drawable removes the start one.
     */
    public static void setCompoundDrawable(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3]);
    }
}

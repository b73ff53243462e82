/*
 * Binds a table column header cell: a LinearLayout root holding one required text view,
 * column_header_textView, which bind finds by id; when it is absent bind throws a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class ColumnHeaderBinding {

    public final LinearLayout rootView;

    public final TextView columnHeaderTextView;

    /** The header cell's container: the root, under the name the table adapter reads. */
    public final LinearLayout columnHeaderContainer;

    /**
     * bind passes the same view as both root arguments; the second is stored in both rootView and
     * columnHeaderContainer, so the two fields are always one object.
     */
    private ColumnHeaderBinding(LinearLayout rootView, LinearLayout rootView2,
                                TextView columnHeaderTextView) {
        this.rootView = rootView2;
        this.columnHeaderTextView = columnHeaderTextView;
        this.columnHeaderContainer = rootView2;
    }

    /**
     * The root cast runs first, so a root of another type throws ClassCastException before the
     * text view is looked up.
     */
    public static ColumnHeaderBinding bind(View view) {
        LinearLayout rootView = (LinearLayout) view;

        int id = R.id.column_header_textView;
        TextView columnHeaderTextView = (TextView) ViewBindings.findChildViewById(view,
                R.id.column_header_textView);

        if (columnHeaderTextView != null) {
            return new ColumnHeaderBinding(rootView, rootView, columnHeaderTextView);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

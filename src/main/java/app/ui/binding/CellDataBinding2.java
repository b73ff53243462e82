/*
 * Wraps an inflated row whose root is a LinearLayout, together with its cell_data text view, as
 * fields that adapter code can read. If the child is absent, bind throws instead of returning.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class CellDataBinding2 {
    public final LinearLayout root;

    public final TextView cellData;

    /** The names the report CellAdapter reads the root and the text view under. */
    public final LinearLayout cellContainer;

    public final TextView cellText;

    /**
     * The rootView argument is not stored. Both exposed roots come from the root argument, which
     * bind fills from the same view.
     */
    private CellDataBinding2(LinearLayout rootView, LinearLayout root,
                             TextView cellData) {
        this.root = root;
        this.cellData = cellData;
        this.cellContainer = root;
        this.cellText = cellData;
    }

    public static CellDataBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            // The cast runs before the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than with the missing-id message below.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.cell_data;
            TextView cellData = ViewBindings.findChildViewById(rootView, id);
            if (cellData == null) {
                break missingId;
            }

            return new CellDataBinding2((LinearLayout) rootView, root, cellData);
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

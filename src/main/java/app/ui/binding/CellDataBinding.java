/*
 * Binds a list cell whose LinearLayout root holds one required text view, cell_data, which bind
 * finds by id and keeps as the only stored field; a missing cell_data ends in a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class CellDataBinding {

    public final TextView cellData;

    private CellDataBinding(LinearLayout rootView, LinearLayout rootView2, TextView cellData) {
        this.cellData = cellData;
    }

    /**
     * The cast runs before the lookup, so a root that is not a LinearLayout throws a
     * ClassCastException even when cell_data is present.
     */
    public static CellDataBinding bind(View view) {
        LinearLayout rootView = (LinearLayout) view;

        int id = R.id.cell_data;
        TextView cellData = (TextView) ViewBindings.findChildViewById(view, R.id.cell_data);
        if (cellData != null) {
            return new CellDataBinding(rootView, rootView, cellData);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * View binding for activity_history_location. inflate inflates the layout and passes its root to
 * bind, which looks up five required child views by id. bind throws a NullPointerException naming
 * the first id it cannot find. The map view, the report button and a nested ToolbarBinding for the
 * included toolbar are exposed as fields, and getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

import org.osmdroid.views.MapView;
import androidx.viewbinding.ViewBindings;

public final class HistoryLocationBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final FloatingActionButton reportFab;

    @NonNull
    public final ToolbarBinding includedTl;

    private HistoryLocationBinding(@NonNull RelativeLayout root, @NonNull ImageView ivProgressIcon,
                            @NonNull MapView mapView, @NonNull FloatingActionButton reportFab,
                            @NonNull RelativeLayout rlProgressLayout, @NonNull ToolbarBinding includedTl) {
        this.root = root;
        this.mapView = mapView;
        this.reportFab = reportFab;
        this.includedTl = includedTl;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HistoryLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root, then adds it
        // by hand. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_history_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryLocationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id naming the
        // missing view for the exception below.
        missingId: {
            id = R.id.iv_progress_icon;
            ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProgressIcon == null) {
                break missingId;
            }

            id = R.id.open_map;
            MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.report_fab_menu;
            FloatingActionButton reportFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (reportFab == null) {
                break missingId;
            }

            id = R.id.rl_progress_layout;
            RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlProgressLayout == null) {
                break missingId;
            }

            id = R.id.tl;
            View includedTl = ViewBindings.findChildViewById(rootView, id);
            if (includedTl == null) {
                break missingId;
            }
            // The view found under the tl id is wrapped by ToolbarBinding.bind, and the resulting
            // binding is what includedTl holds.
            ToolbarBinding binding_includedTl = ToolbarBinding.bind(includedTl);

            // rootView must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new HistoryLocationBinding((RelativeLayout) rootView, ivProgressIcon, mapView, reportFab,
                    rlProgressLayout, binding_includedTl);
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for activity_vault_layout. inflate inflates the layout unattached, adds it to the
 * parent when asked, and hands the root to bind. bind requires the grid RecyclerView and the
 * toolbar and throws a NullPointerException naming the first missing id. The root RelativeLayout,
 * the RecyclerView and the Toolbar are kept for callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class VaultLayoutBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView gridRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    private VaultLayoutBinding(@NonNull RelativeLayout root,
                        @NonNull RecyclerView gridRecyclerView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.gridRecyclerView = gridRecyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VaultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own root, then adds it
        // by hand. Passing attachToParent true with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_vault_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VaultLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.grid_recyclerview;
            RecyclerView gridRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gridRecyclerview == null) {
                break missingId;
            }

            id = R.id.my_toolbar;
            Toolbar myToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new VaultLayoutBinding((RelativeLayout) rootView, gridRecyclerview, myToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

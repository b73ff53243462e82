/*
 * Binds the driver list screen, a FrameLayout root holding an add button, a recycler view and an
 * included toolbar. The inflate methods inflate activity_driver_list and pass the result to bind,
 * which looks up the three children in that order and throws a NullPointerException naming the
 * first one missing. The recycler view and the toolbar binding are each stored under two field
 * names that always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.tracklinepro1.gps.R;

public final class DriverListBinding {

    private final FrameLayout rootView;

    public final FloatingActionButton btnAddNewDriver;

    public final RecyclerView driverListRecyclerView;

    /** The same view as driverListRecyclerView, under the name its caller reads. */
    public final RecyclerView recyclerView;

    public final ToolbarBinding tlLayout;

    /** The same view as tlLayout, under the name its caller reads. */
    public final ToolbarBinding toolbarLayout;

    private DriverListBinding(FrameLayout rootView, FloatingActionButton btnAddNewDriver,
                              RecyclerView driverListRecyclerView, ToolbarBinding tlLayout) {
        this.rootView = rootView;
        this.btnAddNewDriver = btnAddNewDriver;
        this.driverListRecyclerView = driverListRecyclerView;
        this.recyclerView = driverListRecyclerView;
        this.tlLayout = tlLayout;
        this.toolbarLayout = tlLayout;
    }

    public static DriverListBinding bind(View rootView) {
        int id = R.id.btn_add_new_driver;
        FloatingActionButton btnAddNewDriver = (FloatingActionButton) ViewBindings.findChildViewById(rootView,
                R.id.btn_add_new_driver);
        if (btnAddNewDriver != null) {

            id = R.id.driver_list_recycler_view;
            RecyclerView driverListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,
                    R.id.driver_list_recycler_view);
            if (driverListRecyclerView != null) {
                // The toolbar is an included layout, so the found view goes through
                // ToolbarBinding.bind and the resulting binding, not the raw view, is stored.
                View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
                if (tl != null) {
                    ToolbarBinding tlLayout = ToolbarBinding.bind(tl);
                    return new DriverListBinding((FrameLayout) rootView, btnAddNewDriver,
                            driverListRecyclerView, tlLayout);
                }
                // On this path id is set after the lookup rather than before it, so a missing
                // toolbar still leaves id at R.id.tl when the throw below runs.
                id = R.id.tl;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The name the activities call. */
    public static DriverListBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater);
    }

    public static DriverListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent);
    }

    /**
     * Inflates with no parent and does not attach, the same as inflate(inflater).
     */
    public static DriverListBinding inflateInternal(LayoutInflater inflater) {
        return inflateInternal(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root itself when attachToParent is true; that case needs a non-null parent, since
     * addView is called on it.
     */
    public static DriverListBinding inflateInternal(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_driver_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

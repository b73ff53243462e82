/*
 * Binds the lock history screen. It finds the progress icon, recycler view, no-record view,
 * progress layout and toolbar by id, and wraps the no-record and toolbar views in TextViewBinding
 * and ToolbarBinding. The recycler view, the two wrapped bindings and the root are kept. Any
 * missing view makes bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class LockHistoryBinding2 {
    private final RelativeLayout rootView;
    public final RecyclerView lockHistoryRecyclerView;
    public final TextViewBinding noRecordFound;
    public final ToolbarBinding toolbarLayout;

    private LockHistoryBinding2(RelativeLayout rootView, ImageView ivProgressIcon,
            RecyclerView lockHistoryRecyclerView, TextViewBinding noRecordFound,
            RelativeLayout rlProgressLayout, ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.lockHistoryRecyclerView = lockHistoryRecyclerView;
        this.noRecordFound = noRecordFound;
        this.toolbarLayout = toolbarLayout;
    }

    public static LockHistoryBinding2 bind(View rootView) {
        int id = R.id.iv_progress_icon;
        ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_progress_icon);
        if (ivProgressIcon != null) {
            id = R.id.lock_history_recycler_view;
            RecyclerView lockHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.lock_history_recycler_view);
            if (lockHistoryRecyclerView != null) {
                id = R.id.no_record_found;
                // The no-record view is looked up as a plain View and wrapped at once with
                // TextViewBinding.bind; the toolbar is wrapped only after every lookup has
                // succeeded.
                View noRecordFound = ViewBindings.findChildViewById(rootView, R.id.no_record_found);
                if (noRecordFound != null) {
                    TextViewBinding noRecordFoundBinding = TextViewBinding.bind(noRecordFound);
                    id = R.id.rl_progress_layout;
                    RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_progress_layout);
                    if (rlProgressLayout != null) {
                        id = R.id.tl;
                        View tl = ViewBindings.findChildViewById(rootView, R.id.tl);
                        if (tl != null) {
                            return new LockHistoryBinding2((RelativeLayout) rootView, ivProgressIcon,
                                    lockHistoryRecyclerView, noRecordFoundBinding, rlProgressLayout,
                                    ToolbarBinding.bind(tl));
                        }
                    }
                }
            }
        }
        // id names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LockHistoryBinding2 inflate(LayoutInflater inflater) {
        // A null parent with no attaching yields a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static LockHistoryBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; it must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.activity_lock_history, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The view passed to bind, held as a RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}

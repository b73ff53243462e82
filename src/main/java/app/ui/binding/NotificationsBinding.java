/*
 * View binding for the notifications screen. inflate builds the layout, and bind checks that the
 * progress icon, sticky-header list, progress layout and toolbar include all exist under a
 * RelativeLayout root. Only the root, the list and a ToolbarBinding for the toolbar are kept; the
 * progress views must exist but are not stored. A missing view ends the lookups with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tracklinepro1.gps.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import androidx.viewbinding.ViewBindings;

public final class NotificationsBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StickyListHeadersListView notificationList;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private NotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgressIcon,
            @NonNull StickyListHeadersListView notificationList,
            @NonNull RelativeLayout rlProgressLayout, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.notificationList = notificationList;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so the view passed to bind is the inflated
        // root and not the parent. When attachToParent is true, parent must be non-null because
        // the root is added to it here.
        View root = inflater.inflate(R.layout.notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_progress_icon;
            ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProgressIcon == null) {
                break missingId;
            }

            id = R.id.notification_list;
            StickyListHeadersListView notificationList = (StickyListHeadersListView) ViewBindings.findChildViewById(rootView, id);
            if (notificationList == null) {
                break missingId;
            }

            id = R.id.rl_progress_layout;
            RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlProgressLayout == null) {
                break missingId;
            }

            // The toolbar include is found by id tl and wrapped in its own ToolbarBinding.
            id = R.id.tl;
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(tl);

            // The root is cast only after every lookup succeeds, so a non-RelativeLayout root
            // fails with ClassCastException at this point.
            return new NotificationsBinding((RelativeLayout) rootView, ivProgressIcon, notificationList,
                    rlProgressLayout, binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

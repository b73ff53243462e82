/*
 * Binds one ticket list row: bind casts the row to RelativeLayout, looks up six children by id in
 * order and throws a NullPointerException naming the first one missing. Four of them, the context
 * icon and the status, id and type texts, are stored; the two LinearLayout containers must exist
 * but are not kept. The root is stored under both root and rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class TicketItemBinding {

    public final RelativeLayout root;

    public final ImageView ivContext;

    public final TextView tvStatus;

    public final TextView tvTicketId;

    public final TextView tvTicketType;

    /** The row's root view, under the name the ticket adapter reads. */
    public final RelativeLayout rootView;

    /**
     * bind passes the same view twice; the constructor stores the second argument, root, in both
     * root fields, so they are one object.
     */
    private TicketItemBinding(RelativeLayout rootView, RelativeLayout root, ImageView ivContext,
                              LinearLayout statusLayout, LinearLayout ticketIdLayout, TextView tvStatus,
                              TextView tvTicketId, TextView tvTicketType) {
        this.root = root;
        this.ivContext = ivContext;
        this.tvStatus = tvStatus;
        this.tvTicketId = tvTicketId;
        this.tvTicketType = tvTicketType;
        this.rootView = root;
    }

    public static TicketItemBinding bind(View view) {
        // Cast before any lookup, so a root of another type throws ClassCastException even when
        // every child exists.
        RelativeLayout rootView = (RelativeLayout) view;

        int id = R.id.iv_context;
        ImageView ivContext = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_context);
        if (ivContext != null) {

            id = R.id.status_layout;
            // status_layout and ticket_id_layout must be found for bind to succeed, though the
            // constructor drops them.
            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.status_layout);
            if (statusLayout != null) {

                id = R.id.ticket_id_layout;
                LinearLayout ticketIdLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                        R.id.ticket_id_layout);
                if (ticketIdLayout != null) {

                    id = R.id.tv_status;
                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                    if (tvStatus != null) {

                        id = R.id.tv_ticket_id;
                        TextView tvTicketId = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ticket_id);
                        if (tvTicketId != null) {

                            id = R.id.tv_ticket_type;
                            TextView tvTicketType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ticket_type);
                            if (tvTicketType != null) {

                                return new TicketItemBinding(rootView, rootView, ivContext, statusLayout,
                                        ticketIdLayout, tvStatus, tvTicketId, tvTicketType);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds a ticket detail layout rooted at a RelativeLayout. It exposes the context icon and the
 * text views for ticket id, type, status, raiser, email, phone, and the added and updated times.
 * bind looks up every required view by id, including several container layouts and two label views
 * that no field holds, and throws a NullPointerException naming the first absent id. There is no
 * inflate method, so the caller inflates the layout and passes its root to bind. The root is read
 * through the public root field rather than a getter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class TicketDetailBinding {

    /**
     * Assigned from the constructor's third argument, lnlAlarmCount. bind passes the cast rootView
     * there, so this is the view that was given to bind.
     */
    public final RelativeLayout root;
    /**
     * Same ImageView object as ivContext.
     */
    public final ImageView contextIcon;
    public final TextView added;
    public final TextView emailId;
    public final TextView phoneNo;
    public final TextView raisedBy;
    public final TextView status;
    public final TextView ticketId;
    public final TextView ticketType;
    public final TextView updated;
    /** The context-menu icon again, under its view id name (iv_context). */
    public final ImageView ivContext;

    /**
     * Parameter names do not follow the ids. bind passes the view found under each id by position,
     * so ticketDesc holds status_layout, ticketIcon holds ticket_id_layout and toolbar holds
     * ticket_type_layout.
     */
    private TicketDetailBinding(@NonNull RelativeLayout root, @NonNull LinearLayout contentArea, @NonNull RelativeLayout lnlAlarmCount, @NonNull ImageView ivContext, @NonNull TextView lblEmail, @NonNull TextView lblPhoneNo, @NonNull LinearLayout ticketDesc, @NonNull LinearLayout ticketIcon, @NonNull LinearLayout toolbar, @NonNull TextView tvAdded, @NonNull TextView tvEmailId, @NonNull TextView tvPhoneNo, @NonNull TextView tvRaisedBy, @NonNull TextView tvStatus, @NonNull TextView tvTicketId, @NonNull TextView tvTicketType, @NonNull TextView tvUpdated, @NonNull LinearLayout ticketTypeLayout) {
        this.root = lnlAlarmCount;
        this.contextIcon = ivContext;
        this.added = tvAdded;
        this.emailId = tvEmailId;
        this.phoneNo = tvPhoneNo;
        this.raisedBy = tvRaisedBy;
        this.status = tvStatus;
        this.ticketId = tvTicketId;
        this.ticketType = tvTicketType;
        this.updated = tvUpdated;
        this.ivContext = ivContext;
    }

    /**
     * id is set before each lookup, so when a lookup returns null and the nested branches are
     * skipped, the message below names that view. created_updated_layout is checked first and
     * user_no_layout last.
     */
    public static TicketDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.created_updated_layout;
            LinearLayout contentArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.created_updated_layout);
            if (contentArea != null) {
                // This cast runs only after created_updated_layout is found. If that view is
                // absent, the caller gets the missing-view message; if it is found and the root is
                // not a RelativeLayout, this line throws ClassCastException.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                id = R.id.iv_context;
                ImageView ivContext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_context);
                if (ivContext != null) {
                    id = R.id.lbl_email;
                    TextView lblEmail = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_email);
                    if (lblEmail != null) {
                        id = R.id.line_view;
                        // The view with id line_view is stored in lblPhoneNo and cast to TextView,
                        // so in the layout it must be a TextView or a subclass of it.
                        TextView lblPhoneNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.line_view);
                        if (lblPhoneNo != null) {
                            id = R.id.status_layout;
                            LinearLayout ticketDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.status_layout);
                            if (ticketDesc != null) {
                                id = R.id.ticket_id_layout;
                                LinearLayout ticketIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ticket_id_layout);
                                if (ticketIcon != null) {
                                    id = R.id.ticket_type_layout;
                                    // The local named toolbar holds ticket_type_layout, a
                                    // LinearLayout.
                                    LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ticket_type_layout);
                                    if (toolbar != null) {
                                        id = R.id.tv_added;
                                        TextView tvAdded = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_added);
                                        if (tvAdded != null) {
                                            id = R.id.tv_email_id;
                                            TextView tvEmailId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_email_id);
                                            if (tvEmailId != null) {
                                                id = R.id.tv_phone_no;
                                                TextView tvPhoneNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_phone_no);
                                                if (tvPhoneNo != null) {
                                                    id = R.id.tv_raised_by;
                                                    TextView tvRaisedBy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_raised_by);
                                                    if (tvRaisedBy != null) {
                                                        id = R.id.tv_status;
                                                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
                                                        if (tvStatus != null) {
                                                            id = R.id.tv_ticket_id;
                                                            TextView tvTicketId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ticket_id);
                                                            if (tvTicketId != null) {
                                                                id = R.id.tv_ticket_type;
                                                                TextView tvTicketType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ticket_type);
                                                                if (tvTicketType != null) {
                                                                    id = R.id.tv_updated;
                                                                    TextView tvUpdated = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_updated);
                                                                    if (tvUpdated != null) {
                                                                        id = R.id.user_no_layout;
                                                                        // ticketTypeLayout holds the view with id
                                                                        // user_no_layout.
                                                                        LinearLayout ticketTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_no_layout);
                                                                        if (ticketTypeLayout != null) {
                                                                            // rootLayout is passed both as the first argument
                                                                            // and as lnlAlarmCount; only the latter is assigned
                                                                            // to root.
                                                                            return new TicketDetailBinding(rootLayout, contentArea, rootLayout, ivContext, lblEmail, lblPhoneNo, ticketDesc, ticketIcon, toolbar, tvAdded, tvEmailId, tvPhoneNo, tvRaisedBy, tvStatus, tvTicketId, tvTicketType, tvUpdated, ticketTypeLayout);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

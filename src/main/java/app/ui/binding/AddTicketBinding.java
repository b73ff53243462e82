/*
 * Ties the views of the ticket-raising layout to typed fields: bind looks up ten child views by id
 * in a fixed order, stops at the first one missing, and hands the found views to the private
 * constructor. The constructor stores eight of them twice, once under the layout-id name and once
 * under an alias, so both names always refer to the same view object and a change made through
 * either is seen through the other. No state is kept beyond these references, all set once;
 * getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class AddTicketBinding {

    /**
     * Held only so getRoot can return it; it is the view given to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final TextView btnSubmit;

    public final EditText etDescription;

    public final Spinner spnrClient;

    public final Spinner spnrTransporter;

    public final Spinner spnrVehicle;

    public final Spinner ticketTypeSpinner;

    public final TextView tvSpnTransporter;

    public final TextView tvSpnrClient;

    /**
     * ivProgressIcon and rlProgressLayout are received and dropped.
     */
    // The names the raise-ticket screen reads, each the same view as the field named beside it.
    public final EditText descriptionEdit; // etDescription

    public final Spinner typeSpinner; // ticketTypeSpinner

    public final Spinner keySpinner; // spnrVehicle

    public final Spinner clientSpinner; // spnrClient

    public final TextView clientLabel; // tvSpnrClient

    public final TextView transporterLabel; // tvSpnTransporter

    public final Spinner transporterSpinner; // spnrTransporter

    public final TextView submitButton; // btnSubmit

    /**
     * Called only from bind, after every argument has passed its null check, so none of the stored
     * fields is ever null.
     */
    private AddTicketBinding(RelativeLayout rootView, TextView btnSubmit, EditText etDescription,
                             ImageView ivProgressIcon, RelativeLayout rlProgressLayout, Spinner spnrClient,
                             Spinner spnrTransporter, Spinner spnrVehicle, Spinner ticketTypeSpinner,
                             TextView tvSpnTransporter, TextView tvSpnrClient) {

        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etDescription = etDescription;
        this.spnrClient = spnrClient;
        this.spnrTransporter = spnrTransporter;
        this.spnrVehicle = spnrVehicle;
        this.ticketTypeSpinner = ticketTypeSpinner;
        this.tvSpnTransporter = tvSpnTransporter;
        this.tvSpnrClient = tvSpnrClient;
        this.descriptionEdit = etDescription;
        this.typeSpinner = ticketTypeSpinner;
        this.keySpinner = spnrVehicle;
        this.clientSpinner = spnrClient;
        this.clientLabel = tvSpnrClient;
        this.transporterLabel = tvSpnTransporter;
        this.transporterSpinner = spnrTransporter;
        this.submitButton = btnSubmit;
    }

    /**
     * Each lookup sits inside the previous one's null check, so the lookups stop at the first
     * missing view and control drops to the throw at the end; a root that is not a RelativeLayout
     * passes every lookup and then fails the cast with a ClassCastException.
     */
    public static AddTicketBinding bind(View rootView) {
        // id always holds the id of the view about to be looked up, so when a lookup returns null
        // the throw names that view; a missing spnr_vehicle, for example, leaves id at
        // R.id.spnr_vehicle.
        int id = R.id.btn_submit;
        TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_submit);

        if (btnSubmit != null) {

            id = R.id.et_description;
            EditText etDescription = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_description);

            if (etDescription != null) {

                // The progress icon and progress layout must be present for bind to succeed, even
                // though the constructor keeps neither.
                id = R.id.iv_progress_icon;
                ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_progress_icon);

                if (ivProgressIcon != null) {

                    id = R.id.rl_progress_layout;
                    RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                            R.id.rl_progress_layout);

                    if (rlProgressLayout != null) {

                        id = R.id.spnr_client;
                        Spinner spnrClient = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnr_client);
                        if (spnrClient != null) {

                            id = R.id.spnr_transporter;
                            Spinner spnrTransporter = (Spinner) ViewBindings.findChildViewById(rootView,
                                    R.id.spnr_transporter);

                            if (spnrTransporter != null) {

                                id = R.id.spnr_vehicle;
                                Spinner spnrVehicle = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnr_vehicle);

                                if (spnrVehicle != null) {

                                    id = R.id.ticket_type_spinner;
                                    Spinner ticketTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView,
                                            R.id.ticket_type_spinner);
                                    if (ticketTypeSpinner != null) {

                                        id = R.id.tv_spn_transporter;
                                        TextView tvSpnTransporter = (TextView) ViewBindings.findChildViewById(rootView,
                                                R.id.tv_spn_transporter);
                                        if (tvSpnTransporter != null) {

                                            id = R.id.tv_spnr_client;
                                            TextView tvSpnrClient = (TextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.tv_spnr_client);

                                            if (tvSpnrClient != null) {

                                                // Reached only when all ten lookups have returned a
                                                // view.
                                                return new AddTicketBinding((RelativeLayout) rootView, btnSubmit,
                                                        etDescription, ivProgressIcon, rlProgressLayout, spnrClient,
                                                        spnrTransporter, spnrVehicle, ticketTypeSpinner,
                                                        tvSpnTransporter, tvSpnrClient);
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
        // Reached only after some lookup returned null; getResourceName turns the integer id into
        // its package-qualified resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}

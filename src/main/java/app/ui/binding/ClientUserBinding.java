/*
 * Finds the change-user button, the client logo and the client name view under a LinearLayout root
 * and exposes them as fields. bind checks each child id in turn and throws on the first one
 * absent, and getRoot returns the view bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class ClientUserBinding {
    public final ImageView btnChangeUser;

    public final ImageView ivClientLogo;

    public final TextView tvClientName;

    private final LinearLayout rootView;

    private ClientUserBinding(LinearLayout rootView, ImageView btnChangeUser,
                              ImageView ivClientLogo, TextView tvClientName) {
        this.rootView = rootView;
        this.btnChangeUser = btnChangeUser;
        this.ivClientLogo = ivClientLogo;
        this.tvClientName = tvClientName;
    }

    public static ClientUserBinding bind(View rootView) {
        // id always holds the most recent id looked up, so a break out of the labeled block leaves
        // it naming the failed view. For example, if iv_client_logo is absent, the lookups stop
        // there, tv_client_name is never searched, and the message names iv_client_logo.
        int id;
        missingId:
        {
            id = R.id.btn_change_user;
            ImageView btnChangeUser = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeUser == null) {
                break missingId;
            }

            id = R.id.iv_client_logo;
            ImageView ivClientLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivClientLogo == null) {
                break missingId;
            }

            id = R.id.tv_client_name;
            TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
            if (tvClientName == null) {
                break missingId;
            }

            // The root cast runs only after all three children were found. A root of another type
            // therefore throws ClassCastException only when every child exists.
            return new ClientUserBinding((LinearLayout) rootView, btnChangeUser, ivClientLogo,
                    tvClientName);
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Turns the inflated contact screen layout into one object whose fields point straight at its
 * child views, so callers skip repeated id lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every required child by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first absent id. The toolbar
 * child is wrapped in a nested ToolbarBinding. Fields are final, so a binding always refers to the
 * views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class ContactUsBinding {
    /**
     * Private, so callers reach the root only through getRoot. bind casts the passed view to
     * RelativeLayout, so a root of any other type fails with ClassCastException before
     * construction.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView callButton;

    @NonNull
    public final TextView contactAttendentNo1;

    @NonNull
    public final TextView contactAttendentNo2;

    @NonNull
    public final ToolbarBinding titleBar;

    @NonNull
    public final TextView tvComma;

    @NonNull
    public final TextView tvEmail;

    /**
     * Called only from bind, after every lookup has succeeded. contactAttendentName,
     * contactAttendentNo3, contactDetailLayout and contactImage are taken but kept in no field.
     * The layout must still contain them for bind to reach this call.
     */
    private ContactUsBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView contactAttendentName, @NonNull TextView contactAttendentNo1,
            @NonNull TextView contactAttendentNo2, @NonNull TextView contactAttendentNo3,
            @NonNull TextView callButton, @NonNull RelativeLayout contactDetailLayout,
            @NonNull ImageView contactImage, @NonNull ToolbarBinding titleBar,
            @NonNull TextView tvComma, @NonNull TextView tvEmail) {
        this.rootLayout = rootLayout;
        this.callButton = callButton;
        this.contactAttendentNo1 = contactAttendentNo1;
        this.contactAttendentNo2 = contactAttendentNo2;
        this.titleBar = titleBar;
        this.tvComma = tvComma;
        this.tvEmail = tvEmail;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root.
        // attachToRoot is false, and attaching is left to addView below, so the root is added
        // once. With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactUsBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id to the error below.
        int id;
        // Each break skips the return and falls through to the throw, with id still holding the
        // lookup that failed. Example: if contact_attendent_no1 is found but contact_attendent_no2
        // is not, id is R.id.contact_attendent_no2 when the break runs.
        missingId: {
            id = R.id.contact_attendent_name;
            TextView contactAttendentName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactAttendentName == null) {
                break missingId;
            }

            id = R.id.contact_attendent_no1;
            TextView contactAttendentNo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactAttendentNo1 == null) {
                break missingId;
            }

            id = R.id.contact_attendent_no2;
            TextView contactAttendentNo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactAttendentNo2 == null) {
                break missingId;
            }

            id = R.id.contact_attendent_no3;
            TextView contactAttendentNo3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contactAttendentNo3 == null) {
                break missingId;
            }

            id = R.id.contact_call_btn;
            TextView callButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.contact_detail_layout;
            RelativeLayout contactDetailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactDetailLayout == null) {
                break missingId;
            }

            id = R.id.contact_image;
            ImageView contactImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (contactImage == null) {
                break missingId;
            }

            // The toolbar is fetched as a plain View and null-checked first, so
            // ToolbarBinding.bind only ever gets a found view.
            id = R.id.tl;
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(tl);

            id = R.id.tv_comma;
            TextView tvComma = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComma == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            return new ContactUsBinding((RelativeLayout) rootView, contactAttendentName,
                    contactAttendentNo1, contactAttendentNo2, contactAttendentNo3, callButton,
                    contactDetailLayout, contactImage, titleBar, tvComma, tvEmail);
        }
        // getResourceName returns the package:type/entry form, so the message names, for example,
        // id/contact_attendent_no2 with its package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the profile screen. inflate inflates the profile activity layout, and bind
 * looks up the submit button, four edit texts, a scroll view, the toolbar include and the profile
 * name text under a RelativeLayout root. The toolbar view is wrapped in its own ToolbarBinding.
 * The scroll view must be present but is not kept. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class ProfileBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under the id btn_profile_sbmt.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etMobileNo;

    /** The same view as etMobileNo, under the name its caller reads. */
    public final EditText etMobile;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextView tvProfileName;

    /** The same view as tvProfileName, under the name its caller reads. */
    public final TextView tvName;

    private ProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
            @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etMobileNo,
            @NonNull EditText etName, @NonNull ScrollView scrollView2,
            @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvProfileName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAddress = etAddress;
        this.etEmail = etEmail;
        this.etMobileNo = etMobileNo;
        this.etMobile = etMobileNo;
        this.etName = etName;
        this.toolbarLayout = toolbarLayout;
        this.tvProfileName = tvProfileName;
        this.tvName = tvProfileName;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so bind receives the inflated root. The root is added
        // to parent by hand, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_profile_sbmt;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_profile_address;
            EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_profile_email;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_profile_mobile_no;
            EditText etMobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_profile_name;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // Required to exist, but passed to the constructor only and not stored.
            id = R.id.scrollView2;
            ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The toolbar is bound as soon as it is found, but a missing tv_profile_name
            // afterwards still throws.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.tv_profile_name;
            TextView tvProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfileName == null) {
                break missingId;
            }

            return new ProfileBinding((RelativeLayout) rootView, btnSubmit, etAddress, etEmail,
                    etMobileNo, etName, scrollView2, binding_toolbarLayout, tvProfileName);
        }
        // Reached only through a break; id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the OTP layout. bind finds the close button, OTP input, resend and submit texts
 * and the timer under a FrameLayout root, and keeps each in a field. Lookups run in a fixed order,
 * and the first missing id ends them with a NullPointerException naming it. There is no inflate
 * method, so the view must already be inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class OtpBinding {
    /**
     * Returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final EditText etOtp;

    @NonNull
    public final TextView tvResendOtp;

    @NonNull
    public final TextView tvSubmitOtp;

    @NonNull
    public final TextView tvTimer;

    private OtpBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull EditText etOtp, @NonNull TextView tvResendOtp, @NonNull TextView tvSubmitOtp,
            @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.etOtp = etOtp;
        this.tvResendOtp = tvResendOtp;
        this.tvSubmitOtp = tvSubmitOtp;
        this.tvTimer = tvTimer;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block, skipping the return.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.et_otp;
            EditText etOtp = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.tv_resend_otp;
            TextView tvResendOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }

            id = R.id.tv_submit_otp;
            TextView tvSubmitOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitOtp == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // The root is cast only after all five views are found, so a wrong root type surfaces
            // as ClassCastException after the lookups succeed.
            return new OtpBinding((FrameLayout) rootView, btnClose, etOtp, tvResendOtp, tvSubmitOtp,
                    tvTimer);
        }
        // Reached only through a break; id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Asks for a password and passes the typed text to the host, which must implement
 * PasswordVerificationListener. onAttach takes the listener from the attached context, and
 * onCreateView and onViewCreated set up the binding and both buttons. Any click closes the dialog,
 * and only OK reports the text first.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.tracklinepro1.gps.R;

import app.ui.binding.PasswordDialogBinding;

public final class PasswordVerificationDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final Factory FACTORY = new Factory();
    private PasswordVerificationListener listener;
    public PasswordDialogBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context does not implement the
        // listener, so the dialog can only be attached to such a host.
        this.listener = (PasswordVerificationListener) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.password_verification_layout, container, false);
        PasswordDialogBinding bind = PasswordDialogBinding.bind(inflate);
        setBinding(bind);
        RelativeLayout root = getBinding().getRoot();
        return root;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PasswordDialogBinding binding = getBinding();
        binding.btnPasswordCancel.setOnClickListener(this);
        getBinding().btnPasswordOk.setOnClickListener(this);
    }
    public final PasswordDialogBinding getBinding() {
        return this.binding;
    }
    @Override
    public void onClick(View v) {
        // Cancel and any other view skip the callback. The password text is sent unchecked, even
        // when empty.
        if (v.getId() == R.id.btn_password_ok) {
            PasswordVerificationListener passwordVerificationListener = this.listener;
            if (passwordVerificationListener != null) {
                passwordVerificationListener.onPasswordVerified(getBinding().etPassword.getText().toString());
            }
        }
        // Runs after the callback, so the listener gets the text before the dialog closes.
        dismiss();
    }

    public final void setBinding(PasswordDialogBinding passwordDialogBinding) {
        this.binding = passwordDialogBinding;
    }
    public static final class Factory {
        private Factory() {
        }
        public final PasswordVerificationDialogFragment newInstance() {
            return new PasswordVerificationDialogFragment();
        }
    }
    public interface PasswordVerificationListener {
        /**
         * Gets the raw text of the password field.
         */
        void onPasswordVerified(String str);
    }
}

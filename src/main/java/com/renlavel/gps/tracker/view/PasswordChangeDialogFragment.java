/*
 * Shows a dialog for changing the password. OK copies the password fields into a PasswordData,
 * hands it to the listener set through setListener and closes; cancel just closes. The binding is
 * set in onCreateView before onViewCreated attaches the click handlers, and the dialog window
 * background is made transparent.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.PasswordData;

import app.ui.binding.FilterReportBinding;

public final class PasswordChangeDialogFragment extends DialogFragment implements
    View.OnClickListener {
    public static final Factory FACTORY = new Factory();
    private PasswordChangeListener listener;
    /**
     * Null until onCreateView runs.
     */
    public FilterReportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.password_change_dialog, container, false);
        FilterReportBinding bind = FilterReportBinding.bind(inflate);
        setBinding(bind);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, leaving only the layout's own background visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FilterReportBinding binding = getBinding();
        binding.filterReportOk.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
    }

    public final FilterReportBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_report_cancel:
                dismiss();
                return;
            case R.id.filter_report_ok:
                submitPasswordChange();
                return;
            default:
                return;
        }
    }

    /**
     * No checks run on the fields here, so empty text is passed on as is. The dialog closes even
     * when no listener is set, and the entered data is then dropped.
     */
    public final void submitPasswordChange() {
        PasswordData passwordData = new PasswordData();
        passwordData.setOldPassword(getBinding().tvOld.getText().toString());
        passwordData.setNewPassword(getBinding().tvNew.getText().toString());
        passwordData.setConfirmPassword(getBinding().tvNew.getText().toString());
        PasswordChangeListener passwordChangeListener = this.listener;
        if (passwordChangeListener != null) {
            passwordChangeListener.onPasswordChanged(passwordData);
        }
        dismiss();
    }

    public final void setBinding(FilterReportBinding filterReportBinding) {
        this.binding = filterReportBinding;
    }

    public final void setListener(PasswordChangeListener passwordChangeListener) {
        // Must be called before OK is pressed, or the entered passwords go nowhere.
        this.listener = passwordChangeListener;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * No arguments are needed, because everything comes from the text fields.
         */
        public final PasswordChangeDialogFragment newInstance() {
            return new PasswordChangeDialogFragment();
        }
    }

    public interface PasswordChangeListener {
        /**
         * Receives the entered passwords after OK; the dialog closes right after the call returns.
         */
        void onPasswordChanged(PasswordData passwordData);
    }
}

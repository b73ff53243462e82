/*
 * Shows a disclosure dialog that explains a permission before it is requested. newInstance stores
 * the permission string in the arguments and onCreate reads it back. onViewCreated binds the
 * layout, wires the two buttons and fills in text for the matching permission type. OK reports
 * that type to the optional listener and dismisses; cancel only dismisses.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.enums.PermissionTypes;
import com.tracklinepro1.gps.R;

import listener.PermissionResultListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PermissionBinding;

public final class PermissionDisclosureFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the factory; the static newInstance below forwards to it.
     */
    public static final PermissionDisclosureFragment.Companion Companion = new PermissionDisclosureFragment.Companion((DefaultConstructorMarker) null);

    // Kotlin callers reach the factory without the Companion
    public static PermissionDisclosureFragment newInstance(String permissionSt) {
        return Companion.newInstance(permissionSt);
    }
    public PermissionBinding binding;
    /**
     * Taken from the argument "permissionSt"; null when the key is missing.
     */
    private String permissionSt;
    private PermissionResultListener<PermissionTypes> listener;
    /**
     * Resolved in showPermissionDetails and passed to the listener on OK.
     */
    private PermissionTypes permissionType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be built through newInstance or be given a bundle.
        this.permissionSt = this.requireArguments().getString("permissionSt", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.prominent_disclosure_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PermissionBinding permissionBinding = PermissionBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(permissionBinding, "bind(view)");
        this.setBinding(permissionBinding);
        // Runs after setBinding because bindClickListeners reads the binding.
        this.bindClickListeners();
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }

        this.showPermissionDetails(this.permissionSt);
    }

    private final void showPermissionDetails(String permissionStr) {
        // Only LOCATION changes the text and image; any other result leaves the layout's default
        // content in place.
        this.permissionType = PermissionTypes.Companion.getTypeBySt(permissionStr);
        if (this.permissionType == PermissionTypes.LOCATION) {
            this.getBinding().tvPermissionText.setText(this.requireContext().getResources().getString(R.string.location_prominent_disclosure_msg));
            this.getBinding().tvPermissionHeaderText.setText(this.requireContext().getResources().getString(R.string.enable_location_access));
            this.getBinding().ivSetting.setBackgroundResource(R.drawable.location_permission);
        }

    }

    public final PermissionBinding getBinding() {
        PermissionBinding permissionBinding = this.binding;
        if (permissionBinding != null) {
            return permissionBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(PermissionBinding permissionBinding) {
        Intrinsics.checkNotNullParameter(permissionBinding, "<set-?>");
        this.binding = permissionBinding;
    }

    public final void bindClickListeners() {
        this.getBinding().btnCancel.setOnClickListener(this);
        this.getBinding().btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Cancel skips the listener and falls through to dismiss, and OK notifies the listener
        // first. Any other id returns and leaves the dialog open.
        if (id != R.id.btn_cancel) {
            if (id != R.id.btn_ok) {
                return;
            }
            PermissionResultListener<PermissionTypes> resultListener = this.listener;
            if (resultListener != null) {
                resultListener.onDataSubmit(this.permissionType);
            }
        }

        this.dismiss();
    }

    /**
     * Optional; if it is never set, OK just dismisses.
     */
    public final void setListener(PermissionResultListener<PermissionTypes> listener) {
        this.listener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Puts the string into the arguments bundle, which the framework keeps, so onCreate can
         * still read it after the fragment is recreated.
         */
        public final PermissionDisclosureFragment newInstance(String permissionSt) {
            Bundle bundle;
            (bundle = new Bundle()).putString("permissionSt", permissionSt);
            PermissionDisclosureFragment fragment;
            (fragment = new PermissionDisclosureFragment()).setArguments(bundle);
            return fragment;
        }
    }
}

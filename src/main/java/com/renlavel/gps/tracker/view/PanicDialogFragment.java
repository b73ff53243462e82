/*
 * Builds a confirmation dialog that either enables or disables panic mode for a vehicle, chosen by
 * the isPanic argument that newInstance stores in the fragment's arguments. The positive button
 * reports the new state to a listener set through setListener, and the negative button only
 * cancels. The argument survives recreation, but the listener is held only in a field and must be
 * set again on a recreated fragment.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tracklinepro1.gps.R;

public final class PanicDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, so the fragment relies on being built
        // through newInstance.
        isPanic = requireArguments().getBoolean("isPanic");

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // isPanic true means panic is already on, so the dialog offers to turn it off and reports
        // false; otherwise it offers to turn it on and reports true.
        if (isPanic) {
            builder.setTitle("Disable Panic Mode")
                    .setMessage("Are you sure to disable panic mode for this vehicle?")
                    .setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.block_device_cancel),
                            (dialog, id) -> dialog.cancel())
                    .setPositiveButton(getResources().getString(R.string.disable_device_parking),
                            (dialog, which) -> {
                                if (listener != null) {
                                    listener.onPanicToggled(false);
                                }else {
                                    Toast.makeText(getContext(), "what is problem", Toast.LENGTH_SHORT).show();
                                }
                            });
        } else {
            builder.setTitle("Enable Panic Mode")
                    .setMessage("Are you sure to enable Panic mode for this vehicle?")
                    .setCancelable(false)
                    .setNegativeButton(getResources().getString(R.string.block_device_cancel),
                            (dialog, id) -> dialog.cancel())
                    .setPositiveButton(getResources().getString(R.string.enable_device_parking),
                            (dialog, which) -> {
                                if (listener != null) {
                                    listener.onPanicToggled(true);
                                }
                            });
        }
        return builder.create();
    }
    private PanicDialogListener listener;
    public void setListener(PanicDialogListener listener) {
        this.listener = listener;
    }

    public interface PanicDialogListener {
        void onPanicToggled(boolean enabled);
    }

    private boolean isPanic;

    /**
     * The single static holder for the factory; its private constructor allows no other instance.
     */
    public static final Companion Companion = new Companion();

    // Kotlin callers reach these lookups without the Companion
    public static PanicDialogFragment newInstance(boolean isPanic) {
        return Companion.newInstance(isPanic);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores isPanic in the arguments bundle so that onCreateDialog can read it even after the
         * framework recreates the fragment.
         */
        public final PanicDialogFragment newInstance(boolean isPanic) {
            PanicDialogFragment fragment = new PanicDialogFragment();

            Bundle args = new Bundle();
            args.putBoolean("isPanic", isPanic);
            fragment.setArguments(args);

            return fragment;
        }
    }
}

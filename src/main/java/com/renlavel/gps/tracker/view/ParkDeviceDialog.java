/*
 * Asks the user to confirm parking or unparking a device, depending on the isParked flag that the
 * Companion factory stores in the fragment arguments. onCreateDialog reads the flag, defaulting to
 * false, and builds an AlertDialog with the matching title, message and buttons. The positive
 * button reports the requested new state to the listener set through setListener. The negative
 * button cancels the dialog and reports nothing.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tracklinepro1.gps.R;

public class ParkDeviceDialog extends DialogFragment {
    public static final Companion FACTORY = new Companion();

    // Kotlin callers reach the factory without FACTORY
    public static ParkDeviceDialog newInstance(boolean isParked) {
        return FACTORY.newInstance(isParked);
    }
    /**
     * Copied from the arguments each time the dialog is built.
     */
    private boolean isParked;
    private OnParkingChangedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing key both mean not parked, which shows the park prompt.
        boolean z = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            z = arguments.getBoolean("isParked", false);
        }
        this.isParked = z;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (this.isParked) {
            builder.setTitle(getResources().getString(R.string.un_park_device_title));
            builder.setMessage(getResources().getString(R.string.un_park_device_message));
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), (dialog, which) -> onUnparkCancel(dialog, which));
            builder.setPositiveButton(getResources().getString(R.string.disable_device_parking), (dialog, which) -> onUnparkConfirm(this, dialog, which));
        } else {
            builder.setTitle(getResources().getString(R.string.park_device_title));
            builder.setMessage(getResources().getString(R.string.park_device_message));
            builder.setCancelable(false);
            builder.setNegativeButton(getResources().getString(R.string.block_device_cancel), (dialog, which) -> onParkCancel(dialog, which));
            builder.setPositiveButton(getResources().getString(R.string.enable_device_parking), (dialog, which) -> onParkConfirm(this, dialog, which));
        }
        AlertDialog create = builder.create();
        return create;
    }

    /**
     * Cancelling closes the dialog without calling the listener.
     */
    private static final void onUnparkCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Confirming the unpark prompt sends false, the state the device should move to; the
     * AlertDialog closes itself after the click.
     */
    private static final void onUnparkConfirm(ParkDeviceDialog fragment, DialogInterface dialog, int which) {
        OnParkingChangedListener onParkingChangedListener = fragment.listener;
        if (onParkingChangedListener != null) {
            onParkingChangedListener.onParkingToggled(false);
        }
    }

    private static final void onParkCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Confirming the park prompt sends true. With no listener set, the click only closes the
     * dialog.
     */
    private static final void onParkConfirm(ParkDeviceDialog fragment, DialogInterface dialog, int which) {
        OnParkingChangedListener onParkingChangedListener = fragment.listener;
        if (onParkingChangedListener != null) {
            onParkingChangedListener.onParkingToggled(true);
        }
    }

    public final void setListener(OnParkingChangedListener onParkingChangedListener) {
        this.listener = onParkingChangedListener;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The fragment keeps its arguments across recreation, so isParked survives where a
         * constructor field would not.
         */
        public final ParkDeviceDialog newInstance(boolean isParked) {
            ParkDeviceDialog parkDeviceDialog = new ParkDeviceDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isParked", isParked);
            parkDeviceDialog.setArguments(bundle);
            return parkDeviceDialog;
        }
    }

    public interface OnParkingChangedListener {
        /**
         * true asks for parking and false asks for unparking.
         */
        void onParkingToggled(boolean z);
    }
}

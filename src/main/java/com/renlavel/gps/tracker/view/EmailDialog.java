/*
 * Builds an alert dialog around one e-mail text field and, when OK is pressed, passes the trimmed
 * text to the listener given to setListener. The listener is held only in a plain field, so a
 * fragment the system recreates has none until setListener is called again; until then OK just
 * closes the dialog.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for the e-mail address a report is shared with and hands the entered text to its listener.
 */
public class EmailDialog extends DialogFragment {

    /** Receives the address entered in the dialog. */
    public interface OnCompleteListener {
        void onComplete(String emailid);
    }

    /**
     * Mirrors a Kotlin companion object, so callers write EmailDialog.Companion.newInstance(),
     * which takes no arguments and sets no listener.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final EmailDialog newInstance() {
            return new EmailDialog();
        }
    }

    private OnCompleteListener listener;

    public final void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setHint("Email");
        return new AlertDialog.Builder(requireContext())
                .setTitle("Email")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onComplete(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}

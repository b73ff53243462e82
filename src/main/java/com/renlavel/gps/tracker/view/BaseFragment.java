/*
 * An abstract DialogFragment subclass that adds no behaviour of its own.
 */
package com.renlavel.gps.tracker.view;

import androidx.fragment.app.DialogFragment;

public abstract class BaseFragment extends DialogFragment {
}

/*
 * Shows a dialog for picking one date and time and returns them as a single "date time" string to
 * the host activity, which must implement OnCompleteListener. The calendar starts at now in
 * onCreate. onViewCreated fills the date label and builds the date dialog and both listeners, and
 * the pickers write back into the calendar and the labels. OK formats the result and calls back
 * before dismissing, Cancel dismisses and may finish the activity, and every dismissal pushes
 * false into the shared LiveData.
 */
package com.renlavel.gps.tracker.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.tracklinepro1.gps.R;

import app.ui.binding.LocationFilterBinding;

import app.report.DateHelper;
import app.report.PrefStore;

import java.util.Calendar;

public final class DateTimeFilterFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Receives the date label text, a space and then the time.
     */
    public interface OnCompleteListener {
        public void onComplete(String dateTime);
    }
    private OnCompleteListener listener;

    /**
     * Built once in onViewCreated with that moment's date, so every tap on the date label shows
     * the same dialog instance.
     */
    private DatePickerDialog dateDialog;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    
    public LocationFilterBinding binding;
    public LocationFilterBinding getBinding() {
        return this.binding;
    }
    public void setBinding(LocationFilterBinding locationFilterBinding) {
        this.binding = locationFilterBinding;
    }
    /**
     * Set to false on every dismissal, so an owner sharing this LiveData can react.
     */
    private MutableLiveData<Boolean> dismissedState;
    private String dateLabel;
    /**
     * When false, Cancel also finishes the host activity.
     */
    private boolean keepActivityOpen;

    public DateTimeFilterFragment() {
        this(new MutableLiveData<>(), null, false);
    }

    public DateTimeFilterFragment(MutableLiveData<Boolean> mIsDismissed, String title, boolean keepOpen) {
        dismissedState = mIsDismissed;
        dateLabel = title;
        keepActivityOpen = keepOpen;
    }

    @Override
    public void onAttach(Context context) {
        // If the host doesn't implement OnCompleteListener, the cast below throws
        // ClassCastException on attach.
        super.onAttach(context);

        // cast the calling activity to our intetface to use later
        listener = (OnCompleteListener) context;
    }

    public Calendar myCalendar;
    public Calendar getMyCalendar() {
        return this.myCalendar;
    }
    public void setMyCalendar(Calendar calendar) {
        this.myCalendar = calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar instance = Calendar.getInstance();
        // Starts at the current date and time; this code doesn't write the time label until a time
        // is picked.
        setMyCalendar(instance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LocationFilterBinding bind = LocationFilterBinding.bind(inflater.inflate(R.layout.history_location_filter_view, container, false));
        setBinding(bind);
        RelativeLayout root = getBinding().getRoot();
        return root;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().filterTitle.setText(dateLabel);
        
        getBinding().tvDate.setOnClickListener(this);
        getBinding().tvTime.setOnClickListener(this);
        getBinding().filterLocationOk.setOnClickListener(this);
        getBinding().filterLocationCancel.setOnClickListener(this);
        getBinding().tvDate.setText(DateHelper.INSTANCE.getDateFormat().format(getMyCalendar().getTime()));

        // Replaces only the day and keeps the calendar's time fields.
        dateSetListener = (picker, year, month, dayOfMonth) -> {
            getMyCalendar().set(Calendar.YEAR, year);
            getMyCalendar().set(Calendar.MONTH, month);
            getMyCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
            getBinding().tvDate.setText(DateHelper.INSTANCE.getDateFormat().format(getMyCalendar().getTime()));
        };

        dateDialog = new DatePickerDialog(requireActivity(), dateSetListener, getMyCalendar().get(Calendar.YEAR),
                getMyCalendar().get(Calendar.MONTH), getMyCalendar().get(Calendar.DAY_OF_MONTH));

        // handle time
        timeSetListener = (view1, hourOfDay, minute) -> {
            getMyCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
            getMyCalendar().set(Calendar.MINUTE, minute);

            String time;
            // The label follows the 12- or 24-hour preference, which is read again each time a
            // time is picked.
            if (PrefStore.INSTANCE.is12HourFormat()) {
                time = DateHelper.INSTANCE.getTime12hFormat().format(getMyCalendar().getTime());
            } else {
                time = DateHelper.INSTANCE.getTimeFormat().format(getMyCalendar().getTime());
            }
            getBinding().tvTime.setText(time);
        };
    }

    private void showTimePicker() {
        TimePickerDialog timeDialog;

        // The dialog's clock mode follows the same preference; false gives the 12-hour AM/PM
        // picker.
        if (PrefStore.INSTANCE.is12HourFormat()) {
            timeDialog = new TimePickerDialog(
                    getActivity(), timeSetListener,
                    getMyCalendar().get(Calendar.HOUR_OF_DAY), getMyCalendar().get(Calendar.MINUTE), false);
        } else {
            timeDialog = new TimePickerDialog(getActivity(), timeSetListener,
                    getMyCalendar().get(Calendar.HOUR_OF_DAY), getMyCalendar().get(Calendar.MINUTE),
                    true);
        }

        timeDialog.show();
    }
    
    @Override
    public void onClick(View view) {
        // A switch on R ids compiles only where those ids are constants.
        switch (view.getId()) {
            case R.id.tv_date: {
                if (dateDialog != null) {
                    dateDialog.show();
                }
            }
            break;
            case R.id.tv_time:
                showTimePicker();
                break;
            case R.id.filter_location_ok: {
                String time;
                
                if (PrefStore.INSTANCE.is12HourFormat()) {
                    // In 12-hour mode the picked time is sent in the 24-hour format, so
                    // "03:15 PM" gives "15:15".
                    time = DateHelper.INSTANCE.getTimeFormat().format(getMyCalendar().getTime());
                } else {
                    // In 24-hour mode the label is sent exactly as shown, so it carries whatever
                    // text was last written there.
                    time = getBinding().tvTime.getText().toString();
                }

                // With no listener the choice is dropped, but the dialog still closes below.
                if (listener != null) {
                    String sb = getBinding().tvDate.getText() +
                            " " + time;
                    listener.onComplete(sb);
                }
            }
                dismiss();
                break;
            case R.id.filter_location_cancel:
                // Dismissal always happens; the host activity is finished only when
                // keepActivityOpen is false and the fragment is still attached.
                dismiss();

                if (keepActivityOpen) {
                    return;
                }

                Activity activity = getActivity();

                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        dismissedState.setValue(false);
    }
}

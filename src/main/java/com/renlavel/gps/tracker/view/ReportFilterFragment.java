package com.renlavel.gps.tracker.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shared state of the report filter dialogs (driving behaviour, ADAS, DMS, fuel fill/eject): the
 * calendar the date and time pickers edit, which end of the range is being picked, the report
 * types ticked, the request being built, and the host screen's callback that receives it.
 */
public abstract class ReportFilterFragment extends DialogFragment {
    private ReportCallback reportListener;
    private FuelReportCallback fuelReportListener;
    private ReportRequestData reportRequestData;
    private List<String> lists = new ArrayList<>();
    private Calendar myCalendar = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private boolean startDateSelected;
    private boolean endDateSelected;
    private boolean firstDateSelection;

    /**
     * Takes the host screen as the callback of this dialog: a ReportCallback gets the report
     * request and a FuelReportCallback the fuel report request.
     */
    public void onAttachContext(Context context) {
        if (context instanceof ReportCallback) {
            reportListener = (ReportCallback) context;
        }
        if (context instanceof FuelReportCallback) {
            fuelReportListener = (FuelReportCallback) context;
        }
    }

    public final ReportCallback getReportListener() {
        return reportListener;
    }

    public final FuelReportCallback getFuelReportListener() {
        return fuelReportListener;
    }

    public final ReportRequestData getReportRequestData() {
        return reportRequestData;
    }

    public final void setReportRequestData(ReportRequestData reportRequestData) {
        this.reportRequestData = reportRequestData;
    }

    public final List<String> getLists() {
        return lists;
    }

    public final void setLists(List<String> lists) {
        this.lists = lists;
    }

    public final Calendar getMyCalendar() {
        return myCalendar;
    }

    public final void setMyCalendar(Calendar myCalendar) {
        this.myCalendar = myCalendar;
    }

    public final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return dateSetListener;
    }

    public final void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    public final TimePickerDialog.OnTimeSetListener getTimeSetListener() {
        return timeSetListener;
    }

    public final void setTimeSetListener(TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.timeSetListener = timeSetListener;
    }

    public final boolean isStartDateSelected() {
        return startDateSelected;
    }

    public final void setStartDateSelected(boolean startDateSelected) {
        this.startDateSelected = startDateSelected;
    }

    public final boolean isEndDateSelected() {
        return endDateSelected;
    }

    public final void setEndDateSelected(boolean endDateSelected) {
        this.endDateSelected = endDateSelected;
    }

    public final boolean isFirstDateSelection() {
        return firstDateSelection;
    }

    public final void setFirstDateSelection(boolean firstDateSelection) {
        this.firstDateSelection = firstDateSelection;
    }

    /** Receives the request built by a report filter dialog. */
    public interface ReportCallback {
        void onReportSelected(ReportRequestData reportRequestData);
    }

    /** Receives the request built by the fuel fill/eject filter dialog. */
    public interface FuelReportCallback {
        void onFuelReportSelected(FuelReportRequestData fuelReportRequestData);
    }
}

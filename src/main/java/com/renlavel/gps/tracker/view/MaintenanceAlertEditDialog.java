/*
 * Shows a dialog for creating or editing one maintenance alert, built on
 * MaintenanceAlertDialogFragment. Factory.create packs the alert as JSON, a vehicle number and an
 * edit flag into the fragment arguments, and onCreate unpacks them into the parent's state.
 * onCreateView inflates and binds the layout. onViewCreated hands the bound views to the parent
 * before calling its onViewCreated, then fills the form. In edit mode the type row is hidden and
 * the fields come from the stored alert; for a new alert the type spinner decides whether service
 * fields (odometers and service dates) or a plain date range are shown.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

import app.ui.binding.MaintenanceAlertEditDialogBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.report.DateHelper;

public final class MaintenanceAlertEditDialog extends MaintenanceAlertDialogFragment {

    /**
     * Created through the marker constructor, because the no-argument constructor is private.
     */
    public static final Factory FACTORY = new Factory(null);

    /** The same factory under the name the Java maintenance screen uses. */
    public static final Factory Companion = FACTORY;

    /**
     * Set in onCreateView; reads before that go through getBinding and fail.
     */
    public MaintenanceAlertEditDialogBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments come from Factory.create. A missing bundle leaves the JSON and vehicle number
        // null here, while requireArguments below throws if there is no bundle at all.
        Bundle dBundle = getArguments();
        String alertJson = dBundle != null ? dBundle.getString("maintenanceJson") : null;
        Bundle dBundle2 = getArguments();
        // The vehicle number is stored through setRemark, and onCreateView shows it as the dialog
        // title.
        setRemark(dBundle2 != null ? dBundle2.getString("vehicleNumber") : null);
        setReady(requireArguments().getBoolean("isEdit"));
        // Gson returns null for a null JSON string, and the not-null check then throws, so the
        // dialog needs the maintenanceJson argument even for a new alert. The parsed object is
        // what the form reads in edit mode and what the spinner writes the type code into.
        Object objByJson = new com.google.gson.Gson().fromJson(alertJson, MaintenanceAlertData.class);
        Intrinsics.checkNotNullExpressionValue(objByJson, "gson.fromJson(maintenanc\u2026nceAlertData::class.java)");
        setMaintenanceAlertData((MaintenanceAlertData) objByJson);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MaintenanceAlertEditDialogBinding bind = MaintenanceAlertEditDialogBinding.bind(inflater.inflate(R.layout.maintenance_alert_edit_dialog, container, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        getBinding().filterTitle.setText(getRemark());
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own background visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each bound view is handed to the parent through its setter before super.onViewCreated
        // runs, so those references are already in place when the parent's onViewCreated executes.
        TextView textView = getBinding().filterDateFromDate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.filterDateFromDate");
        setFilterDateFromDate(textView);
        TextView toDateView = getBinding().filterDateToDate;
        Intrinsics.checkNotNullExpressionValue(toDateView, "binding.filterDateToDate");
        setFilterDateToDate(toDateView);
        ImageView imageView = getBinding().filterReportCancel;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.filterReportCancel");
        setFilterReportCancel(imageView);
        ImageView imageView2 = getBinding().filterReportOk;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.filterReportOk");
        setFilterReportOk(imageView2);
        TextView textView2 = getBinding().tvLastDate;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLastDate");
        setTvLastDate(textView2);
        EditText editText = getBinding().tvOdometer;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.tvOdometer");
        setTvOdometer(editText);
        EditText editText2 = getBinding().tvNextOdometer;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.tvNextOdometer");
        setTvNextOdometer(editText2);
        TextView textView3 = getBinding().tvExpiryDate;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvExpiryDate");
        setTvExpiryDate(textView3);
        EditText editText3 = getBinding().tvRemark;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.tvRemark");
        setTvRemark(editText3);
        super.onViewCreated(view, savedInstanceState);
        // The adapter comes from the parent's getDropDownAdapter. The selected item's text is what
        // the listener turns back into a MaintenanceType.
        getBinding().typeSpinner.setAdapter(getDropDownAdapter());
        getBinding().typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Intrinsics.checkNotNullParameter(adapterView, "parent");
                // The type is looked up from the item text through
                // convertAnyLanguageToEnglishText, not from the position. If no type comes back,
                // the alert keeps its previous code and the non-service rows are shown.
                MaintenanceAlertEditDialog.this.setHeaderText(adapterView.getItemAtPosition(i).toString());
                MaintenanceAlertEditDialog.this.setMaintenanceType(MaintenanceType.Companion.convertAnyLanguageToEnglishText(MaintenanceAlertEditDialog.this.getContext(), MaintenanceAlertEditDialog.this.getHeaderText()));
                MaintenanceType maintenanceType = MaintenanceAlertEditDialog.this.getMaintenanceType();
                if (maintenanceType != null) {
                    MaintenanceAlertEditDialog.this.getMaintenanceAlertData().setCode(maintenanceType.getCode());
                }
                // SERVICE shows the service-date and odometer rows and makes the date-range row
                // invisible; every other type shows only the date range.
                if (MaintenanceAlertEditDialog.this.getMaintenanceType() == MaintenanceType.SERVICE) {
                    MaintenanceAlertEditDialog.this.getBinding().rlDate.setVisibility(View.INVISIBLE);
                    MaintenanceAlertEditDialog.this.getBinding().rlService.setVisibility(View.VISIBLE);
                    MaintenanceAlertEditDialog.this.getBinding().rlOdometer.setVisibility(View.VISIBLE);
                    // Choosing SERVICE for a new alert resets both service dates to the same
                    // formatted calendar date.
                    if (!MaintenanceAlertEditDialog.this.getReady()) {
                        // Skipped in edit mode, where ready is true, so service dates loaded from
                        // the stored alert are not overwritten if the listener fires there.
                        String dateAsText = DateHelper.instance.getDateFormat().format(MaintenanceAlertEditDialog.this.getMyCalendar().getTime());
                        MaintenanceAlertEditDialog.this.getBinding().tvLastDate.setText(dateAsText);
                        MaintenanceAlertEditDialog.this.getBinding().tvExpiryDate.setText(dateAsText);
                    }
                } else {
                    MaintenanceAlertEditDialog.this.getBinding().rlService.setVisibility(View.GONE);
                    MaintenanceAlertEditDialog.this.getBinding().rlOdometer.setVisibility(View.GONE);
                    MaintenanceAlertEditDialog.this.getBinding().rlDate.setVisibility(View.VISIBLE);
                }
            }

            // With nothing selected, the type, the code and the row visibility stay as they were.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Edit mode hides the type row so the type cannot be changed, and it takes the type from
        // the stored code rather than from the spinner.
        if (getReady()) {
            getBinding().rlType.setVisibility(View.GONE);
            setMaintenanceType(MaintenanceType.Companion.getByCode(getMaintenanceAlertData().getCode()));
            // Service alerts fill the odometer readings and the last-service and due dates; other
            // types fill the start and due dates, so the due date lands in a different field
            // depending on the type.
            if (getMaintenanceType() == MaintenanceType.SERVICE) {
                getBinding().rlDate.setVisibility(View.GONE);
                getBinding().rlService.setVisibility(View.VISIBLE);
                getBinding().rlOdometer.setVisibility(View.VISIBLE);
                getBinding().tvOdometer.setText(String.valueOf(getMaintenanceAlertData().getLastOdometerReading()));
                getBinding().tvNextOdometer.setText(String.valueOf(getMaintenanceAlertData().getNextOdometerReading()));
                getBinding().tvLastDate.setText(getMaintenanceAlertData().getLastServiceDate());
                getBinding().tvExpiryDate.setText(getMaintenanceAlertData().getDueDate());
            } else {
                getBinding().rlService.setVisibility(8);
                getBinding().rlOdometer.setVisibility(8);
                getBinding().rlDate.setVisibility(View.VISIBLE);
                getBinding().filterDateFromDate.setText(getMaintenanceAlertData().getStartDate());
                getBinding().filterDateToDate.setText(getMaintenanceAlertData().getDueDate());
            }
            getBinding().tvRemark.setText(getMaintenanceAlertData().getRemark());
            // The spinner is still set to the stored type even though its row is hidden. An
            // unknown code gives a null type, which falls back to position 0.
            Spinner spinner = getBinding().typeSpinner;
            MaintenanceType maintenanceType = getMaintenanceType();
            // Spinner positions are zero-based, type codes start at 1
            spinner.setSelection(maintenanceType != null ? maintenanceType.getCode() - 1 : 0);
            return;
        }
        // A new alert shows the date range and the type spinner, hides the service rows, and
        // passes the current time to the parent's updateDateDisplay.
        getBinding().rlService.setVisibility(View.GONE);
        getBinding().rlOdometer.setVisibility(View.GONE);
        getBinding().rlDate.setVisibility(View.VISIBLE);
        getBinding().rlType.setVisibility(View.VISIBLE);
        updateDateDisplay(true, java.util.Calendar.getInstance());
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when read before onCreateView has bound
     * the layout; the null return after that call is never reached.
     */
    public final MaintenanceAlertEditDialogBinding getBinding() {
        MaintenanceAlertEditDialogBinding reportFilterBinding = this.binding;
        if (reportFilterBinding != null) {
            return reportFilterBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(MaintenanceAlertEditDialogBinding reportFilterBinding) {
        Intrinsics.checkNotNullParameter(reportFilterBinding, "<set-?>");
        this.binding = reportFilterBinding;
    }

    /**
     * Builds dialogs with their arguments already set, so a fragment recreated by the system gets
     * the same inputs back from its saved arguments.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The three keys written here are the ones onCreate reads, and changing one without the
         * other leaves that value null or false there. isEdit becomes the ready flag that selects
         * edit mode in onViewCreated.
         */
        public final MaintenanceAlertEditDialog create(String maintenanceJson, String vehicleNumber, boolean isEdit) {
            MaintenanceAlertEditDialog instance = new MaintenanceAlertEditDialog();
            Bundle arg = new Bundle();
            arg.putString("maintenanceJson", maintenanceJson);
            arg.putString("vehicleNumber", vehicleNumber);
            arg.putBoolean("isEdit", isEdit);
            instance.setArguments(arg);
            return instance;
        }

        /** Same as create, under the name the maintenance screen calls. */
        public final MaintenanceAlertEditDialog newInstance(String maintenanceJson, String vehicleNumber, boolean isEdit) {
            return create(maintenanceJson, vehicleNumber, isEdit);
        }
    }
}

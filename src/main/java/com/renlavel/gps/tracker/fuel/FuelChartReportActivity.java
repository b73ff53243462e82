/*
 * Shows one vehicle's fuel chart report as a chart and a table, and exports it to Excel or PDF.
 * onCreate sets the toolbar, requests the maximum fuel value and registers the file-save launcher,
 * whose result handleSaveResult passes to the ReportExporter by extension. fetchReport sends a
 * date range and ouid to the view model. setupYAxis picks the axis scale and label formatter from
 * whichever tab is clickable. buildCells fills one table row in the column order set by
 * addColumnHeaders, and FuelMarkerView reads the same report list to show a tapped point's values.
 */
package com.renlavel.gps.tracker.fuel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.report.AppConstants;
import app.report.DateHelper;
import app.report.PrefStore;
import app.report.ReportExporter;
import app.report.UnitLabels;

import app.ui.binding.FuelLineMarkerBinding;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.tracklinepro1.gps.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FuelChartReportActivity extends HiltFuelChartReportActivityBase {

   /**
    * Takes the activity as a parameter and is called from the launcher lambda registered in
    * onCreate. A cancelled save shows a toast. A null extension, result intent, target Uri or
    * exporter ends silently. Only excel and pdf write the report list to the Uri.
    */
   private static final void handleSaveResult(FuelChartReportActivity activity, ActivityResult result) {
      Intrinsics.checkNotNullParameter(activity, "this$0");

      int code = result.getResultCode();
      if (code != Activity.RESULT_OK) {
         Toast.makeText(
               activity,
               activity.getResources().getString(R.string.save_file_first),
               Toast.LENGTH_SHORT
         ).show();
         return;
      }

      ReportExtension ext = activity.getReportExtension();
      if (ext == null) return;

      switch (ext) {
         case excel -> {
            Intent intent = result.getData();
            if (intent == null) return;

            Uri uri = intent.getData();
            if (uri == null) return;

            ArrayList<FuelChartReportData> data = activity.getReportData();
            ReportExporter exporter = activity.getReportExporter();
            if (exporter == null) return;

            exporter.exportFuelChartExcel(activity.getReportTitle(), uri, data, String.valueOf(activity.getReportDate()));
         }

         case pdf -> {
            Intent intent = result.getData();
            if (intent == null) return;

            Uri uri = intent.getData();
            if (uri == null) return;

            ArrayList<FuelChartReportData> data = activity.getReportData();
            ReportExporter exporter = activity.getReportExporter();
            if (exporter == null) return;

            exporter.exportFuelChartPdf2(activity.getReportTitle(), uri, data, String.valueOf(activity.getReportDate()));
         }
      }
   }
   private void configureAxis(
           YAxis axis,
           float max,
           float min,
           int labelCount,
           final Function1<? super Float, String> formatter
   ) {
      // A null axis is ignored. A labelCount of 0 or less leaves the axis label count unchanged,
      // which is what the mileage branch of setupYAxis gets by passing 0.
      if (axis == null) return;

      axis.setAxisMaximum(max);
      axis.setAxisMinimum(min);

      if (labelCount > 0) {
         axis.setLabelCount(labelCount);
      }

      axis.setValueFormatter(new AxisValueFormatter(formatter));
   }
   @Override
   protected void addColumnHeaders() {
      // These are seven headers in the same order as the seven cells built by buildCells, so
      // adding, removing or reordering one needs the same change there. A null header list leaves
      // the table without headers.
      List<ColumnHeader> headers = getColumnHeaders();
      if (headers == null) return;

      headers.add(
              new ColumnHeader(
                      getResources().getString(R.string.fuel) +
                              " (" +
                              getResources().getString(R.string.ltr) +
                              ")"
              )
      );

      headers.add(new ColumnHeader(getResources().getString(R.string.status)));
      headers.add(new ColumnHeader(getResources().getString(R.string.time)));

      headers.add(
              new ColumnHeader(
                      getResources().getString(R.string.speed) +
                              " (" +
                              getResources().getString(R.string.kmh) +
                              ")"
              )
      );

      headers.add(
              new ColumnHeader(
                      getResources().getString(R.string.mileage) +
                              " (" +
                              getResources().getString(R.string.k_m) +
                              ")"
              )
      );

      headers.add(new ColumnHeader(getResources().getString(R.string.duration)));
      headers.add(new ColumnHeader(getResources().getString(R.string.address)));
   }

   @Override
   protected void exportExcel() {

      // The name joins vehicle name, report date, a dash, the localized report title, a random int
      // and the extension. The random int varies between exports and may be negative, which adds
      // another dash.
      String title =
              getVehicleName() +
                      getReportDate() +
                      "-" +
                      getResources().getString(R.string.fuel_chart_report) +
                      new Random().nextInt() +
                      getExcelExtension();

      setFileName(title);
      createFile(title, AppConstants.instance.getExcelMimeType());
   }

   @Override
   protected void exportPdf() {

      // Built like the Excel name, except the extension is a dot followed by the localized pdf
      // string instead of getExcelExtension.
      String title =
              getVehicleName() +
                      getReportDate() +
                      "-" +
                      getResources().getString(R.string.fuel_chart_report) +
                      new Random().nextInt() +
                      "." +
                      getString(R.string.pdf);

      setFileName(title);
      createFile(title, AppConstants.instance.getPdfMimeType());
   }

   @Override
   protected void setupYAxis(YAxis yAxis) {

      float maxValue;
      int labelCount;
      Function1<Float, String> formatter;

      // Tabs are tested in the order fuel or raw fuel, speed, ignition, mileage, and the first
      // clickable one sets the scale. If none is clickable, the axis is left as it is.
      if (getBinding().fuelTab.isClickable() || getBinding().rawFuelTab.isClickable()) {

         final class VolumeFormatter extends Lambda<String> implements Function1<Float, String> {
            VolumeFormatter() {
               super(1);
            }

            @Override
            public String invoke(Float value) {
               // Float.toString output followed by the litre string, so 40 is shown as 40.0.
               return value + " " + getResources().getString(R.string.ltr);
            }
         }

         // Rounds the maximum up to the next multiple of 20 strictly above it, with one label per
         // 20 units. For example, 173 gives r 13, maximum 180 and 9 labels, while an exact 180
         // gives 200 and 10 labels. With no positive maximum, the axis spans 0 to 1000 with 50
         // labels.
         if (getMaxFuelValue() > 0) {
            int r = getMaxFuelValue() % 20;
            maxValue = getMaxFuelValue() + (20 - r);
            labelCount = (int) (maxValue / 20);
         } else {
            maxValue = 1000f;
            labelCount = (int) (maxValue / 20);
         }

         formatter = new VolumeFormatter();

      } else if (getBinding().speedTab.isClickable()) { // speed

         final class SpeedFormatter extends Lambda<String> implements Function1<Float, String> {
            SpeedFormatter() {
               super(1);
            }

            @Override
            public String invoke(Float value) {
               // Truncates toward zero, so a tick at 37.8 shows as 37 followed by the km/h string.
               return ((int) value.floatValue()) + " " + getResources().getString(R.string.kmh);
            }
         }

         maxValue = 200f;
         labelCount = 40;
         formatter = new SpeedFormatter();

      } else if (getBinding().ignitionTab.isClickable()) { // ignition

         final class IgnitionFormatter extends Lambda<String> implements Function1<Float, String> {
            IgnitionFormatter() {
               super(1);
            }

            @Override
            public String invoke(Float value) {

               String msg;
               String expression;

               // Only ticks at exactly 0 and 50 are named, as ignition off and on; every other
               // tick value gets an empty label.
               if (value == 0f) {
                  msg = getResources().getString(R.string.ignition_off);
                  expression = "resources.getString(R.string.ignition_off)";
               } else if (value == 50f) {
                  msg = getResources().getString(R.string.ignition_on);
                  expression = "resources.getString(R.string.ignition_on)";
               } else {
                  return "";
               }

               // Throws with the expression text as its message if the resource lookup returned
               // null.
               Intrinsics.checkNotNullExpressionValue(msg, expression);

               return msg;
            }
         }

         maxValue = 50f;
         labelCount = 10;
         formatter = new IgnitionFormatter();

      } else if (getBinding().mileageTab.isClickable()) { // mileage

         // The mileage branch configures the axis itself at 0 to 400 with km labels and returns,
         // skipping the shared configureAxis call below. It passes label count 0, so the existing
         // count is kept.
         configureAxis(
                 yAxis,
                 400f,
                 0f,
                 0,
                 KmLabelFormatter.INSTANCE
         );
         return;

      } else {
         return;
      }
      configureAxis(yAxis, maxValue, 0f, labelCount, formatter);
   }

   @Override
   protected void fetchReport(String dateRange) {

      // The range is stored on the activity before the request is sent. The view model call
      // returns nothing, so the chart data does not come back through this method.
      setDateRange(dateRange);

      FuelReportRequestData request = new FuelReportRequestData();
      request.setDateRange(dateRange);
      request.setOuid(getOuid());

      getViewModel().getFuelChartData(request);
   }

   @Override
   protected MarkerView createMarkerView() {
      // Each marker is an inner FuelMarkerView bound to this activity, because it reads the
      // activity's report data and tab selection.
      return new FuelMarkerView(this);
   }

   @Override
   protected List<Cell> buildCells(FuelChartReportData item) {

      List<Cell> cells = new ArrayList<>();

      // Each getter is guarded against a null item. The cell order must match addColumnHeaders.
      cells.add(new Cell(item != null ? item.getY() : null));

      cells.add(new Cell(item != null ? item.getStatus() : null));

      cells.add(
              PrefStore.accessor.is12HourFormat()
                      ? new Cell(DateHelper.toDateTime12h(item != null ? item.getAdded() : null))
                      : new Cell(item != null ? item.getAdded() : null)
      );

      cells.add(new Cell(item != null ? item.getSpeed() : null));

      // Locale.US keeps a dot as the decimal separator whatever the device locale, so 3.14159
      // becomes 3.14.
      cells.add(
              new Cell(
                      String.format(
                              Locale.US,
                              "%.2f",
                              item != null ? item.getMileage() : null
                      )
              )
      );

      cells.add(new Cell(item != null ? item.getDuration() : null));

      // A missing address shows as --.
      String address = item != null ? item.getAddress() : null;
      cells.add(
              new Cell(address != null
                      ? address
                      : "--")
      );

      return cells;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);

      setUpActionBar(
              getBinding().myToolbar,
              getVehicleName() +
                      " " +
                      getResources().getString(R.string.fuel_chart_report)
      );

      initViews();
      showFilterDialog(false);
      // Requests the maximum fuel value from the view model; setupYAxis scales the fuel axis from
      // getMaxFuelValue.
      getViewModel().getFuelChartMaxValue();

      final FuelChartReportActivity self = this;

      // Registration happens in onCreate because AndroidX requires activity result launchers to be
      // registered before the activity is started. The callback passes each save result to
      // handleSaveResult.
      setCreateFileLauncher(
              registerForActivityResult(
                      new StartActivityForResult(),
                      result -> handleSaveResult(self, result)
              )
      );
   }


   /**
    * An inner class, so it reads report data and tab selection from the enclosing activity.
    * refreshContent rebuilds its text rows for each highlighted point.
    */
   public final class FuelMarkerView extends MarkerView {

      private final FuelLineMarkerBinding binding;

      public FuelMarkerView(Context context) {
         super(context, R.layout.fuel_line_marker_layout);

         // Inflates the marker binding into this view itself, attaching it as a child.
         FuelLineMarkerBinding binding = FuelLineMarkerBinding.inflate(LayoutInflater.from(context), this, true);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
         this.binding = binding;
      }

      /**
       * Hides every row so values from a previous point or tab do not remain. refreshContent calls
       * it before showing the rows for the current selection.
       */
      private void hideAllFields() {

         FuelLineMarkerBinding b = this.binding;

         b.timeView.setVisibility(View.GONE);
         b.fuelView.setVisibility(View.GONE);
         b.fuelVoltView.setVisibility(View.GONE);
         b.speedView.setVisibility(View.GONE);
         b.ignitionView.setVisibility(View.GONE);
         b.absMileageView.setVisibility(View.GONE);
         b.fuelFillEjectView.setVisibility(View.GONE);
         b.rawFuelView.setVisibility(View.GONE);
      }

      /**
       * Fuel level and voltage rows always show. The fill or eject row shows only when the report
       * type matches FUEL_FILL or FUEL_EJECT, with the quantity to two decimals in the default
       * locale.
       */
      @SuppressLint({"SetTextI18n", "DefaultLocale"})
      private void setFuelData(FuelChartReportData data) {

         binding.fuelView.setVisibility(View.VISIBLE);
         binding.fuelVoltView.setVisibility(View.VISIBLE);

         TextView fuelValueView = binding.fuelView;
         String fuelText = getResources().getString(R.string.fuel);

         double fuelValue = data.getY();

         String volumeUnit = UnitLabels.formatter.volumeUnitLabel(FuelChartReportActivity.this);

         fuelValueView.setText(fuelText + ": " + fuelValue + " " + volumeUnit);

         String voltLabel = getResources().getString(R.string.fuel_voltage);
         Double voltValue = data.getFuelVoltage();

         binding.fuelVoltView.setText(voltLabel + ": " + voltValue + " V");

         boolean isFillEvent =
                 Intrinsics.areEqual(
                         data.getReportTpe(),
                         DownloadReportType.FUEL_FILL.getReport()
                 );

         if (isFillEvent) {

            binding.fuelFillEjectView.setVisibility(View.VISIBLE);

            String fillLabel = getResources().getString(R.string.fuel_fill);
            Double quantity = data.getQuantity();
            String volumeUnitAgain =
                    UnitLabels.formatter.volumeUnitLabel(FuelChartReportActivity.this);

            binding.fuelFillEjectView.setText(
                    fillLabel + ": " + String.format("%.2f", quantity) + " " + volumeUnitAgain
            );

         } else {

            boolean isEjectEvent =
                    Intrinsics.areEqual(
                            data.getReportTpe(),
                            DownloadReportType.FUEL_EJECT.getReport()
                    );

            if (isEjectEvent) {

               binding.fuelFillEjectView.setVisibility(View.VISIBLE);

               String ejectLabel = getResources().getString(R.string.fuel_eject);
               Double quantity = data.getQuantity();
               String volumeUnitAgain =
                       UnitLabels.formatter.volumeUnitLabel(FuelChartReportActivity.this);

               binding.fuelFillEjectView.setText(
                       ejectLabel + ": " + String.format("%.2f", quantity) + " " + volumeUnitAgain
               );
            }
         }
      }

      @SuppressLint({"SetTextI18n", "DefaultLocale"})
      private void setMileageData(FuelChartReportData data) {

         binding.absMileageView.setVisibility(View.VISIBLE);

         TextView mileageView = binding.absMileageView;

         String label = getResources().getString(R.string.abs_mileage);

         double mileage = data.getMileage();

         mileageView.setText(
                 label +
                         ": " +
                         String.format("%.2f", mileage) +
                         " " +
                         UnitLabels.formatter.distanceUnitLabel(FuelChartReportActivity.this)
         );
      }

      @SuppressLint("SetTextI18n")
      private void setRawFuelData(FuelChartReportData data) {

         binding.rawFuelView.setVisibility(View.VISIBLE);

         String rawFuelLabel = getResources().getString(R.string.raw_fuel);
         String volumeUnit =
                 UnitLabels.formatter.volumeUnitLabel(FuelChartReportActivity.this);

         binding.rawFuelView.setText(rawFuelLabel + ": " + data.getRawFuelQuantity() + " " + volumeUnit);
      }

      @SuppressLint("SetTextI18n")
      private void setSpeedData(FuelChartReportData data) {

         binding.speedView.setVisibility(View.VISIBLE);

         String speedLabel = getResources().getString(R.string.speed);
         int speed = data.getSpeed();
         String distanceUnit =
                 UnitLabels.formatter.distanceUnitLabel(FuelChartReportActivity.this);

         binding.speedView.setText(speedLabel + ": " + speed + " " + distanceUnit + "/h");
      }

      @SuppressLint("SetTextI18n")
      private void setStatusData(FuelChartReportData data) {

         binding.ignitionView.setVisibility(View.VISIBLE);

         String rawStatus = data.getStatus();

         // RUNNING maps to Ignition On, STOPPED to Ignition Off, and any other status, null
         // included, to Idle. These texts are fixed English, while the label comes from resources.
         String statusText =
                 Intrinsics.areEqual(rawStatus, VehicleStatus.RUNNING.getUiValue())
                         ? "Ignition On"
                         : Intrinsics.areEqual(rawStatus, VehicleStatus.STOPPED.getUiValue())
                         ? "Ignition Off"
                         : "Idle";

         binding.ignitionView.setText(
                 getResources().getString(R.string.status) + ": " + statusText
         );
      }

      @SuppressLint("SetTextI18n")
      private void setTime(FuelChartReportData data) {

         binding.timeView.setVisibility(View.VISIBLE);

         boolean over12H = PrefStore.accessor.is12HourFormat();

         String addedTime = data.getAdded();

         // With the 12-hour preference, the stored time text goes through
         // DateHelper.toDateTime12h, matching the time column in buildCells.
         if (over12H) {
            addedTime = DateHelper.toDateTime12h(addedTime);
         }

         binding.timeView.setText(getResources().getString(R.string.added) + ": " + addedTime);
      }


      @Override
      @SuppressLint({"SetTextI18n", "DefaultLocale"})
      public void refreshContent(Entry e, Highlight highlight) {

         Intrinsics.checkNotNullParameter(e, "e");
         Intrinsics.checkNotNullParameter(highlight, "highlight");

         // The entry's x value, truncated to int, is used as an index into the report list. x must
         // therefore be a position in that list, or get throws IndexOutOfBoundsException.
         FuelChartReportData data = (FuelChartReportActivity.this.getReportData()).get((int) e.getX());

         hideAllFields();

         setTime(data);

         // Time always shows. Then the mileage, fuel, speed, status and raw fuel selections are
         // checked in that order, and with none selected the fuel rows are shown.
         if (FuelChartReportActivity.this.isMileageSelected()) {

            setMileageData(data);

         } else {

            if (FuelChartReportActivity.this.isFuelSelected()) {

               setFuelData(data);

            } else {

               if (FuelChartReportActivity.this.isSpeedSelected()) {

                  setSpeedData(data);

               } else if (FuelChartReportActivity.this.isStatusSelected()) {

                  setStatusData(data);

               } else if (FuelChartReportActivity.this.isRawFuelSelected()) {

                  setRawFuelData(data);

               } else {

                  setFuelData(data);
               }
            }
         }

         // Called after the text is set because the MarkerView base measures and lays out the view
         // here, so its size fits the new content.
         super.refreshContent(e, highlight);
      }

      @Override
      public MPPointF getOffset() {
         // Centers the marker horizontally on the point and puts its bottom edge at the point, so
         // it appears above it.
         return new MPPointF(
                 -getWidth() / 2.0F,
                 -(float) getHeight()
         );
      }
   }

}

/*
 * RecyclerView adapter that shows one row per FuelPriceDetailData: diesel and petrol prices, their
 * changes and the price date. Each number goes through String.format("%.2f") in the default
 * locale, so the decimal separator depends on the device. setItems only stores the new list and
 * calls no notify method, so callers must refresh the adapter themselves.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FuelReportBinding2;

public final class FuelPriceAdapter extends RecyclerView.Adapter<FuelPriceAdapter.FuelPriceViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems runs. The list is held by reference, not
     * copied.
     */
    private List<FuelPriceDetailData> items;
    /**
     * The constructor's context, used only to inflate row layouts.
     */
    private Context context;

    public FuelPriceAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public final void setItems(List<FuelPriceDetailData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    public final class FuelPriceViewHolder extends RecyclerView.ViewHolder {
        private FuelReportBinding2 binding;

        public FuelPriceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            FuelReportBinding2 bind = FuelReportBinding2.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final FuelReportBinding2 getBinding() {
            return this.binding;
        }

    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(FuelPriceViewHolder fuelPriceViewHolder, int position) {
        Intrinsics.checkNotNullParameter(fuelPriceViewHolder, "holder");
        FuelPriceDetailData fuelPriceDetailData = this.items.get(position);
        TextView textView = fuelPriceViewHolder.getBinding().dieselPriceValue;
        kotlin.jvm.internal.StringCompanionObject formatUtils = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        // The price is a string parsed with Double.parseDouble, so text that isn't a number throws
        // NumberFormatException during binding. A null price is passed to the formatter as null
        // and shows as "null". A price of "101.5" shows as "101.50".
        Object[] copyOf = Arrays.copyOf(new Object[]{fuelPriceDetailData.getDieselPrice() != null ? Double.valueOf(Double.parseDouble(fuelPriceDetailData.getDieselPrice())) : null}, 1);
        String format = String.format("%.2f", Arrays.copyOf(copyOf, copyOf.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        TextView textView2 = fuelPriceViewHolder.getBinding().dieselChangeValue;
        // The change value is formatted with no null check and rounded half up, so -0.456 shows as
        // -0.46.
        Object[] copyOf2 = Arrays.copyOf(new Object[]{Double.valueOf(fuelPriceDetailData.getDieselChange())}, 1);
        String format2 = String.format("%.2f", Arrays.copyOf(copyOf2, copyOf2.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        textView2.setText(format2);
        TextView textView3 = fuelPriceViewHolder.getBinding().petrolPriceValue;
        Object[] copyOf3 = Arrays.copyOf(new Object[]{fuelPriceDetailData.getPetrolPrice() != null ? Double.valueOf(Double.parseDouble(fuelPriceDetailData.getPetrolPrice())) : null}, 1);
        String format3 = String.format("%.2f", Arrays.copyOf(copyOf3, copyOf3.length));
        Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
        textView3.setText(format3);
        TextView textView4 = fuelPriceViewHolder.getBinding().petrolChangeValue;
        Object[] copyOf4 = Arrays.copyOf(new Object[]{Double.valueOf(fuelPriceDetailData.getPetrolChange())}, 1);
        String format4 = String.format("%.2f", Arrays.copyOf(copyOf4, copyOf4.length));
        Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
        textView4.setText(format4);
        // The date text is shown exactly as the data holds it.
        fuelPriceViewHolder.getBinding().dateText.setText(fuelPriceDetailData.getPriceDate());
    }

    @Override
    public FuelPriceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The layout is inflated with the adapter's own context, not the parent's. attachToRoot is
        // false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.fuel_price_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new FuelPriceViewHolder(inflate);
    }
}

/*
 * Fuel report table adapter that binds every cell as centred plain text sized to its content. It
 * sets no colour and no click handling, and it never reads the listener stored in
 * FuelReportTableAdapter.
 */
package com.renlavel.gps.tracker.fuel;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.renlavel.gps.tracker.model.Cell;

import kotlin.jvm.internal.Intrinsics;

public final class PlainFuelReportTableAdapter extends FuelReportTableAdapter {
    public PlainFuelReportTableAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItem, int column, int row) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewGroup.LayoutParams layoutParams = ((CellViewHolder) holder).getBinding().root.getLayoutParams();
        // -2 is WRAP_CONTENT, and gravity 17 is Gravity.CENTER. A missing cell or value is shown
        // as the text "null".
        layoutParams.width = -2;
        ((CellViewHolder) holder).getBinding().root.setGravity(17);
        ((CellViewHolder) holder).getBinding().cellData.setGravity(17);
        ((CellViewHolder) holder).getBinding().root.setLayoutParams(layoutParams);
        ((CellViewHolder) holder).getBinding().cellData.setText(new StringBuilder().append(cellItem != null ? cellItem.getmData() : null).append("").toString());
    }
}

/*
 * Fuel report table adapter that draws the cells of one column as underlined, coloured links and
 * reports taps on them. Tapping a link passes the cell's row index to the listener stored in
 * FuelReportTableAdapter, so that listener must be assigned before a user can tap. Every other
 * cell gets plain text in another colour. Its click listener is cleared, because recycled cell
 * views move between columns and would otherwise keep a link handler.
 */
package com.renlavel.gps.tracker.fuel;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.Cell;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableFuelReportTableAdapter extends FuelReportTableAdapter {
    public ClickableFuelReportTableAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }
    /**
     * Only the row reaches the listener; the column and the clicked view are dropped. A tap on the
     * link in row 2 calls onCellClick(2).
     */
    private static final void notifyCellClicked(ClickableFuelReportTableAdapter adapter, int row, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.getListeners().onCellClick(row);
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItem, int column, int row) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewGroup.LayoutParams layoutParams = ((CellViewHolder) holder).getBinding().root.getLayoutParams();
        // -2 is WRAP_CONTENT, so each cell is as wide as its text. The gravity value 17 is
        // Gravity.CENTER and centres both the cell and its text.
        layoutParams.width = -2;
        ((CellViewHolder) holder).getBinding().root.setGravity(17);
        ((CellViewHolder) holder).getBinding().cellData.setGravity(17);
        ((CellViewHolder) holder).getBinding().root.setLayoutParams(layoutParams);
        ((CellViewHolder) holder).getBinding().cellData.setText(new StringBuilder().append(cellItem != null ? cellItem.getmData() : null).append("").toString());
        // cells of the fifth column are shown as underlined, clickable links
        if (column == 4) {
            ((CellViewHolder) holder).getBinding().cellData.setTextColor(ContextCompat.getColor(getContext(), R.color.subscription_pay_option));
            // String.valueOf turns a missing cell or value into the text "null", and that text is
            // underlined like any other.
            SpannableString spannableString = new SpannableString(String.valueOf(cellItem != null ? cellItem.getmData() : null));
            // The underline covers the whole text, from 0 to its length. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge would not be underlined.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);
            ((CellViewHolder) holder).getBinding().cellData.setText(spannableString);
            ((CellViewHolder) holder).getBinding().root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // row comes from this bind call, and each bind sets a new listener, so a
                    // reused view always reports the row it currently shows.
                    notifyCellClicked(ClickableFuelReportTableAdapter.this, row, view);
                }
            });
        } else {
            ((CellViewHolder) holder).getBinding().cellData.setText(new StringBuilder().append(cellItem != null ? cellItem.getmData() : null).append("").toString());
            ((CellViewHolder) holder).getBinding().cellData.setTextColor(ContextCompat.getColor(getContext(), R.color.eight_five));
            ((CellViewHolder) holder).getBinding().root.setOnClickListener(null);
        }
    }
}

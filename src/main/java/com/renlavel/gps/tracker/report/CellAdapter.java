/*
 * Binds cells of the fuel report table, centering each cell and its text and giving most columns a
 * fixed width.
 */
package com.renlavel.gps.tracker.report;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;

import com.renlavel.gps.tracker.fuel.FuelReportTableAdapter;
import com.renlavel.gps.tracker.model.Cell;

public final class CellAdapter extends FuelReportTableAdapter {
    public CellAdapter(Context context)
    {
        super(context);
    }

      /**
       * Columns 2 and 6 get width -2 (WRAP_CONTENT) and every other column a fixed 280 pixels.
       * Gravity 17 is Gravity.CENTER. The edited layout params are set back so the new width is
       * applied. A null cell shows the text "null" because of the string concatenation.
       */
      @Override
      @SuppressLint("SetTextI18n")
      public void onBindCellViewHolder(AbstractViewHolder holder, Cell modelObject, int columnPosition, int rowPosition) {
         
         ((FuelReportTableAdapter.CellViewHolder)holder).getBinding()
             .cellContainer
             .getLayoutParams()
             .width = columnPosition != 2 && columnPosition != 6 ? 280 : -2;
          
          ((FuelReportTableAdapter.CellViewHolder)holder).getBinding()
              .cellContainer
              .setGravity(17);
          
          ((FuelReportTableAdapter.CellViewHolder)holder).getBinding()
              .cellText
              .setGravity(17);
          
          ((FuelReportTableAdapter.CellViewHolder)holder).getBinding()
              .cellContainer
              .setLayoutParams(((FuelReportTableAdapter.CellViewHolder)holder).getBinding().cellContainer.getLayoutParams());
          
          ((FuelReportTableAdapter.CellViewHolder)holder).getBinding()
              .cellText
              .setText((modelObject != null ? modelObject.getmData() : null) + "");
      }
}

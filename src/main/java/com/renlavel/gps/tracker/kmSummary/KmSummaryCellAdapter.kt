/*
 * Binds km-summary table cells by reusing FuelReportTableAdapter's cell view holder, sizing each
 * cell from the display width and writing the cell's data as text.
 */
package com.renlavel.gps.tracker.kmSummary

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import com.renlavel.gps.tracker.fuel.FuelReportTableAdapter
import com.renlavel.gps.tracker.model.Cell

class KmSummaryCellAdapter(mContext: Context) : FuelReportTableAdapter(mContext) {

  @SuppressLint("SetTextI18n")
  override fun onBindCellViewHolder(holder: AbstractViewHolder, value: Cell?, x: Int, y: Int) {
    val viewHolder = holder as FuelReportTableAdapter.CellViewHolder
    val layoutParams: ViewGroup.LayoutParams = viewHolder.binding.cellContainer.layoutParams
    // The adapter's context must be an Activity; any other Context makes the cast below throw
    // ClassCastException.
    val displayMetrics = DisplayMetrics()
    (context as Activity).windowManager
      .defaultDisplay
      .getMetrics(displayMetrics)
    // Fixed cell width for the two common screen widths
    if (displayMetrics.widthPixels == 720) {
      layoutParams.width = 200
    }
    // Screens of any other width keep whatever width the cell container already had.
    if (displayMetrics.widthPixels == 1080) {
      layoutParams.width = 300
    }
    viewHolder.binding.cellContainer.gravity = Gravity.LEFT
    viewHolder.binding.cellText.gravity = Gravity.CENTER
    viewHolder.binding.cellContainer.layoutParams = layoutParams

    // A null cell shows the literal text "null", since toString() on a null receiver returns that
    // string.
    viewHolder.binding.cellText.text = value?.getmData().toString() + ""
  }

}

/*
 * Supplies views for a TableView-library table: cells, column headers, row headers and the corner.
 * Each is inflated from its own layout and bound by showing the model's getmData() as text. Every
 * item view-type method returns 0, so each area has one holder class and the casts in the bind
 * methods hold. The first column header gets a fixed colour, while the others get back the
 * layout's own background, and every column header is sized from the screen width. Items reach
 * this adapter through the base class's setAllItems.
 */
package com.renlavel.gps.tracker.subscription

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evrencoskun.tableview.adapter.AbstractTableAdapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.CellDataBinding
import app.ui.binding.ColumnHeaderBinding
import app.ui.binding.RowHeaderBinding
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.RowHeader

class TableViewAdapter(private val context: Context) :
    AbstractTableAdapter<ColumnHeader, RowHeader, Cell>() {

    class CellViewHolder(
        view: View
    ) : AbstractViewHolder(view) {
        val binding = CellDataBinding.bind(view)
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.table_view_cell_layout, parent, false)
        return CellViewHolder(layout)
    }

    /**
     * A null cell or null data is shown as the text "null", since toString is called on the
     * nullable result.
     */
    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Cell?,
        columnPosition: Int,
        rowPosition: Int
    ) {
        (holder as CellViewHolder).binding.cellData.text = cellItemModel?.getmData().toString()
    }

    class ColumnHeaderViewHolder(view: View) : AbstractViewHolder(view) {
        val binding = ColumnHeaderBinding.bind(view)
        /**
         * Snapshot of the layout's original background, taken once per holder so that a recycled
         * holder can restore it after being recoloured for column 0.
         */
        val defaultBackground = binding.columnHeaderContainer.background?.constantState
    }

    override fun onCreateColumnHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.table_view_column_header_layout, parent, false)
        return ColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: ColumnHeader?,
        columnPosition: Int
    ) {
        val columnHeaderViewHolder = (holder as ColumnHeaderViewHolder).binding
        columnHeaderViewHolder.apply {
            columnHeaderTextView.text = columnHeaderItemModel?.getmData().toString()
            // Holders are recycled across positions, so the else branch is needed to undo the
            // column-0 colour when a holder is reused for another column.
            if (columnPosition == 0) columnHeaderContainer.setBackgroundColor(
                context.resources.getColor(
                    R.color.lbl_color, null
                )
            ) else columnHeaderContainer.background = holder.defaultBackground?.newDrawable()
            // For a display 1080 px wide, each column header becomes (1080 - 140) / 2 = 470 px.
            // The display width is read again on every bind.
            val wm = context.getSystemService(Context.WINDOW_SERVICE)
            val display = (wm as WindowManager).defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val width = metrics.widthPixels
            // Splits the screen width, less a fixed margin, between the two columns
            columnHeaderContainer.layoutParams.width = (width - 140) / 2
        }
    }

    class RowHeaderViewHolder(view: View) : AbstractViewHolder(view) {
        val binding = RowHeaderBinding.bind(view)
    }

    override fun onCreateRowHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.table_view_row_header_layout, parent, false)
        return RowHeaderViewHolder(layout)
    }

    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: RowHeader?,
        rowPosition: Int
    ) {
        (holder as RowHeaderViewHolder).also {
            it.binding.rowHeaderText.text = rowHeaderItemModel?.getmData().toString()
            // Only a row position of -1 gets the accent colour; other positions keep whatever
            // background the holder already has.
            if (rowPosition == -1) {
                it.binding.rowHeaderContainer.setBackgroundColor(context.resources.getColor(R.color.colorAccent, null))
            }
        }
    }

    /**
     * The corner view fills the space where the row-header column meets the column-header row.
     */
    override fun onCreateCornerView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.table_view_corner_layout, parent, false)
    }

    /**
     * With a single view type per area, the library reuses one holder class for all positions.
     */
    override fun getColumnHeaderItemViewType(position: Int): Int {
        return 0
    }

    override fun getRowHeaderItemViewType(position: Int): Int {
        return 0
    }

    override fun getCellItemViewType(position: Int): Int {
        return 0
    }
}

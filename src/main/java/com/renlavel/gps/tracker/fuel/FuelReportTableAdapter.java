/*
 * Base adapter for the fuel report table, built on the TableView library. It creates view holders
 * for column headers, row headers and cells, each inflating its own layout and wrapping a binding
 * class, and it binds the text of both header kinds. Subclasses decide how cells are bound. The
 * adapter holds one cell-click listener: it is set through assignListeners, directly or through
 * the three setters that delegate to it, and read through getListeners. Each of the three
 * view-type methods returns 0, so each table area has a single holder class, which the bind
 * methods rely on when they cast holders.
 */
package com.renlavel.gps.tracker.fuel;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RowHeaderBinding;
import app.ui.binding.CellDataBinding2;
import app.ui.binding.ColumnHeaderBinding2;

/**
 * Type parameters are, in order, the column header, row header and cell models.
 */
public abstract class FuelReportTableAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
    /**
     * Subclasses read this through getContext to resolve colours, while holder layouts are
     * inflated with each parent's context.
     */
    private Context context;
    /**
     * Null until a setter runs, and public, so it can also be assigned without the null check.
     */
    public OnCellClickListener listeners;
    /**
     * Every cell holder comes from onCreateCellViewHolder, so the subclass casts to this class
     * hold.
     */
    public final class CellViewHolder extends AbstractViewHolder {
        private CellDataBinding2 binding;
        public CellViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            CellDataBinding2 bind = CellDataBinding2.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final CellDataBinding2 getBinding() {
            return this.binding;
        }

    }
    public final class RowHeaderViewHolder extends AbstractViewHolder {
        private RowHeaderBinding binding;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            RowHeaderBinding bind = RowHeaderBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");

            this.binding = bind;
        }

        public final RowHeaderBinding getBinding() {
            return this.binding;
        }

    }
    public final class ColumnHeaderViewHolder extends AbstractViewHolder {
        private ColumnHeaderBinding2 binding;
        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ColumnHeaderBinding2 bind = ColumnHeaderBinding2.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final ColumnHeaderBinding2 getBinding() {
            return this.binding;
        }

    }
    public FuelReportTableAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * Returns the assigned click listener. When none was assigned, the outcome is whatever Intrinsics.throwUninitializedPropertyAccessException
     * does, and this method then returns null.
     */
    public final OnCellClickListener getListeners() {
        OnCellClickListener onCellClickListener = this.listeners;
        if (onCellClickListener != null) {
            return onCellClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listeners");
        return null;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * The header text is the value's string form, so a value of 12 shows "12", and a missing
     * header shows "null".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeader, int column) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ColumnHeaderViewHolder) holder).getBinding().columnHeader.setText(new StringBuilder().append(columnHeader != null ? columnHeader.getmData() : null).append("").toString());
    }

    /**
     * Row headers are bound the same way as column headers, including the "null" text when a value
     * is missing.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeader, int row) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((RowHeaderViewHolder) holder).getBinding().rowHeaderText.setText(new StringBuilder().append(rowHeader != null ? rowHeader.getmData() : null).append("").toString());
    }

    // The report screens set the click listener and redraw the table under these names
    public final void setOnLocationClickListener(OnCellClickListener listener) {
        setListeners(listener);
    }

    public final void setTableListener(OnCellClickListener listener) {
        setListeners(listener);
    }

    /**
     * Redraws the whole table from the data the adapter already holds, without changing that data.
     */
    public final void notifyChanges() {
        notifyDataSetChanged();
    }

    /**
     * Rejects null before storing, so listeners set through this path and its two aliases are
     * never null.
     */
    public final void setListeners(OnCellClickListener listeners) {
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        assignListeners(listeners);
    }

    /**
     * Every setter path ends here, and this is the only place in the class that writes the field.
     */
    public final void assignListeners(OnCellClickListener listeners) {
        Intrinsics.checkNotNullParameter(listeners, "<set-?>");
        this.listeners = listeners;
    }

    /**
     * Each column header, row header and cell reports view type 0, so each create method makes a
     * single holder kind for its area.
     */
    @Override
    public int getColumnHeaderItemViewType(int row) {
        return 0;
    }

    /**
     * Inflates the table's corner view from its own layout, with no binding or data.
     */
    @Override
    public View onCreateCornerView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_char_repot_table_view_corner_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026er_layout, parent, false)");
        return inflate;
    }

    @Override
    public int getRowHeaderItemViewType(int column) {
        return 0;
    }
    @Override
    public int getCellItemViewType(int row) {
        return 0;

    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int column) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_column_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ColumnHeaderViewHolder(view);
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int row) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_cell, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CellViewHolder(view);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int row) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_row_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RowHeaderViewHolder(view);
    }

    /**
     * The shown caller, ClickableFuelReportTableAdapter, passes the tapped cell's row index as the
     * argument.
     */
    public interface OnCellClickListener {
        public void onCellClick(int cellPosition);
    }
}

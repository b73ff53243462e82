// Stand-in for TableView's AbstractTableAdapter (com.evrencoskun:tableview is not served): holds the
// column headers, row headers and cell rows, and creates and binds their views for the TableView.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private final List<CH> columnHeaders = new ArrayList<>();
    private final List<RH> rowHeaders = new ArrayList<>();
    private final List<List<C>> cells = new ArrayList<>();
    private TableView tableView;

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    public abstract int getCellItemViewType(int position);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItem, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItem, int rowPosition);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItem, int columnPosition, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    /** Replaces all three lists (null counts as empty) and redraws the table. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<? extends List<C>> cellItems) {
        // A null list clears that part here, whereas the TableView library skips a null list and
        // keeps its earlier items.
        columnHeaders.clear();
        rowHeaders.clear();
        cells.clear();
        if (columnHeaderItems != null) columnHeaders.addAll(columnHeaderItems);
        if (rowHeaderItems != null) rowHeaders.addAll(rowHeaderItems);
        if (cellItems != null) {
            for (List<C> row : cellItems) cells.add(row == null ? new ArrayList<>() : new ArrayList<>(row));
        }
        notifyDataSetChanged();
    }

    /** Redraws the table from the current lists. */
    public void notifyDataSetChanged() {
        if (tableView != null) tableView.rebuild();
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaders;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaders;
    }

    public List<List<C>> getCellItems() {
        return cells;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }
}

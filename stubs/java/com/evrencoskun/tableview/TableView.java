// Stand-in for TableView's TableView (com.evrencoskun:tableview is not served): a scrollable grid of
// plain LinearLayouts. The first line holds the corner view and the column headers; each further
// line holds a row header and that row's cells, all created and bound by the adapter. As in
// TableView, each column is as wide as its widest view, so that the headers stand over their cells.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

/**
 * Lays out the corner, headers and cells in nested linear layouts inside two scroll views,
 * creating and binding every view at once in rebuild and keeping none for reuse, unlike the
 * library's TableView, which shows them in recycler views that create and recycle views as the
 * table scrolls.
 */
public class TableView extends FrameLayout {
    private final LinearLayout grid;
    private AbstractTableAdapter adapter;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(grid, new HorizontalScrollView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        vertical.addView(horizontal, new ScrollView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(vertical, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        if (this.adapter != null) this.adapter.setTableView(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setTableView(this);
        rebuild();
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    /** Number of body rows now shown. */
    public int getRowCount() {
        return Math.max(0, grid.getChildCount() - 1);
    }

    /** The line of views at the given index: 0 is the header line, 1.. are the body rows. */
    public LinearLayout getLine(int index) {
        return (LinearLayout) grid.getChildAt(index);
    }

    @SuppressWarnings("unchecked")
    public void rebuild() {
        grid.removeAllViews();
        if (adapter == null) return;
        Context context = getContext();

        LinearLayout header = newLine(context);
        View corner = adapter.onCreateCornerView(header);
        if (corner != null) header.addView(corner);
        List<Object> columns = adapter.getColumnHeaderItems();
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columns.get(c), c);
            header.addView(holder.itemView);
        }
        grid.addView(header);

        List<Object> rowHeaders = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();
        int rows = Math.max(rowHeaders.size(), cells.size());
        for (int r = 0; r < rows; r++) {
            LinearLayout line = newLine(context);
            AbstractViewHolder rowHolder = adapter.onCreateRowHeaderViewHolder(line, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(rowHolder, r < rowHeaders.size() ? rowHeaders.get(r) : null, r);
            line.addView(rowHolder.itemView);
            List<Object> rowCells = r < cells.size() ? cells.get(r) : java.util.Collections.emptyList();
            for (int c = 0; c < rowCells.size(); c++) {
                AbstractViewHolder holder = adapter.onCreateCellViewHolder(line, adapter.getCellItemViewType(c));
                adapter.onBindCellViewHolder(holder, rowCells.get(c), c, r);
                line.addView(holder.itemView);
            }
            grid.addView(line);
        }
        alignColumns();
    }

    private void alignColumns() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        java.util.List<Integer> widths = new java.util.ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (int l = 0; l < grid.getChildCount(); l++) {
                LinearLayout line = getLine(l);
                for (int c = 0; c < line.getChildCount(); c++) {
                    View view = line.getChildAt(c);
                    android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (pass == 1) {
                        params.width = widths.get(c);
                        view.setLayoutParams(params);
                        continue;
                    }
                    view.measure(params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : unspecified, unspecified);
                    if (widths.size() <= c) widths.add(0);
                    widths.set(c, Math.max(widths.get(c), view.getMeasuredWidth()));
                }
            }
        }
    }

    private static LinearLayout newLine(Context context) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        return line;
    }
}

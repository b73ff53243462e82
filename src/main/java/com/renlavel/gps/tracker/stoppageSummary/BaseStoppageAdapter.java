/*
 * Holds the StoppageReport rows for a RecyclerView and builds the address text for a row.
 * Subclasses create and bind the view holders and read rows through getItems. setItems replaces
 * the whole list and redraws.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.StoppageReport;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.report.Logger;

public abstract class BaseStoppageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Listener listener;
    private ArrayList<StoppageReport> items = new ArrayList<>();

    public BaseStoppageAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }


    // Puts the POI and the address on separate lines.
    public final String formatAddress(StoppageReport data) {
        Intrinsics.checkNotNullParameter(data, "data");
        StringBuilder stringBuilder = new StringBuilder();
        // TextUtils.isEmpty treats null as empty. A POI "Depot" with address "Main Rd" gives
        // "Depot\nMain Rd". A POI alone gives "Depot\n", with a trailing newline.
        if (TextUtils.isEmpty(data.getAddress()) && TextUtils.isEmpty(data.getPoi())) {
            return "Not found";
        }
        if (!TextUtils.isEmpty(data.getPoi())) {
            stringBuilder.append(data.getPoi());
            stringBuilder.append("\n");
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            stringBuilder.append(data.getAddress());
        }
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "addressTxt.toString()");
        return sb;
    }

    public static interface Listener {
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setItems(ArrayList<StoppageReport> arrayList) {
        Logger.INSTANCE.error("response2==========" + arrayList);
        // Clearing first makes each call a full replacement. A null argument leaves the adapter
        // empty.
        this.items.clear();
        if (arrayList != null) {
            this.items.addAll(arrayList);
        }
        // No per-item change is tracked, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * This returns the live backing list, not a copy. Changes made through it are not followed by
     * a redraw.
     */
    public final ArrayList<StoppageReport> getItems() {
        return this.items;
    }

}

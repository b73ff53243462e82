/*
 * Reports the outcome of one Picasso image load for a vault grid cell. On success it fills the
 * cell's title from the item, and on failure it passes the item's image URL to the adapter's
 * current listener, if there is one.
 */
package com.renlavel.gps.tracker.vault;

import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.renlavel.gps.tracker.model.GridViewItem;

public final class GridImageCallback implements Callback {
    final VaultGridAdapter.GridItemViewHolder holder;
    final GridViewItem item;
   final VaultGridAdapter adapter;
  GridImageCallback(VaultGridAdapter.GridItemViewHolder holder, GridViewItem item, VaultGridAdapter adapter) {
    this.holder = holder;
    this.item = item;
    this.adapter = adapter;
  }

  @Override
  public void onError(Exception e) {
    // The listener is fetched from the adapter when the load fails, so a listener set after
    // binding still gets the report.
    VaultGridAdapter.GridItemListener itemListener = this.adapter.getListener();
    if (itemListener != null) {
      GridViewItem gridItem = this.item;
      itemListener.onImageLoadFailed(gridItem != null ? gridItem.getImageUrl() : null);
    }

  }

  @Override
  public void onSuccess() {
    TextView titleView = this.holder.getBinding().gridItemTitle;
    GridViewItem gridItem = this.item;
    titleView.setText(gridItem != null ? gridItem.getTitle() : null);
  }
}

/*
 * Feeds the vault grid, where each item's view type picks its cell: 1 for an image cell and 2 for
 * a plus cell. Image cells load their picture with Picasso and set their title once it arrives.
 * Taps on a cell or on the plus icon go to the single GridItemListener, which is read at the
 * moment of the tap. setItems replaces the whole item list and redraws every cell.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.GridViewItem;

import app.ui.binding.GridItemBinding;
import app.ui.binding.PlusIconBinding;

import app.report.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VaultGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  /**
   * The list may become null through setItems, in which case getItemCount reports 0.
   */
  private List<GridViewItem> items;
  private GridItemListener listener;

  public VaultGridAdapter(Context mContext) {
    super();
    Intrinsics.checkNotNullParameter(mContext, "mContext");
    this.context = mContext;
    this.items = new ArrayList<>();
  }

  private final void bindImage(VaultGridAdapter.GridItemViewHolder holder, GridViewItem item) {
    // The storage.url setting points the vault bucket at another S3 endpoint (a local stand-in: stubs/java/backend).
    String imagePath = (System.getProperty("storage.url") != null ? System.getProperty("storage.url") + "/vault-docs/" : "https://vault-docs.example/") + (
        item != null ? item.getImageUrl() : null);
    Logger.INSTANCE.error("====imagePath-========" + imagePath);
    Picasso picasso = Picasso.get();
    VaultGridAdapter v = this;
    // A new callback for each bind ties this load to its own holder and item, so the title set on
    // success belongs to the item that asked for the image.
    GridImageCallback callback = new GridImageCallback(holder, item, this);

    picasso.load(imagePath).into(holder.getBinding().gridItemImage, callback);
    // The click listener is replaced on each bind, so a recycled cell reports the item it now
    // shows.
    holder.getBinding().root.setOnClickListener(view -> onItemClick(v, item, view));
  }

  private static final void onItemClick(VaultGridAdapter adapter, GridViewItem item, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    VaultGridAdapter.GridItemListener itemListener = adapter.listener;
    if (itemListener != null) {
      itemListener.onItemClicked(item);
    }

  }

  private static final void onPlusButtonClicked(VaultGridAdapter adapter, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    adapter.dispatchPlusClick();
  }

  private final void dispatchPlusClick() {
    VaultGridAdapter.GridItemListener itemListener = this.listener;
    if (itemListener != null) {
      itemListener.onPlusClicked();
    }

  }

  public final VaultGridAdapter.GridItemListener getListener() {
    return this.listener;
  }

  /**
   * Keeps a reference to the caller's list rather than copying it, then redraws every cell.
   */
  public final void setItems(List<GridViewItem> items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  public final void setListener(VaultGridAdapter.GridItemListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    List<GridViewItem> gridItems = this.items;
    return gridItems != null ? gridItems.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    // A null item, or an item with no view type, maps to 0, which onCreateViewHolder handles only
    // in its default branch.
    List<GridViewItem> gridItems = this.items;
    if (gridItems != null) {
      GridViewItem item = gridItems.get(position);
      if (item != null) {
        Integer viewType = item.getViewType();
        if (viewType != null) {
          return viewType;
        }
      }
    }

    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    List<GridViewItem> gridItems = this.items;
    GridViewItem item;
    if (gridItems != null) {
      item = gridItems.get(position);
    } else {
      item = null;
    }

    Integer viewType;
    if (item != null) {
      viewType = item.getViewType();
    } else {
      viewType = null;
    }

    // The cast holds because onCreateViewHolder builds a GridItemViewHolder for type 1 and a
    // PlusViewHolder for type 2, and RecyclerView binds each holder only to positions of its own
    // type.
    if (viewType != null && viewType == 1) {
      this.bindImage((VaultGridAdapter.GridItemViewHolder) holder,
          item);
    } else {
      if (viewType != null && viewType == 2) {
        // Plus cells carry no item data, so binding only wires the icon to dispatchPlusClick.
        PlusIconBinding plusBinding = ((VaultGridAdapter.PlusViewHolder) holder).getBinding();
        if (plusBinding != null) {
          ImageView plusIcon = plusBinding.plusIcon;
          if (plusIcon != null) {
            VaultGridAdapter v = this;
            plusIcon.setOnClickListener(view -> onPlusButtonClicked(v, view));
          }
        }
      }

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    switch (viewType) {
      case 1:
        return new VaultGridAdapter.GridItemViewHolder(LayoutInflater.from(this.context)
            .inflate(R.layout.grid_item_layout, viewGroup, false));
      case 2:
        View view = LayoutInflater.from(this.context).inflate(R.layout.plus_layout, viewGroup, false);
        return new PlusViewHolder(view);
      default:
        // Unknown view types fail the null check.
        Intrinsics.checkNotNull(null);
        return new VaultGridAdapter.GridItemViewHolder(null);
    }
  }

  /**
   * Callbacks raised by the adapter: a failed image load with its image URL, a tapped image cell
   * with its item, and a tapped plus icon.
   */
  public interface GridItemListener {
    void onImageLoadFailed(String imageKey);

    void onItemClicked(GridViewItem item);

    void onPlusClicked();
  }

  public static final class PlusViewHolder extends RecyclerView.ViewHolder {
    private PlusIconBinding binding;

    public PlusViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.binding = PlusIconBinding.bind(itemView);
    }

    public final PlusIconBinding getBinding() {
      return this.binding;
    }
  }

  /**
   * Binds the image cell's views once at creation, so each rebind only updates their contents.
   */
  public static final class GridItemViewHolder extends RecyclerView.ViewHolder {
    private GridItemBinding binding;

    public GridItemViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      GridItemBinding gridItemBinding = GridItemBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(gridItemBinding, "bind(itemView)");
      this.binding = gridItemBinding;
    }

    public final GridItemBinding getBinding() {
      return this.binding;
    }
  }
}

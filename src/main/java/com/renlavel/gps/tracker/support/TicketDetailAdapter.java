/*
 * Adapter for the raised-ticket list. It shows the filtered tickets held by
 * AbstractTicketsAdapter, binding each row's id, localized type and status badge. Tapping a row
 * passes its ticket to the action listener, and a long press copies the shown ticket id. Closed
 * tickets reveal the context icon and add a Reopen item to a popup menu that createTicketPopupMenu
 * builds for each row.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.TicketActionListener;
import app.ui.binding.TicketItemBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.enums.TicketType;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class TicketDetailAdapter extends AbstractTicketsAdapter {
  
  /**
   * Both lists start empty, so getItemCount returns 0 until tickets are set.
   */
  public TicketDetailAdapter(Context context) {
    Intrinsics.checkNotNullParameter(context, "mContext");
    setContext(context);
    setTickets(new ArrayList<>());
    setFilteredTickets(new ArrayList<>());
  }
  
  /**
   * Does nothing when no action listener is set; the ticket passed on may be null.
   */
  private static final void onItemClick(TicketDetailAdapter adapter, TicketDetailData ticketData, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    TicketActionListener listener = adapter.getActionListener();
    if (listener != null) {
      listener.onTicketSelected(ticketData);
    }
  }
  
  /**
   * Copies the text currently shown in the id view and returns true, which consumes the long press
   * so no click follows.
   */
  private static final boolean onItemLongClick(TicketDetailAdapter adapter, TicketDetailViewHolder viewHolder, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
    adapter.copyToClipboard(viewHolder.getBinding().tvTicketId.getText().toString());
    return true;
  }
  
  @Override
  public TicketDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.raise_ticket_detail_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new TicketDetailViewHolder(view);
  }
  
  @Override
  public int getItemCount() {
    List<TicketDetailData> tickets = getFilteredTickets();
    return tickets != null ? tickets.size() : 0;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    
    List<TicketDetailData> tickets = getFilteredTickets();
    // A null filtered list yields a null ticket, and each field read below then passes null
    // instead of failing.
    TicketDetailData ticketData = tickets != null ? tickets.get(position) : null;
    // The cast holds because onCreateViewHolder only creates TicketDetailViewHolder instances.
    TicketDetailViewHolder viewHolder = (TicketDetailViewHolder) holder;
    
    // Set ticket ID
    viewHolder.getBinding().tvTicketId.setText(ticketData != null ? ticketData.getId() : null);
    
    // Set ticket type with localized name
    viewHolder.getBinding().tvTicketType.setText(
        TicketType.Companion.getLocalizedType(getContext(), ticketData != null ? ticketData.getType() : null));
    
    // Create popup menu
    PopupMenu menu = createTicketPopupMenu(viewHolder.getBinding().ivContext, ticketData);
    
    // Set status-specific styling and visibility
    TicketStatus status = TicketStatus.Companion.getStatus(ticketData != null ? ticketData.getStatus() : null);
    // Rows are recycled, so the status branches set the context icon, background and text afresh
    // instead of relying on earlier values.
    TextView statusTextView = viewHolder.getBinding().tvStatus;
    
    if (status != null) {
      switch (status) {
        case PENDING:
          viewHolder.getBinding().ivContext.setVisibility(View.GONE);
          statusTextView.setBackgroundResource(R.drawable.ticket_status_pending);
          Resources pendingResources = getContext().getResources();
          // A null Resources object or a null string falls back to an empty label.
          String pendingText = pendingResources != null ? pendingResources.getString(R.string.pending) : null;
          statusTextView.setText(pendingText != null ? pendingText : "");
          break;
        case ANSWERED:
          viewHolder.getBinding().ivContext.setVisibility(View.GONE);
          statusTextView.setBackgroundResource(R.drawable.ticket_status_response);
          Resources answeredResources = getContext().getResources();
          String answeredText = answeredResources != null ? answeredResources.getString(R.string.answered) : null;
          statusTextView.setText(answeredText != null ? answeredText : "");
          break;
        case CLOSED:
          // Only closed tickets show the context icon. The menu is built fresh on each bind, so
          // the Reopen item is added once per bound row.
          viewHolder.getBinding().ivContext.setVisibility(View.VISIBLE);
          Menu menuItems = menu.getMenu();
          Resources closedResources = getContext().getResources();
          String reopenText = closedResources != null ? closedResources.getString(R.string.reopen) : null;
          // Reopen goes in group 0 with item id 3 and order 0.
          menuItems.add(0, 3, 0, reopenText);
          statusTextView.setBackgroundResource(R.drawable.ticket_status_closed);
          Resources completedResources = getContext().getResources();
          statusTextView.setText(completedResources != null ? completedResources.getString(R.string.closed) : null);
          break;
      }
    } else {
      viewHolder.getBinding().ivContext.setVisibility(View.GONE);
      // A background resource of 0 removes the background, so a recycled row keeps no earlier
      // badge.
      statusTextView.setBackgroundResource(0);
      statusTextView.setText("");
    }
    
    // Set click listeners
    viewHolder.getBinding().rootView.setOnClickListener(view -> onItemClick(this, ticketData, view));
    // Both lambdas capture this position's ticket and holder, so each row reports its own data.
    viewHolder.getBinding().rootView.setOnLongClickListener(view -> onItemLongClick(this, viewHolder, view));
  }
  
  /**
   * View holder for ticket detail items
   */
  public final class TicketDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bound once per view in the constructor and reused on every bind.
     */
    private TicketItemBinding binding;
    
    public TicketDetailViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "itemView");
      TicketItemBinding binding = TicketItemBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
      this.binding = binding;
    }
    
    public final TicketItemBinding getBinding() {
      return binding;
    }
  }
}

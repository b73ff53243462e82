/*
 * Lists support tickets in a RecyclerView, drawing rows from the filtered list held by
 * AbstractTicketsAdapter. Each bound row shows the ticket's id, creator, contact details,
 * localized type, and added and updated dates. The ticket's status chooses the badge, whether the
 * context icon shows, and which actions are added to the popup from createTicketPopupMenu. A tap
 * passes the ticket to the action listener, if one is set, and a long press copies the displayed
 * ticket id through copyToClipboard.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.enums.TicketType;
import com.renlavel.gps.tracker.model.TicketDetailData;

import app.ui.binding.TicketDetailBinding;

import app.listener.TicketActionListener;

import org.jetbrains.annotations.NotNull;

import app.report.DateHelper;
import app.report.PrefStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class TicketAnsweredAdapter extends AbstractTicketsAdapter {

   public TicketAnsweredAdapter(@NotNull Context mContext) {
      super();
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.setContext(mContext);
      // Both lists start empty, so getItemCount returns 0 until tickets are set.
      this.setTickets(new ArrayList());
      this.setFilteredTickets(new ArrayList());
   }

   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflates with the adapter's stored context rather than the parent's, and every row uses
      // the same layout whatever the viewType.
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.ticket_ans_item_layout, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return (RecyclerView.ViewHolder)(new TicketAnsweredAdapter.AnsweredViewHolder(view));
   }

   public int getItemCount() {
      List tickets = this.getFilteredTickets();
      // Counts the same list that onBindViewHolder indexes, so every bound position falls within
      // it.
      return tickets != null ? tickets.size() : 0;
   }

   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      List tickets = this.getFilteredTickets();
      TicketDetailData data;
      if (tickets != null) {
         data = (TicketDetailData)tickets.get(position);
      } else {
         data = null;
      }
      // The cast holds because onCreateViewHolder only ever creates AnsweredViewHolder.
      TicketAnsweredAdapter.AnsweredViewHolder itemViewHolder = (TicketAnsweredAdapter.AnsweredViewHolder)holder;
      itemViewHolder.getBinding().ticketId.setText(data != null ? data.getId() : null);
      itemViewHolder.getBinding().raisedBy.setText(data != null ? data.getCreatedBy() : null);
      itemViewHolder.getBinding().phoneNo.setText(data != null ? data.getPhoneNo() : null);
      itemViewHolder.getBinding().emailId.setText(data != null ? data.getEmail() : null);
      itemViewHolder.getBinding().ticketType.setText(TicketType.Companion.getLocalizedType(this.getContext(), data != null ? data.getType() : null));
      // In twelve-hour mode both timestamps go through DateHelper; otherwise they are shown as
      // stored.
      if (PrefStore.Companion.isTwelveHourTimeFormat()) {
         String addedDate = DateHelper.toDateTime12h(String.valueOf(data != null ? data.getAdded() : null));
         itemViewHolder.getBinding().added.setText(addedDate);
         String updatedDate = DateHelper.toDateTime12h(data != null ? data.getUpdated() : null);
         itemViewHolder.getBinding().updated.setText(updatedDate);
      } else {
         itemViewHolder.getBinding().added.setText(String.valueOf(data != null ? data.getAdded() : null));
         itemViewHolder.getBinding().updated.setText(data != null ? data.getUpdated() : null);
      }

      ImageView contextIcon = itemViewHolder.getBinding().ivContext;
      Intrinsics.checkNotNullExpressionValue(contextIcon, "itemViewHolder.binding.ivContext");
      // Items added below use id 1 for delete, 2 for close and 3 for reopen, each labelled from a
      // string resource.
      PopupMenu popup = this.createTicketPopupMenu(contextIcon, data);
      // getStatus maps the raw status value; a null result takes the else branch, which hides the
      // icon and clears the badge.
      TicketStatus status = TicketStatus.Companion.getStatus(data != null ? data.getStatus() : null);
      if (status != null) {
         TextView statusView;
         Resources resources;
         switch (status) {
            case PENDING:
               // 8 is View.GONE: pending tickets get no menu actions, so the context icon is
               // removed from the layout.
               itemViewHolder.getBinding().ivContext.setVisibility(8);
               itemViewHolder.getBinding().status.setBackgroundResource(R.drawable.ticket_status_pending);
               statusView = itemViewHolder.getBinding().status;
               resources = this.getContext().getResources();
               statusView.setText(resources.getString(R.string.pending));
               break;
            case CLOSED:
               // Closed tickets can be deleted (id 1) or reopened (id 3).
               popup.getMenu().add(0, 1, 0, this.getContext().getResources().getString(R.string.delete));
               popup.getMenu().add(0, 3, 0, this.getContext().getResources().getString(R.string.reopen));
               // 0 is View.VISIBLE, which brings the icon back on a row that a pending ticket had
               // hidden.
               itemViewHolder.getBinding().ivContext.setVisibility(0);
               itemViewHolder.getBinding().status.setBackgroundResource(R.drawable.ticket_status_closed);
               statusView = itemViewHolder.getBinding().status;
               resources = this.getContext().getResources();
               statusView.setText(resources.getString(R.string.closed));
               break;
            case ANSWERED:
               // Answered tickets can only be closed (id 2).
               popup.getMenu().add(0, 2, 0, this.getContext().getResources().getString(R.string.close));
               itemViewHolder.getBinding().ivContext.setVisibility(0);
               itemViewHolder.getBinding().status.setBackgroundResource(R.drawable.ticket_status_response);
               statusView = itemViewHolder.getBinding().status;
               resources = this.getContext().getResources();
               statusView.setText(resources.getString(R.string.answered));
               break;
         }
      } else {
         itemViewHolder.getBinding().ivContext.setVisibility(8);
         // Background resource 0 removes any badge left over from a recycled row.
         itemViewHolder.getBinding().status.setBackgroundResource(0);
         itemViewHolder.getBinding().status.setText("");
      }

      // Listeners are set again on every bind so a recycled row refers to the ticket currently
      // bound to it.
      itemViewHolder.getBinding().root.setOnClickListener(view -> onTicketClicked(this, data, view));
      itemViewHolder.getBinding().root.setOnLongClickListener(view -> onTicketLongClicked(this, itemViewHolder, view));
   }

   private static final void onTicketClicked(TicketAnsweredAdapter adapter, TicketDetailData data, View view) {
      TicketActionListener listener = adapter.getActionListener();
      if (listener != null) {
         // With no listener set, a tap does nothing.
         listener.onTicketSelected(data);
      }
   }

   private static final boolean onTicketLongClicked(TicketAnsweredAdapter adapter, TicketAnsweredAdapter.AnsweredViewHolder itemViewHolder, View view) {
      // Copies the text currently displayed in the id view, which is the id of the ticket bound
      // last.
      adapter.copyToClipboard(itemViewHolder.getBinding().ticketId.getText().toString());
      // Returning true consumes the long press so the click listener does not also fire.
      return true;
   }

   /**
    * Binds the row's views once when the holder is created, so each bind reads them from the
    * binding instead of looking them up again.
    */
   public final class AnsweredViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private TicketDetailBinding binding;

      public AnsweredViewHolder(@NotNull View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         TicketDetailBinding detailBinding = TicketDetailBinding.bind(itemView);
         Intrinsics.checkNotNullExpressionValue(detailBinding, "bind(itemView)");
         this.binding = detailBinding;
      }

      @NotNull
      public final TicketDetailBinding getBinding() {
         return this.binding;
      }
   }
}

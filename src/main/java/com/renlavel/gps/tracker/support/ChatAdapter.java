/*
 * Binds support-ticket messages to chat rows in a RecyclerView. onCreateViewHolder picks a left or
 * right layout from the view type, ChatViewHolder looks up the message and time text views, and
 * onBindViewHolder fills them from the item at that position. Subclasses supply the view type
 * through getItemViewType, using the two constants exposed by Companion; without an override,
 * every row gets type 0, which is the left layout. setItems swaps in a new list and redraws all
 * rows, and a null list counts as empty.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.TicketDescriptionData;

import app.report.DateHelper;
import app.report.Logger;
import app.report.PrefStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatAdapter  extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * onCreateViewHolder compares its viewType argument against viewTypeLeft only, so any other
     * value gets the right layout.
     */
    private static int viewTypeLeft = 0;
    private static int viewTypeRight = 1;

    /**
     * Starts empty and is replaced as a whole by setItems, which may pass null; getItemCount and
     * onBindViewHolder check for that.
     */
    private List<TicketDescriptionData> items = new ArrayList<>();

    /**
     * The context is only null-checked and is not kept.
     */
    public ChatAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    public final List<TicketDescriptionData> getItems() {
        return items;
    }

    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        TicketDescriptionData model = null;
        if (items != null) {
            model = items.get(position);
        }

        // Message text is trimmed of surrounding whitespace; a null model or message sets null
        // text.
        holder.getMessageView().setText(model != null && model.getMessage() != null ? model.getMessage().trim() : null);
        // The stored added value is shown as is unless the twelve-hour preference is on, in which
        // case DateHelper converts it.
        if (PrefStore.Companion.isTwelveHourTimeFormat()) {
            String timeIn12h = DateHelper.toDateTime12h(model != null ? model.getAdded() : null);
            holder.getTimeView().setText(timeIn12h);
        } else {
            holder.getTimeView().setText(model != null ? model.getAdded() : null);
        }
        Logger.INSTANCE.error("ModelPosition" + position);
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // For example, a viewType of 1 is not viewTypeLeft, so chat_item_right is inflated.
        if (viewType == viewTypeLeft) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_left, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_right, parent, false);
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ChatViewHolder(view);
    }

    /**
     * Stores the given reference rather than a copy, then signals a full data-set change so every
     * visible row rebinds.
     */
    public final void setItems(List<TicketDescriptionData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Exposes the two view-type constants to subclasses such as UserChatAdapter.
     */
    public static final class Companion {
        private Companion() {
            super();
        }
        public final int getViewTypeLeft() {
            return ChatAdapter.viewTypeLeft;
        }
        public final int getViewTypeRight() {
            return ChatAdapter.viewTypeRight;
        }
    }

    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView;

        private TextView timeView;

        /**
         * Both layouts must contain tv_msg and tv_time; if either id is missing, the null checks
         * below fail while the holder is being built.
         */
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View view = itemView.findViewById(R.id.tv_msg);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_msg)");
            this.messageView = (TextView)view;

            view = itemView.findViewById(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_time)");
            this.timeView = (TextView)view;
        }

        public final TextView getMessageView() {
            return this.messageView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }
    }

    public static final Companion Companion = new Companion();
}

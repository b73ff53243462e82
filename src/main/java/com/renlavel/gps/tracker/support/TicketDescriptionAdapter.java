/*
 * Chat adapter that picks a row layout for each ticket description message.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for displaying ticket descriptions in a chat format
 */
public final class TicketDescriptionAdapter extends ChatAdapter {
  public TicketDescriptionAdapter(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "mContext");
  }
  
  @Override
  public int getItemViewType(int position) {
    List<TicketDescriptionData> items = getItems();
    TicketDescriptionData item;
    // A user message maps to the left view type. Anything else maps to the right, including a null
    // item list or a null item. For example, isUserMsg true gives getViewTypeLeft.
    boolean isUserMessage = items != null && (item = items.get(position)) != null && item.isUserMsg();
    ChatAdapter.Companion companion = ChatAdapter.Companion;
    return isUserMessage ? companion.getViewTypeLeft() : companion.getViewTypeRight();
  }
}

/*
 * Chat adapter that puts the user's own messages on the right and all others on the left, by
 * supplying the view type ChatAdapter uses to choose a layout.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserChatAdapter extends ChatAdapter {
   public UserChatAdapter(@NonNull Context mContext) {
      super(mContext);
      Intrinsics.checkNotNullParameter(mContext, "mContext");
   }

   /**
    * A null list or null message defaults to the left type. For example, a message whose isUserMsg
    * is true gets viewTypeRight (1) and so the chat_item_right layout.
    */
   public int getItemViewType(int position) {
      boolean isUserMessage = false;
      List<TicketDescriptionData> items = this.getItems();
      if (items != null) {
         TicketDescriptionData model = items.get(position);
         if (model != null) {
            isUserMessage = model.isUserMsg();
         }
      }

      ChatAdapter.Companion companion;
      int viewType;
      if (isUserMessage) {
         companion = ChatAdapter.Companion;
         viewType = companion.getViewTypeRight();
         return viewType;
      } else {
         companion = ChatAdapter.Companion;
         viewType = companion.getViewTypeLeft();
         return viewType;
      }
   }
}

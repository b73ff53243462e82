/*
 * View binding for activity_ticket_chat. inflate creates the layout, and bind finds the mic
 * button, chat list, message input, the tl include and the send text by ID, in that order. The
 * include's root is wrapped in a ToolbarBinding, so the header views are reached through
 * headerInclude. A missing ID stops the search and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class TicketChatBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ToolbarBinding headerInclude;

  @NonNull
  public final TextView sendButton;

  private TicketChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView micButton,
      @NonNull RecyclerView chatRecyclerView, @NonNull EditText messageInput,
      @NonNull ToolbarBinding headerInclude, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.micButton = micButton;
    this.chatRecyclerView = chatRecyclerView;
    this.messageInput = messageInput;
    this.headerInclude = headerInclude;
    this.sendButton = sendButton;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TicketChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so a true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ticket_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_mic;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.tl;
      // Found as a plain View because it is an include root; ToolbarBinding.bind then builds the
      // nested binding from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.tv_btn_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast happens only after all five lookups pass.
      return new TicketChatBinding((RelativeLayout) rootView, micButton, chatRecyclerView,
          messageInput, binding_header, sendButton);
    }
    // id holds the lookup that failed, so a layout lacking et_msg reports that ID's resource name,
    // even if tv_btn_send is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same object as getRootView.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}

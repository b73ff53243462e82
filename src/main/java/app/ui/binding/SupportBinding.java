/*
 * View binding for activity_support. inflate builds the layout, and bind resolves seventeen IDs in
 * a fixed order, stopping at the first missing one and throwing with its resource name. Two of
 * them are include roots, which are wrapped in TextViewBinding and ToolbarBinding before the
 * remaining lookups continue. Four labels and the tab row are required but not kept, so the object
 * exposes the tab buttons, their texts, the list, the raise-ticket text, both nested bindings and
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class SupportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAll;

  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final LinearLayout btnEnquire;

  @NonNull
  public final TextView btnRaiseTicket;

  @NonNull
  public final LinearLayout btnResponse;

  @NonNull
  public final TextViewBinding noRecordFound;

  @NonNull
  public final RecyclerView ticketDetailRecyclerView;

  @NonNull
  public final ToolbarBinding headerInclude;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEnquire;

  @NonNull
  public final TextView tvResponse;

  /**
   * lblAll, lblAnswered, lblClosed, lblPending and lnlTabs are taken only so bind can require
   * them; no field stores them.
   */
  private SupportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAll,
      @NonNull LinearLayout btnComplete, @NonNull LinearLayout btnEnquire,
      @NonNull TextView btnRaiseTicket, @NonNull LinearLayout btnResponse,
      @NonNull TextView lblAll, @NonNull TextView lblAnswered, @NonNull TextView lblClosed,
      @NonNull TextView lblPending, @NonNull LinearLayout lnlTabs,
      @NonNull TextViewBinding noRecordFound, @NonNull RecyclerView ticketDetailRecyclerView,
      @NonNull ToolbarBinding headerInclude, @NonNull TextView tvAll, @NonNull TextView tvComplete,
      @NonNull TextView tvEnquire, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnComplete = btnComplete;
    this.btnEnquire = btnEnquire;
    this.btnRaiseTicket = btnRaiseTicket;
    this.btnResponse = btnResponse;
    this.noRecordFound = noRecordFound;
    this.ticketDetailRecyclerView = ticketDetailRecyclerView;
    this.headerInclude = headerInclude;
    this.tvAll = tvAll;
    this.tvComplete = tvComplete;
    this.tvEnquire = tvEnquire;
    this.tvResponse = tvResponse;
  }

  /**
   * Returns the same RelativeLayout as getRoot.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so a true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the one being tried, so a layout missing
      // both btn_enquire and tv_all reports btn_enquire.
      id = R.id.btn_all;
      LinearLayout btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      LinearLayout btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_enquire;
      LinearLayout btnEnquire = ViewBindings.findChildViewById(rootView, id);
      if (btnEnquire == null) {
        break missingId;
      }

      id = R.id.btn_raise_ticket;
      TextView btnRaiseTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseTicket == null) {
        break missingId;
      }

      id = R.id.btn_response;
      LinearLayout btnResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.lbl_all;
      TextView lblAll = ViewBindings.findChildViewById(rootView, id);
      if (lblAll == null) {
        break missingId;
      }

      id = R.id.lbl_answered;
      TextView lblAnswered = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswered == null) {
        break missingId;
      }

      id = R.id.lbl_closed;
      TextView lblClosed = ViewBindings.findChildViewById(rootView, id);
      if (lblClosed == null) {
        break missingId;
      }

      id = R.id.lbl_pending;
      TextView lblPending = ViewBindings.findChildViewById(rootView, id);
      if (lblPending == null) {
        break missingId;
      }

      id = R.id.lnl_tabs;
      LinearLayout lnlTabs = ViewBindings.findChildViewById(rootView, id);
      if (lnlTabs == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // This include is found as a plain View, and TextViewBinding.bind builds the nested binding
      // from that subtree.
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // Built before the later lookups run, so it exists even if a later ID turns out to be
      // missing and the method throws.
      TextViewBinding binding_noRecordFound = TextViewBinding.bind(noRecordFound);

      id = R.id.ticketDetail_recyler_veiw;
      RecyclerView ticketDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      // tl is also an include; its root is wrapped by ToolbarBinding.bind and stored as
      // headerInclude.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_enquire;
      TextView tvEnquire = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquire == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after every one of the seventeen
      // lookups has succeeded.
      return new SupportBinding((RelativeLayout) rootView, btnAll, btnComplete, btnEnquire,
          btnRaiseTicket, btnResponse, lblAll, lblAnswered, lblClosed, lblPending, lnlTabs,
          binding_noRecordFound, ticketDetailRecyclerView, binding_header, tvAll, tvComplete,
          tvEnquire, tvResponse);
    }
    // getResourceName turns the failed numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same object as getRootView, offered under the name other bindings use.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}

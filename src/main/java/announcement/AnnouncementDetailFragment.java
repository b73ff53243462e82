/*
 * Shows one announcement in a dialog and routes its buttons. The Factory builds the fragment with
 * the announcement stored in its arguments under "announceData". onCreateView inflates and stores
 * the binding. onViewCreated reads the argument back into announcementData and picks the views and
 * text to show from its message type. The click and checkbox handlers are attached last and all
 * read announcementData, so they rely on onViewCreated having run. The pay button opens the
 * payment screen, the close/action button may open the profile or delete the announcement, and the
 * checkbox edits the stored set of hidden announcement ids.
 */
package announcement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.ui.binding.AnnouncementBinding;

import com.squareup.picasso.Picasso;
import com.renlavel.gps.tracker.enums.MessageTypes;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.profile.ProfileActivity;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.report.EncodedParams;
import app.report.PrefStore;

public final class AnnouncementDetailFragment extends AnnouncementFragment {
    /**
     * Shared factory; its newInstance is how callers get a fragment whose arguments already hold
     * the announcement.
     */
    public final static Factory factory = new Factory(null);
    /**
     * Filled from the arguments in onViewCreated and null until then, or for good if no argument
     * was passed; every handler then falls back to null ids and bodies.
     */
    private AnnouncementAllocationDetailData announcementData;
    public AnnouncementBinding binding;

    public static final class Factory {
        private Factory() {
        }

        /**
         * Extra constructor taking an unused marker; the static factory field above calls it with
         * null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Uses the same "announceData" key that onViewCreated reads, and because the data sits in
         * the fragment arguments it is restored along with them when the fragment is re-created.
         */
        public final AnnouncementDetailFragment newInstance(AnnouncementAllocationDetailData announcementAllocationDetailData) {
            AnnouncementDetailFragment announcementDetailFragment = new AnnouncementDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("announceData", announcementAllocationDetailData);
            announcementDetailFragment.setArguments(bundle);
            return announcementDetailFragment;
        }
    }


    /**
     * Dismisses the dialog before launching the payment screen, and passes the message body as the
     * "paymentDetailData" extra, which is null when no announcement was loaded.
     */
    private final void onPayClicked(View view) {
        dismiss();
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        AnnouncementAllocationDetailData announcementAllocationDetailData = this.announcementData;
        intent.putExtra("paymentDetailData", announcementAllocationDetailData != null ? announcementAllocationDetailData.getMessageBody() : null);
        startActivity(intent);
    }

    /**
     * The two checks are independent. A profile-view announcement launches the profile screen. A
     * payment-success announcement is also deleted through the view model, whose result
     * AnnouncementFragment observes. The dialog is dismissed in every case.
     */
    private final void onActionClicked(View view) {
        AnnouncementAllocationDetailData announcementAllocationDetailData = this.announcementData;
        if (announcementAllocationDetailData != null && announcementAllocationDetailData.isMyProfileView()) {
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        }
        AnnouncementAllocationDetailData announcementAllocationDetailData2 = this.announcementData;
        MessageTypes messageType = announcementAllocationDetailData2 != null ? announcementAllocationDetailData2.getMessageType() : null;
        if (messageType == MessageTypes.PAYMENT_SUCCESS) {
            getAnnouncementViewModel().deleteAnnouncement(announcementAllocationDetailData2 != null ? announcementAllocationDetailData2.getId() : null);
        }
        dismiss();
    }

    /**
     * Copies the stored id set, or starts from an empty one. It then adds or removes this
     * announcement's id depending on the checkbox state read from the binding, and writes the
     * whole set back. String.valueOf turns a missing announcement or id into the text "null",
     * which is what then gets stored. Adding an id that is already present leaves the set
     * unchanged.
     */
    private static final void onDontShowAgainChanged(AnnouncementDetailFragment announcementDetailFragment, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(announcementDetailFragment, "this$0");
        PrefStore.PrefAccessor prefAccessor = PrefStore.Companion;
        Set<String> announcementIds = prefAccessor.getAnnouncementIds();
        // A new HashSet is built, so the set returned by the store is never edited in place.
        HashSet hashSet = announcementIds == null ? new HashSet() : new HashSet<>(announcementIds);
        if (announcementDetailFragment.getBinding().chboxDontShowAgain.isChecked()) {
            ((HashSet<String>) hashSet).add(String.valueOf(announcementDetailFragment.announcementData != null ? announcementDetailFragment.announcementData.getId() : null));
            prefAccessor.setAnnouncementIds(hashSet);
            return;
        }
        AnnouncementAllocationDetailData announcementAllocationDetailData = announcementDetailFragment.announcementData;
        TypeIntrinsics.asMutableCollection(hashSet).remove(String.valueOf(announcementAllocationDetailData != null ? announcementAllocationDetailData.getId() : null));
        prefAccessor.setAnnouncementIds(hashSet);
    }

    /**
     * Throws if called before onCreateView has stored the binding; the return null after the throw
     * is never reached.
     */
    public final AnnouncementBinding getBinding() {
        AnnouncementBinding announcementBinding = this.binding;
        if (announcementBinding != null) {
            return announcementBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(AnnouncementBinding announcementBinding) {
        Intrinsics.checkNotNullParameter(announcementBinding, "<set-?>");
        this.binding = announcementBinding;
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AnnouncementBinding bind;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated into the given container and then bound, and the binding's root
        // is returned as the dialog content.
        View inflate = layoutInflater.inflate(com.tracklinepro1.gps.R.layout.annoucement_layout, viewGroup, true);
        bind = AnnouncementBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(View view, Bundle bundle) {
        Parcelable parcelable;
        Window window;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The window background is changed only when the fragment is shown as a dialog that has a
        // window.
        Dialog d2 = getDialog();
        if (!(d2 == null || (window = d2.getWindow()) == null)) {
            window.setBackgroundDrawableResource(17170445);
        }
        Bundle D = getArguments();
        // API 33 and later use the typed getParcelable overload, while older versions use the
        // untyped one; both results are cast to the announcement type below.
        if (Build.VERSION.SDK_INT >= 33) {
            if (D == null) {
                parcelable = null;
            } else {
                parcelable = (Parcelable) D.getParcelable("announceData", AnnouncementAllocationDetailData.class);
            }
        } else if (D == null) {
            parcelable = null;
        } else {
            parcelable = (Parcelable) D.getParcelable("announceData");
        }
        this.announcementData = (AnnouncementAllocationDetailData) parcelable;
        AnnouncementAllocationDetailData announcementAllocationDetailData = this.announcementData;
        // The checkbox stays visible when there is no announcement; it is hidden only when the
        // data turns the option off.
        if (announcementAllocationDetailData != null && !announcementAllocationDetailData.isDontShowAgainOption()) {
            getBinding().chboxDontShowAgain.setVisibility(View.GONE);
        }
        AnnouncementAllocationDetailData announcementAllocationDetailData2 = this.announcementData;
        if (announcementAllocationDetailData2 != null && announcementAllocationDetailData2.isMyProfileView()) {
            // For profile-view announcements the close button is relabelled, and onActionClicked
            // then opens the profile screen.
            getBinding().btnAnnounceClose.setText(getResources().getString(com.tracklinepro1.gps.R.string.view_profile));
        }
        getBinding().tvAnnouncementTitle.setText(this.announcementData != null ? this.announcementData.getMessageTitle() : null);
        MessageTypes messageType = this.announcementData != null ? this.announcementData.getMessageType() : null;
        // Each message type makes its own views visible, and a null type leaves only the title
        // set. The pay-now mode is the only case that shows the pay button and not the close
        // button.
        if (messageType != null) {
            switch (messageType) {
                case TEXT:
                    getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    AnnouncementAllocationDetailData announcementAllocationDetailData3 = this.announcementData;
                    if (!(announcementAllocationDetailData3 == null || announcementAllocationDetailData3.getMessageBody() == null)) {
                        // The body is rendered as HTML. If the body is null, the text view is made
                        // visible but left empty.
                        getBinding().tvTextMessage.setText(Html.fromHtml(announcementAllocationDetailData3.getMessageBody(), 63));
                    }
                    break;
                case IMAGE:
                    getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    getBinding().ivAnnouncement.setVisibility(View.VISIBLE);
                    // Picasso loads the image from the announcement's image value into the image
                    // view.
                    Picasso.get().load(this.announcementData != null ? this.announcementData.getMessageImage() : null).into(getBinding().ivAnnouncement);
                    break;
                case RAZORPAY_MODE:
                    getBinding().btnPayment.setVisibility(View.VISIBLE);
                    getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    getBinding().tvTextMessage.setText("Your Payment is Due. Click on Pay now to Complete your Dues.");
                    break;
                case OTHER_MODE:
                    getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    getBinding().tvTextMessage.setText("Your payment is due. Please complete your dues.");
                    break;
                case PAYMENT_SUCCESS:
                    getBinding().btnAnnounceClose.setVisibility(View.VISIBLE);
                    getBinding().tvTextMessage.setVisibility(View.VISIBLE);
                    // The body is parsed by EncodedParams and only its first part is shown. If the
                    // body is missing, the message ends in the text "null".
                    String messageBody = (this.announcementData == null || this.announcementData.getMessageBody() == null) ? null : new EncodedParams(this.announcementData.getMessageBody()).getFirstPart();
                    getBinding().tvTextMessage.setText("We have received your payment of " + messageBody);
                    break;
                default:
                    break;
            }
        }
        // Listeners are attached only after announcementData is set, since every handler reads it.
        getBinding().btnPayment.setOnClickListener(this::onPayClicked);
        getBinding().btnAnnounceClose.setOnClickListener(this::onActionClicked);
        getBinding().chboxDontShowAgain.setOnCheckedChangeListener((compoundButton, z) -> onDontShowAgainChanged(this, compoundButton, z));
    }
}

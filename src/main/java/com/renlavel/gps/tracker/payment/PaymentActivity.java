/*
 * Runs a Razorpay checkout from details carried in the launching intent and reports the outcome to
 * the backend through PaymentViewModel. onCreate decodes the Base64 "paymentDetailData" extra as
 * UTF-8, splits it on "&" into detailArray, sets the checkout key from that array and opens the
 * checkout. The SDK then calls onPaymentSuccess or onPaymentError. The success path and error code
 * 3 send the order id, account id, payment id and signature through confirmPayment. The view
 * model's paymentResult LiveData is observed, and each emission shows the loader, a result toast
 * or API error handling.
 */
package com.renlavel.gps.tracker.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import app.ui.binding.PaymentLayoutBinding;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.Regex;

import app.report.Logger;

import org.json.JSONObject;

public final class PaymentActivity extends PaymentBaseActivity
   implements PaymentResultWithDataListener {
    /**
     * Fields of the decoded detail string, read by position: 0 amount, 1 name, 2 description, 3
     * order id, 4 key id, 5 account id. The decoded string must hold at least six "&"-separated
     * fields for these reads.
     */
    public String[] detailArray;
    private  String paymentDetailData;
    /**
     * Stays null when the intent has no detail data, and openCheckout then does nothing.
     */
    private com.razorpay.Checkout checkout;
    public PaymentViewModel viewModel;
    public byte[] decodedString ;
    public PaymentLayoutBinding binding;


    /**
     * Builds the confirmation request from the order id (index 3) and account id (index 5) plus
     * the SDK's payment id and signature, then shows the loader. The observer dismisses the loader
     * when a SUCCESS or ERROR result arrives.
     */
    private final void submitPaymentSignature(PaymentData paymentData) {
        PaymentSignatureRequestModal model = new PaymentSignatureRequestModal();
        model.setOrderId(getDetailArray()[3]);
        model.setAccountId(getDetailArray()[5]);
        model.setRazorpayPaymentId(paymentData.getPaymentId());
        model.setRazorpaySignature(paymentData.getSignature());
        getLoadingAnimation().show();
        getViewModel().confirmPayment(model);
    }

    private final void observeViewModel() {
        LiveData<ViewModelsResponse<ApiResponseModel<Object>>> liveData = getViewModel().getPaymentResult();
        Function1 observer = new ResponseObserver();
        // Observing with this activity as lifecycle owner delivers results only while it is
        // started and removes the observer when it is destroyed.
        liveData.observe(this, value -> invokeObserver(observer, value));

    }

    /**
     * Dispatches on the result state. SUCCESS only checks whether the response data prints as
     * "true". ERROR passes the contained exception, or null when there is no error model, to
     * handleApiError.
     */
    private static final Unit handleResponse(com.renlavel.gps.tracker.payment.PaymentActivity activity, ViewModelsResponse viewModelResponse) {
        State state = viewModelResponse.getState();
        switch (state) {
            case LOADING:
                activity.getLoadingAnimation().show();
                break;
            case SUCCESS:
                activity.getLoadingAnimation().dismiss();
                ApiResponseModel apiResponseModel = (ApiResponseModel) viewModelResponse.getApiResponseModel();
                Object data = apiResponseModel != null ? apiResponseModel.getData() : null;

                // A missing response model or null data becomes the string "null", so it reports
                // "not done"; Boolean true gives "true" and "done".
                String message = String.valueOf(data);
                String result = message.equals("true")?"done":"not done";
                Toast.makeText(activity,result, Toast.LENGTH_SHORT).show();
                break;
            case ERROR:
                activity.getLoadingAnimation().dismiss();
                ApiErrorModel apiErrorModel = viewModelResponse.getApiErrorModel();
                activity.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps handleResponse as a one-argument Kotlin function bound to the enclosing activity, so
     * invokeObserver can call it for each LiveData value.
     */
    final class ResponseObserver extends Lambda<Unit> implements Function1<ViewModelsResponse<? extends ApiResponseModel<? extends Object>>, Unit> {

        ResponseObserver() {
            super(1);
        }

        @Override
        public Unit invoke(final ViewModelsResponse<? extends ApiResponseModel<?>> response) {
            return handleResponse(PaymentActivity.this, response);
        }
    }


    /**
     * Rejects a null function, then passes the emitted value to it.
     */
    private static final void invokeObserver(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }


    /**
     * Sets the binding's toolbar as action bar, titles it with the payment string and enables the
     * up arrow, skipping each action-bar step if no action bar is set. The toolbar's navigation
     * click finishes the activity.
     */
    private final void setupToolbar() {
        this.setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getResources().getString(R.string.payment));
        }

        ActionBar homeActionBar = this.getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().toolbar.setNavigationOnClickListener(view -> navigateBack(this,view));
    }

    private static final void navigateBack(PaymentActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0,"this$0");

        this$0.finish();
    }

    /**
     * This getter and the three below throw an uninitialized-property exception while their field
     * is null instead of returning null; the setters further down reject null values.
     */
    public final PaymentLayoutBinding getBinding() {
        PaymentLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    public final byte[] getDecodedString() {
        byte[] decodedString = this.decodedString;
        if (decodedString == null) {
            Intrinsics.throwUninitializedPropertyAccessException("decodedString");
        }
        return decodedString;
    }

    public final String[] getDetailArray() {
        String[] detailArray = this.detailArray;
        if (detailArray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailArray");
        }

        return detailArray;
    }

    public final PaymentViewModel getViewModel() {
        PaymentViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    public final void setBinding( PaymentLayoutBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    public final void setDecodedString( byte[] value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.decodedString = value;
    }

    public final void setDetailArray( String[] value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.detailArray = value;
    }


    public final void setViewModel( PaymentViewModel value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.viewModel = value;
    }


    /**
     * Sends the detail fields as strings, with a fixed logo image and INR currency. Any exception
     * from building the options or opening the checkout, including an index past the array end, is
     * caught and shown as a toast.
     */
    public final void openCheckout() {
        try {
            JSONObject options = new JSONObject();
            options.put("amount", getDetailArray()[0]);
            options.put("name", getDetailArray()[1]);
            options.put("description", getDetailArray()[2]);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("order_id", getDetailArray()[3]);
            options.put("account_id", getDetailArray()[5]);
           com.razorpay.Checkout checkout = this.checkout;
            if (checkout != null) {
                checkout.open(this, options);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentLayoutBinding bind = PaymentLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(bind,"inflate(layoutInflater)");

        setBinding(bind);
        setContentView(getBinding().getRootLayout());

        // The extra may be absent, in which case no checkout is built and only a toast is shown.
        this.paymentDetailData = this.getIntent().getStringExtra("paymentDetailData");
        this.setupToolbar();

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        this.setViewModel(viewModelProvider.get(PaymentViewModel.class));

        if (this.paymentDetailData != null) {
            this.setDecodedString(android.util.Base64.decode(this.paymentDetailData, Base64.DEFAULT));
            // Replaces the Base64 text with its decoded UTF-8 form; for example, decoded text
            // "100&Plan&Info&o1&k1&a1" splits into six fields with amount "100" and key id "k1".
            this.paymentDetailData = new String(this.getDecodedString(), Charsets.UTF_8);
            Logger.INSTANCE.error("PaymentDetailData--------" + this.paymentDetailData);

             String detailData = this.paymentDetailData;
            if (detailData != null) {
                // Kotlin's Regex.split with limit 0 keeps empty fields, so "a&&b" gives three
                // fields and later positions do not shift.
                Collection parts = (new Regex("&")).split((CharSequence)detailData, 0);
                if (parts != null) {
                    String[] fields = (String[]) parts.toArray((Object[]) (new String[0]));
                    if (fields != null) {
                        this.setDetailArray(fields);
                    }
                }
            }

            // Logs each field on its own after the full decoded string.
            String[] details = this.getDetailArray();
             int index = 0;
            int count = details.length;

            while(index < count) {
                 String detail = details[index];
                Logger.INSTANCE.error("data---------------" + detail);
                ++index;
            }
            // Preloads checkout resources, then creates the instance that openCheckout uses and
            // gives it the key id from index 4.
            com.razorpay.Checkout.preload(this);
            this.checkout = new com.razorpay.Checkout();
            this.checkout.setKeyID(getDetailArray()[4]);

            this.openCheckout();
        } else {
            Toast.makeText(this, "payment Detail Data not found", Toast.LENGTH_SHORT).show();
        }

        // Registered in both branches, so the activity observes results even when no checkout was
        // opened.
        this.observeViewModel();
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        String message;
        switch(i) {
            case 0:
                message = "Payment Cancelled";
                getBinding().paymentStatus.setText(R.string.payment_cancelled);
                getBinding().paymentIcon.setImageResource(R.drawable.payment_cancel);
                getBinding().linePayment.setVisibility(View.GONE);

                break;
            case 2:
                message = "Network Error";
                break;
            case 3:
                Toast.makeText(this, "Payment Already done for this order", Toast.LENGTH_SHORT).show();
                submitPaymentSignature(paymentData);
                return;
            default:
                return;
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        this.submitPaymentSignature(paymentData);
        getBinding().paymentStatus.setText(R.string.payment_successful);
        getBinding().paymentIcon.setImageResource(R.drawable.payment_success);
        getBinding().paymentText.setText(R.string.payment_text1);
        getBinding().paymentText2.setText(R.string.payment_text2);
        getBinding().orderId.setText("OrderID : " + paymentData.getOrderId());
    }
}

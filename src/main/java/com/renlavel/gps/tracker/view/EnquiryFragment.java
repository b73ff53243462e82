/*
 * Shows a dialog where the user picks an enquiry type from a spinner, types a comment and sends
 * both to EnquiryViewModel. onCreate fetches the view model through the activity's factory.
 * onViewCreated fills the spinner with every EnquiryTypes value, wires both buttons and starts
 * observing the view model's result LiveData. OK builds an EnquiryData and calls getEnquiry, and
 * the observer later shows a toast for a success or error result and dismisses the dialog. Cancel
 * dismisses at once.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel;
import com.renlavel.gps.tracker.enums.EnquiryTypes;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import app.ui.binding.EnquiryCommentBinding;

public final class EnquiryFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Shared factory instance; the constructor is private, so this is the only one.
     */
    public static final Companion FACTORY = new Companion();
    /**
     * Set in onCreate, so it is ready before onViewCreated starts observing and before any click
     * can submit.
     */
    public EnquiryViewModel viewModel;
    /**
     * Set in onCreateView and null before that, so the getters below work only once the view
     * exists.
     */
    public EnquiryCommentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, while the factory
        // override below decides how it is built.
        setViewModel(new ViewModelProvider(this).get(EnquiryViewModel.class));
    }

    /**
     * The view model comes from the host activity's Hilt factory, which fills its injected
     * apiHandler.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.enquiry_view_layout, container, false);
        EnquiryCommentBinding bind = EnquiryCommentBinding.bind(inflate);
        setBinding(bind);
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ArrayAdapter shows each enum value through toString, and submitEnquiry sends that same
        // text as the enquiry type.
        ArrayAdapter<EnquiryTypes> enquiryTypeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, EnquiryTypes.values());
        getBinding().spinnerViewEnquiry.setAdapter(enquiryTypeAdapter);
        EnquiryCommentBinding binding = getBinding();
        binding.btnCancel.setOnClickListener(this);
        getBinding().btnOk.setOnClickListener(this);
        observeEnquiryResult();
    }

    private void observeEnquiryResult() {
        LiveData<ViewModelsResponse<ApiResponseModel<Object>>> enquiryResult = getViewModel().getEnquiryResult();
        // The fragment itself is the lifecycle owner, so updates stop once the fragment is
        // destroyed.
        enquiryResult.observe(this, response -> {
            Context ctx;
            String message;
            switch (response.getState()) {
                case SUCCESS:
                    ctx = getContext();
                    message = getResources().getString(R.string.enquiry_respose_string);
                    break;
                case ERROR:
                    ctx = getContext();
                    message = "Unauthorized request";
                    break;
                // Any state other than SUCCESS and ERROR is ignored, and the dialog stays open.
                default:
                    return;
            }
            // 1 is Toast.LENGTH_LONG; after either result the dialog closes.
            Toast.makeText(ctx, message, 1).show();
            EnquiryFragment.this.navigateBack();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                navigateBack();
                return;
            case R.id.btn_ok:
                submitEnquiry();
                return;
            default:
                return;
        }
    }

    private void submitEnquiry() {
        EnquiryData enquiryData = new EnquiryData();
        // An empty or missing comment stops here with a hint toast, and nothing is sent.
        if (TextUtils.isEmpty(getBinding().etComment.getText())) {
            Toast.makeText(getContext(), getResources().getString(R.string.enquiry_input_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        enquiryData.setComment(getBinding().etComment.getText().toString());
        enquiryData.setEnquiryType(getBinding().spinnerViewEnquiry.getSelectedItem().toString());
        // The outcome comes back through the LiveData observed in observeEnquiryResult, not as a
        // return value.
        getViewModel().getEnquiry(enquiryData);
    }

    private void navigateBack() {
        dismiss();
    }

    public final EnquiryCommentBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(EnquiryCommentBinding enquiryCommentBinding) {
        this.binding = enquiryCommentBinding;
    }

    public final EnquiryViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(EnquiryViewModel enquiryViewModel) {
        this.viewModel = enquiryViewModel;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a plain fragment with no arguments set.
         */
        public final EnquiryFragment create(String tag) {
            return new EnquiryFragment();
        }
    }
}

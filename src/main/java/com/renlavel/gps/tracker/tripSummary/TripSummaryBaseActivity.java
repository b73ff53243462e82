/*
 * Shared base for the trip summary screen. onCreate gets TripSummaryViewModel from a
 * ViewModelProvider, creates the adapter and starts observing the view model's summary data.
 * LOADING shows the loading animation. SUCCESS hides it, hands the response's list to the adapter
 * and refreshes the list. ERROR hides it and passes the exception to handleApiError. Subclasses
 * may use getAdapter and getViewModel only after super.onCreate, since both are set there.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryModel;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class TripSummaryBaseActivity extends BaseActivity {
    private TripSummaryAdapter adapter;
    public TripSummaryViewModel viewModel;

    private final void observeTrips() {
        LiveData summaryData = getViewModel().getSummaryData();
        Function1 callback = new Function1() {
            public final void handleResponse(ViewModelsResponse<ApiResponseModel<List<TravelSummaryModel>>> response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getLoadingAnimation().hide();
                        List list = null;
                        ApiResponseModel apiResponseModel = response.getApiResponseModel();
                        if (apiResponseModel != null) {
                            // A missing response model leaves list null, which the adapter counts
                            // as zero items.
                            list = (List) apiResponseModel.getData();
                        }
                        TripSummaryAdapter adapter = getAdapter();
                        if (adapter != null) {
                            adapter.setItems(list);
                        }
                        RecyclerView.Adapter adapter2 = getAdapter();
                        if (adapter2 != null) {
                            // Every row is redrawn here because setItems does not notify the
                            // adapter itself.
                            adapter2.notifyDataSetChanged();
                            break;
                        }
                        break;
                    case ERROR:
                        getLoadingAnimation().hide();
                        BaseActivity baseActivity = TripSummaryBaseActivity.this;
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        // A missing error model passes null to handleApiError.
                        baseActivity.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                }
            }

            @Override
            public Object invoke(Object arg0) {
                handleResponse((ViewModelsResponse) arg0);
                return Unit.INSTANCE;
            }
        };
        // With this activity as owner, LiveData only delivers while the activity is active and
        // drops the observer when it is destroyed.
        summaryData.observe(this, o -> invokeCallback(callback, o));
    }

    /**
     * Forwards each emitted value to the callback and ignores its Unit result.
     */
    private static final void invokeCallback(Function1 callback, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }


    public final TripSummaryAdapter getAdapter() {
        return this.adapter;
    }

    public final TripSummaryViewModel getViewModel() {
        TripSummaryViewModel tripSummaryViewModel = this.viewModel;
        if (tripSummaryViewModel != null) {
            return tripSummaryViewModel;
        }
        // Throws if the view model is read before onCreate sets it.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(TripSummaryViewModel tripSummaryViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripSummaryViewModel, "<set-?>");
        this.viewModel = tripSummaryViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) uses this activity's default factory, which the Hilt subclass
        // overrides. It returns the same instance across configuration changes.
        setViewModel((TripSummaryViewModel) new ViewModelProvider(this).get(TripSummaryViewModel.class));
        this.adapter = new TripSummaryAdapter(this);
        observeTrips();
    }
}

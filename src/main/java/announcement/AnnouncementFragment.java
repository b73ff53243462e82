/*
 * Base dialog fragment that creates the announcement view model and reports the outcome of its
 * delete requests. onCreate gets the view model scoped to this fragment and then subscribes to its
 * delete result, so the view model getter must not be called before onCreate. Each emitted
 * response passes through dispatchResponse into ResponseObserver, which sends errors to the
 * hosting BaseActivity and shows successes as a toast.
 */
package announcement;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class AnnouncementFragment extends DialogFragment {
    /**
     * Set in onCreate and read through the getter, which throws while the field is still unset.
     */
    public AnnouncementViewModel announcementViewModel;

    private final void observeResponses() {
        LiveData deleteResult = getAnnouncementViewModel().getDeleteResult();
        Function1 responseObserver = new ResponseObserver();
        // Because this fragment is the lifecycle owner, delivery to the observer stops once the
        // fragment is destroyed.
        deleteResult.observe(this, (Object obj) -> AnnouncementFragment.dispatchResponse(responseObserver, obj));
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run before observeResponses, which reads the view model through the throwing
        // getter.
        setAnnouncementViewModel(new ViewModelProvider(this).get(AnnouncementViewModel.class));
        observeResponses();
    }

    public final AnnouncementViewModel getAnnouncementViewModel() {
        AnnouncementViewModel announcementViewModel2 = this.announcementViewModel;
        if (announcementViewModel2 != null) {
            return announcementViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("announcementViewModel");
        return null;
    }

    public final void setAnnouncementViewModel(AnnouncementViewModel announcementViewModel2) {
        Intrinsics.checkNotNullParameter(announcementViewModel2, "<set-?>");
        this.announcementViewModel = announcementViewModel2;
    }

    /**
     * Function1 adapter of arity one. invoke casts each emitted value to the response type,
     * forwards it to handleResponse and returns Unit.
     */
    private class ResponseObserver extends Lambda implements Function1 {
        ResponseObserver() {
            super(1);
        }

        /**
         * On ERROR, the hosting BaseActivity handles the exception, or null if there is no error
         * model. This is skipped when getActivity() returns null. On SUCCESS, the response data is shown as
         * a toast. Other states do nothing.
         */
        public final void handleResponse(ViewModelsResponse<ApiResponseModel<String>> viewModelsResponse) {
            switch (viewModelsResponse.getState()) {
                case ERROR:
                    // The cast assumes the host activity is a BaseActivity; a host of any other
                    // type makes it throw.
                    BaseActivity baseActivity = (BaseActivity) AnnouncementFragment.this.getActivity();
                    if (baseActivity != null) {
                        ApiErrorModel apiErrorModel = viewModelsResponse.getApiErrorModel();
                        baseActivity.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        return;
                    }
                    return;
                case SUCCESS:
                    ApiResponseModel<String> apiResponseModel = viewModelsResponse.getApiResponseModel();
                    Toast makeText = Toast.makeText(AnnouncementFragment.this.getActivity(), apiResponseModel != null ? apiResponseModel.getData() : null, 0);
                    makeText.show();
                    return;
                default:
            }
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            handleResponse((ViewModelsResponse<ApiResponseModel<String>>) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bridges the LiveData observer lambda to the Function1 and rejects a null function before
     * calling it.
     */
    private static final void dispatchResponse(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}

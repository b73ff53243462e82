/*
 * Runs a suspend Retrofit call and posts the outcome to a LiveData as a success or error wrapper
 * for observers. proceedNetworkCall maps the HTTP status to a ViewModelsResponse and turns
 * exceptions, other than cancellation, into error wrappers. retrofitBuilder must be set before an
 * unsuccessful non-500 response arrives, because the error parser is built from it.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.TrackingApiRepository
import network.ApiException
import app.report.ApiErrorParser
import app.report.Logger
import com.renlavel.gps.tracker.model.ApiErrorModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import retrofit2.Response
import retrofit2.Retrofit
import java.util.concurrent.CancellationException

open class BaseViewModel : ViewModel() {


    lateinit var retrofitBuilder: Retrofit.Builder
    lateinit var apiHandler: TrackingApiRepository

    /**
     * Callers read results from the LiveData through postValue, because whenever the function
     * returns it returns null.
     */
    suspend fun <T> proceedNetworkCall(mutableLiveData: MutableLiveData<ViewModelsResponse<T>>, iApi: suspend () -> Response<T>): T? {
        try {
            val response: Response<T> = iApi()
            mutableLiveData.postValue(
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            ViewModelsResponse.success(response.body())
                        } else {
                            val apiErrorModel: ApiErrorModel = ApiErrorModel()
                            val apiResponse: ApiResponseModel<*> = response.body() as ApiResponseModel<*>
                            apiErrorModel.code = apiResponse.code
                            apiErrorModel.message = apiResponse.message
                            apiErrorModel.status = apiResponse.status
                            apiErrorModel.exception = ApiException(apiErrorModel)
                            ViewModelsResponse.error(apiErrorModel)
                        }
                    } else {
                        if (response.code() == 500) {
                            val apiErrorModel: ApiErrorModel = ApiErrorModel()
                            apiErrorModel.message = "Internal Server Error"
                            apiErrorModel.exception = ApiException(apiErrorModel)
                            ViewModelsResponse.error(apiErrorModel)
                        } else {
                            // For other failures, such as 404, the error body is parsed; if the
                            // result is null, the exception is skipped and an error with a null
                            // model is posted.
                            val data: ApiErrorModel? = ApiErrorParser(retrofitBuilder).parse(response.errorBody())
                            data?.exception = (ApiException(data))
                            ViewModelsResponse.error(data)
                        }
                    }
            )
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being posted as an
            // error; this catch must stay ahead of the Exception catch.
            throw e
        } catch (e: ApiException) {
            mutableLiveData.postValue(ViewModelsResponse.error(e.model))
        } catch (e: Exception) {
            // Other exceptions carry only their message to observers; the full stack trace goes to
            // the log.
            val error: ApiErrorModel = ApiErrorModel()
            error.message = e.message
            mutableLiveData.postValue(ViewModelsResponse.error(error))
            Logger.error("Exception-----------------------------${e.stackTraceToString()}")
        }
        return null
    }

}

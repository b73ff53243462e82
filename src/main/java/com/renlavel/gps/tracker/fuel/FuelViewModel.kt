/*
 * Loads fuel chart, fuel maximum, fuel price and temperature data for observers through
 * `LiveData`. Each request starts a coroutine on `Dispatchers.IO`, posts a loading state, and then
 * hands the API call and its target `LiveData` to `proceedNetworkCall`. `chartLiveData` receives
 * both fuel chart and temperature results, so an observer sees whichever request finished last.
 */
package com.renlavel.gps.tracker.fuel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelPriceDetailData
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.VehicleFuelInfo
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuelViewModel : BaseViewModel() {
    /**
     * This field is shared by `getFuelChartData` and `getTemperatureData`, so their loading and
     * result states share one stream.
     */
    val chartLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<FuelChartReportData>>>>()
    val maxValueLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleFuelInfo>>>>()
    val priceLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<FuelPriceDetailData>>>>()
    fun getFuelChartData(fuelReportRequestData: FuelReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            // `postValue` is used rather than `setValue` because this coroutine runs off the main
            // thread.
            chartLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(chartLiveData) {
                apiHandler.fetchFuelChartReport(fuelReportRequestData)
            }
        }
    }

    fun getFuelChartMaxValue() {
        viewModelScope.launch(Dispatchers.IO) {
            maxValueLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(maxValueLiveData) {
                apiHandler.getMaxFuelInfo()
            }
        }
    }

    /**
     * Both arguments may be null and are passed through unchanged; `StateFuelPriceFragment` sends
     * a null latitude.
     */
    fun getFuelPriceData(latitude: String?, longitude: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            priceLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(priceLiveData) {
                apiHandler.getFuelPriceDetail(latitude, longitude)
            }
        }
    }

    /**
     * Results go into `chartLiveData` as well, so observers of the fuel chart also receive
     * temperature reports.
     */
    fun getTemperatureData(deviceId: String?, range: String?) {

        viewModelScope.launch(Dispatchers.IO) {
            chartLiveData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(chartLiveData) {
                apiHandler.fetchTemperatureReport(deviceId, range)
            }
        }
    }
}

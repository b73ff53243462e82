/*
 * Loads fleet reports into one MutableLiveData per report kind for screens to observe. Each fetch
 * method starts a coroutine on the IO dispatcher, first posts a loading state to its LiveData,
 * then hands that LiveData and an apiHandler call to proceedNetworkCall from BaseViewModel. Some
 * LiveData are shared: statusReportData serves two status endpoints, and videoAnalysisData serves
 * three video analysis endpoints. The coin expiry report can also run in two steps, with
 * setSearchData storing a search and the no-argument getExpiringCoinReport starting it and
 * returning the LiveData.
 */
package com.renlavel.gps.tracker.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.PoiReportResponseModel
import com.renlavel.gps.tracker.model.PoiRequestModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.SearchDTO
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportViewModel : BaseViewModel() {

    val fuelFillData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<FuelFillReportData>>>>()

    val fuelConsumptionData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<FuelConsumptionReportDTO>>>>()

    /**
     * ADAS, DMS and driving behaviour results all land here, so if two of those requests overlap,
     * observers cannot tell which endpoint a value came from.
     */
    val videoAnalysisData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>>()

    /**
     * Filled by both getIntervalReport and getAcAndUnrReport, so the result that is posted last
     * replaces the other one.
     */
    val statusReportData = MutableLiveData<ViewModelsResponse<ApiResponseModel<ArrayList<StatusReportDTO>>>>()

    /**
     * Kept private and exposed only through getGeneric, which hands out this same instance.
     */
    private val objectResponseData = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    val poiReportData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<PoiReportResponseModel>>>>()

    val speedVsDistanceData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<SpeedVsDistanceReport>>>>()

    val sensorReportData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<SensorReportData>>>>()

    val eLockReportData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<ELockReportResponseModel>>>>()

    val driverAssignmentReportData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<DriverAssignmentReportResponseModel>>>>()

    val expiringCoinReportData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<ExpiringCoinReportDto>>>>()

    fun getDriverAssignmentReport(searchDTO: SearchDTO) {
        // The IO dispatcher keeps the request off the main thread, which is why every update here
        // uses postValue and not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before the request so observers can show progress. postValue only
            // keeps the latest pending value, so a very fast result may replace loading before the
            // main thread delivers it.
            driverAssignmentReportData.postValue(ViewModelsResponse.loading())
            // The request goes in as a lambda so that proceedNetworkCall, not this method, runs it
            // against the given LiveData.
            proceedNetworkCall(driverAssignmentReportData) { apiHandler.fetchDriverAllocationReport(searchDTO) }
        }
    }

    fun getELockReport(requestModel: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            eLockReportData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(eLockReportData) { apiHandler.fetchELockHistoryReport(requestModel) }
        }
    }


    fun getGeneric(): MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> {
        return objectResponseData
    }

    fun getExpiringCoinReport(searchDTO: SearchDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            expiringCoinReportData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(expiringCoinReportData) { apiHandler.fetchExpiringCoinReport(searchDTO) }
        }
    }

    /**
     * A null requestData is passed on to apiHandler unchanged, and the same holds for the other
     * nullable request parameters in this class.
     */
    fun getFillAndEjectReport(requestData: FuelReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            fuelFillData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(fuelFillData) { apiHandler.fetchFuelFillReport(requestData) }
        }
    }

    fun getFuelConsumptionData(requestData: FuelReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            fuelConsumptionData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(fuelConsumptionData) { apiHandler.fetchFuelConsumptionReport(requestData) }
        }
    }

    fun getGeofenceReport(requestModel: PoiRequestModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            poiReportData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(poiReportData) { apiHandler.fetchPoiReport(requestModel) }
        }
    }

    fun getIntervalReport(requestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            statusReportData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(statusReportData) { apiHandler.fetchStatusReport(requestData) }
        }
    }

    /**
     * The user id and the two date strings go to the sensor endpoint exactly as given, with no
     * parsing or checks here.
     */
    fun getReportData(
        userId: String?,
        fDate: String?,
        tDate: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            sensorReportData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(sensorReportData) { apiHandler.fetchSensorReport(userId, fDate, tDate) }
        }
    }

    fun getSpeedVsDistanceData(requestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            speedVsDistanceData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(speedVsDistanceData) { apiHandler.fetchSpeedDistanceReport(requestData) }
        }
    }

    fun getAcAndUnrReport(reportRequestData: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            statusReportData.postValue(ViewModelsResponse.loading())
            // Uses a different endpoint from getIntervalReport but posts to the same
            // statusReportData.
            proceedNetworkCall(statusReportData) { apiHandler.getStatusReportV3(reportRequestData) }
        }
    }

    /**
     * Stays null until setSearchData is called, and a later call replaces it.
     */
    private var searchData: SearchDTO? = null

    /** Keeps the search the coin expiry screen asks for; getExpiringCoinReport() runs it. */
    fun setSearchData(searchDTO: SearchDTO) {
        searchData = searchDTO
    }

    /**
     * If no search was stored, no request starts and the LiveData comes back with whatever it
     * already holds. With a stored search, every call starts a new request, so calling it twice
     * posts loading twice and fetches twice.
     */
    fun getExpiringCoinReport(): MutableLiveData<ViewModelsResponse<ApiResponseModel<List<ExpiringCoinReportDto>>>> {
        searchData?.let { getExpiringCoinReport(it) }
        return expiringCoinReportData
    }

    /**
     * All three video analysis methods post loading to the same videoAnalysisData, so starting one
     * clears what another had shown.
     */
    fun getAdasData(requestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAnalysisData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(videoAnalysisData) { apiHandler.getAdasReport(requestData) }
        }
    }

    fun getDMSData(requestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAnalysisData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(videoAnalysisData) { apiHandler.getDmsReport(requestData) }
        }
    }

    fun getDrivingBehaviour(requestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAnalysisData.postValue(ViewModelsResponse.loading())
            proceedNetworkCall(videoAnalysisData) { apiHandler.getDbViolationReport(requestData) }
        }
    }
}

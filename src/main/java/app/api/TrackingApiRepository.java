/*
 * Wraps an ApiService and exposes one suspending call per backend endpoint. Each method forwards
 * to exactly one ApiService method along with the caller's Continuation, and returns what that
 * call returns: for a Kotlin suspend function, either the Retrofit Response or the coroutine
 * suspension marker. Most methods pass their arguments through unchanged. A few unpack a request
 * object into separate arguments, giving null for every field when the object is null and boxing
 * primitive fields to fit nullable parameters. No state is kept beyond the injected service, so
 * methods can be called in any order and from concurrent coroutines.
 */
package app.api;

import com.renlavel.gps.tracker.model.AnalyticsDashboardDTO;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.ELockReportResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO;
import com.renlavel.gps.tracker.model.FuelFillReportData;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.FuelSummaryData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SearchDTO;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SensorReportData;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.model.StatusReportDTO;
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.TravelSummaryModel;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.VehicleFuelInfo;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.Continuation;

public final class TrackingApiRepository {
    /**
     * Assigned only by the constructor; every method in this class delegates to it.
     */
    private ApiService apiService;

    /**
     * Intrinsics throws at construction if the service is null, so no later call can reach a null
     * field.
     */
    public TrackingApiRepository(ApiService apiService){
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService=apiService;
    }

    /**
     * Wrapper names often differ from the service names they call (getTicketAnswers calls
     * getTicketAnswerList), so trace an endpoint by the service call, not by the wrapper's name.
     */
    public final Object getTicketAnswers(Continuation< ? super Response<ApiResponseModel<List<TicketDetailData>>>> $completion){
        return apiService.getTicketAnswerList( $completion);
    }
    /**
     * Like the other ReportRequestData methods, this hands the request object to the service as it
     * is; no date, range or vehicle checks are made here, and a null request is forwarded as null.
     */
    public final Object getDayWiseTravelSummary(ReportRequestData data, Continuation< ? super Response<ApiResponseModel<List<TravelSummaryModel>>>> $completion){
        return apiService.getDayWiseTravelSummaryReport( data,  $completion);
    }
    /**
     * Body is a list of DayWiseKm rows, one entry per element the server returns; an empty list
     * passes through unchanged.
     */
    public final Object fetchDayWiseKmReport(ReportRequestData data, Continuation< ? super Response<ApiResponseModel<List<DayWiseKm>>>> $completion){
        return apiService.getKmDaywiseReport( data,  $completion);
    }
    public final Object getDmsReport(ReportRequestData data, Continuation< ? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> $completion){
        return apiService.getDMSReport( data,  $completion);
    }
    /**
     * Takes no arguments beyond the continuation; any filtering by user must come from the request
     * headers or the server.
     */
    public final Object getClientTransporters(Continuation< ? super Response<ApiResponseModel<List<ClientTransporterData>>>> $completion){
        return apiService.getClientTransporter( $completion);
    }
    /**
     * The body is typed as a Set of strings, so callers test membership rather than rely on order.
     */
    public final Object getUserAuthorities(Continuation< ? super Response<ApiResponseModel<Set<String>>>> $completion){
        return apiService.getUserAuthorityList( $completion);
    }
    /**
     * Body is LoginData, the same type that sendOtp and verifyOtp return, so one handler can read
     * the result of any of the three.
     */
    public final Object signIn(LoginRequestData data, Continuation< ? super Response<ApiResponseModel<LoginData>>> $completion){
        return apiService.login( data,  $completion);
    }
    public final Object getAnnouncementPopup(Continuation< ? super Response<ApiResponseModel<AnnouncementData>>> $completion){
        return apiService.getAnnouncementPopup( $completion);
    }
    /**
     * The SearchDTO is forwarded whole; fetchExpiringCoinReport and fetchDriverAllocationReport
     * take the same type.
     */
    public final Object getAnalyticsDashboardData(SearchDTO data, Continuation< ? super Response<ApiResponseModel<AnalyticsDashboardDTO>>> $completion){
        return apiService.analyticsDashboardData( data,  $completion);
    }

    /**
     * This forwards to getAddressHistory and passes refk as given, including null.
     */
    public final Object getVehicleAddress(Integer refk, Continuation< ? super Response<ApiResponseModel<String>>> $completion){
        return apiService.getAddressHistory( refk,  $completion);
    }

    /**
     * Returns the same element type as getDmsReport and getDbViolationReport, so only the service
     * method chosen tells these reports apart.
     */
    public final Object getAdasReport(ReportRequestData data, Continuation< ? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> $completion){
        return apiService.getADASReport( data,  $completion);
    }

    /**
     * This and fetchStatusReport both return ArrayList<StatusReportDTO> but reach different
     * service methods, srReportStatusV3 and srReportStatus. The result type alone does not tell
     * them apart.
     */
    public final Object getStatusReportV3(ReportRequestData data, Continuation< ? super Response<ApiResponseModel<ArrayList<StatusReportDTO>>>> $completion){
        return apiService.srReportStatusV3( data,  $completion);
    }

    /**
     * Fetches the full geofence list with no filter argument; saveGeofence and editGeofence return
     * single GeoDetailData items of the same type.
     */
    public final Object getGeofenceDetailList(Continuation< ? super Response<ApiResponseModel<List<GeoDetailData>>>> $completion){
        return apiService.getGeofenceDetailList( $completion);
    }
    /**
     * The three delete calls each take one string id; deleteAnnouncement's body is typed String,
     * while deleteTicket and deleteVehicleService use Object.
     */
    public final Object deleteTicket(String ticketId, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.deleteTicket( ticketId,  $completion);
    }
    public final Object deleteVehicleService(String vehicleServiceId, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.deleteVehicleService( vehicleServiceId, $completion);
    }
    public final Object deleteAnnouncement(String announcementId, Continuation< ? super Response<ApiResponseModel<String>>> $completion){
        return apiService.deleteAnnouncement( announcementId, $completion);
    }

    /**
     * Sends four separate values in this order: order id, payment id, signature, account id. If
     * paymentRequest is null, each of the four becomes null and the request still goes out rather
     * than throwing here. For example, a request with only an order id set yields (orderId, null,
     * null, null).
     */
    public final Object verifyPaymentSignature(PaymentSignatureRequestModal paymentRequest, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.verifyPaymentSignature( paymentRequest != null ? paymentRequest.getOrderId() : null,paymentRequest != null ? paymentRequest.getRazorpayPaymentId() : null,paymentRequest != null ? paymentRequest.getRazorpaySignature() : null,paymentRequest != null ? paymentRequest.getAccountId() : null,  $completion);
    }

    /**
     * Forwards the chat id to getCompleteTicket; the body is untyped Object, so callers inspect it
     * themselves.
     */
    public final Object completeTicketChat(String ticketChatId, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.getCompleteTicket( ticketChatId, $completion);
    }


    /**
     * No arguments; the body is Object, so the meaning of the reply rests on its status and on how
     * the caller reads it.
     */
    public final Object checkSubscription(Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.checkSubscription( $completion);
    }

    /**
     * Only getNewPassword is read from data; when data is null, both arguments become null and the
     * call is still made.
     */
    public final Object changePassword(PasswordData data, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        // the new password is sent for both password fields
        return apiService.changePassword( data != null ? data.getNewPassword() : null,data != null ? data.getNewPassword() : null,   $completion);
    }

    /**
     * The reply body has the same type as the argument, DriverAssignData, so callers can read the
     * saved assignment back from it.
     */
    public final Object assignDriver(DriverAssignData driverAssignData, Continuation< ? super Response<ApiResponseModel<DriverAssignData>>> $completion){
        return apiService.assignDriver( driverAssignData,   $completion);
    }
    /**
     * The SimDetail is forwarded whole, without unpacking.
     */
    public final Object addVehicle(SimDetail vehicle, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.addVehicle(vehicle,   $completion);
    }
    /**
     * saveDriverApp and editDriverApp both send a whole DriverData and get a DriverData back; only
     * the service method differs.
     */
    public final Object saveDriverApp(DriverData driver, Continuation< ? super Response<ApiResponseModel<DriverData>>> $completion){
        return apiService.saveDriverAPI(driver,   $completion);
    }
    /**
     * Shares its result type with getDmsReport and getAdasReport but calls
     * getConsolidateViolationReport.
     */
    public final Object getDbViolationReport(ReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> $completion){
        return apiService.getConsolidateViolationReport( reportRequest,   $completion);
    }
    public final Object editDriverApp(DriverData driver, Continuation< ? super Response<ApiResponseModel<DriverData>>> $completion){
        return apiService.editDriverAPI(driver, $completion);
    }
    public final Object removeDriver(String id, String driverId, Continuation< ? super Response<ApiResponseModel<DriverData>>> $completion){
        // only the driver id is sent
        return apiService.deleteDriver(driverId, $completion);
    }
    /**
     * Takes no owner argument, unlike getDriverList, which filters by ouid.
     */
    public final Object getDriverDetailList(Continuation< ? super Response<ApiResponseModel<List<DriverData>>>> $completion){
        return apiService.getDriverDetail($completion);
    }

    public final Object saveGeofence(GeoDetailData geoDetail, Continuation< ? super Response<ApiResponseModel<GeoDetailData>>> $completion){
        return apiService.saveGeofence(geoDetail, $completion);
    }

    public final Object editGeofence(GeoDetailData geoDetail, Continuation< ? super Response<ApiResponseModel<GeoDetailData>>> $completion){
        return apiService.editGeofence(geoDetail, $completion);
    }
    /**
     * Result is an ArrayList of coordinates, in whatever order the server sends them.
     */
    public final Object getVehicleRouteHistory(ReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<ArrayList<VehicleCoordinate>>>> $completion){
        return apiService.getVehicleRouteHistory(reportRequest, $completion);
    }
    /**
     * Each row is a string-to-string map, so numbers arrive as text and callers must parse them.
     */
    public final Object fetchDistanceReport(ReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<Map<String, String>>>>> $completion){
        return apiService.getDistanceReport(reportRequest, $completion);
    }
    /**
     * Reaches srReportStatus; compare with getStatusReportV3, which has the same signature.
     */
    public final Object fetchStatusReport(ReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<ArrayList<StatusReportDTO>>>> $completion){
        return apiService.srReportStatus(reportRequest, $completion);
    }
    /**
     * Rows are TravelSummaryRecord, while getDayWiseTravelSummary returns TravelSummaryModel for
     * the same kind of request.
     */
    public final Object fetchStoppageSummary(ReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<TravelSummaryRecord>>>> $completion){
        return apiService.getStoppageTravelReport(reportRequest, $completion);
    }
    public final Object fetchFuelDetailSummary(ReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<FuelSummaryData>>>> $completion){
        return apiService.getFuelDetailSummary(reportRequest, $completion);
    }
    /**
     * Takes a HistoryLocationRequestData and returns one coordinate, not a list.
     */
    public final Object fetchHistoricalLocation(HistoryLocationRequestData requestData, Continuation< ? super Response<ApiResponseModel<VehicleCoordinate>>> $completion){
        return apiService.getHistoricalLocation(requestData, $completion);
    }
    /**
     * The parameter is named dateRange but is a full ReportRequestData, forwarded unchanged to
     * elockReport.
     */
    public final Object fetchELockHistoryReport(ReportRequestData dateRange, Continuation< ? super Response<ApiResponseModel<List<ELockReportResponseModel>>>> $completion){
        return apiService.elockReport(dateRange, $completion);
    }
    /**
     * The id list is forwarded as is, empty or not; the reply is a string-to-string map.
     */
    public final Object fetchSubscriptionDueDate(List<String> vehicleIds, Continuation< ? super Response<ApiResponseModel<Map<String, String>>>> $completion){
        return apiService.getSubscriptionDueDateByOUID(vehicleIds, $completion);
    }
    public final Object saveEnquiry(EnquiryData enquiry, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.saveEnquiry(enquiry, $completion);
    }
    /**
     * Arguments keep their order: subscription type first, then dealer id.
     */
    public final Object fetchExpiredSubscriptions(String subscriptionType, String dealerUid, Continuation< ? super Response<ApiResponseModel<List<SubscriptionExpiredReportData>>>> $completion){
        return apiService.getExpiredVehicleReport(subscriptionType,dealerUid, $completion);
    }
    public final Object fetchExpiringCoinReport(SearchDTO reportRequest, Continuation< ? super Response<ApiResponseModel<List<ExpiringCoinReportDto>>>> $completion){
        return apiService.getExpireCoinReport(reportRequest, $completion);
    }
    /**
     * start, end and secondId are passed in the same order to getSensorReport, with no parsing or
     * range check here.
     */
    public final Object fetchSensorReport(String start, String end, String secondId, Continuation< ? super Response<ApiResponseModel<List<SensorReportData>>>> $completion){
        return apiService.getSensorReport(start, end, secondId, $completion);
    }
    public final Object fetchSpeedDistanceReport(ReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<SpeedVsDistanceReport>>>> $completion){
        return apiService.getSpeedVsDistanceReport(reportRequest, $completion);
    }
    /**
     * Returns FuelChartReportData rows, the same type that fetchFuelChartReport returns.
     */
    public final Object fetchTemperatureReport(String imei, String end, Continuation< ? super Response<ApiResponseModel<List<FuelChartReportData>>>> $completion){
        return apiService.getTemperatureReport(imei,end, $completion);
    }
    public final Object fetchDriverAllocationReport(SearchDTO reportRequest, Continuation< ? super Response<ApiResponseModel<List<DriverAssignmentReportResponseModel>>>> $completion){
        return apiService.driverReport(reportRequest, $completion);
    }
    /**
     * verifyOtp and sendOtp take the same OtpRequestData and reply with LoginData; only the
     * service method differs.
     */
    public final Object verifyOtp(OtpRequestData otp, Continuation< ? super Response<ApiResponseModel<LoginData>>> $completion){
        return apiService.verifyOtp(otp, $completion);
    }
    public final Object sendOtp(OtpRequestData otp, Continuation< ? super Response<ApiResponseModel<LoginData>>> $completion){
        return apiService.sendOtp(otp, $completion);
    }
    /**
     * Calls getVehicleInfoAll with one vehicle number, and the body is a map of VehicleData, not a
     * single record.
     */
    public final Object getVehicleInfo(String vehicleNo, Continuation< ? super Response<ApiResponseModel<Map<String, VehicleData>>>> $completion){
        return apiService.getVehicleInfoAll(vehicleNo, $completion);
    }
    public final Object addSimTrackingSchedule(SimTrackData simTrackData, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        // Unpacks ouid, start, end and frequency in that order, boxing the int frequency with
        // Boxing.boxInt so it fits a nullable parameter; a frequency of 15 is sent as Integer 15.
        // A null simTrackData gives four nulls.
        return apiService.addSimTrackingSchedule(simTrackData != null ? simTrackData.getOuid() : null, simTrackData != null ? simTrackData.getStart() : null, simTrackData != null ? simTrackData.getEnd() : null, simTrackData != null ? Boxing.boxInt(simTrackData.getFrequency()) : null, $completion);
    }
    public final Object getSimTrackingReport(Continuation< ? super Response<ApiResponseModel<SimTrackingData>>> $completion){
        return apiService.getSimTrackingReport($completion);
    }
    /**
     * Filters drivers by ouid, unlike getDriverDetailList, which takes no argument.
     */
    public final Object getDriverList(String ouid, Continuation< ? super Response<ApiResponseModel<List<DriverData>>>> $completion){
        return apiService.fetchDriverList(ouid, $completion);
    }
    /**
     * Returns fuel info keyed by string; this method adds no request parameters.
     */
    public final Object getMaxFuelInfo(Continuation< ? super Response<ApiResponseModel<Map<String, VehicleFuelInfo>>>> $completion){
        return apiService.getMaxFuelInfo($completion);
    }
    /**
     * state comes before city, in the same order as the service parameters.
     */
    public final Object getFuelPriceDetail(String state, String city, Continuation< ? super Response<ApiResponseModel<List<FuelPriceDetailData>>>> $completion){
        return apiService.getFuelPriceDetail(state, city, $completion);
    }
    /**
     * Sends date range, ouid and report types, in that order. This differs from
     * fetchFuelConsumptionReport and fetchFuelChartReport, which send ouid before date range, so
     * check the order when moving code between them. A null request gives three nulls.
     */
    public final Object fetchFuelFillReport(FuelReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<FuelFillReportData>>>> $completion){
        return apiService.getFuelFillReport(reportRequest != null ? reportRequest.getDateRange() : null, reportRequest != null ? reportRequest.getOuid() : null, reportRequest != null ? reportRequest.getReportTypes() : null, $completion);
    }
    /**
     * Both this and getNotifications take a vehicle number and reply with an untyped Object body.
     */
    public final Object getVehicleServiceStatus(String vehicleNo, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.getVehicleServiceList(vehicleNo, $completion);
    }

    public final Object getNotifications(String vehicleNo, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.getNotifications(vehicleNo, $completion);
    }
    /**
     * Sends the MaintenanceAlertData whole to addVehicleService; deleteVehicleService removes an
     * entry by its string id.
     */
    public final Object addVehicleService(MaintenanceAlertData maintenanceAlert, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        return apiService.addVehicleService(maintenanceAlert, $completion);
    }
    /**
     * Forwards the ouid to getTransporterVehicle and returns vehicles in a string-keyed map.
     */
    public final Object fetchVehicleMapByKey(String ouid, Continuation< ? super Response<ApiResponseModel<Map<String, VehicleData>>>> $completion){
        return apiService.getTransporterVehicle(ouid, $completion);
    }
    /**
     * Loads one ticket by id; sendTicketChat and reOpenTicketChat return the same TicketDetailData
     * type.
     */
    public final Object getTicketDetail(String ticketId, Continuation< ? super Response<ApiResponseModel<TicketDetailData>>> $completion){
        return apiService.getTicketChatById(ticketId, $completion);
    }
    public final Object getMyProfile(Continuation< ? super Response<ApiResponseModel<MyProfileData>>> $completion){
        return apiService.getMyProfile($completion);
    }
    /**
     * Sends the whole profile and gets the stored version back as MyProfileData.
     */
    public final Object updateMyProfile(MyProfileData myProfile, Continuation< ? super Response<ApiResponseModel<MyProfileData>>> $completion){
        return apiService.updateMyProfile(myProfile, $completion);
    }
    /**
     * ticketId comes first and message second, in the same order as the service parameters.
     */
    public final Object sendTicketChat(String ticketId, String message, Continuation< ? super Response<ApiResponseModel<TicketDetailData>>> $completion){
        return apiService.saveChat(ticketId, message, $completion);
    }
    public final Object reOpenTicketChat(String ticketId, Continuation< ? super Response<ApiResponseModel<TicketDetailData>>> $completion){
        return apiService.getReopenTicket(ticketId, $completion);
    }
    /**
     * Fetches a single Vault by ouId; saveVault sends one back.
     */
    public final Object getVaultList(String ouId, Continuation< ? super Response<ApiResponseModel<Vault>>> $completion){
        return apiService.getVault(ouId, $completion);
    }
    public final Object getGroupList(Continuation< ? super Response<ApiResponseModel<Map<String, String>>>> $completion){
        return apiService.getGroupList($completion);
    }
    /**
     * The reply echoes a LoginHistoryData, the same type that was sent.
     */
    public final Object saveLoginHistory(LoginHistoryData loginHistoryData, Continuation< ? super Response<ApiResponseModel<LoginHistoryData>>> $completion){
        return apiService.saveLoginHistory(loginHistoryData, $completion);
    }
    public final Object fetchRaisedTickets(Continuation< ? super Response<ApiResponseModel<List<TicketDetailData>>>> $completion){
        return apiService.getTicketRaiseList($completion);
    }
    /**
     * This forwards to gcmRegister, and the reply body is typed as LoginData.
     */
    public final Object registerGcmDevice(GcmRegisterData gcm, Continuation< ? super Response<ApiResponseModel<LoginData>>> $completion) {
        return apiService.gcmRegister(gcm, $completion);
    }
    /**
     * Forwards companyId and the Boolean token to gcmUnregister; a null Boolean is passed as null,
     * not as false.
     */
    public final Object setVehicleActive(String companyId, Boolean token, Continuation< ? super Response<ApiResponseModel<Object>>> $completion) {
        return apiService.gcmUnregister(companyId , token, $completion);
    }

    public final Object addTicket(TicketDetailData ticketDetail, Continuation< ? super Response<ApiResponseModel<Object>>> $completion) {
        // Unpacks phone number, email, description and type, in that order; a null ticketDetail
        // gives four nulls.
        return apiService.saveTicketDetail(ticketDetail != null ? ticketDetail.getPhoneNo() : null,ticketDetail != null ? ticketDetail.getEmail() : null,ticketDetail != null ? ticketDetail.getDescription() : null,ticketDetail != null ? ticketDetail.getType() : null, $completion);
    }

    public final Object updateVehicleDetail(VehicleProfileUpdate vehicle, Continuation< ? super Response<ApiResponseModel<VehicleData>>> $completion){
        // Sends eleven values in a fixed order matching editVehicle's parameters. Mileage is boxed
        // as a Double, and overspeed and odometer as Integer, so 12.5 is sent as Double 12.5 and
        // 80 as Integer 80. If vehicle is null, all eleven are null.
        return apiService.editVehicle(vehicle != null ? vehicle.getNewVehicleNo() : null,vehicle != null ? vehicle.getNewAliasName() : null, vehicle != null ? vehicle.getVehicleId() : null, vehicle != null ? Boxing.boxDouble(vehicle.getMileage()) : null, vehicle != null ? Boxing.boxInt(vehicle.getOverspeed()) : null,vehicle != null ? vehicle.getVehicleType() : null,vehicle != null ? Boxing.boxInt(vehicle.getOdometer()) : null,vehicle != null ? vehicle.getDriverPhoneNo() : null,vehicle != null ? vehicle.getRemark1() : null, vehicle != null ? vehicle.getRemark2() : null,vehicle != null ? vehicle.getLoadingStatus() : null, $completion);
    }

    public final Object saveVault(Vault vault, Continuation< ? super Response<ApiResponseModel<Object>>> $completion) {
        return apiService.saveVault(vault, $completion);
    }

    public final Object lockVehicle(LockData lockData, Continuation< ? super Response<ApiResponseModel<Object>>> $completion){
        // Sends ouid, medium and request type as separate values; a null lockData gives three
        // nulls.
        return apiService.lockUnlock(lockData != null ? lockData.getOuid() : null,lockData != null ? lockData.getMedium() : null, lockData != null ? lockData.getRequestType() : null, $completion);
    }

    public final Object saveUserProfileSetting(UserProfileSettingDTO userProfileSetting, Continuation< ? super Response<ApiResponseModel<UserProfileSettingDTO>>> $completion) {
        return apiService.saveUserProfileSetting(userProfileSetting, $completion);
    }

    /**
     * Returns the lock history for one ouId as a list of LockHistoryDTO.
     */
    public final Object getLockReportDetail(String ouId, Continuation< ? super Response<ApiResponseModel<List<LockHistoryDTO>>>> $completion){
        return apiService.getLockDetailReport(ouId, $completion);
    }

    /**
     * The SensorDTO goes whole to sensorMode, and the body is untyped.
     */
    public final Object setSensorMode(SensorDTO dto, Continuation< ? super Response<ApiResponseModel<Object>>> $completion) {
        return apiService.sensorMode(dto, $completion);
    }

    /**
     * Sends ouid and then date range, the reverse of fetchFuelFillReport's order.
     */
    public final Object fetchFuelConsumptionReport(FuelReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<FuelConsumptionReportDTO>>>> $completion){
        return apiService.getFuelConsumptionReport(reportRequest != null ? reportRequest.getOuid() : null, reportRequest != null ? reportRequest.getDateRange() : null, $completion);
    }

    /**
     * Same argument order as fetchFuelConsumptionReport, ouid then date range, but reaches
     * getFuelReportChart.
     */
    public final Object fetchFuelChartReport(FuelReportRequestData reportRequest, Continuation< ? super Response<ApiResponseModel<List<FuelChartReportData>>>> $completion){
        return apiService.getFuelReportChart(reportRequest != null ? reportRequest.getOuid() : null, reportRequest != null ? reportRequest.getDateRange() : null, $completion);
    }

    /**
     * Forwards the PoiRequestModel whole to getGeofenceReport, so POI reports share the geofence
     * report call.
     */
    public final Object fetchPoiReport(PoiRequestModel poiRequest, Continuation< ? super Response<ApiResponseModel<List<PoiReportResponseModel>>>> $completion){
        return apiService.getGeofenceReport(poiRequest, $completion);
    }

}

/*
 * Declares the backend's HTTP endpoints as Kotlin-style suspend methods. Each method takes a
 * Continuation as its last parameter and returns Object, so a Kotlin caller suspends and receives
 * a Retrofit Response wrapping an ApiResponseModel of the payload type. Implementations come from
 * Retrofit's create, which RetrofitClient.createService calls. That client resolves every relative
 * path here against its base URL and passes each call through an interceptor. The interceptor adds
 * Accept and, unless the URL contains "signin", an Authorization header. Inputs travel as a
 * Gson-serialized @Body, @Query strings, @Path segments or form @Field values, and one method
 * sends a @Header.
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
import com.renlavel.gps.tracker.model.FuelSummaryData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SearchDTO;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SensorReportData;
import com.renlavel.gps.tracker.model.SimDetail;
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
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface holds no state; each method pairs one HTTP verb and path with one payload type,
 * and the generic arguments tell the Gson converter what to build from the JSON body. Retrofit
 * still returns a Response for non-2xx statuses, with body() null and the text in errorBody(), so
 * callers check isSuccessful() before reading the ApiResponseModel.
 */
public interface ApiService {

    /**
     * The path contains "signin", so the interceptor leaves off the Authorization header here; a
     * path without that substring would make this call carry the stored token header like every
     * other request.
     */
    @POST("v3/signin")
    Object login(@Body LoginRequestData loginRequestData,
            Continuation<? super Response<ApiResponseModel<LoginData>>> continuation);

    /**
     * The OTP paths do not contain "signin", so unlike login these requests still get an
     * Authorization header built from the stored access token.
     */
    @POST("public/otp/send")
    Object sendOtp(@Body OtpRequestData otpRequestData,
            Continuation<? super Response<ApiResponseModel<LoginData>>> continuation);

    /**
     * Posts the same OtpRequestData type as sendOtp and returns LoginData, the same response shape
     * as a password login.
     */
    @POST("public/otp/verification")
    Object verifyOtp(@Body OtpRequestData otpRequestData,
            Continuation<? super Response<ApiResponseModel<LoginData>>> continuation);

    /**
     * Paths here have no leading slash, so each is appended to the base URL's own path; a leading
     * slash would resolve from the host root and drop that segment.
     */
    @POST("ajax/v3/elock/history/report")
    Object elockReport(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<ELockReportResponseModel>>>> continuation);

    @GET("rest/v3/sim/tracking/report")
    Object getSimTrackingReport(Continuation<? super Response<ApiResponseModel<SimTrackingData>>> continuation);

    /**
     * Get Subscription Due Date By OUID
     * @param ouids vehicle OUIDs
     * @return Map of OUID to subscription due date
     */
    @GET("rest/v3/vehicle/get/subscriptionDueDate")
    Object getSubscriptionDueDateByOUID(@Query("ouids") List<String> ouids,
            Continuation<? super Response<ApiResponseModel<Map<String, String>>>> continuation);

    @POST("rest/v3/sim/tracking/schedule/add")
    Object addSimTrackingSchedule(@Query("ouid") String ouid, @Query("start") String start,
            @Query("end") String end, @Query("frequency") Integer frequency,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * The response is typed as the same DTO that is sent, so callers can read the stored values
     * back from the body.
     */
    @POST("rest/userprofile/setting/save")
    Object saveUserProfileSetting(@Body UserProfileSettingDTO userProfileSettingDTO,
            Continuation<? super Response<ApiResponseModel<UserProfileSettingDTO>>> continuation);

    @GET("rest/v3/setting/get/myprofile")
    Object getMyProfile(Continuation<? super Response<ApiResponseModel<MyProfileData>>> continuation);

    /**
     * getMyProfile and updateMyProfile use MyProfileData in both directions, so a fetched object
     * can be edited and posted back unchanged in type.
     */
    @POST("rest/v3/setting/update/myprofile")
    Object updateMyProfile(@Body MyProfileData myProfile,
            Continuation<? super Response<ApiResponseModel<MyProfileData>>> continuation);

    @GET("rest/v3/client/transporter")
    Object getClientTransporter(Continuation<? super Response<ApiResponseModel<List<ClientTransporterData>>>> continuation);

    /**
     * The @Path name is kept equal to the {vehicleId} placeholder, and every @Path parameter in this
     * interface follows the same pairing. Keep both in step when renaming.
     */
    @GET("rest/v1/transporter/vehicle/{vehicleId}")
    Object getTransporterVehicle(@Path("vehicleId") String vehicleId,
            Continuation<? super Response<ApiResponseModel<Map<String, VehicleData>>>> continuation);

    @GET("rest/v3/geofence/detail/list")
    Object getGeofenceDetailList(Continuation<? super Response<ApiResponseModel<List<GeoDetailData>>>> continuation);

    /**
     * saveGeofence and editGeofence send and receive the same GeoDetailData; only the endpoint
     * path decides between creating and editing.
     */
    @POST("rest/v3/geofence/save")
    Object saveGeofence(@Body GeoDetailData geoDetailData,
            Continuation<? super Response<ApiResponseModel<GeoDetailData>>> continuation);

    @POST("rest/v3/geofence/edit")
    Object editGeofence(@Body GeoDetailData geoDetailData,
            Continuation<? super Response<ApiResponseModel<GeoDetailData>>> continuation);

    /**
     * This report posts a PoiRequestModel, while most reports in this interface post a
     * ReportRequestData.
     */
    @POST("rest/v3/geofence/report/poi")
    Object getGeofenceReport(@Body PoiRequestModel poiRequestModel,
            Continuation<? super Response<ApiResponseModel<List<PoiReportResponseModel>>>> continuation);

    /**
     * driverReport, analyticsDashboardData and getExpireCoinReport post a SearchDTO rather than a
     * ReportRequestData.
     */
    @POST("rest/v3/driver/allocation/report")
    Object driverReport(@Body SearchDTO searchDto,
            Continuation<? super Response<ApiResponseModel<List<DriverAssignmentReportResponseModel>>>> continuation);

    @GET("rest/v3/vehicle/max/fuel/info")
    Object getMaxFuelInfo(Continuation<? super Response<ApiResponseModel<Map<String, VehicleFuelInfo>>>> continuation);

    @POST("rest/v3/driver/save/app")
    Object saveDriverAPI(@Body DriverData driverData,
            Continuation<? super Response<ApiResponseModel<DriverData>>> continuation);

    /**
     * Same request and response type as saveDriverAPI; only the "edit" path segment differs.
     */
    @POST("rest/v3/driver/edit/app")
    Object editDriverAPI(@Body DriverData driverData,
            Continuation<? super Response<ApiResponseModel<DriverData>>> continuation);

    /**
     * The @Query strings, not the Java parameter names, tie each value to the endpoint, so keep them
     * unchanged when renaming parameters. Every argument is a String or boxed number, so any of
     * them may be null.
     */
    @POST("rest/v3/vehicle/edit")
    Object editVehicle(
            @Query("vehicleNo") String vehicleNo,
            @Query("alias") String alias,
            @Query("ouid") String ouid,
            @Query("mileage") Double mileage,
            @Query("overspeed") Integer overspeed,
            @Query("type") String type,
            @Query("odometer") Integer odometer,
            @Query("driverNo") String driverNo,
            @Query("remark") String remark,
            @Query("extraRemark") String extraRemark,
            @Query("loadingStatus") String loadingStatus,
            Continuation<? super Response<ApiResponseModel<VehicleData>>> continuation);

    /**
     * Takes no argument, while fetchDriverList narrows the list by an ouid placed in the path.
     */
    @GET("rest/v3/driver/detail/list")
    Object getDriverDetail(Continuation<? super Response<ApiResponseModel<List<DriverData>>>> continuation);

    @GET("rest/v3/driver/remove/{driverId}")
    Object deleteDriver(@Path("driverId") String driverId,
            Continuation<? super Response<ApiResponseModel<DriverData>>> continuation);

    @GET("rest/v3/driver/fetch/all/{ouid}")
    Object fetchDriverList(@Path("ouid") String ouid,
            Continuation<? super Response<ApiResponseModel<List<DriverData>>>> continuation);

    @POST("rest/v3/driver/assign")
    Object assignDriver(@Body DriverAssignData driverData,
            Continuation<? super Response<ApiResponseModel<DriverAssignData>>> continuation);

    @POST("rest/v4/sr/report/stoppage/summary")
    Object getStoppageTravelReport(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<TravelSummaryRecord>>>> continuation);

    @POST("rest/v4/sr/day/wise/report/travel/summary")
    Object getDayWiseTravelSummaryReport(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<TravelSummaryModel>>>> continuation);

    @POST("rest/v3/fuel/detail/summary")
    Object getFuelDetailSummary(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<FuelSummaryData>>>> continuation);

    /**
     * Each row arrives as a map of String to String, so any numeric column comes back as text and
     * the caller must parse it.
     */
    @POST("rest/v3/report/distance")
    Object getDistanceReport(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<Map<String, String>>>>> continuation);

    /**
     * srReportStatus and srReportStatusV3 differ only in the v4 versus v3 path prefix; both
     * declare ArrayList, so Gson builds that concrete list type.
     */
    @POST("rest/v4/sr/report/status")
    Object srReportStatus(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<ArrayList<StatusReportDTO>>>> continuation);

    @POST("rest/v3/sr/report/status")
    Object srReportStatusV3(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<ArrayList<StatusReportDTO>>>> continuation);

    /**
     * Also a GET that deletes, with the server's reply typed as a plain String.
     */
    @GET("rest/v3/announcement/delete/{id}")
    Object deleteAnnouncement(@Path("id") String id,
            Continuation<? super Response<ApiResponseModel<String>>> continuation);

    /**
     * dateRange is sent as one string; nothing here splits or checks it, so its format must
     * already match what the endpoint expects.
     */
    @GET("rest/v4/fuel/consumption/report")
    Object getFuelConsumptionReport(@Query("ouid") String ouid, @Query("dateRange") String dateRange,
            Continuation<? super Response<ApiResponseModel<List<FuelConsumptionReportDTO>>>> continuation);

    @POST("rest/v3/km/summary/daywise/report")
    Object getKmDaywiseReport(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<DayWiseKm>>>> continuation);

    // Support tickets

    @POST("rest/v3/ticket/save")
    Object saveTicketDetail(@Query("phoneNo") String phoneNo, @Query("email") String email,
            @Query("description") String description, @Query("type") String type,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * getTicketRaiseList and getTicketAnswerList take no arguments and return the same
     * TicketDetailData list type, told apart only by path.
     */
    @GET("rest/v3/ticket/raise/list")
    Object getTicketRaiseList(Continuation<? super Response<ApiResponseModel<List<TicketDetailData>>>> continuation);

    @GET("rest/v3/ticket/answer/list")
    Object getTicketAnswerList(Continuation<? super Response<ApiResponseModel<List<TicketDetailData>>>> continuation);

    @GET("rest/v3/ticket/delete/{ticketId}")
    Object deleteTicket(@Path("ticketId") String ticketId,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    @POST("rest/v3/ticket/refresh/chat/{ticketId}")
    Object getTicketChatById(@Path("ticketId") String ticketId,
            Continuation<? super Response<ApiResponseModel<TicketDetailData>>> continuation);

    /**
     * The chat message goes in the msg query parameter, so its text is URL-encoded into the
     * request URL and no body is sent.
     */
    @POST("rest/v3/ticket/chat/{ticketId}")
    Object saveChat(@Path("ticketId") String ticketId, @Query("msg") String msg,
            Continuation<? super Response<ApiResponseModel<TicketDetailData>>> continuation);

    @GET("rest/v3/ticket/chat/complete/{ticketId}")
    Object getCompleteTicket(@Path("ticketId") String ticketId,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * getTicketChatById, saveChat and getReopenTicket are POSTs keyed only by the ticket id in the
     * path, and each returns the refreshed TicketDetailData.
     */
    @POST("rest/v3/ticket/reopen/chat/{ticketId}")
    Object getReopenTicket(@Path("ticketId") String ticketId,
            Continuation<? super Response<ApiResponseModel<TicketDetailData>>> continuation);

    /**
     * ouids is a single String here, so several ids must be joined by the caller before the call.
     * getSubscriptionDueDateByOUID takes a List instead, which Retrofit expands into one ouids=
     * pair per element.
     */
    @GET("rest/v3/lock/report/detail")
    Object getLockDetailReport(@Query("ouids") String ouids,
            Continuation<? super Response<ApiResponseModel<List<LockHistoryDTO>>>> continuation);

    /**
     * Gson builds a Set from the JSON array, so duplicate authority strings collapse into one
     * entry.
     */
    @GET("rest/v3/user/authority/list")
    Object getUserAuthorityList(Continuation<? super Response<ApiResponseModel<Set<String>>>> continuation);

    /**
     * Returns the same map-of-VehicleData shape as getTransporterVehicle; a null transporter omits
     * the query parameter.
     */
    @GET("ajax/v3/vehicle/info")
    Object getVehicleInfoAll(@Query("transporter") String transporter,
            Continuation<? super Response<ApiResponseModel<Map<String, VehicleData>>>> continuation);

    @POST("rest/v3/report/speed/distance")
    Object getSpeedVsDistanceReport(@Body ReportRequestData requestBody,
            Continuation<? super Response<ApiResponseModel<List<SpeedVsDistanceReport>>>> continuation);

    /**
     * Registration replies with LoginData, the same model as login and OTP verification.
     */
    @POST("rest/v3/gcm/register")
    Object gcmRegister(@Body GcmRegisterData gcmRegisterData,
            Continuation<? super Response<ApiResponseModel<LoginData>>> continuation);

    /**
     * The Boolean is sent through its string form, "true" or "false"; a null value leaves
     * isLoggedOut out of the URL.
     */
    @GET("rest/v3/gcm/unregister")
    Object gcmUnregister(@Query("deviceId") String deviceId, @Query("isLoggedOut") Boolean isLoggedOut,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * getFuelReportChart and getTemperatureReport both parse into FuelChartReportData, so a change
     * to that class affects both.
     */
    @GET("rest/v4/fuel/report/chart")
    Object getFuelReportChart(@Query("ouid") String ouid, @Query("dateRange") String dateRange,
            Continuation<? super Response<ApiResponseModel<List<FuelChartReportData>>>> continuation);

    /**
     * getConsolidateViolationReport, getADASReport and getDMSReport all parse into
     * VideoAnalysisDataDTO, so a change to that class affects all three reports.
     */
    @POST("rest/v3/dbViolation/report")
    Object getConsolidateViolationReport(@Body ReportRequestData requestBody,
            Continuation<? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> continuation);

    @POST("rest/v1/vehicle/service")
    Object addVehicleService(@Body MaintenanceAlertData requestBody,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    @GET("rest/v1/vehicle/service/{vehicleId}")
    Object getVehicleServiceList(@Path("vehicleId") String vehicleId,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * This path template has the same shape as getVehicleServiceList, and addVehicleService uses
     * the same prefix. The annotation (@DELETE here, @GET and @POST there) is the only thing separating
     * them.
     */
    @DELETE("rest/v1/vehicle/service/{serviceId}")
    Object deleteVehicleService(@Path("serviceId") String serviceId,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * Either filter may be passed as null, which removes that parameter from the request.
     */
    @GET("rest/v3/vehicle/subscription/expired")
    Object getExpiredVehicleReport(@Query("client") String client, @Query("transporter") String transporter,
            Continuation<? super Response<ApiResponseModel<List<SubscriptionExpiredReportData>>>> continuation);

    @GET("rest/v3/vault/list")
    Object getVault(@Query("ouid") String ouid,
            Continuation<? super Response<ApiResponseModel<Vault>>> continuation);

    /**
     * getVault reads a Vault by ouid and saveVault posts a whole Vault back as the JSON body.
     */
    @POST("rest/v3/vault/save")
    Object saveVault(@Body Vault requestBody,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * A POST with all three inputs in the query string and no body.
     */
    @POST("rest/v1/vehicle/lock")
    Object lockUnlock(@Query("ouid") String ouid, @Query("medium") String medium,
            @Query("requestType") String requestType,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    @POST("rest/v3/log/history/save")
    Object saveLoginHistory(@Body LoginHistoryData requestBody,
            Continuation<? super Response<ApiResponseModel<LoginHistoryData>>> continuation);

    @POST("rest/v1/vehicle/add")
    Object addVehicle(@Body SimDetail requestBody,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    @FormUrlEncoded
    @POST("rest/v1/change/password")
    Object changePassword(@Field("newPassword") String newPassword,
            @Field("confirmPassword") String confirmPassword,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * reportTypes expands to one reportTypes= pair per list element, so an empty list sends no
     * such parameter.
     */
    @GET("rest/v4/fuel/fill/report")
    Object getFuelFillReport(@Query("dateRange") String dateRange, @Query("ouid") String ouid,
            @Query("reportTypes") List<String> reportTypes,
            Continuation<? super Response<ApiResponseModel<List<FuelFillReportData>>>> continuation);

    @POST("rest/v3/sensor/mode")
    Object sensorMode(@Body SensorDTO requestBody,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    @GET("rest/v1/subscription/check")
    Object checkSubscription(Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * ouids is a single joined String, as in getLockDetailReport.
     */
    @GET("rest/v3/sensor/report")
    Object getSensorReport(@Query("ouids") String ouids, @Query("dateRange") String dateRange,
            @Query("type") String type,
            Continuation<? super Response<ApiResponseModel<List<SensorReportData>>>> continuation);

    /**
     * ouid goes through @Header rather than the @Query used elsewhere, so switching the annotation
     * changes how it is sent.
     */
    @GET("rest/gcm/getnotifications")
    Object getNotifications(@Header("ouid") String ouid,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * This path starts at "v4/" without the "rest/" prefix, so it resolves directly under the base
     * URL's path.
     */
    @GET("v4/analog/report/temperature")
    Object getTemperatureReport(@Query("ouid") String ouid, @Query("dateRange") String dateRange,
            Continuation<? super Response<ApiResponseModel<List<FuelChartReportData>>>> continuation);

    @POST("rest/v3/analysis/adas/report")
    Object getADASReport(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> continuation);

    @POST("rest/v3/analysis/dms/report")
    Object getDMSReport(@Body ReportRequestData reportRequestData,
            Continuation<? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> continuation);

    @GET("rest/v3/announcement/popup")
    Object getAnnouncementPopup(Continuation<? super Response<ApiResponseModel<AnnouncementData>>> continuation);

    @POST("rest/v3/enquiry/save")
    Object saveEnquiry(@Body EnquiryData enquiryData,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    /**
     * The order id, payment id, signature and account id all travel as query parameters on a POST
     * that has no body.
     */
    @POST("rest/v3/razopay/verify/payment/signature")
    Object verifyPaymentSignature(
            @Query("orderId") String orderId,
            @Query("razorpayPaymentId") String razorpayPaymentId,
            @Query("razorpaySignature") String razorpaySignature,
            @Query("accountId") String accountId,
            Continuation<? super Response<ApiResponseModel<Object>>> continuation);

    // analytics data

    @POST("analytics/dashboard/data")
    Object analyticsDashboardData(@Body SearchDTO searchDto,
            Continuation<? super Response<ApiResponseModel<AnalyticsDashboardDTO>>> continuation);

    /**
     * Uses the "ajax" prefix like elockReport and getVehicleInfoAll.
     */
    @POST("ajax/v3/vehicle/pp/coin/expiring/report")
    Object getExpireCoinReport(@Body SearchDTO requestBody,
            Continuation<? super Response<ApiResponseModel<List<ExpiringCoinReportDto>>>> continuation);

    /**
     * Returns a map of String to String, so both keys and values reach the caller as text.
     */
    @GET("rest/v3/group/list")
    Object getGroupList(Continuation<? super Response<ApiResponseModel<Map<String, String>>>> continuation);

    /**
     * city and state are both optional, since Retrofit omits whichever is null.
     */
    @GET("rest/v3/fuel/price/state/city/wise")
    Object getFuelPriceDetail(
            @Query("city") String city,
            @Query("state") String state,
            Continuation<? super Response<ApiResponseModel<List<FuelPriceDetailData>>>> continuation);

    /**
     * The parameter is named searchDto but its type is ReportRequestData. The result is a whole
     * ArrayList of VehicleCoordinate, while getHistoricalLocation returns a single coordinate.
     */
    @POST("rest/v4/tpr/vehicle/route/history")
    Object getVehicleRouteHistory(@Body ReportRequestData searchDto,
            Continuation<? super Response<ApiResponseModel<ArrayList<VehicleCoordinate>>>> continuation);

    /**
     * refk is a boxed Integer, so null drops the parameter; the reply is one address String.
     */
    @GET("rest/v4/tpr/fetch/refk/address")
    Object getAddressHistory(@Query("refk") Integer refk,
            Continuation<? super Response<ApiResponseModel<String>>> continuation);

    /**
     * Posts a HistoryLocationRequestData and gets back one VehicleCoordinate.
     */
    @POST("rest/v3/historical/location")
    Object getHistoricalLocation(@Body HistoryLocationRequestData searchDto,
            Continuation<? super Response<ApiResponseModel<VehicleCoordinate>>> continuation);
}

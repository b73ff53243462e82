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

import kf.t_2;

import mf.f_2;
import mf.i_2;
import mf.o_2;
import mf.s_2;

/**
 * Every method returns Object; the typed ApiResponseModel payload appears only in the type
 * arguments of the last parameter. To change what an endpoint yields, edit that parameter.
 */
public interface ApiService {

    /**
     * This path contains "signin", so RetrofitClient.AuthInterceptor sends this call without an
     * Authorization header. Renaming the path would change that.
     */
    @o_2("v3/signin")
    Object login(@mf.a_2 LoginRequestData loginRequestData,
            gc.d_2<? super t_2<ApiResponseModel<LoginData>>> continuation);

    /**
     * Unlike login, this path does not contain "signin". The Authorization header is still
     * attached, carrying whatever token PrefStore holds at that moment.
     */
    @o_2("public/otp/send")
    Object sendOtp(@mf.a_2 OtpRequestData otpRequestData,
            gc.d_2<? super t_2<ApiResponseModel<LoginData>>> continuation);

    /**
     * This path also lacks "signin", so it gets the Authorization header like sendOtp.
     */
    @o_2("public/otp/verification")
    Object verifyOtp(@mf.a_2 OtpRequestData otpRequestData,
            gc.d_2<? super t_2<ApiResponseModel<LoginData>>> continuation);

    @o_2("ajax/v3/elock/history/report")
    Object elockReport(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<ELockReportResponseModel>>>> continuation);

    @f_2("rest/v3/sim/tracking/report")
    Object getSimTrackingReport(gc.d_2<? super t_2<ApiResponseModel<SimTrackingData>>> continuation);

    /**
     * Get Subscription Due Date By OUID
     * @param ouids vehicle OUIDs
     * @return Map of OUID to subscription due date
     */
    @f_2("rest/v3/vehicle/get/subscriptionDueDate")
    Object getSubscriptionDueDateByOUID(@mf.t_2("ouids") List<String> ouids,
            gc.d_2<? super t_2<ApiResponseModel<Map<String, String>>>> continuation);

    /**
     * start and end are plain Strings, so the caller fixes their format. frequency is boxed and
     * may be null.
     */
    @o_2("rest/v3/sim/tracking/schedule/add")
    Object addSimTrackingSchedule(@mf.t_2("ouid") String ouid, @mf.t_2("start") String start,
            @mf.t_2("end") String end, @mf.t_2("frequency") Integer frequency,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @o_2("rest/userprofile/setting/save")
    Object saveUserProfileSetting(@mf.a_2 UserProfileSettingDTO userProfileSettingDTO,
            gc.d_2<? super t_2<ApiResponseModel<UserProfileSettingDTO>>> continuation);

    @f_2("rest/v3/setting/get/myprofile")
    Object getMyProfile(gc.d_2<? super t_2<ApiResponseModel<MyProfileData>>> continuation);

    @o_2("rest/v3/setting/update/myprofile")
    Object updateMyProfile(@mf.a_2 MyProfileData myProfile,
            gc.d_2<? super t_2<ApiResponseModel<MyProfileData>>> continuation);

    @f_2("rest/v3/client/transporter")
    Object getClientTransporter(gc.d_2<? super t_2<ApiResponseModel<List<ClientTransporterData>>>> continuation);

    /**
     * The s_2 name is kept equal to the {vehicleId} placeholder, and every s_2 parameter in this
     * interface follows the same pairing. Keep both in step when renaming.
     */
    @f_2("rest/v1/transporter/vehicle/{vehicleId}")
    Object getTransporterVehicle(@s_2("vehicleId") String vehicleId,
            gc.d_2<? super t_2<ApiResponseModel<Map<String, VehicleData>>>> continuation);

    @f_2("rest/v3/geofence/detail/list")
    Object getGeofenceDetailList(gc.d_2<? super t_2<ApiResponseModel<List<GeoDetailData>>>> continuation);

    @o_2("rest/v3/geofence/save")
    Object saveGeofence(@mf.a_2 GeoDetailData geoDetailData,
            gc.d_2<? super t_2<ApiResponseModel<GeoDetailData>>> continuation);

    @o_2("rest/v3/geofence/edit")
    Object editGeofence(@mf.a_2 GeoDetailData geoDetailData,
            gc.d_2<? super t_2<ApiResponseModel<GeoDetailData>>> continuation);

    @o_2("rest/v3/geofence/report/poi")
    Object getGeofenceReport(@mf.a_2 PoiRequestModel poiRequestModel,
            gc.d_2<? super t_2<ApiResponseModel<List<PoiReportResponseModel>>>> continuation);

    @o_2("rest/v3/driver/allocation/report")
    Object driverReport(@mf.a_2 SearchDTO searchDto,
            gc.d_2<? super t_2<ApiResponseModel<List<DriverAssignmentReportResponseModel>>>> continuation);

    @f_2("rest/v3/vehicle/max/fuel/info")
    Object getMaxFuelInfo(gc.d_2<? super t_2<ApiResponseModel<Map<String, VehicleFuelInfo>>>> continuation);

    @o_2("rest/v3/driver/save/app")
    Object saveDriverAPI(@mf.a_2 DriverData driverData,
            gc.d_2<? super t_2<ApiResponseModel<DriverData>>> continuation);

    @o_2("rest/v3/driver/edit/app")
    Object editDriverAPI(@mf.a_2 DriverData driverData,
            gc.d_2<? super t_2<ApiResponseModel<DriverData>>> continuation);

    /**
     * The t_2 strings, not the Java parameter names, tie each value to the endpoint, so keep them
     * unchanged when renaming parameters. Every argument is a String or boxed number, so any of
     * them may be null.
     */
    @o_2("rest/v3/vehicle/edit")
    Object editVehicle(
            @mf.t_2("vehicleNo") String vehicleNo,
            @mf.t_2("alias") String alias,
            @mf.t_2("ouid") String ouid,
            @mf.t_2("mileage") Double mileage,
            @mf.t_2("overspeed") Integer overspeed,
            @mf.t_2("type") String type,
            @mf.t_2("odometer") Integer odometer,
            @mf.t_2("driverNo") String driverNo,
            @mf.t_2("remark") String remark,
            @mf.t_2("extraRemark") String extraRemark,
            @mf.t_2("loadingStatus") String loadingStatus,
            gc.d_2<? super t_2<ApiResponseModel<VehicleData>>> continuation);

    @f_2("rest/v3/driver/detail/list")
    Object getDriverDetail(gc.d_2<? super t_2<ApiResponseModel<List<DriverData>>>> continuation);

    @f_2("rest/v3/driver/remove/{driverId}")
    Object deleteDriver(@s_2("driverId") String driverId,
            gc.d_2<? super t_2<ApiResponseModel<DriverData>>> continuation);

    @f_2("rest/v3/driver/fetch/all/{ouid}")
    Object fetchDriverList(@s_2("ouid") String ouid,
            gc.d_2<? super t_2<ApiResponseModel<List<DriverData>>>> continuation);

    @o_2("rest/v3/driver/assign")
    Object assignDriver(@mf.a_2 DriverAssignData driverData,
            gc.d_2<? super t_2<ApiResponseModel<DriverAssignData>>> continuation);

    @o_2("rest/v4/sr/report/stoppage/summary")
    Object getStoppageTravelReport(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<TravelSummaryRecord>>>> continuation);

    @o_2("rest/v4/sr/day/wise/report/travel/summary")
    Object getDayWiseTravelSummaryReport(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<TravelSummaryModel>>>> continuation);

    @o_2("rest/v3/fuel/detail/summary")
    Object getFuelDetailSummary(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<FuelSummaryData>>>> continuation);

    @o_2("rest/v3/report/distance")
    Object getDistanceReport(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<Map<String, String>>>>> continuation);

    /**
     * This method shares its request and response types with srReportStatusV3. The two differ only
     * in the v4 or v3 path segment.
     */
    @o_2("rest/v4/sr/report/status")
    Object srReportStatus(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<ArrayList<StatusReportDTO>>>> continuation);

    /**
     * The V3 suffix marks the v3 path, not a different model.
     */
    @o_2("rest/v3/sr/report/status")
    Object srReportStatusV3(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<ArrayList<StatusReportDTO>>>> continuation);

    @f_2("rest/v3/announcement/delete/{id}")
    Object deleteAnnouncement(@s_2("id") String id,
            gc.d_2<? super t_2<ApiResponseModel<String>>> continuation);

    @f_2("rest/v4/fuel/consumption/report")
    Object getFuelConsumptionReport(@mf.t_2("ouid") String ouid, @mf.t_2("dateRange") String dateRange,
            gc.d_2<? super t_2<ApiResponseModel<List<FuelConsumptionReportDTO>>>> continuation);

    @o_2("rest/v3/km/summary/daywise/report")
    Object getKmDaywiseReport(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<DayWiseKm>>>> continuation);

    // Support tickets

    @o_2("rest/v3/ticket/save")
    Object saveTicketDetail(@mf.t_2("phoneNo") String phoneNo, @mf.t_2("email") String email,
            @mf.t_2("description") String description, @mf.t_2("type") String type,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @f_2("rest/v3/ticket/raise/list")
    Object getTicketRaiseList(gc.d_2<? super t_2<ApiResponseModel<List<TicketDetailData>>>> continuation);

    @f_2("rest/v3/ticket/answer/list")
    Object getTicketAnswerList(gc.d_2<? super t_2<ApiResponseModel<List<TicketDetailData>>>> continuation);

    @f_2("rest/v3/ticket/delete/{ticketId}")
    Object deleteTicket(@s_2("ticketId") String ticketId,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @o_2("rest/v3/ticket/refresh/chat/{ticketId}")
    Object getTicketChatById(@s_2("ticketId") String ticketId,
            gc.d_2<? super t_2<ApiResponseModel<TicketDetailData>>> continuation);

    @o_2("rest/v3/ticket/chat/{ticketId}")
    Object saveChat(@s_2("ticketId") String ticketId, @mf.t_2("msg") String msg,
            gc.d_2<? super t_2<ApiResponseModel<TicketDetailData>>> continuation);

    @f_2("rest/v3/ticket/chat/complete/{ticketId}")
    Object getCompleteTicket(@s_2("ticketId") String ticketId,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @o_2("rest/v3/ticket/reopen/chat/{ticketId}")
    Object getReopenTicket(@s_2("ticketId") String ticketId,
            gc.d_2<? super t_2<ApiResponseModel<TicketDetailData>>> continuation);

    /**
     * ouids is one String here, while getSubscriptionDueDateByOUID takes a List. The caller builds
     * the whole value itself.
     */
    @f_2("rest/v3/lock/report/detail")
    Object getLockDetailReport(@mf.t_2("ouids") String ouids,
            gc.d_2<? super t_2<ApiResponseModel<List<LockHistoryDTO>>>> continuation);

    @f_2("rest/v3/user/authority/list")
    Object getUserAuthorityList(gc.d_2<? super t_2<ApiResponseModel<Set<String>>>> continuation);

    @f_2("ajax/v3/vehicle/info")
    Object getVehicleInfoAll(@mf.t_2("transporter") String transporter,
            gc.d_2<? super t_2<ApiResponseModel<Map<String, VehicleData>>>> continuation);

    @o_2("rest/v3/report/speed/distance")
    Object getSpeedVsDistanceReport(@mf.a_2 ReportRequestData requestBody,
            gc.d_2<? super t_2<ApiResponseModel<List<SpeedVsDistanceReport>>>> continuation);

    @o_2("rest/v3/gcm/register")
    Object gcmRegister(@mf.a_2 GcmRegisterData gcmRegisterData,
            gc.d_2<? super t_2<ApiResponseModel<LoginData>>> continuation);

    @f_2("rest/v3/gcm/unregister")
    Object gcmUnregister(@mf.t_2("deviceId") String deviceId, @mf.t_2("isLoggedOut") Boolean isLoggedOut,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @f_2("rest/v4/fuel/report/chart")
    Object getFuelReportChart(@mf.t_2("ouid") String ouid, @mf.t_2("dateRange") String dateRange,
            gc.d_2<? super t_2<ApiResponseModel<List<FuelChartReportData>>>> continuation);

    @o_2("rest/v3/dbViolation/report")
    Object getConsolidateViolationReport(@mf.a_2 ReportRequestData requestBody,
            gc.d_2<? super t_2<ApiResponseModel<List<VideoAnalysisDataDTO>>>> continuation);

    @o_2("rest/v1/vehicle/service")
    Object addVehicleService(@mf.a_2 MaintenanceAlertData requestBody,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @f_2("rest/v1/vehicle/service/{vehicleId}")
    Object getVehicleServiceList(@s_2("vehicleId") String vehicleId,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    /**
     * This path template has the same shape as getVehicleServiceList, and addVehicleService uses
     * the same prefix. The annotation (b_2 here, f_2 and o_2 there) is the only thing separating
     * them.
     */
    @mf.b_2("rest/v1/vehicle/service/{serviceId}")
    Object deleteVehicleService(@s_2("serviceId") String serviceId,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @f_2("rest/v3/vehicle/subscription/expired")
    Object getExpiredVehicleReport(@mf.t_2("client") String client, @mf.t_2("transporter") String transporter,
            gc.d_2<? super t_2<ApiResponseModel<List<SubscriptionExpiredReportData>>>> continuation);

    @f_2("rest/v3/vault/list")
    Object getVault(@mf.t_2("ouid") String ouid,
            gc.d_2<? super t_2<ApiResponseModel<Vault>>> continuation);

    @o_2("rest/v3/vault/save")
    Object saveVault(@mf.a_2 Vault requestBody,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @o_2("rest/v1/vehicle/lock")
    Object lockUnlock(@mf.t_2("ouid") String ouid, @mf.t_2("medium") String medium,
            @mf.t_2("requestType") String requestType,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @o_2("rest/v3/log/history/save")
    Object saveLoginHistory(@mf.a_2 LoginHistoryData requestBody,
            gc.d_2<? super t_2<ApiResponseModel<LoginHistoryData>>> continuation);

    @o_2("rest/v1/vehicle/add")
    Object addVehicle(@mf.a_2 SimDetail requestBody,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @o_2("rest/v1/change/password")
    Object changePassword(@mf.t_2("newPassword") String newPassword,
            @mf.t_2("confirmPassword") String confirmPassword,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    /**
     * reportTypes is a List, while ouid is a single String. dateRange is a preformatted String, as
     * in the other fuel reports.
     */
    @f_2("rest/v4/fuel/fill/report")
    Object getFuelFillReport(@mf.t_2("dateRange") String dateRange, @mf.t_2("ouid") String ouid,
            @mf.t_2("reportTypes") List<String> reportTypes,
            gc.d_2<? super t_2<ApiResponseModel<List<FuelFillReportData>>>> continuation);

    @o_2("rest/v3/sensor/mode")
    Object sensorMode(@mf.a_2 SensorDTO requestBody,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @f_2("rest/v1/subscription/check")
    Object checkSubscription(gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    /**
     * ouids is again a single String, as in getLockDetailReport.
     */
    @f_2("rest/v3/sensor/report")
    Object getSensorReport(@mf.t_2("ouids") String ouids, @mf.t_2("dateRange") String dateRange,
            @mf.t_2("type") String type,
            gc.d_2<? super t_2<ApiResponseModel<List<SensorReportData>>>> continuation);

    /**
     * ouid goes through i_2 rather than the t_2 used elsewhere, so switching the annotation
     * changes how it is sent.
     */
    @f_2("rest/gcm/getnotifications")
    Object getNotifications(@i_2("ouid") String ouid,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    /**
     * This path has no "rest/" prefix, unlike most paths here. It reuses FuelChartReportData as
     * its row type.
     */
    @f_2("v4/analog/report/temperature")
    Object getTemperatureReport(@mf.t_2("ouid") String ouid, @mf.t_2("dateRange") String dateRange,
            gc.d_2<? super t_2<ApiResponseModel<List<FuelChartReportData>>>> continuation);

    @o_2("rest/v3/analysis/adas/report")
    Object getADASReport(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<VideoAnalysisDataDTO>>>> continuation);

    @o_2("rest/v3/analysis/dms/report")
    Object getDMSReport(@mf.a_2 ReportRequestData reportRequestData,
            gc.d_2<? super t_2<ApiResponseModel<List<VideoAnalysisDataDTO>>>> continuation);

    @f_2("rest/v3/announcement/popup")
    Object getAnnouncementPopup(gc.d_2<? super t_2<ApiResponseModel<AnnouncementData>>> continuation);

    @o_2("rest/v3/enquiry/save")
    Object saveEnquiry(@mf.a_2 EnquiryData enquiryData,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    @o_2("rest/v3/razopay/verify/payment/signature")
    Object verifyPaymentSignature(
            @mf.t_2("orderId") String orderId,
            @mf.t_2("razorpayPaymentId") String razorpayPaymentId,
            @mf.t_2("razorpaySignature") String razorpaySignature,
            @mf.t_2("accountId") String accountId,
            gc.d_2<? super t_2<ApiResponseModel<Object>>> continuation);

    // analytics data

    @o_2("analytics/dashboard/data")
    Object analyticsDashboardData(@mf.a_2 SearchDTO searchDto,
            gc.d_2<? super t_2<ApiResponseModel<AnalyticsDashboardDTO>>> continuation);

    @o_2("ajax/v3/vehicle/pp/coin/expiring/report")
    Object getExpireCoinReport(@mf.a_2 SearchDTO requestBody,
            gc.d_2<? super t_2<ApiResponseModel<List<ExpiringCoinReportDto>>>> continuation);

    @f_2("rest/v3/group/list")
    Object getGroupList(gc.d_2<? super t_2<ApiResponseModel<Map<String, String>>>> continuation);

    @f_2("rest/v3/fuel/price/state/city/wise")
    Object getFuelPriceDetail(
            @mf.t_2("city") String city,
            @mf.t_2("state") String state,
            gc.d_2<? super t_2<ApiResponseModel<List<FuelPriceDetailData>>>> continuation);

    @o_2("rest/v4/tpr/vehicle/route/history")
    Object getVehicleRouteHistory(@mf.a_2 ReportRequestData searchDto,
            gc.d_2<? super t_2<ApiResponseModel<ArrayList<VehicleCoordinate>>>> continuation);

    /**
     * refk is boxed, and the reply is a single String rather than a model.
     */
    @f_2("rest/v4/tpr/fetch/refk/address")
    Object getAddressHistory(@mf.t_2("refk") Integer refk,
            gc.d_2<? super t_2<ApiResponseModel<String>>> continuation);

    /**
     * This method returns one VehicleCoordinate, while getVehicleRouteHistory returns an ArrayList
     * of them.
     */
    @o_2("rest/v3/historical/location")
    Object getHistoricalLocation(@mf.a_2 HistoryLocationRequestData searchDto,
            gc.d_2<? super t_2<ApiResponseModel<VehicleCoordinate>>> continuation);
}

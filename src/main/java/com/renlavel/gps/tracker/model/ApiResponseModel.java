/*
 * Generic envelope for API responses: code, status and message sit beside a typed data payload and
 * several optional lists. Each list holds a different kind of result, such as coordinates, travel
 * or stoppage summaries, subscriptions, vehicles or notifications. Fields absent from the JSON
 * stay null, so callers use the accessor that matches the response they asked for.
 */
package com.renlavel.gps.tracker.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ApiResponseModel<T> {
    /**
     * Primitive, so it reads 0 when the response leaves it out.
     */
    private int code;
    private ArrayList<VehicleCoordinate> coordinates;
    private TotalSummeryDashboard dashboardData;
    /**
     * Typed by T, so the type the caller declares decides how this payload is read; the other
     * lists have fixed element types.
     */
    private T data;


    /**
     * Maps the JSON key serviceAlertResponseDTOList onto this field; renaming the field alone does
     * not change the key.
     */
    @SerializedName("serviceAlertResponseDTOList")
    private ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList;
    private String message;
    private String status;
    private ArrayList<TravelSummaryDTO> statusGroupReportResponseModels;
    private ArrayList<StoppageSummaryDTO> stoppageModels;
    private ArrayList<SubscriptionDataModels> subscriptionDataModels;
    private ArrayList<VehicleData> vehicleDataList;
    /**
     * Matched to the JSON key notifications by its field name, although its accessors are named
     * getNotificationsData and setNotificationsData.
     */
    private ArrayList<NotificationResponse> notifications;

    public final int getCode() {
        return code;
    }

    public final ArrayList<VehicleCoordinate> getCoordinates() {
        return coordinates;
    }

    /**
     * Because of erasure, nothing checks the payload against T here; a mismatch shows up as a
     * ClassCastException where the caller uses the value.
     */
    public final T getData() {
        return data;
    }


    public final ArrayList<MaintenanceAlertData> getMaintenanceAlertDataArrayList() {
        return maintenanceAlertDataArrayList;
    }

    public final String getMessage() {
        return message;
    }
    public final ArrayList<NotificationResponse> getNotificationsData() {
        return notifications;
    }

    public final String getStatus() {
        return status;
    }

    public final ArrayList<TravelSummaryDTO> getStatusGroupReportResponseModels() {
        return statusGroupReportResponseModels;
    }

    public final ArrayList<StoppageSummaryDTO> getStoppageModels() {
        return stoppageModels;
    }

    public final ArrayList<SubscriptionDataModels> getSubscriptionDataModels() {
        return subscriptionDataModels;
    }

    public final ArrayList<VehicleData> getVehicleDataList() {
        return vehicleDataList;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setCoordinates(ArrayList<VehicleCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public final void setData(T data) {
        this.data = data;
    }



    public final void setMaintenanceAlertDataArrayList(ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList) {
        this.maintenanceAlertDataArrayList = maintenanceAlertDataArrayList;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
    public final void setNotificationsData(ArrayList<NotificationResponse> notifications) {
        this.notifications = notifications;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStatusGroupReportResponseModels(ArrayList<TravelSummaryDTO> statusGroupReportResponseModels) {
        this.statusGroupReportResponseModels = statusGroupReportResponseModels;
    }

    public final void setStoppageModels(ArrayList<StoppageSummaryDTO> stoppageModels) {
        this.stoppageModels = stoppageModels;
    }

    public final void setSubscriptionDataModels(ArrayList<SubscriptionDataModels> subscriptionDataModels) {
        this.subscriptionDataModels = subscriptionDataModels;
    }

    public final void setVehicleDataList(ArrayList<VehicleData> vehicleDataList) {
        this.vehicleDataList = vehicleDataList;
    }

    /**
     * Prints only status, code, message, vehicleDataList and coordinates; data and the other lists
     * are left out, and unset strings print as null.
     */
    @Override
    public String toString() {
        return "ApiResponseModel{status='" + this.status + "', code=" + this.code + ", message='" + this.message + "', vehicleDataList=" + this.vehicleDataList + ", coordinates=" + this.coordinates + "}";
    }
}

/*
 * Despite the plural name, holds a single flat record of six fields: a closed flag, a day count, a
 * message, an ouid, a due-date string and a vehicle number. Each setter stores its argument
 * unchanged and each getter returns it.
 */
package com.renlavel.gps.tracker.model;

public final class SubscriptionDataModels {
        /**
         * applicationClosed and days are set independently, and nothing here derives either one
         * from subscriptionDueDate. All three therefore can disagree if a caller sets them
         * inconsistently. The flag defaults to false and days defaults to 0.
         */
        private boolean applicationClosed;
        private int days;
        private String message;
        private String ouid;
        private String subscriptionDueDate;
        private String vehicleNo;

        public final int getDays() {
            return this.days;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getOuid() {
            return this.ouid;
        }

        public final String getSubscriptionDueDate() {
            return this.subscriptionDueDate;
        }

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final boolean isApplicationClosed() {
            return this.applicationClosed;
        }

        public final void setApplicationClosed(boolean applicationClosed) {
            this.applicationClosed = applicationClosed;
        }

        public final void setDays(int days) {
            this.days = days;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public final void setSubscriptionDueDate(String  subscriptionDueDate) {
            this.subscriptionDueDate = subscriptionDueDate;
        }

        public final void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }
    }

/*
 * Holds the old, new and confirmation passwords of a password change as plain strings. Nothing
 * here compares newPassword with confirmPassword or checks oldPassword; all three start null and
 * keep whatever text is set.
 */
package com.renlavel.gps.tracker.model;

public final class PasswordData {
    private String confirmPassword;
    private String newPassword;
    private String oldPassword;

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public final String getOldPassword() {
        return this.oldPassword;
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}

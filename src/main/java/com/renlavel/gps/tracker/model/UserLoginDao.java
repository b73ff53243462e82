/*
 * Stores a login as a Realm database object keyed by user name. The public accessors go through
 * the realmGet$ and realmSet$ methods. A managed proxy subclass overrides those methods, so it can
 * read and write the stored row instead of the plain fields.
 */
package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renlavel_gps_tracker_model_UserLoginDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserLoginDao extends RealmObject implements com_renlavel_gps_tracker_model_UserLoginDaoRealmProxyInterface {
    private String password;
    /**
     * Primary key, so a Realm holds at most one UserLoginDao per userName.
     */
    @PrimaryKey
    private String userName;

    public UserLoginDao() {
        // Only a proxy instance gets an object context injected here; a plain instance created
        // with new stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getPassword() {
        return realmGet$password();
    }

    public final String getUserName() {
        return realmGet$userName();
    }

    @Override
    public String realmGet$password() {
        return this.password;
    }

    @Override
    public String realmGet$userName() {
        return this.userName;
    }

    public void realmSet$password(String str) {
        this.password = str;
    }

    public void realmSet$userName(String str) {
        this.userName = str;
    }

    public final void setPassword(String str) {
        realmSet$password(str);
    }

    public final void setUserName(String str) {
        realmSet$userName(str);
    }
}

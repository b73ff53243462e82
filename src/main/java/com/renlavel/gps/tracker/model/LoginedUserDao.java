/*
 * Realm-persisted record of a logged-in user, keyed by userName, with a passworkd string. The
 * public getters and setters go through the realmGet$ and realmSet$ methods instead of touching
 * the fields. When an instance is a Realm proxy, those overridable methods, not the plain fields,
 * supply and store the values.
 */
package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renlavel_gps_tracker_model_LoginedUserDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LoginedUserDao extends RealmObject implements com_renlavel_gps_tracker_model_LoginedUserDaoRealmProxyInterface {
    /**
     * As the Realm primary key, userName has a distinct value in each stored row.
     */
    @PrimaryKey
    private String userName;
    private String passworkd;

    /**
     * A Realm proxy needs its object context injected before use; a plain instance skips this and
     * uses its own fields.
     */
    public LoginedUserDao()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$passworkd so that a proxy's version of that method is used when one is
     * present.
     */
    public final String getPassworkd()
    {
        return realmGet$passworkd();
    }

    public final String getUserName()
    {
        return realmGet$userName();
    }

    @Override
    public String realmGet$passworkd()
    {
        return passworkd;
    }

    @Override
    public String realmGet$userName()
    {
        return userName;
    }

    public void realmSet$passworkd(String passworkd)
    {
        this.passworkd = passworkd;
    }

    public void realmSet$userName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Goes through realmSet$passworkd for the same reason as the getters.
     */
    public final void setPassworkd(String passworkd)
    {
        realmSet$passworkd(passworkd);
    }

    public final void setUserName(String userName)
    {
        realmSet$userName(userName);
    }
}

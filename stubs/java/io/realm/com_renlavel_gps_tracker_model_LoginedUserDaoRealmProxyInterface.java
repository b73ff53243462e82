// Stand-in for the accessor interface that Realm's annotation processor generates for the app's LoginedUserDao
// model (the processor is not part of this build; the stand-in Realm reads the model's fields directly).
package io.realm;

public interface com_renlavel_gps_tracker_model_LoginedUserDaoRealmProxyInterface {
    String realmGet$userName();
    void realmSet$userName(String value);
    String realmGet$passworkd();
    void realmSet$passworkd(String value);
}

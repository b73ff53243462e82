// Stand-in for the accessor interface that Realm's annotation processor generates for the app's UserLoginDao
// model (the processor is not part of this build; the stand-in Realm reads the model's fields directly).
package io.realm;

public interface com_renlavel_gps_tracker_model_UserLoginDaoRealmProxyInterface {
    String realmGet$userName();
    void realmSet$userName(String value);
    String realmGet$password();
    void realmSet$password(String value);
}

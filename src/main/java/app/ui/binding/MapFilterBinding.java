/*
 * Binds the map filter panel: bind resolves twenty-three children of a LinearLayout root in order,
 * throwing with the name of the first absent id. The private constructor stores ten all-category
 * image buttons, ten nearest-category ones and the cancel icon. The filter title and its layout
 * are checked for presence but not stored. The nearest-shopping-mall view is published under two
 * field names, so code using either spelling gets the same ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tracklinepro1.gps.R;

public final class MapFilterBinding {

  /**
   * Held privately and exposed through getRoot; it is the view passed to bind, not a looked-up
   * child.
   */
  private final LinearLayout rootLayout;

  public final ImageView btnAllAtms;

  public final ImageView btnAllChargingStation;

  public final ImageView btnAllCngStations;

  public final ImageView btnAllHospitals;

  public final ImageView btnAllPetrolPumps;

  public final ImageView btnAllPoliceStations;

  public final ImageView btnAllRestaurants;

  public final ImageView btnAllServicePoints;

  public final ImageView btnAllShoppingMalls;

  public final ImageView btnAllVehicles;

  public final ImageView btnNearestAtm;

  public final ImageView btnNearestChargingStation;

  public final ImageView btnNearestCngStations;

  public final ImageView btnNearestHospital;

  public final ImageView btnNearestPetrolPump;

  public final ImageView btnNearestPoliceStation;

  public final ImageView btnNearestRestaurant;

  public final ImageView btnNearestServicePoint;

  /**
   * Filled from the view with id btn_nearest_shapping_mall; no lookup uses a shopping spelling for
   * that id.
   */
  public final ImageView btnNearestShoppingMall;

  /** btnNearestShoppingMall under the spelling the nearby-places dialog reads. */
  public final ImageView btnNearestShappingMall;

  public final ImageView btnNearestVehicle;

  public final ImageView cancelIcon;
  /**
   * filterTitle and filterTitleLayout are the only arguments left unassigned; those views are
   * reachable only by searching under getRoot().
   */
  private MapFilterBinding(LinearLayout rootLayout, ImageView btnAllAtms,
      ImageView btnAllChargingStation, ImageView btnAllCngStations, ImageView btnAllHospitals,
      ImageView btnAllPetrolPumps, ImageView btnAllPoliceStations, ImageView btnAllRestaurants,
      ImageView btnAllServicePoints, ImageView btnAllShoppingMalls, ImageView btnAllVehicles,
      ImageView btnNearestAtm, ImageView btnNearestChargingStation,
      ImageView btnNearestCngStations, ImageView btnNearestHospital,
      ImageView btnNearestPetrolPump, ImageView btnNearestPoliceStation,
      ImageView btnNearestRestaurant, ImageView btnNearestServicePoint,
      ImageView btnNearestShoppingMall, ImageView btnNearestVehicle, ImageView cancelIcon,
      TextView filterTitle, RelativeLayout filterTitleLayout) {
    this.rootLayout = rootLayout;
    this.btnAllAtms = btnAllAtms;
    this.btnAllChargingStation = btnAllChargingStation;
    this.btnAllCngStations = btnAllCngStations;
    this.btnAllHospitals = btnAllHospitals;
    this.btnAllPetrolPumps = btnAllPetrolPumps;
    this.btnAllPoliceStations = btnAllPoliceStations;
    this.btnAllRestaurants = btnAllRestaurants;
    this.btnAllServicePoints = btnAllServicePoints;
    this.btnAllShoppingMalls = btnAllShoppingMalls;
    this.btnAllVehicles = btnAllVehicles;
    this.btnNearestAtm = btnNearestAtm;
    this.btnNearestChargingStation = btnNearestChargingStation;
    this.btnNearestCngStations = btnNearestCngStations;
    this.btnNearestHospital = btnNearestHospital;
    this.btnNearestPetrolPump = btnNearestPetrolPump;
    this.btnNearestPoliceStation = btnNearestPoliceStation;
    this.btnNearestRestaurant = btnNearestRestaurant;
    this.btnNearestServicePoint = btnNearestServicePoint;
    this.btnNearestShoppingMall = btnNearestShoppingMall;
    // Both names receive the same reference, so a listener or visibility change made through one
    // shows through the other; changing either assignment alone would make the two names point at
    // different views.
    this.btnNearestShappingMall = btnNearestShoppingMall;
    this.btnNearestVehicle = btnNearestVehicle;
    this.cancelIcon = cancelIcon;
  }

  @NonNull
  public LinearLayout  getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static MapFilterBinding bind(@NonNull View rootView) {
    // Declared before the label so the code after the block can read the id of the failed lookup.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the block. If btn_all_hospitals is
      // absent, the three earlier views have been found, id equals R.id.btn_all_hospitals, and the
      // remaining nineteen are never searched.
      id = R.id.btn_all_atms;
      ImageView btnAllAtms = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAtms == null) {
        break missingId;
      }

      id = R.id.btn_all_charging_station;
      ImageView btnAllChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (btnAllChargingStation == null) {
        break missingId;
      }

      id = R.id.btn_all_cng_stations;
      ImageView btnAllCngStations = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCngStations == null) {
        break missingId;
      }

      id = R.id.btn_all_hospitals;
      ImageView btnAllHospitals = ViewBindings.findChildViewById(rootView, id);
      if (btnAllHospitals == null) {
        break missingId;
      }

      id = R.id.btn_all_petrol_pumps;
      ImageView btnAllPetrolPumps = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPetrolPumps == null) {
        break missingId;
      }

      id = R.id.btn_all_police_stations;
      ImageView btnAllPoliceStations = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPoliceStations == null) {
        break missingId;
      }

      id = R.id.btn_all_restaurants;
      ImageView btnAllRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRestaurants == null) {
        break missingId;
      }

      id = R.id.btn_all_service_points;
      ImageView btnAllServicePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnAllServicePoints == null) {
        break missingId;
      }

      id = R.id.btn_all_shopping_malls;
      ImageView btnAllShoppingMalls = ViewBindings.findChildViewById(rootView, id);
      if (btnAllShoppingMalls == null) {
        break missingId;
      }

      id = R.id.btn_all_vehicles;
      ImageView btnAllVehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnAllVehicles == null) {
        break missingId;
      }

      id = R.id.btn_nearest_atm;
      ImageView btnNearestAtm = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestAtm == null) {
        break missingId;
      }

      id = R.id.btn_nearest_charging_station;
      ImageView btnNearestChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestChargingStation == null) {
        break missingId;
      }

      id = R.id.btn_nearest_cng_stations;
      ImageView btnNearestCngStations = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestCngStations == null) {
        break missingId;
      }

      id = R.id.btn_nearest_hospital;
      ImageView btnNearestHospital = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestHospital == null) {
        break missingId;
      }

      id = R.id.btn_nearest_petrol_pump;
      ImageView btnNearestPetrolPump = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestPetrolPump == null) {
        break missingId;
      }

      id = R.id.btn_nearest_police_station;
      ImageView btnNearestPoliceStation = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestPoliceStation == null) {
        break missingId;
      }

      id = R.id.btn_nearest_restaurant;
      ImageView btnNearestRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_nearest_service_point;
      ImageView btnNearestServicePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestServicePoint == null) {
        break missingId;
      }

      // The resource id is spelled shapping while the local is spelled shopping; renaming the id
      // in the layout requires changing this line too.
      id = R.id.btn_nearest_shapping_mall;
      ImageView btnNearestShoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestShoppingMall == null) {
        break missingId;
      }

      id = R.id.btn_nearest_vehicle;
      ImageView btnNearestVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestVehicle == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      // The title views are required only as a check: if either is removed from the layout, bind
      // throws even though no field uses it.
      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      RelativeLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new MapFilterBinding((LinearLayout) rootView, btnAllAtms, btnAllChargingStation,
          btnAllCngStations, btnAllHospitals, btnAllPetrolPumps, btnAllPoliceStations,
          btnAllRestaurants, btnAllServicePoints, btnAllShoppingMalls, btnAllVehicles,
          btnNearestAtm, btnNearestChargingStation, btnNearestCngStations, btnNearestHospital,
          btnNearestPetrolPump, btnNearestPoliceStation, btnNearestRestaurant,
          btnNearestServicePoint, btnNearestShoppingMall, btnNearestVehicle, cancelIcon,
          filterTitle, filterTitleLayout);
    }
    // id now holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example a package-qualified id/cancel_icon
    // when the cancel icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

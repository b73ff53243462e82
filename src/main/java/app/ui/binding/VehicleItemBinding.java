/*
 * Holds direct references to the 27 views of one vehicle list row, found once by bind so a row can
 * be updated without repeated id lookups. bind checks each id in turn under rootView, throws a
 * NullPointerException naming the first id it cannot find, and hands all views to the private
 * constructor. The constructor stores views under descriptive fields and under one-letter aliases,
 * and each pair names the same view object. Every id except iv_battery has a descriptive field,
 * and every id except iv_btry has a letter. The class has no inflate method and no getRoot, so
 * callers inflate the row and keep its root themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class VehicleItemBinding {
    /**
     * Found under fl_inactive_vehicle; the same object as the alias a, so a change made through
     * either name shows on one view.
     */
    @NonNull
    public final FrameLayout inactiveVehicleLayoutView;

    /**
     * Found under item_views_container, fuel_views_lnl, fuel_used_views_lnl and temp_views_lnl;
     * the same objects as d, c, b and n.
     */
    @NonNull
    public final LinearLayout itemViewsContainer,
            fuelViewsLayout,
            fuelUsedViewsLayout,
            tempViewsLayout;

    /**
     * Each is filled from the tv_ id of the same stem, for example vehicleSpeedText from
     * tv_vehicle_speed and btryText from tv_btry.
     */
    @NonNull
    public final TextView vehicleParkedText,
            usedTempText,
            usedFuelText,
            vehicleAliasText,
            vehicleFuelText,
            btryText,
            vehicleKmText,
            vehicleAddressText,
            vehicleNumberText,
            vehicleSpeedText,
            vehicleUpdatedTimeText,
            satelliteText;


    /**
     * btryIcon holds iv_btry, the one view with no letter alias, while the iv_battery view is
     * stored only as e. elockIcon and lockIcon hold lbl_Elock and lbl_lock, which bind casts to
     * ImageView.
     */
    @NonNull
    public final ImageView btryIcon,
            gsmSignalIcon,
            parkIcon,
            vehicleIcon,
            vehicleAcIcon,
            elockIcon,
            panicIcon,
            lockIcon;

    /**
     * The view under lbl_vehicle_km, the one lbl_ id that bind casts to TextView; also reachable
     * as m.
     */
    @NonNull
    public final TextView vehicleKmLabel;

    // The vehicle list adapter (VehicleListAdapter2) reads the views under these short names, one
    // letter per id in id order, iv_btry left out: a fl_inactive_vehicle, b fuel_used_views_lnl,
    // c fuel_views_lnl, d item_views_container, e iv_battery, f iv_gsm_signal, g iv_panic,
    // h iv_park, i iv_vehicle, j iv_vehicle_ac, k lbl_Elock, l lbl_lock, m lbl_vehicle_km,
    // n temp_views_lnl, o tv_btry, p tv_satellite, q tv_used_fuel, r tv_used_temp,
    // s tv_vehicle_address, t tv_vehicle_alias, u tv_vehicle_fuel, v tv_vehicle_km,
    // w tv_vehicle_number, x tv_vehicle_parked, y tv_vehicle_speed, z tv_vehicle_updated_time.
    @NonNull
    public final FrameLayout a;
    @NonNull
    public final LinearLayout b, c, d, n;
    @NonNull
    public final ImageView e, f, g, h, i, j, k, l;
    @NonNull
    public final TextView m, o, p, q, r, s, t, u, v, w, x, y, z;

    /**
     * Parameters arrive in the order of the lookups in bind, which is id order. Many share a type,
     * so a swapped argument still compiles and puts a view under the wrong field.
     */
    private VehicleItemBinding(@NonNull FrameLayout root,
                        @NonNull FrameLayout inactiveVehicleLayoutView,
                        @NonNull LinearLayout fuelUsedViewsLayout,
                        @NonNull LinearLayout fuelViewsLayout,
                        @NonNull LinearLayout itemViewsContainer,
                        @NonNull ImageView batteryIcon,
                        @NonNull ImageView btryIcon,
                        @NonNull ImageView gsmSignalIcon,
                        @NonNull ImageView panicIcon,
                        @NonNull ImageView parkIcon,
                        @NonNull ImageView vehicleIcon,
                        @NonNull ImageView vehicleAcIcon,
                        @NonNull ImageView elockIcon,
                        @NonNull ImageView lockIcon,
                        @NonNull TextView vehicleKmLabel,
                        @NonNull LinearLayout tempViewsLayout,
                        @NonNull TextView btryText,
                        @NonNull TextView satelliteText,
                        @NonNull TextView usedFuelText,
                        @NonNull TextView usedTempText,
                        @NonNull TextView vehicleAddressText,
                        @NonNull TextView vehicleAliasText,
                        @NonNull TextView vehicleFuelText,
                        @NonNull TextView vehicleKmText,
                        @NonNull TextView vehicleNumberText,
                        @NonNull TextView vehicleParkedText,
                        @NonNull TextView vehicleSpeedText,
                        @NonNull TextView vehicleUpdatedTimeText) {
        // The descriptive fields come first; the letter aliases below are assigned from the same
        // parameters, so each pair names one view object.
        this.inactiveVehicleLayoutView = inactiveVehicleLayoutView;
        this.fuelUsedViewsLayout = fuelUsedViewsLayout;
        this.fuelViewsLayout = fuelViewsLayout;
        this.itemViewsContainer = itemViewsContainer;
        this.btryIcon = btryIcon;
        this.gsmSignalIcon = gsmSignalIcon;
        this.panicIcon = panicIcon;
        this.parkIcon = parkIcon;
        this.vehicleIcon = vehicleIcon;
        this.vehicleAcIcon = vehicleAcIcon;
        this.elockIcon = elockIcon;
        this.lockIcon = lockIcon;
        this.vehicleKmLabel = vehicleKmLabel;
        this.tempViewsLayout = tempViewsLayout;
        this.btryText = btryText;
        this.satelliteText = satelliteText;
        this.usedFuelText = usedFuelText;
        this.usedTempText = usedTempText;
        this.vehicleAddressText = vehicleAddressText;
        this.vehicleAliasText = vehicleAliasText;
        this.vehicleFuelText = vehicleFuelText;
        this.vehicleKmText = vehicleKmText;
        this.vehicleNumberText = vehicleNumberText;
        this.vehicleParkedText = vehicleParkedText;
        this.vehicleSpeedText = vehicleSpeedText;
        this.vehicleUpdatedTimeText = vehicleUpdatedTimeText;
        // Aliases run a to z in id order; iv_btry has no letter, so from e onward the letters skip
        // it.
        this.a = inactiveVehicleLayoutView;
        this.b = fuelUsedViewsLayout;
        this.c = fuelViewsLayout;
        this.d = itemViewsContainer;
        // e takes batteryIcon, the iv_battery view, which no descriptive field stores.
        this.e = batteryIcon;
        this.f = gsmSignalIcon;
        this.g = panicIcon;
        this.h = parkIcon;
        this.i = vehicleIcon;
        this.j = vehicleAcIcon;
        this.k = elockIcon;
        this.l = lockIcon;
        this.m = vehicleKmLabel;
        this.n = tempViewsLayout;
        this.o = btryText;
        this.p = satelliteText;
        this.q = usedFuelText;
        this.r = usedTempText;
        this.s = vehicleAddressText;
        this.t = vehicleAliasText;
        this.u = vehicleFuelText;
        this.v = vehicleKmText;
        this.w = vehicleNumberText;
        this.x = vehicleParkedText;
        this.y = vehicleSpeedText;
        this.z = vehicleUpdatedTimeText;
    }

    /**
     * Looks up the 27 ids in a fixed order with ViewBindings.findChildViewById, which searches the
     * views under rootView. The first id not found ends the search, and its name goes into the
     * exception. A view found with an unexpected type throws ClassCastException at its cast
     * instead.
     */
    @NonNull
    public static VehicleItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block leaves it holding the missing
        // view's id.
        missingId: {
            id = R.id.fl_inactive_vehicle;
            FrameLayout flInactiveVehicle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flInactiveVehicle == null) {
                break missingId;
            }

            id = R.id.fuel_used_views_lnl;
            LinearLayout fuelUsedViewsLnl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fuelUsedViewsLnl == null) {
                break missingId;
            }

            id = R.id.fuel_views_lnl;
            LinearLayout fuelViewsLnl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fuelViewsLnl == null) {
                break missingId;
            }

            id = R.id.item_views_container;
            LinearLayout itemViewsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemViewsContainer == null) {
                break missingId;
            }

            // iv_battery and iv_btry are separate ids, and both must be present for bind to
            // succeed, though each reaches only one of the two name sets.
            id = R.id.iv_battery;
            ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_btry;
            ImageView ivBtry = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBtry == null) {
                break missingId;
            }

            id = R.id.iv_gsm_signal;
            ImageView ivGsmSignal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGsmSignal == null) {
                break missingId;
            }

            id = R.id.iv_panic;
            ImageView ivPanic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPanic == null) {
                break missingId;
            }

            id = R.id.iv_park;
            ImageView ivPark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPark == null) {
                break missingId;
            }

            id = R.id.iv_vehicle;
            ImageView ivVehicle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVehicle == null) {
                break missingId;
            }

            id = R.id.iv_vehicle_ac;
            ImageView ivVehicleAc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVehicleAc == null) {
                break missingId;
            }

            // Cast to ImageView, so the layout must declare lbl_Elock as an ImageView or a
            // subclass, or bind throws ClassCastException.
            id = R.id.lbl_Elock;
            ImageView lblElock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lblElock == null) {
                break missingId;
            }

            id = R.id.lbl_lock;
            ImageView lblLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lblLock == null) {
                break missingId;
            }

            // Unlike lbl_Elock and lbl_lock, this lbl_ id is cast to TextView.
            id = R.id.lbl_vehicle_km;
            TextView lblVehicleKm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblVehicleKm == null) {
                break missingId;
            }

            id = R.id.temp_views_lnl;
            LinearLayout tempViewsLnl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tempViewsLnl == null) {
                break missingId;
            }

            id = R.id.tv_btry;
            TextView tvBtry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtry == null) {
                break missingId;
            }

            id = R.id.tv_satellite;
            TextView tvSatellite = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSatellite == null) {
                break missingId;
            }

            id = R.id.tv_used_fuel;
            TextView tvUsedFuel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUsedFuel == null) {
                break missingId;
            }

            id = R.id.tv_used_temp;
            TextView tvUsedTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUsedTemp == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_address;
            TextView tvVehicleAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleAddress == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_alias;
            TextView tvVehicleAlias = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleAlias == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_fuel;
            TextView tvVehicleFuel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleFuel == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_km;
            TextView tvVehicleKm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleKm == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_number;
            TextView tvVehicleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_parked;
            TextView tvVehicleParked = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleParked == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_speed;
            TextView tvVehicleSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleSpeed == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_updated_time;
            TextView tvVehicleUpdatedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleUpdatedTime == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout, and the views follow the constructor's parameter
            // order, which matches the lookup order above.
            return new VehicleItemBinding((FrameLayout) rootView,
                    flInactiveVehicle,
                    fuelUsedViewsLnl,
                    fuelViewsLnl,
                    itemViewsContainer,
                    ivBattery,
                    ivBtry,
                    ivGsmSignal,
                    ivPanic,
                    ivPark,
                    ivVehicle,
                    ivVehicleAc,
                    lblElock,
                    lblLock,
                    lblVehicleKm,
                    tempViewsLnl,
                    tvBtry,
                    tvSatellite,
                    tvUsedFuel,
                    tvUsedTemp,
                    tvVehicleAddress,
                    tvVehicleAlias,
                    tvVehicleFuel,
                    tvVehicleKm,
                    tvVehicleNumber,
                    tvVehicleParked,
                    tvVehicleSpeed,
                    tvVehicleUpdatedTime);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

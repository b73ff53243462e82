/*
 * Fills in the drawer base class's hooks. After navigation it installs the vehicle list fragment,
 * it builds the announcement and maintenance dialogs, and it returns fixed intents for the other
 * screens. Menu items are tied to authorities by annotations on its fields, and populateMenu hands
 * the menu to AccessChecker. The toolbar's navigation button depends on whether the user holds the
 * school user authority. Back closes the drawer, finishes the activity from the home fragment, or
 * defers to the superclass.
 */
package com.renlavel.gps.tracker.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import announcement.AnnouncementDetailFragment;
import announcement.AnnouncementFragment;

import app.access.AccessChecker;
import app.access.AccessRequired;
import app.access.AccessRequiredAny;

import app.vehicle.AbstractVehicleListFragment;
import app.vehicle.VehicleListFragment;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.subscription.SubscriptionAlertDialogFragment;
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity;
import com.renlavel.gps.tracker.view.SubscriptionFragment;

/**
 * This activity contains the main entry screen view with navigation drawer.
 */
public class HomeActivity extends Hilt_HomeActivity {

  /**
   * These fields are not read by code in this class; each annotation pairs a menu item id with the
   * authorities that gate it, and populateMenu passes this activity and the menu to
   * AccessChecker.applyMenu.
   */
  @AccessRequired(authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY, id = R.id.check_RC)
    private MenuItem checkVehicle;
    @AccessRequired(authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY, id = R.id.check_license)
    private MenuItem checkLicense;
   @AccessRequired(authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY, id = R.id.nav_check_fuel_price)
    private MenuItem checkFuelPrice;
    @AccessRequired(authorities = Authorities.ROLE_CLIENT, id = R.id.nav_ans_ticket)
    private MenuItem ansTicket;


    @AccessRequired(authorities = Authorities.TICKET_RAISE_AUTHORITY, id = R.id.nav_raise_ticket)
    private MenuItem raiseTicket;
    @AccessRequired(authorities = Authorities.BASIC_CLIENT_REPORTS_AUTHORITY, id = R.id.nav_subscription_expired_report)
    private MenuItem subscriptionExpiredReport;
    @AccessRequired(authorities = Authorities.ROLE_TRANSPORTER   , id = R.id.nav_subscription_due_date)
    private MenuItem subscriptionDueDate;

    @AccessRequiredAny(authorities = {Authorities.DRIVER_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.nav_driver_list)
    private MenuItem driverList;
    @AccessRequiredAny(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.nav_travel_summary)
    private MenuItem menuItemTravelSummary;
    @AccessRequiredAny(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.nav_km_summary)
    private MenuItem menuItemKmSummaryRT;
    @AccessRequired(authorities = Authorities.GEOFENCE_VIEW_AUTHORITY, id = R.id.nav_geofence)
    private MenuItem geofence;
    @AccessRequiredAny(authorities = Authorities.SETTING_NO_ACCESS, id = R.id.nav_settings)
    private MenuItem settings;
    @AccessRequired(authorities = Authorities.ROLE_CLIENT, id = R.id.action_filter)
    private MenuItem menuItemfilter;
    @AccessRequired(authorities = {Authorities.TRANSPORTER_SERVICE_ENQUIRY_CREATE_AUTORITY , Authorities.ROLE_TRANSPORTER}, id = R.id.nav_enquiry)
    private MenuItem menuItemEnquiry;

    /**
     * Installs a fresh VehicleListFragment as the list controller and swaps it into content_frame
     * under the tag home_fragment, which onBackPressed looks up; with no host fragment manager
     * nothing is committed.
     */
    @Override
    public void onNavigationComplete() {
        setListController(new VehicleListFragment());
        FragmentTransaction tr = null;
        FragmentManager fm = getHostFragmentManager();
        if (fm != null) {
            tr = fm.beginTransaction();
        }
        AbstractVehicleListFragment c = getListController();
        // If the controller is null but a transaction exists, the empty transaction is still added
        // to the back stack and committed.
        if (c != null && tr != null) {
            tr.replace(R.id.content_frame, c, "home_fragment");
        }
        if (tr != null) {
            tr.addToBackStack(null);
        }
        if (tr != null) {
            // Allows a commit after the activity has saved its state, where a plain commit would
            // throw; the change can then be lost on restore.
            tr.commitAllowingStateLoss();
        }
    }

    @Override
    public AnnouncementFragment createAnnouncementDialog(AnnouncementAllocationDetailData data) {
        return AnnouncementDetailFragment.factory.newInstance(data);
    }

    /**
     * This and the other get...Intent methods only build an explicit intent for one fixed activity
     * class; none of them starts it.
     */
    @Override
    public Intent getLoginIntent() {
        return new Intent(this, DriverListActivity.class);
    }

    @Override
    public Intent getDashboardIntent() {
        return new Intent(this, FuelSummaryActivity.class);
    }

    @Override
    public Intent getTrackingIntent() {
        return new Intent(this, GroupSummaryKMActivity.class);
    }

    @Override
    public Intent getLiveMapIntent() {
        return new Intent(this, LiveMapActivity.class);
    }

    @Override
    public SubscriptionFragment createMaintenanceDialog(String maintenanceText) {
        // The maintenance text is passed unchanged to the subscription alert dialog's factory.
        return SubscriptionAlertDialogFragment.companion.newInstance(maintenanceText);
    }

    @Override
    public Intent getSettingsIntent() {
        return new Intent(this, TravelSummaryActivity.class);
    }

    /**
     * The vehicle list screen, opened when the user chose it as the default start screen.
     */
    @Override
    public Intent getVehicleListIntent() {
        return new Intent(this, DefaultVehicleListActivity.class);
    }

    @Override
    public void setupListeners() {
        // The toolbar must be set as the support action bar before getSupportActionBar can return
        // it for the title.
        setSupportActionBar(getBinding().appBar.toolbarLayout.toolbar);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getResources().getString(R.string.dashboard_titile));
        }
        // School users get a logout icon that logs out on tap; everyone else gets the hamburger
        // icon, which opens the drawer from the start edge.
        if (Authorities.Companion.isAuthorityExist(Authorities.ROLE_SCHOOLUSER.toString())) {
            getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.logout_icon);
            getBinding().appBar.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener()
                                                            {
                                                                @Override
                                                                public void onClick(View v)
                                                                {
                                                                  onNavigationBackClick();
                                                                }
                                                            }
            );
        }
        else {

            getBinding().appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.hamburger);
            getBinding().appBar.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener()
                                                            {
                                                                @Override
                                                                public void onClick(View v)
                                                                {
                                                                    onNavigationDrawerClick();
                                                                }
                                                            }
            );


        }
    }

    @Override
    public void populateMenu(Menu menu) {
        // Item visibility is left to AccessChecker, given this activity, whose fields carry the
        // access annotations, and null as the second argument.
        AccessChecker.Companion.applyMenu(this, null, menu);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise, when home_fragment is on screen, the
        // activity finishes instead of popping the back stack entry that onNavigationComplete
        // added; any other case gets the default back handling.
        if (getDrawer().isDrawerOpen(Gravity.START)) {
            getDrawer().closeDrawer(Gravity.START);
        } else {
            FragmentManager fm = getHostFragmentManager();
            // Stays null with no host fragment manager or no fragment under that tag, which leads
            // to the default back handling.
            Fragment hf = null;
            if (fm != null) {
                hf = fm.findFragmentByTag("home_fragment");
            }

            if (hf != null && hf.isVisible()) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Reached only from the school user's toolbar icon.
     */
    private void onNavigationBackClick() {
        logout();
    }
    /**
     * Reached only from the hamburger icon set for non-school users.
     */
    private void onNavigationDrawerClick() {
        getDrawer().openDrawer(Gravity.START);
    }
}

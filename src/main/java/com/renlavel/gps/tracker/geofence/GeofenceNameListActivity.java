/*
 * Shows the geofences the server returns as two side-by-side lists, one of names and one of serial
 * numbers, kept in step while scrolling. onCreate builds the binding, toolbar and click handling
 * and runs the access check. It then asks GeofenceViewModel to load names and observes the result;
 * onRestart repeats the load. Each result state drives the loading animation, the error handling,
 * or the rebuilding of both adapters from the received list. The add button opens
 * GeofenceActivity, and destroying the screen clears the stored selected geofence.
 */
package com.renlavel.gps.tracker.geofence;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

import app.report.AppConstants;
import app.report.PrefStore;

import app.access.AccessChecker;
import app.access.AccessRequired;

import app.ui.binding.GeofenceNameListBinding;

import java.util.List;

public final class GeofenceNameListActivity extends GeofenceNameListBaseActivity implements View.OnClickListener {
    /**
     * Ties the add-geofence button id to the create authority it needs; AccessChecker.check runs
     * over this activity and its root view in onCreate.
     */
    @AccessRequired(authorities = Authorities.GEOFENCE_CREATE_AUTHORITY, id = R.id.btn_add_geofence)
    private MenuItem createGeofence;

    public GeofenceViewModel viewModel;

    private void setupClickListeners() {
        getBinding().addGeofenceButton.setOnClickListener(this);
    }

    private void observeViewModel() {

        // Runs for every posted result. A SUCCESS replaces both adapters and both scroll
        // listeners, so repeated loads leave one fresh set instead of stacking them.
        getViewModel().getGeofenceListResult().observe(this, response -> {
            switch (response.getState()) {
                case ERROR: {
                    getLoadingAnimation().hide();
                    ApiErrorModel apiErrorModel = response.getApiErrorModel();
                    // A missing error model is still passed on, as a null exception, rather than
                    // skipped.
                    handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                }
                break;
                case LOADING: {
                    getLoadingAnimation().show();
                }
                break;
                case SUCCESS: {
                    getLoadingAnimation().hide();
                    ApiResponseModel<List<GeoDetailData>> apiResponseModel = response.getApiResponseModel();
                    // A null response model gives a null list, which the emptiness check below
                    // treats like an empty one.
                    List<GeoDetailData> geoDetailDataList = apiResponseModel != null ? apiResponseModel.getData() : null;
                    setGeofences(geoDetailDataList);
                    List<GeoDetailData> geofences = this.getGeofences();
                    boolean isEmptyGeo = geofences == null || geofences.isEmpty();

                    if (!isEmptyGeo) {
                        getBinding().noRecordFound.getRootView().setVisibility(View.GONE);


                        // The names adapter also gets the id of the selected geofence, or an empty
                        // string when nothing is selected or the selection has no id.
                        setAdapter(getGeofences() != null ? new GeofenceNamesAdapter(this, getGeofences(), this.getSelectedGeofence() != null && this.getSelectedGeofence().getId() != null ? this.getSelectedGeofence().getId() : "") : null);
                        // Both adapters get the same list, so row n in each column refers to the
                        // same geofence.
                        setHelper(getGeofences() != null ? new GeofenceNameAdapter(this, getGeofences()) : null);
                        getBinding().geofenceNameListView.setAdapter(getAdapter());


                        getBinding().snoRecyclerView.setAdapter(getHelper());
                        // Keep the name list and the serial number list scrolled together

                        final boolean[] syncingC = {false};
                        // One-element arrays let the anonymous listeners change shared flags that
                        // must stay effectively final. Each flag is raised while its own list
                        // drives the other. When the partner list reports that scroll, its
                        // listener sees the flag and does not scroll back, so movement does not
                        // bounce between the lists.
                        final boolean[] syncingE = {false};
                        // Needed because this block runs on every successful load; without
                        // clearing, each reload would add another pair of listeners.
                        getBinding().geofenceNameListView.clearOnScrollListeners();
                        getBinding().snoRecyclerView.clearOnScrollListeners();

                        getBinding().geofenceNameListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (!syncingE[0]) {
                                    syncingC[0] = true;
                                    getBinding().snoRecyclerView.scrollBy(dx, dy);
                                    syncingC[0] = false;
                                }
                            }
                        });

                        getBinding().snoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                if (!syncingC[0]) {
                                    syncingE[0] = true;
                                    getBinding().geofenceNameListView.scrollBy(dx, dy);
                                    syncingE[0] = false;
                                }
                            }
                        });

                        if (getAdapter() != null) {
                            getAdapter().notifyDataSetChanged();

                        }
                        if (getHelper() != null) {
                            getHelper().notifyDataSetChanged();
                        }
                    } else {
                        // On an empty result, any adapters attached by an earlier load stay in
                        // place; only the no-record view is made visible.
                        getBinding().noRecordFound.getRootView().setVisibility(View.VISIBLE);

                    }
                }
                break;
            }
        });

    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().titleLayout.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.geofences));
        }
        if (this.getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (this.getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public final GeofenceViewModel getViewModel() {
        return viewModel;
    }

    public void openGeofenceCreate() {
        Intent openEditActivity = new Intent(this, GeofenceActivity.class);
        openEditActivity.putExtra(AppConstants.Companion.getGeofenceUser(), "transpoter");
        startActivity(openEditActivity);
    }

    public final void setViewModel(GeofenceViewModel viewModel) {
        this.viewModel = viewModel;
    }


    /**
     * Up navigation just finishes this activity rather than resolving a parent activity.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add_geofence) {
            openGeofenceCreate();
        }

    }

    /**
     * Order matters here. The binding must be set before setupToolbar and setupClickListeners read
     * it. The layout managers must exist before the observer attaches adapters. The view model
     * must be assigned before loadGeofenceNames and observeViewModel call getViewModel.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeofenceNameListBinding inflatedBinding = GeofenceNameListBinding.inflate(this.getLayoutInflater());
        setBinding(inflatedBinding);
        setContentView(getBinding().getRootView());
        setupToolbar();
        setupClickListeners();
        AccessChecker.instance.check(this, getBinding().getRootView());
        getBinding().geofenceNameListView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().snoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setViewModel(new ViewModelProvider(this).get(GeofenceViewModel.class));
       // Shown before the load starts and hidden only when an ERROR or SUCCESS result arrives.
       getLoadingAnimation().show();
        getViewModel().loadGeofenceNames();
        observeViewModel();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes the selected-geofence data that PrefStore keeps, once this screen is destroyed.
        PrefStore.Companion.removeSelectedGeofenceData();
    }

    protected void onRestart() {
        super.onRestart();
       // Reloads whenever the user comes back from another activity, such as GeofenceActivity, and
       // the existing observer handles the new result.
       getLoadingAnimation().show();
        getViewModel().loadGeofenceNames();
    }
}

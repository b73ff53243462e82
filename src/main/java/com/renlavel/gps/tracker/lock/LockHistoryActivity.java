/*
 * Shows a vehicle's lock history in a list. onCreate inflates the binding first, because the
 * toolbar and list setup both read it. It then sets the toolbar title and a back arrow that
 * finishes the screen, and attaches an adapter that starts with an empty list. Last, it asks the
 * history view model to load the records for the vehicle id held by the base class.
 */
package com.renlavel.gps.tracker.lock;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

import app.ui.binding.LockHistoryBinding2;

import java.util.ArrayList;

public final class LockHistoryActivity extends HiltLockHistoryActivityBase {
   private final void setupRecyclerView() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      // The adapter starts empty; records reach it later through the base class.
      this.setHistoryAdapter(new LockHistoryAdapter(this, new ArrayList<>()));
      RecyclerView recyclerView = this.getBinding().lockHistoryRecyclerView;
      // Fixed size, since item changes do not resize the RecyclerView itself.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(this.getHistoryAdapter());
   }

   private final void setupToolbar() {
      this.setSupportActionBar(this.getBinding().toolbarLayout.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(this.getString(R.string.vehicle_history_title));
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      Toolbar toolbar = this.getBinding().toolbarLayout.toolbar;
      toolbar.setNavigationIcon(R.drawable.back_action);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            LockHistoryActivity.this.navigateBack();
         }
      });
   }

   private final void navigateBack() {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LockHistoryBinding2 historyBinding = LockHistoryBinding2.inflate(this.getLayoutInflater());
      this.setBinding(historyBinding);
      this.setContentView(this.getBinding().getRoot());
      this.setupToolbar();
      this.setupRecyclerView();
      // Called after the adapter is attached, so loaded records have a list to appear in.
      this.getHistoryViewModel().loadLockHistory(this.getVehicleId());
   }
}

package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.report.AppConstants;

import com.renlavel.gps.tracker.vault.VaultActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * R30: a vehicle's documents in the vault grid. The vehicle action sheet builds no item 12 (vault)
 * for any authority, so the screen is started with the Intent that VehicleActionFragment's item 12
 * builds (vehicleIdKey, vehicleNoKey).
 */
public class VaultTest extends AppTest {

    @Test
    public void vehicleDocumentsShowInTheGrid() {
        Activity login = startApp();
        signIn(login, "client1", "client@123");
        await("Home", () -> nextStarted(login) != null);
        Intent intent = new Intent(login, VaultActivity.class)
                .putExtra(AppConstants.vehicleIdKey, "OU101")
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1234");
        Activity vault = Robolectric.buildActivity(VaultActivity.class, intent).setup().get();
        RecyclerView grid = vault.findViewById(R.id.grid_recyclerview);
        // OU101 holds pollution, insurance and fitness; the grid adds the "+" tile.
        await("OU101's documents", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        assertEquals(4, grid.getAdapter().getItemCount());
    }
}

package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.report.AppConstants;

import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.vault.VaultImageUploadActivity;
import com.renlavel.gps.tracker.vault.VaultItemDetailActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A vehicle's documents in the vault grid, opened from the vehicle action sheet's Vault item; a photo
 * uploaded to the vault shows in the grid (started with the Intent that the Vault item builds). Uploads go to the
 * storage stand-in.
 */
public class VaultTest extends FleetReportSteps {

    private static backend.StorageStandIn storage;

    @org.junit.BeforeClass
    public static void startStorage() throws Exception {
        if (storage == null) storage = new backend.StorageStandIn(0).start();
        System.setProperty("storage.url", storage.url());
    }

    /** Native graphics: the app shows the cropped file through ImageDecoder, which legacy graphics can't read. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    public void anUploadedPhotoShowsInTheGrid() throws Exception {
        Activity login = startApp();
        signIn(login, "client1", "client@123");
        await("Home", () -> nextStarted(login) != null);
        Intent intent = new Intent(login, VaultActivity.class)
                .putExtra(AppConstants.vehicleIdKey, "OU102")
                .putExtra(AppConstants.vehicleNoKey, "MH12CD5678");
        ActivityController<VaultActivity> vault = Robolectric.buildActivity(VaultActivity.class, intent).setup();
        RecyclerView grid = vault.get().findViewById(R.id.grid_recyclerview);
        // OU102 holds insurance and road tax, then the "+" tile.
        await("OU102's documents", () -> tiles(grid) == 3);
        grid.getChildAt(2).findViewById(R.id.iv_plus).performClick();
        Intent next = Shadows.shadowOf(vault.get()).getNextStartedActivity();
        vault.pause().stop();
        VaultImageUploadActivity upload = Robolectric.buildActivity(VaultImageUploadActivity.class, next).setup().get();
        // The screen opens the gallery; the user picks a photo, which shows in the crop view.
        ShadowActivity shadow = Shadows.shadowOf(upload);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Shadows.shadowOf(upload.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        CropImageView cropper = upload.findViewById(R.id.cropImageView);
        await("the photo in the crop view", () -> cropper.getCroppedImage() != null);
        upload.findViewById(R.id.btn_show_cropped).performClick();
        await("the saved document", upload::isFinishing);
        assertEquals("save successfully", ShadowToast.getTextOfLatestToast());
        String name = upload.getUploadFile().getName();
        assertNotNull("the photo in storage", storage.object("vault-docs", "client1/" + name));
        // Back on the vault, the grid is loaded again and holds the new document.
        vault.restart().resume();
        await("the new document in the grid, with its name", () -> imagesDelivered() && tiles(grid) == 4 && shows(vault.get(), name));
    }

    /** Lets the clock run on: the image loader hands its decoded images to the screen in batches, after a delay. */
    private static boolean imagesDelivered() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        return true;
    }

    private static int tiles(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.getAdapter() == null ? 0 : grid.getChildCount();
    }

    @Test
    public void vehicleDocumentsShowInTheGrid() {
        Activity vault = openFromActionSheet(home("client1", "client@123"), "MH12AB1234", "Vault", 0);
        assertEquals(VaultActivity.class, vault.getClass());
        RecyclerView grid = vault.findViewById(R.id.grid_recyclerview);
        // OU101 holds pollution, insurance and fitness; the grid adds the "+" tile.
        await("OU101's documents", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        assertEquals(4, tiles(grid));
        // each document's image comes from the vault's storage, and its title shows with it
        await("the documents with their titles", () -> imagesDelivered() && tiles(grid) == 4
                && shows(vault, "Pollution") && shows(vault, "Insurance") && shows(vault, "Fitness"));
        assertNotEquals("the loader over the grid", View.VISIBLE, vault.findViewById(R.id.rl_progress_layout).getVisibility());
        // a document's tile opens the detail screen
        grid.getChildAt(0).performClick();
        Intent detail = Shadows.shadowOf(vault).getNextStartedActivity();
        assertEquals(VaultItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(follow(detail));
    }
}

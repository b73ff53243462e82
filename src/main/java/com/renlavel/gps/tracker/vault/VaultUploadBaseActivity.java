/*
 * Base for screens that upload a file to S3 and record it in the user's vault. onCreate loads the
 * stored client details and the vault passed in the intent, obtains the VaultViewModel, then
 * builds an S3 client and a TransferUtility on top of it. uploadImage sends a file to the
 * vault-docs bucket under the user's name. Once S3 reports the transfer complete, it appends the
 * file name to the vault's other list and saves the vault through the view model.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.Vault;

import com.tracklinepro1.gps.R;

import app.report.AppConstants;
import app.report.Logger;
import app.report.PrefStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public  class VaultUploadBaseActivity  extends BaseActivity {
  private String bucketName = "vault-docs";
  private AmazonS3 s3Client;
  private TransferUtility transferUtility;
  /**
   * Set by each uploadImage call and read again when a transfer completes, so the name recorded is
   * that of the latest upload.
   */
  private File uploadFile;
  private UserClientData userData;
  private Vault vault;
  public VaultViewModel viewModel;

  private final void initS3Client() {
    // Credentials come from a Cognito identity pool, with both the provider and the client in the
    // AP_SOUTHEAST_1 region.
    CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(this.getApplicationContext(), "YOUR_COGNITO_IDENTITY_POOL_ID", Regions.AP_SOUTHEAST_1);
    this.s3Client = new AmazonS3Client(credentialsProvider);
    this.s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
    // The storage.url setting points the client at another S3 endpoint (a local stand-in: stubs/java/backend).
    if (System.getProperty("storage.url") != null) this.s3Client.setEndpoint(System.getProperty("storage.url"));
  }

  public final File getUploadFile() {
    return this.uploadFile;
  }

  public final Vault getVault() {
    return this.vault;
  }

  public final VaultViewModel getViewModel() {
    VaultViewModel model = this.viewModel;
    // Throws through the Kotlin runtime until onCreate has stored the model.
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return model;
  }

  public final void setViewModel(VaultViewModel model) {
    Intrinsics.checkNotNullParameter(model, "<set-?>");
    this.viewModel = model;
  }

  public final void initTransferUtility() {
    // The network-loss handler is obtained before the TransferUtility is built. The utility uses
    // s3Client, so initS3Client must run first.
    TransferNetworkLossHandler.getInstance(this);
    this.transferUtility = TransferUtility.builder().s3Client(this.s3Client).context(this.getApplicationContext()).build();
  }

  // Uploads the file to the user's folder and records it in the vault once the transfer completes.
  public final void uploadImage(File file) {
    this.uploadFile = file;
    UserClientData data = this.userData;
    // The key is the username, a slash and the file name, so username u1 and file a.png give
    // u1/a.png. Missing user data or a missing file puts the text null in that part.
    String fileName = (data != null ? data.getUsername() : null) + '/' + (file != null ? file.getName() : null);
    Logger.INSTANCE.error("=====uploadedFileName======" + (file != null ? file.getName() : null));
    TransferUtility utility = this.transferUtility;
    TransferObserver observer ;
    // Without a TransferUtility no upload starts and no listener is attached, so nothing is saved.
    if(utility!=null)
      observer = utility.upload(this.bucketName, fileName, file);
    else
      observer = null;
    if (observer != null) {
      observer.setTransferListener(new TransferListener() {
        @Override
        public void onStateChanged(int id, TransferState state) {
          Logger.INSTANCE.error("uploadStatus=========" + state);
          // Only COMPLETED changes the vault; every other state is just logged.
          if (state == TransferState.COMPLETED) {
            List items = new ArrayList();
            Vault currentVault = VaultUploadBaseActivity.this.getVault();
            if (currentVault != null) {
              items = currentVault.getOther();
            }

            // If the vault has no other list, a new list holding just this file name takes its
            // place; otherwise the name is appended to the vault's existing list.
            if (items == null) {
              items = new ArrayList();
              items.add(VaultUploadBaseActivity.this.getUploadFile() != null ? VaultUploadBaseActivity.this.getUploadFile().getName()
                  : null);
            } else {
              items.add(VaultUploadBaseActivity.this.getUploadFile() != null ? VaultUploadBaseActivity.this.getUploadFile().getName()
                  : null);
            }

            // With no vault, the list is not stored and saveVehicleVault receives null.
            currentVault = VaultUploadBaseActivity.this.getVault();
            if (currentVault != null) {
              currentVault.setOther(items);
            }

            VaultUploadBaseActivity.this.getViewModel().saveVehicleVault(VaultUploadBaseActivity.this.getVault());
          }

        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
          Logger.INSTANCE.error("=======" + bytesTotal + "=======" + bytesCurrent);
        }

        @Override
        public void onError(int id, Exception ex) {
          StringBuilder builder = (new StringBuilder()).append("=======s3_Error=======");
          Logger.INSTANCE.error(builder.append(Log.getStackTraceString(ex)).toString());
          // Errors are logged with their stack trace and shown to the user as a short connection
          // toast.
          Toast.makeText(VaultUploadBaseActivity.this, R.string.Unable_to_connect_Please_try_again, Toast.LENGTH_SHORT).show();
        }
      });
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String userJson = PrefStore.accessor.getClientDetail();
    // If the stored JSON is null, Gson returns null and userData stays null, which uploadImage
    // tolerates.
    this.userData = (new Gson()).fromJson(userJson, UserClientData.class);
    this.vault = (Vault) this.getIntent().getSerializableExtra(AppConstants.transferableModelKey);
    // The provider is scoped to this activity, so the model survives configuration changes.
    this.setViewModel((new ViewModelProvider(this)).get(VaultViewModel.class));
    this.initS3Client();
    this.initTransferUtility();
  }
}

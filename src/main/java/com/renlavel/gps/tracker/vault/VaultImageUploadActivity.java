/*
 * Lets the user pick an image, crop it and upload the result to the vault. onCreate opens the
 * system picker at once, and the picked URI is loaded into the cropper while a target file in the
 * cache directory is prepared. Pressing the show-cropped button writes the cropped bitmap to that
 * file, previews it and hands it to the inherited uploadImage. The view model's save result then
 * either closes the screen with a toast or passes the error to handleApiError.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import app.report.Logger;

import app.ui.binding.VaultImageUploadBinding;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VaultImageUploadActivity
    extends VaultImageUploadBase implements View.OnClickListener {
  public VaultImageUploadBinding binding;
  private File cropImageFile;
  /**
   * Registered in the constructor because activity result launchers must be registered before the
   * activity is started.
   */
  private final ActivityResultLauncher<Intent> pickImageLauncher;

  public VaultImageUploadActivity() {
    final VaultImageUploadActivity v1 = this;
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onImagePicked(v1, result));
    Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026======\", it1) }\n        }");
    this.pickImageLauncher = launcher;
  }

  public final VaultImageUploadBinding getBinding() {
    VaultImageUploadBinding vaultImageUploadBinding = this.binding;
    if (vaultImageUploadBinding != null) {
      return vaultImageUploadBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    return null;
  }

  public final void setBinding(VaultImageUploadBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  private final void observeUploadResult() {
    // getSaveResult needs the view model that the base class's onCreate sets, so this must run
    // after super.onCreate.
    LiveData data = getViewModel().getSaveResult();
    final class VaultImageUploadActivity$observeUploadResult$1
        extends Lambda
        implements kotlin.jvm.functions.Function1 {
      VaultImageUploadActivity$observeUploadResult$1() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        this.onResponse((ViewModelsResponse) o);
        return Unit.INSTANCE;
      }

      public final void onResponse(ViewModelsResponse<ApiResponseModel<Object>> result) {
        State state = result.getState();
        // Any state other than SUCCESS or ERROR is ignored.
        switch (state) {
          case SUCCESS:
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(VaultImageUploadActivity.this, "save successfully", 0).show();
            VaultImageUploadActivity.this.finish();
            break;
          case ERROR:
            BaseActivity activity = VaultImageUploadActivity.this;
            ApiErrorModel apiErrorModel = result.getApiErrorModel();
            activity.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
        }

      }
    }

    kotlin.jvm.functions.Function1 observer = new VaultImageUploadActivity$observeUploadResult$1();
    // Observing with this activity as owner stops delivery once the activity is destroyed, and
    // replays the latest value to the new observer.
    data.observe(
        this,
        o -> dispatchUploadResult(observer, o)
    );
  }

  private static final void dispatchUploadResult(kotlin.jvm.functions.Function1 observer, Object o) {
    Intrinsics.checkNotNullParameter(observer, "$tmp0");
    observer.invoke(o);
  }

  private static final void onImagePicked(VaultImageUploadActivity activity, ActivityResult result) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = result.getData();
    Uri uri = null;
    if (intent != null) {
      uri = intent.getData();
    }

    // A cancelled pick leaves the URI null, yet a target file is still prepared for the next save.
    activity.getBinding().imageCropper.setImageUriAsync(uri);
    // This only picks the file name; nothing is written until saveCroppedImage runs.
    activity.cropImageFile = activity.createImageFile();
    File file = activity.cropImageFile;
    if (file != null) {
      String absolutePath = file.getAbsolutePath();
      if (absolutePath != null) {
        Log.d("FilePath==========", absolutePath);
      }
    }
  }

  private final void pickImage() {
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.setType("image/*");
    this.pickImageLauncher.launch(intent);
  }

  private static final void onCropComplete(VaultImageUploadActivity activity, CropImageView view, CropImageView.CropResult result) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.getBinding().showImage.setImageBitmap(result.getBitmap());
  }

  private final void saveCroppedImage() {
    // try-with-resources closes the stream even when compressing fails. Any exception, including
    // one from a null target file or a null cropped bitmap, is printed, and the method returns
    // before the preview and the upload.
    try (FileOutputStream fout = new FileOutputStream(this.cropImageFile)) {
      Bitmap bm = this.getBinding().imageCropper.getCroppedImage();
      // PNG is lossless, so the encoder ignores the quality value 100.
      bm.compress(Bitmap.CompressFormat.PNG, 100, fout);
      fout.flush();
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    this.getBinding().showImage.setImageURI(Uri.fromFile(this.cropImageFile));
    this.uploadImage(this.cropImageFile);
  }

  public final File createImageFile() {
    // The name is the current time to the second in yyyyMMdd_HHmmss form plus .jpg, so two files
    // made within the same second share a name.
    String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
    Intrinsics.checkNotNullExpressionValue(timeStamp, "SimpleDateFormat(\"yyyyMMdd_HHmmss\").format(Date())");
    // The listing of the external pictures directory is only logged; the returned file is placed
    // in the app's cache directory.
    File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File[] files;
    if (storageDir != null) {
      files = storageDir.listFiles();
    } else {
      files = null;
    }

    Logger.INSTANCE.error("filesSize()-----------------------------" + files);
    return new File(this.getCacheDir(), timeStamp + ".jpg");
  }

  @Override
  public void onClick(View v) {
    Integer id;
    if (v != null) {
      id = v.getId();
    } else {
      id = null;
    }

    // Only the show-cropped button triggers a save; a null view or any other id does nothing.
    if (id != null && id == R.id.btn_show_cropped) {
      this.saveCroppedImage();
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    VaultImageUploadBinding imageUploadBinding = VaultImageUploadBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(imageUploadBinding, "inflate(layoutInflater)");
    this.setBinding(imageUploadBinding);
    this.setContentView(this.getBinding().getRoot());
    this.getBinding().showCroppedButton.setOnClickListener(this);
    // The picker opens on every onCreate, including one after a configuration change.
    this.pickImage();
    VaultImageUploadActivity v = this;
    this.getBinding().imageCropper.setOnCropImageCompleteListener(
        (view, result) -> onCropComplete(v, view, result)
    );
    this.observeUploadResult();
  }
}

/*
 * Binds an image upload screen whose RelativeLayout root holds a button, a CropImageView, a
 * preview ImageView and a toolbar. inflate builds the layout and delegates to bind. bind checks
 * the four ids in order and throws on the first missing one. The button, cropper and preview
 * become public fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tracklinepro1.gps.R;

import androidx.viewbinding.ViewBindings;

public final class VaultImageUploadBinding {
  @NonNull
  public final Button showCroppedButton;

  @NonNull
  public final CropImageView imageCropper;

  @NonNull
  public final ImageView showImage;

  @NonNull
  private final RelativeLayout rootView;

  private VaultImageUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button showCroppedButton, @NonNull CropImageView imageCropper,
      @NonNull ImageView showImage, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.showCroppedButton = showCroppedButton;
    this.imageCropper = imageCropper;
    this.showImage = showImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The view is added to parent
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vault_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultImageUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_show_cropped;
      Button showCroppedButton = ViewBindings.findChildViewById(rootView, id);
      if (showCroppedButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView imageCropper = ViewBindings.findChildViewById(rootView, id);
      if (imageCropper == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // my_toolbar must be the appcompat Toolbar. A platform android.widget.Toolbar under this id
      // would fail the implicit cast, because neither class extends the other.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      return new VaultImageUploadBinding((RelativeLayout) rootView, showCroppedButton, imageCropper,
          showImage, myToolbar);
    }
    // Reached only through a break. id then names the lookup that returned null, for example
    // iv_show when the preview is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

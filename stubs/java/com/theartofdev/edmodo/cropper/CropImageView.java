// Stand-in for android-image-cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is not served
// here). An ImageView that loads the picked image and hands back the part inside its crop rectangle, which
// covers the whole image until a crop is set.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Uri imageUri;
    private Rect cropRect;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image off the main thread and shows it when done; a null uri clears the view. */
    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        if (uri == null) {
            setBitmap(null);
            return;
        }
        final Context context = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    loaded = in != null ? BitmapFactory.decodeStream(in) : null;
                } catch (Exception e) {
                    Log.e("CropImageView", "Failed to load image " + uri, e);
                }
                final Bitmap result = loaded;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(imageUri)) {
                            setBitmap(result);
                        }
                    }
                });
            }
        }, "CropImageView-load").start();
    }

    private void setBitmap(Bitmap value) {
        bitmap = value;
        cropRect = value != null ? new Rect(0, 0, value.getWidth(), value.getHeight()) : null;
        setImageBitmap(value);
    }

    /** The part of the loaded image inside the crop rectangle, or null while no image is loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the cropped bitmap. */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}

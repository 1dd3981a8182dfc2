/*
 * Routes captured photos back to the component that asked for them, and serves as the base for the
 * app's activities. initPhoto links a reference number to an output file Uri and a listener. When
 * a RESULT_OK result arrives with that number as its request code, onActivityResult decodes the
 * image, corrects its EXIF rotation and scales it. It then passes the image to the listener and
 * deletes the file. The base context is also wrapped with Iconics for every subclass.
 */
package com.dramebex.lcp.messenger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.dramebex.lcp.messenger.component.LCPPhoto;
import com.dramebex.lcp.messenger.component.LCPPhotoListener;
import com.dramebex.lcp.messenger.utils.Utility;
import com.mikepenz.iconics.context.IconicsContextWrapper;

import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {

    /**
     * Both maps are keyed by reference, so registering the same reference again replaces the
     * earlier listener and Uri.
     */
    private HashMap<Integer, LCPPhotoListener> listeners = new HashMap<>();
    private HashMap<Integer, Uri> photoUris = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initPhoto(LCPPhoto photo, int reference, LCPPhotoListener listener) {
        Uri uri = LCPPhoto.getOutputMediaFileUri(reference + "");
        photo.registerActivity(this, reference, uri);
        registerListener(reference, listener);
        registerPhotoUri(reference, uri);
    }


    private void registerPhotoUri(int reqID, Uri photoUri) {
        photoUris.put(reqID, photoUri);
    }

    private void registerListener(int reference, LCPPhotoListener listener) {
        listeners.put(reference, listener);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(IconicsContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The maps are read by request code, so a result reaches a listener only when the
            // capture was started with its reference as the request code.
            Uri uri = photoUris.get(requestCode);
            Bitmap bitmap = null;
            try {
                System.gc();
                bitmap = MediaStore.Images.Media.getBitmap(BaseActivity.this.getContentResolver(), uri);
                if (bitmap != null) {
                    ExifInterface exif = new ExifInterface(uri.getPath());
                    int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // Only the three pure rotation tags turn the image; for example, ROTATE_90
                    // turns it 90 degrees. Undefined, normal and mirrored values leave the image
                    // as decoded.
                    switch (rotation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmap = Utility.rotateBitmap(bitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmap = Utility.rotateBitmap(bitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmap = Utility.rotateBitmap(bitmap, 270);
                            break;
                    }
                    // Scales to exactly 600 by 800 whatever the shape, so a 4000 by 3000 landscape
                    // shot is squeezed while a 3000 by 4000 portrait keeps its ratio.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 600, 800, false);

                    LCPPhotoListener listener = listeners.get(requestCode);
                    if (listener != null) {
                        listener.gotPic(bitmap);
                    }
                    // The file is deleted only after a successful decode; if anything above
                    // throws, the file stays and the listener is not called.
                    LCPPhoto.deletePicture(uri.getPath());
                    System.gc();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}

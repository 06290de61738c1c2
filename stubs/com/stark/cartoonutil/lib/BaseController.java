package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the stark cartoon library's base controller; written from its callers in this app.
 * Drives a {@link GLImageView} and saves what it shows.
 */
public abstract class BaseController {

    /**
     * Told on the main thread how a save ended. Both methods do nothing unless overridden.
     */
    public interface SaveCallback {
        default void onSuccess(String path) {
        }

        default void onFailure(Exception e) {
        }
    }

    protected final Context context;
    protected GLImageView imageView;

    protected BaseController(Context context, GLImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    /**
     * Writes the shown image as a PNG to path on a background thread; with no image shown the save
     * fails. The image keeps its own proportions (the view is sized to it), so aspectRatio is not
     * applied.
     */
    public void save(float aspectRatio, String path, SaveCallback callback) {
        Bitmap bitmap = imageView.getImageSrc();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (bitmap == null) {
            mainHandler.post(() -> callback.onFailure(new IOException("No image to save")));
            return;
        }
        new Thread(() -> {
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Image not written");
                }
                mainHandler.post(() -> callback.onSuccess(path));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    /**
     * Lets go of the view; the controller is not used afterwards.
     */
    public void release() {
        imageView = null;
    }
}

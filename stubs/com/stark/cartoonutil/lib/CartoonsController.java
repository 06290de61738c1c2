package com.stark.cartoonutil.lib;

import android.content.Context;

/**
 * Stand-in for the stark cartoon library's cartoon-model controller; written from its callers in
 * this app. There is no model to run here: the view keeps showing the image as it is.
 */
public class CartoonsController extends BaseController {

    /**
     * Told when the model has been applied.
     */
    public interface ApplyCallback {
        void onApplied();
    }

    public CartoonsController(Context context, GLImageView imageView) {
        super(context, imageView);
    }

    public void applyCartoonsModel(ApplyCallback callback) {
        callback.onApplied();
    }
}

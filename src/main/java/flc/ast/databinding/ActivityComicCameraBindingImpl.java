/*
 * Connects a layout made of a camera preview, a brightness panel with a seek bar and several image
 * buttons to the typed fields of ActivityComicCameraBinding. A static table maps view IDs to
 * slots, mapBindings fills the slot array from the root, and the private constructor passes the
 * slots to the superclass. The layout has no variables and no observed fields, so a bind pass only
 * clears the dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

public class ActivityComicCameraBindingImpl extends ActivityComicCameraBinding {

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root and is not listed,
     * so IDs 1 to 12 need an array of 13.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.cameraView, 3);
        sViewsWithIds.put(R.id.myBrightness, 4);
        sViewsWithIds.put(R.id.sbBrightness, 5);
        sViewsWithIds.put(R.id.ivFlashLamp, 6);
        sViewsWithIds.put(R.id.ivBrightness, 7);
        sViewsWithIds.put(R.id.ivInvert, 8);
        sViewsWithIds.put(R.id.ivPaperRecord, 9);
        sViewsWithIds.put(R.id.ivImgRecord, 10);
        sViewsWithIds.put(R.id.ivShot, 11);
        sViewsWithIds.put(R.id.ivComic, 12);
    }

    public ActivityComicCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest slot, 12, plus one, so adding a view means adding an entry
        // above and raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityComicCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, cameraView
        // at slot 3 is passed first and tvBack at slot 1 last. The leading 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root is tagged so the binding can be found again from its view. invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. The all-ones start value from the field
                // initializer is replaced here because initializers run before this constructor
                // body.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, either 1 or the all-ones start, counts as a pending bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, yet every ID is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views. Clearing the flags under the same lock used
            // by hasPendingBindings makes it return false afterwards.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the picture-to-comic views by id, hands them to ActivityPicComicBinding and tracks whether
 * a rebind is pending. The public constructor maps the view tree into an array of slots, and the
 * private one casts those slots into the superclass fields and then marks the binding dirty. With
 * no variables or observed fields in the layout, a rebind only clears the dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

/**
 * Binding for the picture-to-comic screen, whose root is a FrameLayout in slot 0.
 */
public class ActivityPicComicBindingImpl extends ActivityPicComicBinding {

    /**
     * Keys are view ids and values are array slots for mapBindings; each slot number must be
     * unique and must match the cast that reads it in the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 14 follow the layout order, so mapBindings gets an array size of 15.
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivPicSave, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.llGlImgView, 4);
        sViewsWithIds.put(R.id.glImgView, 5);
        sViewsWithIds.put(R.id.llGpuImgView, 6);
        sViewsWithIds.put(R.id.gpuImgView, 7);
        sViewsWithIds.put(R.id.llBrightness, 8);
        sViewsWithIds.put(R.id.sbStrength, 9);
        sViewsWithIds.put(R.id.llMode1, 10);
        sViewsWithIds.put(R.id.tvMode1, 11);
        sViewsWithIds.put(R.id.llMode2, 12);
        sViewsWithIds.put(R.id.tvMode2, 13);
        sViewsWithIds.put(R.id.llSaveView, 14);
    }

    /**
     * mapBindings walks the root's view tree and stores each view whose id is a key in
     * sViewsWithIds at that slot, so bindings[3] holds the container and bindings[14] holds
     * llSaveView.
     */
    public ActivityPicComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityPicComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order, not slot order: container is the first argument
        // but reads slot 3, and tvBack is the twelfth but reads slot 1. Moving a view of one type
        // into another type's slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (com.stark.cartoonutil.lib.GLImageView) bindings[5]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already set every bit before this body runs;
        // invalidateAll replaces that with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

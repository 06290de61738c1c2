/*
 * Turns an inflated free drawing layout into typed view fields. The public constructor has
 * mapBindings walk the view tree once and fill a 36-slot array, placing each view listed in
 * sViewsWithIds in its slot. The private constructor then casts those slots into the superclass
 * fields. With no variables, binding work is only dirtyFlags bookkeeping: invalidateAll sets the
 * flags and requests a rebind, executeBindings clears them, and hasPendingBindings tests them.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

/**
 * Binding for the free drawing screen. It maps 35 views and has no bound variables.
 */
public class ActivityFreeDrawBindingImpl extends ActivityFreeDrawBinding {

    /**
     * Shared by all instances; a view whose id is absent here is placed in no slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 35 follow the layout order; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.tvDrawBack, 1);
        sViewsWithIds.put(R.id.ivDrawUpStep, 2);
        sViewsWithIds.put(R.id.ivDrawNextStep, 3);
        sViewsWithIds.put(R.id.ivDrawClear, 4);
        sViewsWithIds.put(R.id.ivDrawSave, 5);
        sViewsWithIds.put(R.id.drawContainer, 6);
        sViewsWithIds.put(R.id.imgWellView, 7);
        sViewsWithIds.put(R.id.drawingView, 8);
        sViewsWithIds.put(R.id.stickerTextView, 9);
        sViewsWithIds.put(R.id.flReferImg, 10);
        sViewsWithIds.put(R.id.ivReferImg, 11);
        sViewsWithIds.put(R.id.penPanel, 12);
        sViewsWithIds.put(R.id.sbPen, 13);
        sViewsWithIds.put(R.id.eraserPanel, 14);
        sViewsWithIds.put(R.id.sbEraser, 15);
        sViewsWithIds.put(R.id.textPanel, 16);
        sViewsWithIds.put(R.id.etText, 17);
        sViewsWithIds.put(R.id.rvTextColor, 18);
        sViewsWithIds.put(R.id.shapePanel, 19);
        sViewsWithIds.put(R.id.rvShape, 20);
        sViewsWithIds.put(R.id.wallPanel, 21);
        sViewsWithIds.put(R.id.rvWellColor, 22);
        sViewsWithIds.put(R.id.rvWell, 23);
        sViewsWithIds.put(R.id.ivPen, 24);
        sViewsWithIds.put(R.id.ivEraser, 25);
        sViewsWithIds.put(R.id.ivText, 26);
        sViewsWithIds.put(R.id.ivShape, 27);
        sViewsWithIds.put(R.id.ivWall, 28);
        sViewsWithIds.put(R.id.ivAddMode, 29);
        sViewsWithIds.put(R.id.ivColorSel, 30);
        sViewsWithIds.put(R.id.penColorView, 31);
        sViewsWithIds.put(R.id.flAddMode, 32);
        sViewsWithIds.put(R.id.tvAddImgWell, 33);
        sViewsWithIds.put(R.id.tvAddReferImg, 34);
        sViewsWithIds.put(R.id.saveTip, 35);
    }

    /**
     * 36 is the highest slot, 35, plus one for the root in slot 0; the null argument means no
     * included layouts are mapped. A new view needs a new slot and a larger size here.
     */
    public ActivityFreeDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    /**
     * A view whose type differs from its cast throws ClassCastException here. For example, slot 6
     * (drawContainer) is passed first as a RelativeLayout, and slot 1 (tvDrawBack) comes third
     * from last.
     */
    private ActivityFreeDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in the superclass parameter order (ids alphabetically), not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.vilyever.drawingview.DrawingView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (stark.common.basic.view.container.StkRecycleView) bindings[20]
            , (stark.common.basic.view.container.StkRecycleView) bindings[18]
            , (stark.common.basic.view.container.StkRecycleView) bindings[23]
            , (stark.common.basic.view.container.StkRecycleView) bindings[22]
            , (android.widget.RelativeLayout) bindings[35]
            , (flc.ast.utils.MyVerticalSeekBar) bindings[15]
            , (flc.ast.utils.MyVerticalSeekBar) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (com.stark.imgedit.view.TextStickerView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, after the root's own tag has been cleared, so the
        // binding can be found from that view later.
        setRootTag(root);
        // The all-ones dirtyFlags initializer runs after super returns and before this call, so
        // invalidateAll lowers the flags to 1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards dirtyFlags in hasPendingBindings and executeBindings; requestRebind
        // is called outside it.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any variableId as set while storing nothing, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed to super is 0, so nothing is observed, no case matches, and
     * every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, as no expressions touch the views.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

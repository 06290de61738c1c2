/*
 * Connects a drawing layout with 33 named views to the fields of ActivityDrawBoardBinding. These
 * views include a DrawingView, a TextStickerView, two MyVerticalSeekBar sliders, four recycler
 * lists, card views and a row of image buttons. The static table gives each view ID a slot from 1
 * to 33, mapBindings fills a 34-slot array from the root, and the private constructor passes the
 * slots to the superclass in its parameter order. The layout declares no variables and observes no
 * fields, so a bind pass only resets the dirty flag that invalidateAll set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

public class ActivityDrawBoardBindingImpl extends ActivityDrawBoardBinding {

    /**
     * View ID to slot index, where each ID maps to a distinct slot from 1 to 33. Slot 0 is the
     * root, which is not listed, and no slot may be reused.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDrawBack, 1);
        sViewsWithIds.put(R.id.ivDrawClear, 2);
        sViewsWithIds.put(R.id.ivDrawSave, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tvWellBJ, 5);
        sViewsWithIds.put(R.id.rlDrawSaveView, 6);
        sViewsWithIds.put(R.id.drawingView, 7);
        sViewsWithIds.put(R.id.txtStickerView, 8);
        sViewsWithIds.put(R.id.llPen, 9);
        sViewsWithIds.put(R.id.sbPen, 10);
        sViewsWithIds.put(R.id.llEraser, 11);
        sViewsWithIds.put(R.id.sbEraser, 12);
        sViewsWithIds.put(R.id.cvReferImg, 13);
        sViewsWithIds.put(R.id.ivReferImg, 14);
        sViewsWithIds.put(R.id.ivDrawUpStep, 15);
        sViewsWithIds.put(R.id.ivDrawNextStep, 16);
        sViewsWithIds.put(R.id.llTextView, 17);
        sViewsWithIds.put(R.id.etDrawText, 18);
        sViewsWithIds.put(R.id.srTColorList, 19);
        sViewsWithIds.put(R.id.llShapeView, 20);
        sViewsWithIds.put(R.id.srShapeList, 21);
        sViewsWithIds.put(R.id.llWellView, 22);
        sViewsWithIds.put(R.id.srWColorList, 23);
        sViewsWithIds.put(R.id.srWellList, 24);
        sViewsWithIds.put(R.id.ivColorSel, 25);
        sViewsWithIds.put(R.id.cvPenSle, 26);
        sViewsWithIds.put(R.id.tvPenColorSel, 27);
        sViewsWithIds.put(R.id.ivPen, 28);
        sViewsWithIds.put(R.id.ivEraser, 29);
        sViewsWithIds.put(R.id.ivText, 30);
        sViewsWithIds.put(R.id.ivShape, 31);
        sViewsWithIds.put(R.id.ivWall, 32);
        sViewsWithIds.put(R.id.llSaveView, 33);
    }

    public ActivityDrawBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 is the highest slot, 33, plus one for the root. If a view is added above
        // without raising this count, its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private ActivityDrawBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match both the view types in the layout and the superclass parameter
        // order, which differs from slot order. For example, container at slot 4 is passed first,
        // cvPenSle at 26 second and txtStickerView at 8 last. sbEraser at slot 12 comes before
        // sbPen at slot 10, and both are MyVerticalSeekBar. The first 0 means no observed local
        // fields.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.vilyever.drawingview.DrawingView) bindings[7]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (flc.ast.utils.MyVerticalSeekBar) bindings[12]
            , (flc.ast.utils.MyVerticalSeekBar) bindings[10]
            , (stark.common.basic.view.container.StkRecycleView) bindings[21]
            , (stark.common.basic.view.container.StkRecycleView) bindings[19]
            , (stark.common.basic.view.container.StkRecycleView) bindings[23]
            , (stark.common.basic.view.container.StkRecycleView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (com.stark.imgedit.view.TextStickerView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding so it can be found again from the view, and the
        // first bind pass is then scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it replaces the all-ones initial value because
                // field initializers run before the constructor body.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending whenever the flag is non-zero, including the all-ones value before
            // construction ends.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, but every variable ID is still reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so field changes never
        // mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // None of the 33 views receive bound values. Clearing the flags under the shared lock
            // only ends the pending state, so hasPendingBindings then returns false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

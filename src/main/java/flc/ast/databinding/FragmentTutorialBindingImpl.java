/*
 * Builds the tutorial tab's binding: mapBindings places each id-matched view in its slot, the
 * private constructor casts the slots into FragmentTutorialBinding's fields, and the root is
 * tagged and marked dirty. Later rebinds only reset the dirty flag, since the layout declares no
 * variables or observed fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

/**
 * Binding for the tutorial tab, whose root is a LinearLayout in slot 0.
 */
public class FragmentTutorialBindingImpl extends FragmentTutorialBinding {

    /**
     * Slot numbers follow the layout rather than the field order, so the search entry sits in slot
     * 1, ahead of the container in slot 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 8 follow the layout order, so mapBindings gets an array size of 9.
        sViewsWithIds.put(R.id.llSearchCourse, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ivTutorial1, 3);
        sViewsWithIds.put(R.id.ivTutorial2, 4);
        sViewsWithIds.put(R.id.ivTutorial3, 5);
        sViewsWithIds.put(R.id.ivTutorial4, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rvCourseList, 8);
    }

    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: container, the first argument, reads slot 2; llSearchCourse, the sixth, reads
        // slot 1; the others read slots 3 to 8 in order. Changing a slot here without changing the
        // map breaks the cast or the wiring.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Any id is reported as set, and the value is ignored.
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
            // There is nothing to evaluate, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Turns the inflated copy painting layout into a FragmentPaintCopyBinding: the public constructor
 * collects views into slots by id, and the private one casts and stores them, tags the root and
 * marks everything dirty. The dirty flag is the only state and is guarded by this object's lock;
 * executeBindings just clears it because the layout has no bound expressions.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

/**
 * Binding for the copy painting tab, whose root is a LinearLayout in slot 0.
 */
public class FragmentPaintCopyBindingImpl extends FragmentPaintCopyBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six view ids use slots 1 to 6, so mapBindings is given an array size of 7.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivCopyImg1, 2);
        sViewsWithIds.put(R.id.ivCopyImg2, 3);
        sViewsWithIds.put(R.id.ivCopyImg3, 4);
        sViewsWithIds.put(R.id.ivCopyImg4, 5);
        sViewsWithIds.put(R.id.rvTempList, 6);
    }

    public FragmentPaintCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Because ivCopyImg1 to ivCopyImg4 share one type, an id mapped to the wrong slot would
        // pass the cast and silently wire the wrong image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentPaintCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once the plain tag of slot 0 has been cleared on the
        // line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Requests a rebind; hasPendingBindings returns true until executeBindings clears the
        // flag.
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
        // The switch is empty because no local field ids exist, so the method returns false for
        // every call.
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

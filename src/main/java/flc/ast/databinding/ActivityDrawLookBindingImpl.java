/*
 * Connects the drawing viewer layout to its binding. The static id table tells mapBindings where
 * each view goes in a five-slot array. The private constructor casts those slots in order into the
 * superclass fields. The root RelativeLayout is in slot 0, and its tag is cleared before the
 * binding tags the root itself. The layout has no variables or observed fields, so dirtyFlags only
 * records whether a rebind is pending.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ash.fdgb.qgt.R;

/**
 * Binding for the drawing viewer screen, whose root is a RelativeLayout in slot 0.
 */
public class ActivityDrawLookBindingImpl extends ActivityDrawLookBinding {

    /**
     * The root is not listed here; the private constructor reads it back from slot 0 as a
     * RelativeLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four view ids use slots 1 to 4, so mapBindings is given an array size of 5.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivLookImg, 2);
        sViewsWithIds.put(R.id.llDel, 3);
        sViewsWithIds.put(R.id.llSave, 4);
    }

    public ActivityDrawLookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers the root plus the four views listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityDrawLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are back button, picture, delete and save, in the order the superclass expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding is what lets the binding be found later from the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending. requestRebind schedules executeBindings, which clears
                // the flag again.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has run.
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
        // The local field count passed up is 0, so there is no observed field to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Held under the same lock as invalidateAll and hasPendingBindings, so the check and the
        // reset do not interleave. With nothing bound, clearing the flag is the whole job.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

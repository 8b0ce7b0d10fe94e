/*
 * Creates the home binding from an inflated view tree: the static map gives each view id an array
 * slot, mapBindings fills the array, and the private constructor passes slots 1 to 5 to the base
 * fields. The layout has no variables, so the dirty flag is the only state, and the object's lock
 * guards it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;

import stark.common.basic.view.container.StkLinearLayout;

/** Binding of activity_home.xml, which declares no variables: only the dirty flag changes. */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because mapBindings reserves slot 0 for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHomeContainer, 1);
        sViewsWithIds.put(R.id.llHomeTab, 2);
        sViewsWithIds.put(R.id.tvHomeTab1, 3);
        sViewsWithIds.put(R.id.tvHomeTab2, 4);
        sViewsWithIds.put(R.id.tvHomeTab3, 5);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus five mapped ids; adding an id needs both a map entry and a
        // larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (StkLinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Turns the all-ones start value of the dirty flag into 1 and schedules a bind;
        // hasPendingBindings stays true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

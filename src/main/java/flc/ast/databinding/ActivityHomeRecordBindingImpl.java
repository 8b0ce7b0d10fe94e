/*
 * Builds the seven-view binding: mapBindings walks the root's tree and fills an eight-slot array
 * by the static id map, the private constructor hands the cast slots to the base, then setRootTag
 * and invalidateAll prepare the first bind. No variables exist, so binding means only clearing the
 * dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;

import stark.common.basic.view.container.StkRecycleView;

/** Binding of activity_home_record.xml, which declares no variables: only the dirty flag changes. */
public class ActivityHomeRecordBindingImpl extends ActivityHomeRecordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so ids use 1 to 7; with seven entries, the array size passed to
        // mapBindings is 8.
        sViewsWithIds.put(R.id.ivHomeRecordBack, 1);
        sViewsWithIds.put(R.id.tvHomeRecordEdit, 2);
        sViewsWithIds.put(R.id.rvHomeRecordList, 3);
        sViewsWithIds.put(R.id.tvHomeRecordNoData, 4);
        sViewsWithIds.put(R.id.llHomeRecordBottom, 5);
        sViewsWithIds.put(R.id.tvHomeRecordAllSel, 6);
        sViewsWithIds.put(R.id.tvHomeRecordDelete, 7);
    }

    public ActivityHomeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityHomeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so the slots are read out of sequence: 1, 5,
        // 3, 6, 7, 2, 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (StkRecycleView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a bind is requested; it resets the flag
        // from all ones to 1 and asks for a rebind, which later runs executeBindings.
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
        // No observable fields are registered, because the count given to the base is 0, so there
        // is never a change to react to.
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

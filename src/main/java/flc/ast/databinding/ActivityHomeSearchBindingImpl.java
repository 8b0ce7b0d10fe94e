/*
 * Builds the search-layout binding: the static map assigns slots 1 to 7, mapBindings fills an
 * eight-slot array from the root's tree, and the private constructor casts and forwards the slots
 * to the base fields. Afterward, the dirty flag alone records whether a bind is pending;
 * invalidateAll sets it and executeBindings clears it, both under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;

import stark.common.basic.view.container.StkRecycleView;

/** Binding of activity_home_search.xml, which declares no variables: only the dirty flag changes. */
public class ActivityHomeSearchBindingImpl extends ActivityHomeSearchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHomeSearchBack, 1);
        sViewsWithIds.put(R.id.edHomeSearch, 2);
        sViewsWithIds.put(R.id.ivHomeSearchStart, 3);
        sViewsWithIds.put(R.id.ivHomeSearchDelete, 4);
        sViewsWithIds.put(R.id.rvSearchRecord, 5);
        sViewsWithIds.put(R.id.rvHomeSearchResult, 6);
        sViewsWithIds.put(R.id.ivHomeSearchEmpty, 7);
    }

    public ActivityHomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several arguments share a type, so only the slot numbers keep them apart:
        // ivHomeSearchDelete reads slot 4, ivHomeSearchEmpty reads slot 7 and ivHomeSearchStart
        // reads slot 3.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (StkRecycleView) bindings[6]
                , (StkRecycleView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 marks a bind as pending; the exact bit matters only to hasPendingBindings,
            // which tests for non-zero.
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
            // Nothing else runs here because no view value depends on data.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the drama fragment's layout views to fields of FragmentDramaBinding. A static table gives
 * five view ids slots 1 to 5 in the array that mapBindings fills, the root scroll view sits in
 * slot 0, and the private constructor casts each slot and passes it to the superclass.
 * executeBindings writes no view values and only clears the dirty flag that invalidateAll sets,
 * and setVariable stores nothing.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;
import com.youth.banner.Banner;

import stark.common.basic.view.container.StkNestedScrollView;

public class FragmentDramaBindingImpl extends FragmentDramaBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot index in the bindings array; index 0 is kept for the root view, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myBanner, 1);
        sViewsWithIds.put(R.id.tvDrama1CompNum, 2);
        sViewsWithIds.put(R.id.tvDrama2CompNum, 3);
        sViewsWithIds.put(R.id.tvDrama3CompNum, 4);
        sViewsWithIds.put(R.id.tvDrama4CompNum, 5);
    }

    public FragmentDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, the root plus the five ids above; the null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Banner) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first binding pass.
        setRootTag(root);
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

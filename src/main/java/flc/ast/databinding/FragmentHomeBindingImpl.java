/*
 * Binds fragment_home's inflated tree to FragmentHomeBinding. The constructor collects the views
 * by id into an array, hands them to the superclass in its parameter order, tags the root and
 * invalidates. With no variables or expressions, a rebind only clears the dirty flag.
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
import stark.common.basic.view.container.StkRecycleView;

/** Binding of fragment_home.xml, which declares no variables: only the dirty flag changes. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Maps id to slot: the six ids take slots 1 to 6, with slot 0 left for the root scroll view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHomeSearch, 1);
        sViewsWithIds.put(R.id.tvHomeRecord, 2);
        sViewsWithIds.put(R.id.tvHomeHot, 3);
        sViewsWithIds.put(R.id.homeBanner, 4);
        sViewsWithIds.put(R.id.tvHomeMore, 5);
        sViewsWithIds.put(R.id.rvHomeList, 6);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows FragmentHomeBinding's constructor, so homeBanner from slot 4 goes
        // first and tvHomeSearch from slot 1 goes last.
        super(bindingComponent, root, 0
                , (Banner) bindings[4]
                , (StkRecycleView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. executeBindings clears it, so hasPendingBindings reports true
            // only between an invalidation and the next rebind.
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
        // Nothing is observed (the field count given to the superclass is 0), so there is never a
        // change to react to.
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

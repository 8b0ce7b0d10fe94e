/*
 * Binds the tele fragment's layout views to fields of FragmentTeleBinding. Twelve view ids get
 * slots 1 to 12 in the array that mapBindings fills, the root StkLinearLayout takes slot 0, and
 * the private constructor casts each slot to its view type and hands it to the superclass.
 * invalidateAll sets the dirty flag and requests a rebind. executeBindings writes no view values
 * and only clears that flag, so hasPendingBindings turns false after one pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentTeleBindingImpl extends FragmentTeleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTeleAdd, 1);
        sViewsWithIds.put(R.id.tvTeleType1, 2);
        sViewsWithIds.put(R.id.tvTeleType2, 3);
        sViewsWithIds.put(R.id.tvTeleEdit, 4);
        sViewsWithIds.put(R.id.llTele1Tip, 5);
        sViewsWithIds.put(R.id.ivTaiCiStart, 6);
        sViewsWithIds.put(R.id.rvTeleList1, 7);
        sViewsWithIds.put(R.id.rvTeleList2, 8);
        sViewsWithIds.put(R.id.tvTeleNoData, 9);
        sViewsWithIds.put(R.id.llTaiCiBottom, 10);
        sViewsWithIds.put(R.id.tvTaiCiAllSel, 11);
        sViewsWithIds.put(R.id.tvTaiCiDelete, 12);
    }

    public FragmentTeleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots covers the root plus the twelve ids in the table, so an id added there needs
        // this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentTeleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[6] (ivTaiCiStart) comes first and bindings[1] (ivTeleAdd) second. Swapping two
        // of them would attach views to the wrong fields or fail the cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (StkLinearLayout) bindings[10]
                , (StkLinearLayout) bindings[5]
                , (StkRecycleView) bindings[7]
                , (StkRecycleView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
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
        // Reports every variableId as accepted while keeping nothing.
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

/*
 * Finds the first game's views once and keeps up the binding lifecycle for a layout with no
 * expressions. The static table maps each view id to a slot, mapBindings collects the views into
 * an array by slot, and the private constructor casts each slot into the parent's matching field.
 * With nothing bound, mDirtyFlags is the only state. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still non-zero.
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

/** Binding of activity_game1.xml, which declares no variables: only the dirty flag changes. */
public class ActivityGame1BindingImpl extends ActivityGame1Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, a LinearLayout.
        sViewsWithIds.put(R.id.ivGame1Back, 1);
        sViewsWithIds.put(R.id.tvGame1Level, 2);
        sViewsWithIds.put(R.id.ivGame1Tip, 3);
        sViewsWithIds.put(R.id.ivGame1Img, 4);
        sViewsWithIds.put(R.id.tvGame1Answer1, 5);
        sViewsWithIds.put(R.id.tvGame1Answer2, 6);
        sViewsWithIds.put(R.id.tvGame1Answer3, 7);
        sViewsWithIds.put(R.id.tvGame1Answer4, 8);
        sViewsWithIds.put(R.id.tvGame1Answer5, 9);
        sViewsWithIds.put(R.id.tvGame1Answer6, 10);
        sViewsWithIds.put(R.id.tvGame1Answer7, 11);
        sViewsWithIds.put(R.id.llGame1Result, 12);
        sViewsWithIds.put(R.id.ivGame1Result, 13);
        sViewsWithIds.put(R.id.tvGame1Result, 14);
        sViewsWithIds.put(R.id.rvGame1Option, 15);
    }

    public ActivityGame1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityGame1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slots are read out of sequence:
        // ivGame1Img is slot 4, ivGame1Result slot 13 and tvGame1Level slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[12]
                , (StkRecycleView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties this binding to root so that later binding lookups on that view find it; the root's
        // own tag has just been cleared.
        setRootTag(root);
        // Construction ends with a rebind pending. This also replaces the field's all-ones start
        // value, which is assigned after super returns, with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use because the layout has no variables.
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
        // No variables exist, so both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing needs evaluating, so a rebind only clears the pending flag, under the same
            // lock as the other methods that use it.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

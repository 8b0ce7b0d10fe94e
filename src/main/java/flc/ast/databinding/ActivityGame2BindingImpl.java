/*
 * Finds the second game's views once and keeps up the binding lifecycle for a layout with no
 * expressions. The static table maps each view id to a slot, mapBindings collects the views by
 * slot, and the private constructor casts each slot into the parent's matching field. With nothing
 * bound, mDirtyFlags is the only state. invalidateAll sets it and requests a rebind,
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

/** Binding of activity_game2.xml, which declares no variables: only the dirty flag changes. */
public class ActivityGame2BindingImpl extends ActivityGame2Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, a LinearLayout.
        sViewsWithIds.put(R.id.ivGame2Back, 1);
        sViewsWithIds.put(R.id.tvGame2Level, 2);
        sViewsWithIds.put(R.id.ivGame2Tip, 3);
        sViewsWithIds.put(R.id.ivGame2Img, 4);
        sViewsWithIds.put(R.id.tvGame2Answer, 5);
        // Option slots alternate in layout order, TextView then ImageView: option A takes 6 and 7,
        // B 8 and 9, C 10 and 11, D 12 and 13.
        sViewsWithIds.put(R.id.tvGame2OptionA, 6);
        sViewsWithIds.put(R.id.ivGame2OptionA, 7);
        sViewsWithIds.put(R.id.tvGame2OptionB, 8);
        sViewsWithIds.put(R.id.ivGame2OptionB, 9);
        sViewsWithIds.put(R.id.tvGame2OptionC, 10);
        sViewsWithIds.put(R.id.ivGame2OptionC, 11);
        sViewsWithIds.put(R.id.tvGame2OptionD, 12);
        sViewsWithIds.put(R.id.ivGame2OptionD, 13);
    }

    public ActivityGame2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityGame2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the four option ImageViews are read
        // from the odd slots 7, 9, 11 and 13 before any TextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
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

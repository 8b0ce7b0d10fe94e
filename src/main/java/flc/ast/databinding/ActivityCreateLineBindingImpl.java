/*
 * Finds the create-line views once and keeps up the binding lifecycle for a layout with no
 * expressions. The static table gives each id a slot, mapBindings fills an array of views by those
 * slots, and the private constructor casts the slots into the parent's fields. Since nothing is
 * bound, the only state is mDirtyFlags. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;

/** Binding of activity_create_line.xml, which declares no variables: only the dirty flag changes. */
public class ActivityCreateLineBindingImpl extends ActivityCreateLineBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root view.
        sViewsWithIds.put(R.id.ivCreateLineBack, 1);
        sViewsWithIds.put(R.id.tvCreateLineRight, 2);
        sViewsWithIds.put(R.id.etCreateLineTitle, 3);
        sViewsWithIds.put(R.id.etCreateLineContent, 4);
        sViewsWithIds.put(R.id.tvCreateLineCount, 5);
        sViewsWithIds.put(R.id.tvCreateLineSelWord, 6);
        sViewsWithIds.put(R.id.tvCreateLineSelPicture, 7);
        sViewsWithIds.put(R.id.tvCreateLineSelMusic, 8);
        sViewsWithIds.put(R.id.tvCreateLineSelUrl, 9);
        sViewsWithIds.put(R.id.tvCreateLineClear, 10);
    }

    public ActivityCreateLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityCreateLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot from the table. For example, etCreateLineContent is slot 4 and
        // ivCreateLineBack is slot 1.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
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
            // Nothing needs evaluating, so a rebind only clears the pending flag. The flag is
            // guarded by the same lock as in invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

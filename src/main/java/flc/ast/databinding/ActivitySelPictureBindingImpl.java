/*
 * Builds that three-view binding: mapBindings fills a four-slot array by the static id map, with
 * the LinearLayout root at slot 0, and the private constructor forwards slots 1 to 3 to the base
 * fields. The only state is the dirty flag, which invalidateAll sets and executeBindings clears
 * under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;

import stark.common.basic.view.container.StkRecycleView;

/** Binding of activity_sel_picture.xml, which declares no variables: only the dirty flag changes. */
public class ActivitySelPictureBindingImpl extends ActivitySelPictureBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelPictureBack, 1);
        sViewsWithIds.put(R.id.rvSelPicture, 2);
        sViewsWithIds.put(R.id.rltSelEmpty, 3);
    }

    public ActivitySelPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root plus three ids; null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySelPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments take slots 1, 3 and 2 in that order, matching the base parameters rather than
        // the map's numbering.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (StkRecycleView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Every id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are watched, since the count given to the base is 0.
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

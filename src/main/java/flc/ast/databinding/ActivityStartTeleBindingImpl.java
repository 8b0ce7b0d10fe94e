/*
 * Wires the views of the start-tele screen into the binding's fields for a layout that binds no
 * data. The constructor maps the inflated tree into slots by id and passes them to the superclass.
 * It then tags the root and marks the binding dirty, and the rebind that follows only clears the
 * flag, since no expression is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fgxmao.zuiju.R;
import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRecycleView;

/** Binding of activity_start_tele.xml, which declares no variables: only the dirty flag changes. */
public class ActivityStartTeleBindingImpl extends ActivityStartTeleBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 14
     * ids fill slots 1 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivStartTeleBack, 2);
        sViewsWithIds.put(R.id.tvStartTeleTime, 3);
        sViewsWithIds.put(R.id.ivStartTeleReversal, 4);
        sViewsWithIds.put(R.id.llStartTeleClose, 5);
        sViewsWithIds.put(R.id.tvStartTeleNumber, 6);
        sViewsWithIds.put(R.id.sbStartTeleLight, 7);
        sViewsWithIds.put(R.id.llStartTeleFilter, 8);
        sViewsWithIds.put(R.id.rvStartTeleFilter, 9);
        sViewsWithIds.put(R.id.llStartTeleBottom, 10);
        sViewsWithIds.put(R.id.tvStartTeleBrightness, 11);
        sViewsWithIds.put(R.id.ivStartTeleDelay, 12);
        sViewsWithIds.put(R.id.ivStartTeleStart, 13);
        sViewsWithIds.put(R.id.tvStartTeleFilter, 14);
    }

    public ActivityStartTeleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 15 slots: slot 0 for the root plus the highest slot used in sViewsWithIds, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityStartTeleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order: slot
        // 2 comes before slot 12, which comes before slot 4. A swap between two views of one type
        // would still compile.
        super(bindingComponent, root, 0
                , (CameraView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[12]
                , (ImageView) bindings[4]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (StkRecycleView) bindings[9]
                , (SeekBar) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first and then set to this binding, so the binding can later
        // be found from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings, which take the same
        // lock.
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
        // The superclass was given 0 observed fields, so no field change ever asks for a rebind.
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

/*
 * Stores typed references to five views of one layout so callers reach them directly; a subclass
 * locates the views and passes them to the protected constructor, which assigns each final field
 * exactly once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/** Views with an id in activity_home.xml. */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flHomeContainer;
    @NonNull
    public final StkLinearLayout llHomeTab;
    @NonNull
    public final TextView tvHomeTab1;
    @NonNull
    public final TextView tvHomeTab2;
    @NonNull
    public final TextView tvHomeTab3;

    /**
     * Arguments must arrive in this parameter order, which differs from the slot order a subclass
     * uses when it finds the views.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flHomeContainer, StkLinearLayout llHomeTab, TextView tvHomeTab1, TextView tvHomeTab2,
            TextView tvHomeTab3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.llHomeTab = llHomeTab;
        this.tvHomeTab1 = tvHomeTab1;
        this.tvHomeTab2 = tvHomeTab2;
        this.tvHomeTab3 = tvHomeTab3;
    }
}

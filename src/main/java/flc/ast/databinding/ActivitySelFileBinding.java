/*
 * Keeps typed references to three views of one layout, an ImageView, a RelativeLayout and a
 * StkRecycleView; the protected constructor fills each final field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_sel_file.xml. */
public abstract class ActivitySelFileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelFileBack;
    @NonNull
    public final RelativeLayout rltSelEmpty;
    @NonNull
    public final StkRecycleView rvSelFile;

    /**
     * rltSelEmpty comes before rvSelFile here, although a subclass finds it in a later slot, so
     * arguments must be matched by name rather than by slot order.
     */
    protected ActivitySelFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelFileBack, RelativeLayout rltSelEmpty, StkRecycleView rvSelFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelFileBack = ivSelFileBack;
        this.rltSelEmpty = rltSelEmpty;
        this.rvSelFile = rvSelFile;
    }
}

/*
 * Keeps typed references to three views of one layout, an ImageView, a RelativeLayout and a
 * StkRecycleView; the protected constructor passes the root and the component to the base class
 * and stores each view in a final field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_sel_picture.xml. */
public abstract class ActivitySelPictureBinding extends ViewDataBinding {

    /**
     * Annotated non-null, so a subclass must pass a view found in the layout.
     */
    @NonNull
    public final ImageView ivSelPictureBack;
    @NonNull
    public final RelativeLayout rltSelEmpty;
    @NonNull
    public final StkRecycleView rvSelPicture;

    protected ActivitySelPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelPictureBack, RelativeLayout rltSelEmpty, StkRecycleView rvSelPicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelPictureBack = ivSelPictureBack;
        this.rltSelEmpty = rltSelEmpty;
        this.rvSelPicture = rvSelPicture;
    }
}

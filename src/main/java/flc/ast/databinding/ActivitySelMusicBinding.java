/*
 * Keeps typed references to three views of one layout, an ImageView, a RelativeLayout and a
 * StkRecycleView, and the protected constructor stores each in a final field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_sel_music.xml. */
public abstract class ActivitySelMusicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelMusicBack;
    @NonNull
    public final RelativeLayout rltSelEmpty;
    @NonNull
    public final StkRecycleView rvSelMusic;

    /**
     * Arguments are ordered by field name, not by the slot in which a subclass finds each view, so
     * rltSelEmpty comes second.
     */
    protected ActivitySelMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelMusicBack, RelativeLayout rltSelEmpty, StkRecycleView rvSelMusic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelMusicBack = ivSelMusicBack;
        this.rltSelEmpty = rltSelEmpty;
        this.rvSelMusic = rvSelMusic;
    }
}

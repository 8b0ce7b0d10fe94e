/*
 * Keeps typed references to three views of one layout, an ImageView, a TextView and a VideoView;
 * the protected constructor assigns them once after the base class has been set up with the root
 * and the binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views with an id in activity_play.xml. */
public abstract class ActivityPlayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPlayBack;
    @NonNull
    public final TextView tvPlayContent;
    @NonNull
    public final VideoView vvPlay;

    protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlayBack, TextView tvPlayContent, VideoView vvPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayBack = ivPlayBack;
        this.tvPlayContent = tvPlayContent;
        this.vvPlay = vvPlay;
    }
}

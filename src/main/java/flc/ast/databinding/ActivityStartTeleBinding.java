/*
 * Holds typed references to fourteen views of one layout: a CameraView, a SeekBar, a
 * StkRecycleView, four ImageViews, three LinearLayouts and four TextViews. A subclass locates them
 * in the inflated tree and passes them to the protected constructor. The constructor first
 * initializes the base with the root, the binding component and the local field count, then stores
 * each view in its final field exactly once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_start_tele.xml. */
public abstract class ActivityStartTeleBinding extends ViewDataBinding {

    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivStartTeleBack;
    @NonNull
    public final ImageView ivStartTeleDelay;
    @NonNull
    public final ImageView ivStartTeleReversal;
    @NonNull
    public final ImageView ivStartTeleStart;
    @NonNull
    public final LinearLayout llStartTeleBottom;
    @NonNull
    public final LinearLayout llStartTeleClose;
    @NonNull
    public final LinearLayout llStartTeleFilter;
    @NonNull
    public final StkRecycleView rvStartTeleFilter;
    @NonNull
    public final SeekBar sbStartTeleLight;
    @NonNull
    public final TextView tvStartTeleBrightness;
    @NonNull
    public final TextView tvStartTeleFilter;
    @NonNull
    public final TextView tvStartTeleNumber;
    @NonNull
    public final TextView tvStartTeleTime;

    /**
     * Fourteen arguments, several of the same type, are matched by position only; for example,
     * passing tvStartTeleFilter and tvStartTeleNumber in swapped positions would compile but make
     * each field refer to the other view.
     */
    protected ActivityStartTeleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView cameraView, ImageView ivStartTeleBack, ImageView ivStartTeleDelay,
            ImageView ivStartTeleReversal, ImageView ivStartTeleStart, LinearLayout llStartTeleBottom,
            LinearLayout llStartTeleClose, LinearLayout llStartTeleFilter, StkRecycleView rvStartTeleFilter,
            SeekBar sbStartTeleLight, TextView tvStartTeleBrightness, TextView tvStartTeleFilter,
            TextView tvStartTeleNumber, TextView tvStartTeleTime) {
        // The base class has to be initialized before any field is assigned, since Java requires
        // the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivStartTeleBack = ivStartTeleBack;
        this.ivStartTeleDelay = ivStartTeleDelay;
        this.ivStartTeleReversal = ivStartTeleReversal;
        this.ivStartTeleStart = ivStartTeleStart;
        this.llStartTeleBottom = llStartTeleBottom;
        this.llStartTeleClose = llStartTeleClose;
        this.llStartTeleFilter = llStartTeleFilter;
        this.rvStartTeleFilter = rvStartTeleFilter;
        this.sbStartTeleLight = sbStartTeleLight;
        this.tvStartTeleBrightness = tvStartTeleBrightness;
        this.tvStartTeleFilter = tvStartTeleFilter;
        this.tvStartTeleNumber = tvStartTeleNumber;
        this.tvStartTeleTime = tvStartTeleTime;
    }
}

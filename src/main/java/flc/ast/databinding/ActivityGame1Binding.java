/*
 * Holds typed references to the views with ids in the first game's layout. These are back,
 * picture, tip and result ImageViews, a result row, a StkRecycleView of options, seven answer
 * TextViews, and the level and result labels. The implementing class finds them once in the
 * inflated tree and passes them to the constructor, and screens then reach the views through these
 * final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_game1.xml. */
public abstract class ActivityGame1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGame1Back;
    @NonNull
    public final ImageView ivGame1Img;
    @NonNull
    public final ImageView ivGame1Result;
    @NonNull
    public final ImageView ivGame1Tip;
    @NonNull
    public final LinearLayout llGame1Result;
    @NonNull
    public final StkRecycleView rvGame1Option;
    /**
     * The seven answer views are numbered 1 to 7 and take slots 5 to 11 in that order.
     */
    @NonNull
    public final TextView tvGame1Answer1;
    @NonNull
    public final TextView tvGame1Answer2;
    @NonNull
    public final TextView tvGame1Answer3;
    @NonNull
    public final TextView tvGame1Answer4;
    @NonNull
    public final TextView tvGame1Answer5;
    @NonNull
    public final TextView tvGame1Answer6;
    @NonNull
    public final TextView tvGame1Answer7;
    @NonNull
    public final TextView tvGame1Level;
    @NonNull
    public final TextView tvGame1Result;

    /**
     * Parameters come in field-name order. ActivityGame1BindingImpl passes the matching slot for
     * each one; for example, rvGame1Option is slot 15.
     */
    protected ActivityGame1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGame1Back, ImageView ivGame1Img, ImageView ivGame1Result, ImageView ivGame1Tip,
            LinearLayout llGame1Result, StkRecycleView rvGame1Option, TextView tvGame1Answer1,
            TextView tvGame1Answer2, TextView tvGame1Answer3, TextView tvGame1Answer4,
            TextView tvGame1Answer5, TextView tvGame1Answer6, TextView tvGame1Answer7, TextView tvGame1Level,
            TextView tvGame1Result) {
        // The parent keeps the binding component, the root and the observed-field count;
        // ActivityGame1BindingImpl passes 0 as that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGame1Back = ivGame1Back;
        this.ivGame1Img = ivGame1Img;
        this.ivGame1Result = ivGame1Result;
        this.ivGame1Tip = ivGame1Tip;
        this.llGame1Result = llGame1Result;
        this.rvGame1Option = rvGame1Option;
        this.tvGame1Answer1 = tvGame1Answer1;
        this.tvGame1Answer2 = tvGame1Answer2;
        this.tvGame1Answer3 = tvGame1Answer3;
        this.tvGame1Answer4 = tvGame1Answer4;
        this.tvGame1Answer5 = tvGame1Answer5;
        this.tvGame1Answer6 = tvGame1Answer6;
        this.tvGame1Answer7 = tvGame1Answer7;
        this.tvGame1Level = tvGame1Level;
        this.tvGame1Result = tvGame1Result;
    }
}

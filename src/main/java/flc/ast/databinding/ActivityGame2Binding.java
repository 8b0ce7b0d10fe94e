/*
 * Holds typed references to the views with ids in the second game's layout. These are back,
 * picture and tip ImageViews, an answer label, a level label, and four options A to D, each made
 * of an ImageView and a TextView. The implementing class finds the views once in the inflated tree
 * and passes them to the constructor, and screens then reach them through these final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views with an id in activity_game2.xml. */
public abstract class ActivityGame2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGame2Back;
    @NonNull
    public final ImageView ivGame2Img;
    /**
     * Options A to D each have one ImageView here and one TextView among the fields below.
     */
    @NonNull
    public final ImageView ivGame2OptionA;
    @NonNull
    public final ImageView ivGame2OptionB;
    @NonNull
    public final ImageView ivGame2OptionC;
    @NonNull
    public final ImageView ivGame2OptionD;
    @NonNull
    public final ImageView ivGame2Tip;
    @NonNull
    public final TextView tvGame2Answer;
    @NonNull
    public final TextView tvGame2Level;
    @NonNull
    public final TextView tvGame2OptionA;
    @NonNull
    public final TextView tvGame2OptionB;
    @NonNull
    public final TextView tvGame2OptionC;
    @NonNull
    public final TextView tvGame2OptionD;

    /**
     * Parameters come in field-name order, ImageViews first. ActivityGame2BindingImpl passes the
     * matching slot for each one; for example, ivGame2Tip is slot 3.
     */
    protected ActivityGame2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGame2Back, ImageView ivGame2Img, ImageView ivGame2OptionA, ImageView ivGame2OptionB,
            ImageView ivGame2OptionC, ImageView ivGame2OptionD, ImageView ivGame2Tip, TextView tvGame2Answer,
            TextView tvGame2Level, TextView tvGame2OptionA, TextView tvGame2OptionB, TextView tvGame2OptionC,
            TextView tvGame2OptionD) {
        // The parent keeps the binding component, the root and the observed-field count;
        // ActivityGame2BindingImpl passes 0 as that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGame2Back = ivGame2Back;
        this.ivGame2Img = ivGame2Img;
        this.ivGame2OptionA = ivGame2OptionA;
        this.ivGame2OptionB = ivGame2OptionB;
        this.ivGame2OptionC = ivGame2OptionC;
        this.ivGame2OptionD = ivGame2OptionD;
        this.ivGame2Tip = ivGame2Tip;
        this.tvGame2Answer = tvGame2Answer;
        this.tvGame2Level = tvGame2Level;
        this.tvGame2OptionA = tvGame2OptionA;
        this.tvGame2OptionB = tvGame2OptionB;
        this.tvGame2OptionC = tvGame2OptionC;
        this.tvGame2OptionD = tvGame2OptionD;
    }
}

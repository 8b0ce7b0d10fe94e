/*
 * Holds typed references to the views with ids in the create-line layout: two EditTexts for the
 * title and content, a back ImageView and eight TextViews. The implementing class finds these
 * views once in the inflated tree and passes them to the constructor. Screens then reach the views
 * through these final fields instead of looking them up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views with an id in activity_create_line.xml. */
public abstract class ActivityCreateLineBinding extends ViewDataBinding {

    /**
     * Each field is set exactly once, in the constructor, and is never reassigned.
     */
    @NonNull
    public final EditText etCreateLineContent;
    @NonNull
    public final EditText etCreateLineTitle;
    @NonNull
    public final ImageView ivCreateLineBack;
    @NonNull
    public final TextView tvCreateLineClear;
    @NonNull
    public final TextView tvCreateLineCount;
    @NonNull
    public final TextView tvCreateLineRight;
    @NonNull
    public final TextView tvCreateLineSelMusic;
    @NonNull
    public final TextView tvCreateLineSelPicture;
    @NonNull
    public final TextView tvCreateLineSelUrl;
    @NonNull
    public final TextView tvCreateLineSelWord;

    /**
     * Parameters come in field-name order, not in layout order. ActivityCreateLineBindingImpl maps
     * its slot numbers onto this order.
     */
    protected ActivityCreateLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCreateLineContent, EditText etCreateLineTitle, ImageView ivCreateLineBack,
            TextView tvCreateLineClear, TextView tvCreateLineCount, TextView tvCreateLineRight,
            TextView tvCreateLineSelMusic, TextView tvCreateLineSelPicture, TextView tvCreateLineSelUrl,
            TextView tvCreateLineSelWord) {
        // _localFieldCount is the number of observed fields; ActivityCreateLineBindingImpl passes
        // 0 because the layout binds nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCreateLineContent = etCreateLineContent;
        this.etCreateLineTitle = etCreateLineTitle;
        this.ivCreateLineBack = ivCreateLineBack;
        this.tvCreateLineClear = tvCreateLineClear;
        this.tvCreateLineCount = tvCreateLineCount;
        this.tvCreateLineRight = tvCreateLineRight;
        this.tvCreateLineSelMusic = tvCreateLineSelMusic;
        this.tvCreateLineSelPicture = tvCreateLineSelPicture;
        this.tvCreateLineSelUrl = tvCreateLineSelUrl;
        this.tvCreateLineSelWord = tvCreateLineSelWord;
    }
}

/*
 * Holds the drama page's banner and four text views as final fields, each set once by the
 * constructor and then only read by the page's code.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/** Views with an id in fragment_drama.xml. */
public abstract class FragmentDramaBinding extends ViewDataBinding {

    @NonNull
    public final Banner myBanner;
    @NonNull
    public final TextView tvDrama1CompNum;
    @NonNull
    public final TextView tvDrama2CompNum;
    @NonNull
    public final TextView tvDrama3CompNum;
    @NonNull
    public final TextView tvDrama4CompNum;

    /**
     * The four TextView parameters share a type, so passing them in another order would compile
     * but leave each field holding the wrong view.
     */
    protected FragmentDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner myBanner, TextView tvDrama1CompNum, TextView tvDrama2CompNum, TextView tvDrama3CompNum,
            TextView tvDrama4CompNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myBanner = myBanner;
        this.tvDrama1CompNum = tvDrama1CompNum;
        this.tvDrama2CompNum = tvDrama2CompNum;
        this.tvDrama3CompNum = tvDrama3CompNum;
        this.tvDrama4CompNum = tvDrama4CompNum;
    }
}

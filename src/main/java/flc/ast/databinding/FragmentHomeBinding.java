/*
 * Holds the home page's banner, list and four text entries as final fields, each assigned once in
 * the constructor. HomeFragment reaches them through its data binding to attach listeners, the
 * adapter and the banner's data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in fragment_home.xml. */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final Banner homeBanner;
    @NonNull
    public final StkRecycleView rvHomeList;
    @NonNull
    public final TextView tvHomeHot;
    @NonNull
    public final TextView tvHomeMore;
    @NonNull
    public final TextView tvHomeRecord;
    @NonNull
    public final TextView tvHomeSearch;

    /**
     * FragmentHomeBindingImpl passes its mapped views in exactly this parameter order, banner
     * first. The four TextView parameters would accept each other's views without error.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner homeBanner, StkRecycleView rvHomeList, TextView tvHomeHot, TextView tvHomeMore,
            TextView tvHomeRecord, TextView tvHomeSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeBanner = homeBanner;
        this.rvHomeList = rvHomeList;
        this.tvHomeHot = tvHomeHot;
        this.tvHomeMore = tvHomeMore;
        this.tvHomeRecord = tvHomeRecord;
        this.tvHomeSearch = tvHomeSearch;
    }
}

/*
 * Holds typed references to four views of one layout, among them a SmartRefreshLayout and a
 * StkRecycleView, so screen code can wire them directly; a subclass finds them and the protected
 * constructor assigns each final field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_home_more.xml. */
public abstract class ActivityHomeMoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHomeMoreBack;
    @NonNull
    public final StkRecycleView rvHomeMoreList;
    @NonNull
    public final SmartRefreshLayout srlHomeMore;
    @NonNull
    public final TextView tvHomeMoreTitle;

    /**
     * The base class receives the binding component and local field count unchanged; a count of 0
     * from a subclass means no observable fields are watched.
     */
    protected ActivityHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHomeMoreBack, StkRecycleView rvHomeMoreList, SmartRefreshLayout srlHomeMore,
            TextView tvHomeMoreTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeMoreBack = ivHomeMoreBack;
        this.rvHomeMoreList = rvHomeMoreList;
        this.srlHomeMore = srlHomeMore;
        this.tvHomeMoreTitle = tvHomeMoreTitle;
    }
}

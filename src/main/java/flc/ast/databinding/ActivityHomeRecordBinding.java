/*
 * Holds typed references to seven views of one layout: an ImageView, a LinearLayout, a
 * StkRecycleView and four TextViews. A subclass finds them and passes them to the protected
 * constructor, which fills each final field once, so the references stay fixed for the binding's
 * life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_home_record.xml. */
public abstract class ActivityHomeRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHomeRecordBack;
    @NonNull
    public final LinearLayout llHomeRecordBottom;
    @NonNull
    public final StkRecycleView rvHomeRecordList;
    @NonNull
    public final TextView tvHomeRecordAllSel;
    @NonNull
    public final TextView tvHomeRecordDelete;
    @NonNull
    public final TextView tvHomeRecordEdit;
    @NonNull
    public final TextView tvHomeRecordNoData;

    /**
     * Parameters are ordered alphabetically by field name and do not match the slots a subclass
     * reads; for example, the fourth argument, tvHomeRecordAllSel, comes from slot 6.
     */
    protected ActivityHomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHomeRecordBack, LinearLayout llHomeRecordBottom, StkRecycleView rvHomeRecordList,
            TextView tvHomeRecordAllSel, TextView tvHomeRecordDelete, TextView tvHomeRecordEdit,
            TextView tvHomeRecordNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeRecordBack = ivHomeRecordBack;
        this.llHomeRecordBottom = llHomeRecordBottom;
        this.rvHomeRecordList = rvHomeRecordList;
        this.tvHomeRecordAllSel = tvHomeRecordAllSel;
        this.tvHomeRecordDelete = tvHomeRecordDelete;
        this.tvHomeRecordEdit = tvHomeRecordEdit;
        this.tvHomeRecordNoData = tvHomeRecordNoData;
    }
}

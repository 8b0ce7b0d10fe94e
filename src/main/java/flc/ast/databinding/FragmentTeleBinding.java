/*
 * Holds twelve views of the tele page's layout as final fields, each set once by the constructor.
 * The class binds no data itself.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in fragment_tele.xml. */
public abstract class FragmentTeleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTaiCiStart;
    @NonNull
    public final ImageView ivTeleAdd;
    @NonNull
    public final StkLinearLayout llTaiCiBottom;
    @NonNull
    public final StkLinearLayout llTele1Tip;
    @NonNull
    public final StkRecycleView rvTeleList1;
    @NonNull
    public final StkRecycleView rvTeleList2;
    @NonNull
    public final TextView tvTaiCiAllSel;
    @NonNull
    public final TextView tvTaiCiDelete;
    @NonNull
    public final TextView tvTeleEdit;
    @NonNull
    public final TextView tvTeleNoData;
    @NonNull
    public final TextView tvTeleType1;
    @NonNull
    public final TextView tvTeleType2;

    /**
     * The parameters come in the same order as the fields, sorted by id, and a subclass must pass
     * its views in this order. Six are TextViews, and ImageView, StkLinearLayout and
     * StkRecycleView have two each, so a swap within one type would compile and leave a field
     * pointing at the wrong view.
     */
    protected FragmentTeleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTaiCiStart, ImageView ivTeleAdd, StkLinearLayout llTaiCiBottom,
            StkLinearLayout llTele1Tip, StkRecycleView rvTeleList1, StkRecycleView rvTeleList2,
            TextView tvTaiCiAllSel, TextView tvTaiCiDelete, TextView tvTeleEdit, TextView tvTeleNoData,
            TextView tvTeleType1, TextView tvTeleType2) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTaiCiStart = ivTaiCiStart;
        this.ivTeleAdd = ivTeleAdd;
        this.llTaiCiBottom = llTaiCiBottom;
        this.llTele1Tip = llTele1Tip;
        this.rvTeleList1 = rvTeleList1;
        this.rvTeleList2 = rvTeleList2;
        this.tvTaiCiAllSel = tvTaiCiAllSel;
        this.tvTaiCiDelete = tvTaiCiDelete;
        this.tvTeleEdit = tvTeleEdit;
        this.tvTeleNoData = tvTeleNoData;
        this.tvTeleType1 = tvTeleType1;
        this.tvTeleType2 = tvTeleType2;
    }
}

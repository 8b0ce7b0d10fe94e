/*
 * Renders LookRecord rows from item_home_record with an image from the record's URL, its name and
 * its time. When editMode is set, each row also shows a selection icon chosen by the record's
 * selected flag. Otherwise that icon is removed from the layout. Both flags are read only in
 * convert, so changing either one takes effect only after the row is bound again.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import flc.ast.bean.LookRecord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HomeRecordAdapter extends StkProviderMultiAdapter<LookRecord> {

    public boolean editMode = false;

    public HomeRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(102));
        addItemProvider(new HomeRecordItemProvider());
    }

    public class HomeRecordItemProvider extends BaseItemProvider<LookRecord> {

        @Override
        public int getLayoutId() {
            return R.layout.item_home_record;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LookRecord item) {

            ImageView ivHomeRecordItemImg = helper.getView(R.id.ivHomeRecordItemImg);
            Glide.with(getContext()).load(item.imageUrl).into(ivHomeRecordItemImg);
            helper.setText(R.id.tvHomeRecordItemName, item.name);
            helper.setText(R.id.tvHomeRecordItemTime, item.time);

            if (editMode) {
                helper.getView(R.id.ivHomeRecordItemSel).setVisibility(View.VISIBLE);
                // xz1 marks a selected record and wxz1 an unselected one. The icon is set on every
                // bind, so a recycled row cannot keep another record's state.
                if (item.selected) {
                    helper.setImageResource(R.id.ivHomeRecordItemSel, R.drawable.xz1);
                } else {
                    helper.setImageResource(R.id.ivHomeRecordItemSel, R.drawable.wxz1);
                }
            } else {
                // GONE rather than INVISIBLE, so outside edit mode the icon takes up no space in
                // the row.
                helper.getView(R.id.ivHomeRecordItemSel).setVisibility(View.GONE);
            }
        }
    }

}

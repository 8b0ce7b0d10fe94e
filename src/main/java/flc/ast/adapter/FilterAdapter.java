/*
 * Shows the filter previews in a multi-type adapter built from two providers. FilterItemProvider
 * binds each FilterItem's preview picture and shows its selection mark only when selected is true.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import flc.ast.bean.FilterItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The camera's filters, each its preview picture, with a frame on the chosen one.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {

    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(56));
        addItemProvider(new FilterItemProvider());
    }

    public class FilterItemProvider extends BaseItemProvider<FilterItem> {

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public int getItemViewType() {
            // Rows of view type 1 are bound by this provider.
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FilterItem item) {
            helper.setImageResource(R.id.ivFilterItemImg, item.imageRes);
            // INVISIBLE rather than GONE keeps the mark's space, so a row has the same size
            // whether it is chosen or not.
            helper.getView(R.id.ivFilterItemSel).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

}

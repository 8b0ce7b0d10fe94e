/*
 * Lists SearchBean entries as rows of item_search_record, each showing only the bean's text field.
 * The constructor registers a span provider and the row provider, and convert copies the text into
 * the row's TextView.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import flc.ast.bean.SearchBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SearchRecordAdapter extends StkProviderMultiAdapter<SearchBean> {

    public SearchRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(30));
        addItemProvider(new SearchRecordItemProvider());
    }

    public class SearchRecordItemProvider extends BaseItemProvider<SearchBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_search_record;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SearchBean item) {
            // The text is set on each bind, so a recycled row never keeps an earlier entry.
            helper.setText(R.id.tvSearchRecordItemText, item.text);
        }
    }

}

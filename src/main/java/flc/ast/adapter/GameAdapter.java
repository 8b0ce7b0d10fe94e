/*
 * Lists plain strings as rows of the item_game layout, each string shown as the row's text. The
 * constructor registers a span provider and the row provider with the multi-type base adapter, and
 * the row provider reports view type 1.
 */
package flc.ast.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class GameAdapter extends StkProviderMultiAdapter<String> {

    public GameAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(44));
        addItemProvider(new GameItemProvider());
    }

    public class GameItemProvider extends BaseItemProvider<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_game;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            TextView tvGameItemText = helper.getView(R.id.tvGameItemText);
            // The size is set on every bind, in scaled pixels, so a recycled row never keeps
            // another size.
            tvGameItemText.setTextSize(18);
            helper.setText(R.id.tvGameItemText, item);
        }
    }

}

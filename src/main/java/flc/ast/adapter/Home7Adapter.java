/*
 * Renders StkResourceBean items as rows of the item_home7 layout, each with a thumbnail, a name
 * and a description. Both providers are registered in the constructor, and the row provider, with
 * view type 1, does all the binding in convert.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResourceBean;

public class Home7Adapter extends StkProviderMultiAdapter<StkResourceBean> {

    public Home7Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new Home7ItemProvider());
    }

    public class Home7ItemProvider extends BaseItemProvider<StkResourceBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_home7;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResourceBean item) {
            ImageView ivHome7ItemImg = helper.getView(R.id.ivHome7ItemImg);
            // Glide loads the thumbnail URL into the row's image view with the adapter's context;
            // the load runs apart from the bind, so the name and description below are set without
            // waiting for the image.
            Glide.with(getContext()).load(item.getThumbnail_url()).into(ivHome7ItemImg);
            helper.setText(R.id.tvHome7ItemName, item.getName());
            helper.setText(R.id.tvHome7ItemDesc, item.getDesc());
        }
    }

}

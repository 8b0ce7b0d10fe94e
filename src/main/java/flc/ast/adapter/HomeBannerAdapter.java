/*
 * Shows StkResourceBean items as banner pages from the item_home_banner layout, each page only an
 * image loaded from the bean's thumbnail URL. The context given to the constructor is kept so that
 * onBindView can hand it to Glide for every page.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fgxmao.zuiju.R;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import stark.common.bean.StkResourceBean;

public class HomeBannerAdapter extends com.youth.banner.adapter.BannerAdapter<StkResourceBean, HomeBannerAdapter.ImageTitleHolder> {

    /**
     * Context passed to Glide on each bind; it is set once in the constructor and must be there
     * before any page is bound.
     */
    public Context context;

    public HomeBannerAdapter(List<StkResourceBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_home_banner));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, StkResourceBean data, int position, int size) {
        Glide.with(context).load(data.getThumbnail_url()).into(holder.image);
    }


    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.ivBannerItemImg);
        }
    }
}

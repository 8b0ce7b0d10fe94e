/*
 * Shows a list of BannerBean items as banner pages built from the item_banner layout, each with a
 * local drawable and a title. The banner library calls onCreateHolder to inflate a page, and
 * onBindView then fills that holder's image and text from the bean at the given position.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import flc.ast.bean.BannerBean;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerBean, BannerAdapter.ImageTitleHolder> {

    public BannerAdapter(List<BannerBean> datas, Context context) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerBean data, int position, int size) {
        holder.image.setImageResource(data.imageRes);
        holder.title.setText(data.title);
    }


    /**
     * Looks up the image and title views once per inflated page, so each later bind only has to
     * set their content.
     */
    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.ivBannerItemImg);
            title = view.findViewById(R.id.tvBannerItemText);
        }
    }
}

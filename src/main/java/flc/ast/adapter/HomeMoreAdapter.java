/*
 * Renders StkResourceBean rows from item_home_more with a thumbnail, name and description. When
 * showRank is set, a rank badge and a random popularity value are added as well. convert reads
 * showRank and the row's adapter position on each bind. Positions 0 to 2 get their own badge
 * drawables and higher value ranges, and every later row shows its position plus one.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResourceBean;

public class HomeMoreAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    /**
     * Read at bind time, so after it changes the rows must be bound again before the badges appear
     * or disappear.
     */
    public boolean showRank = false;

    public HomeMoreAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(130));
        addItemProvider(new HomeMoreItemProvider());
    }

    public class HomeMoreItemProvider extends BaseItemProvider<StkResourceBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_home_more;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResourceBean item) {
            ImageView ivHomeMoreItemImg = helper.getView(R.id.ivHomeMoreItemImg);
            Glide.with(getContext()).load(item.getThumbnail_url()).into(ivHomeMoreItemImg);
            helper.setText(R.id.tvHomeMoreItemName, item.getName());
            // The info text is cleared on every bind, so a recycled row never shows leftover text
            // there.
            helper.setText(R.id.tvHomeMoreItemInfo, "");
            helper.setText(R.id.tvHomeMoreItemDesc, item.getDesc());

            if (showRank) {
                // Both badge views are made visible here and hidden in the else branch, because a
                // recycled row may come from the other mode.
                helper.getView(R.id.tvHomeMoreItemLog).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvHomeMoreItemHot).setVisibility(View.VISIBLE);
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r1);
                    helper.setText(R.id.tvHomeMoreItemLog, "1");
                    // The arguments are max then min, so the first row's value falls between 120
                    // and 140.
                    helper.setText(R.id.tvHomeMoreItemHot, randomHotText(140, 120));
                } else if (helper.getAdapterPosition() == 1) {
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r2);
                    helper.setText(R.id.tvHomeMoreItemLog, "2");
                    helper.setText(R.id.tvHomeMoreItemHot, randomHotText(120, 100));
                } else if (helper.getAdapterPosition() == 2) {
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r3);
                    helper.setText(R.id.tvHomeMoreItemLog, "3");
                    helper.setText(R.id.tvHomeMoreItemHot, randomHotText(100, 80));
                } else {
                    // From position 3 on, the r0 badge shows the rank (position + 1) and a hot
                    // value in the 20–30 range.
                    helper.setBackgroundResource(R.id.tvHomeMoreItemLog, R.drawable.r0);
                    helper.setText(R.id.tvHomeMoreItemLog, "" + (helper.getAdapterPosition() + 1));
                    helper.setText(R.id.tvHomeMoreItemHot, randomHotText(30, 20));
                }
            } else {
                helper.getView(R.id.tvHomeMoreItemLog).setVisibility(View.GONE);
                helper.getView(R.id.tvHomeMoreItemHot).setVisibility(View.GONE);
            }
        }
    }

    // Random popularity value with one decimal digit for the ranking badge
    private String randomHotText(int max, int min) {
        // nextInt(max) gives 0 to max-1, and taking that modulo max-min+1 and then adding min
        // keeps the result between min and max. For max 140 and min 120, a draw of 135 gives 135 %
        // 21 = 9, so the value is 129.
        int index = new Random().nextInt(max) % (max - min + 1) + min;
        // The digit after the point comes from a second Random and runs from 0 to 4, for example
        // "129.3".
        return index + "." + new Random().nextInt(5);
    }
}

/*
 * Renders TaiciBean scripts as rows of item_taici with a title, the content, and a line of content
 * size and creation time. convert works out the size from the content's bytes and wraps it in the
 * byte_left and byte_right strings. When editMode is set, a selection icon shows isSelected. The
 * flag is read on each bind, so toggling it needs the rows bound again.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;
import com.stark.teleprompter.lib.db.TaiciBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TaiCiAdapter extends StkProviderMultiAdapter<TaiciBean> {

    public boolean editMode = false;

    public TaiCiAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(144));
        addItemProvider(new TaiCiItemProvider());
    }

    public class TaiCiItemProvider extends BaseItemProvider<TaiciBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_taici;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TaiciBean item) {
            helper.setText(R.id.tvTaiCiItemName, item.getTitle());
            helper.setText(R.id.tvTaiCiItemContent, item.getContent());

            // The size is the content's encoded byte count, formatted with one decimal. Splitting
            // on "." keeps only the part before the point, and the unit follows it. For example,
            // 100 bytes gives "100.0B", which becomes "100B", and 1536 bytes gives "1KB".
            String size = ConvertUtils.byte2FitMemorySize(item.getContent().getBytes().length, 1);
            String sizeS[] = size.split("\\.");
            // replaceAll drops everything except capital letters, which leaves just the unit, for
            // example "KB" from "1.5KB". The whole value then sits between the byte_left and
            // byte_right strings.
            size = getContext().getString(R.string.byte_left) + sizeS[0] + size.replaceAll("[^A-Z]", "") + getContext().getString(R.string.byte_right);
            // The creation time is taken as milliseconds and printed with the same date pattern
            // the file lists use.
            String time = TimeUtils.millis2String(item.getCreateTime(), "yyyy.MM.dd HH:mm:ss");

            helper.setText(R.id.tvTaiCiItemDesc, size + "  " + time);
            if (editMode) {
                helper.getView(R.id.ivTaiCiItemSel).setVisibility(View.VISIBLE);
                if (item.isSelected()) {
                    helper.setImageResource(R.id.ivTaiCiItemSel, R.drawable.xz2);
                } else {
                    helper.setImageResource(R.id.ivTaiCiItemSel, R.drawable.wxz2);
                }
            } else {
                // INVISIBLE keeps the icon's space in the row, so the text does not shift when
                // edit mode is switched.
                helper.getView(R.id.ivTaiCiItemSel).setVisibility(View.INVISIBLE);
            }

        }
    }

}

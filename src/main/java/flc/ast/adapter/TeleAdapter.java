/*
 * Renders RecordBean recordings as rows of item_tele, each with a time, a name, a line of size and
 * duration, and an inline VideoView. Every bind points the view at the recording's path and moves
 * it to 1 ms. It also installs a new TeleCompletionListener, which is given the provider, the
 * holder, the item and the view.
 */
package flc.ast.adapter;

import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import flc.ast.bean.RecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TeleAdapter extends StkProviderMultiAdapter<RecordBean> {

    public TeleAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(212));
        addItemProvider(new TeleItemProvider());
    }

    public class TeleItemProvider extends BaseItemProvider<RecordBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_tele;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, RecordBean item) {

            helper.setText(R.id.tvTeleItemTime, item.time);
            helper.setText(R.id.tvTeleItemName, item.content);
            // Size and duration are shown just as the bean holds them; no conversion happens here.
            String desc = item.size + "  |  " + item.duration;
            VideoView videoView = helper.getView(R.id.vvTeleItemView);
            helper.setText(R.id.tvTeleItemDesc, desc);
            videoView.setVideoPath(item.path);
            // seekTo(1) sets the position to 1 ms right after the path is set, before playback is
            // started or paused below.
            videoView.seekTo(1);
            // The new listener replaces the previous one on each bind, so a recycled view never
            // reports completion for an earlier item.
            videoView.setOnCompletionListener(new TeleCompletionListener(this, helper, item, videoView));

            // Playback follows item.isPlaying on every bind. Changing the flag needs a rebind before
            // the video starts or pauses, and the icon is updated to match.
            if (item.isPlaying) {
                helper.setImageResource(R.id.ivTeleItemPlay, R.drawable.zanting3);
                item.isPlaying = true;
                videoView.start();
            } else {
                helper.setImageResource(R.id.ivTeleItemPlay, R.drawable.bofang3);
                item.isPlaying = false;
                videoView.pause();
            }
        }
    }

}

package flc.ast.adapter;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.RecordBean;

/**
 * When a recording's inline video ends, marks it as not playing and rebinds its row, which shows
 * the play icon and the first frame again.
 */
public class TeleCompletionListener implements MediaPlayer.OnCompletionListener {

    private final BaseItemProvider<RecordBean> provider;
    private final BaseViewHolder helper;
    private final RecordBean item;

    public TeleCompletionListener(BaseItemProvider<RecordBean> provider, BaseViewHolder helper, RecordBean item,
                                  VideoView videoView) {
        this.provider = provider;
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        item.isPlaying = false;
        provider.getAdapter().notifyItemChanged(helper.getAdapterPosition());
    }
}

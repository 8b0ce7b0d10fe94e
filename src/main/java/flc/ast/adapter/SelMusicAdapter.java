/*
 * Lists AudioBean items as rows of item_sel_music with the track name and a line of last-modified
 * time and size. The time comes from the file found at the bean's path. The size comes from the
 * bean's own byte count, which ConvertUtils turns into a readable unit.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class SelMusicAdapter extends StkProviderMultiAdapter<AudioBean> {

    public SelMusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(74));
        addItemProvider(new SelMusicItemProvider());
    }

    public class SelMusicItemProvider extends BaseItemProvider<AudioBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_music;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvSelMusicItemName, item.getName());
            File file = FileUtils.getFileByPath(item.getPath());
            // If no file is found at that path, -1 is kept and formatted in place of a real
            // modification time.
            long modified = -1;
            if (file != null) {
                modified = file.lastModified();
            }
            String time = TimeUtils.millis2String(modified, "yyyy.MM.dd HH:mm:ss");
            // The size is not read from disk here, so it reflects whatever byte count the bean
            // holds.
            String fileSize = ConvertUtils.byte2FitMemorySize(item.getSize());
            helper.setText(R.id.tvSelMusicItemDesc, time + "  " + fileSize);
        }
    }

}

/*
 * Lists File items as rows of item_sel_file with the file name and a line that joins its
 * last-modified time and its size. convert looks the file up again by path to get the time,
 * formats it with a fixed pattern, and takes a readable size from FileUtils.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fgxmao.zuiju.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelFileAdapter extends StkProviderMultiAdapter<File> {


    public SelFileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(74));
        addItemProvider(new SelFileItemProvider());
    }

    public class SelFileItemProvider extends BaseItemProvider<File> {

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_file;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, File item) {
            helper.setText(R.id.tvSelFileItemName, item.getName());
            File file = FileUtils.getFileByPath(item.getPath());
            // The value stays -1 when the path lookup yields null, and that value is what gets
            // formatted.
            long modified = -1;
            if (file != null) {
                modified = file.lastModified();
            }
            String time = TimeUtils.millis2String(modified, "yyyy.MM.dd HH:mm:ss");
            String fileSize = FileUtils.getSize(item);
            // The time comes first, then two spaces, then the size string.
            helper.setText(R.id.tvSelFileItemDesc, time + "  " + fileSize);
        }
    }

}

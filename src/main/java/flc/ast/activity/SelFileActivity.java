/*
 * Lists book files found through the media store and returns the text of a chosen one to the
 * calling screen. Data loads only after the storage permission is granted; a denial shows the
 * empty view. Tapping a row stores its path in selPath and shows a bottom confirm dialog.
 * Confirming reads the file as UTF-8 text and finishes with RESULT_OK and the text under
 * "REQUEST_TEXT". An empty read shows a toast and keeps the screen open.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;
import com.stark.novelreader.book.utils.media.MediaStoreHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.SelFileAdapter;
import flc.ast.databinding.ActivitySelFileBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {

    /**
     * Set on each row tap and read only after the dialog is confirmed. The dialog therefore always
     * acts on the most recently tapped row.
     */
    private String selPath = "";
    private SelFileAdapter fileAdapter;

    private Dialog mySelectDialog;
    private TextView dialogText;

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvSelFile.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        fileAdapter = new SelFileAdapter();
        mDataBinding.rvSelFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(this);
        // The dialog and dialogText must exist before any row tap, since onItemClickCallback uses
        // both without a null check.
        selectDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogSelectCancel:
                // Both dialog buttons route here because selectDialog registers this activity as
                // their click listener.
                mySelectDialog.dismiss();
                break;
            case R.id.tvDialogSelectRight:
                mySelectDialog.dismiss();
                identifyFile();
                break;
            default:

                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPath = fileAdapter.getItem(position).getPath();
        dialogText.setText(getString(R.string.is_select) + fileAdapter.getItem(position).getName());
        mySelectDialog.show();
    }

    private void getData() {
        MediaStoreHelper.getAllBookFile(this, new MediaStoreHelper.MediaResultCallback() {
            @Override
            public void onResultCallback(List<File> files) {
                // A null or empty result shows the empty view instead of the list.
                if (files != null && files.size() > 0) {
                    fileAdapter.setList(files);
                    mDataBinding.rvSelFile.setVisibility(View.VISIBLE);
                    mDataBinding.rltSelEmpty.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelFile.setVisibility(View.GONE);
                    mDataBinding.rltSelEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // getData runs only from onGranted, so the list is never filled without the permission.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.permission_sel_file))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isRightRemind) {
                        mDataBinding.rvSelFile.setVisibility(View.GONE);
                        mDataBinding.rltSelEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    private void selectDialog() {
        mySelectDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select, null);
        mySelectDialog.setContentView(inflate);
        mySelectDialog.setCancelable(true);
        Window window = mySelectDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取屏幕宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes 90 percent of the screen width; for example, 1080 px gives (int) 972.0
        // = 972 px.
        attributes.width = (int) (dm.widthPixels * 0.9);
        // With bottom gravity, this y value lifts the dialog 80 px above the bottom edge.
        attributes.y = 80;
        window.setAttributes(attributes);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogSelectCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogSelectRight);
        dialogText = inflate.findViewById(R.id.tvDialogSelectText);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void identifyFile() {
        String str = readTxt(selPath);
        // The toast covers both a file that cannot be read and one that holds only empty lines,
        // because readTxt returns "" in both cases.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort(R.string.file_is_no_word);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("REQUEST_TEXT", str);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 读取txt文件的内容
     *
     * @param filePath 文件路径
     * @return 返回文件内容
     */
    public static String readTxt(String filePath) {
        // Lines are joined with no separator, so a file holding "ab", "cd" on two lines gives
        // "abcd". On any exception, the text read so far is returned, and an open failure returns
        // "".
        String fileContent = "";
        try {
            File f = new File(filePath);
            InputStreamReader read = new InputStreamReader(new FileInputStream(f), "UTF-8");
            BufferedReader reader = new BufferedReader(read);
            String line;
            while ((line = reader.readLine()) != null) {
                fileContent += line;
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileContent;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }
}

/*
 * Lets the user pick a picture and returns the text read from it. initData asks for storage
 * permission. If permission is granted, getData loads the image files and showPictures fills the
 * list; if it is denied, the empty view shows at once. Tapping a row stores its path in selPath
 * and opens a bottom confirm dialog. Confirming runs identifyPicture, which sends that file to OCR
 * behind a progress dialog and finishes with RESULT_OK once text comes back. Cancel only closes
 * the confirm dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.stark.imgocr.api.OcrConfig;
import com.stark.imgocr.api.OcrManager;
import com.stark.imgocr.api.bean.OcrRetBean;

import flc.ast.BaseAc;
import flc.ast.adapter.SelFileAdapter;
import flc.ast.databinding.ActivitySelPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the pictures on external storage; the chosen one goes through the OCR and its text comes
 * back under "REQUEST_TEXT".
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    /**
     * Path of the last tapped picture; identifyPicture reads it after the user confirms.
     */
    private String selPath = "";
    private SelFileAdapter pictureAdapter;

    /**
     * Built once by selectDialog and reused for every tap; dialogText is its message line.
     */
    private Dialog mySelectDialog;
    private TextView dialogText;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelPictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvSelPicture.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        pictureAdapter = new SelFileAdapter();
        mDataBinding.rvSelPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        // This must run in initView, before any row can be tapped, because onItemClickCallback
        // uses mySelectDialog and dialogText.
        selectDialog();
    }

    @Override
    public void initData() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.permission_sel_picture))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isRightRemind) {
                        // Passing null takes the no-pictures branch of showPictures.
                        showPictures(null);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                // The whole list is emitted in one onNext, so accept replaces the adapter's list
                // in a single call.
                emitter.onNext(MediaLoader.loadImage());
            }

            @Override
            public void accept(List<File> files) {
                showPictures(files);
            }
        });
    }

    private void showPictures(List<File> files) {
        // Null and an empty list both count as no pictures. In that case the adapter keeps
        // whatever list it had, but the list view is hidden.
        boolean hasPictures = files != null && files.size() > 0;
        if (hasPictures) {
            pictureAdapter.setList(files);
        }
        mDataBinding.rvSelPicture.setVisibility(hasPictures ? View.VISIBLE : View.GONE);
        mDataBinding.rltSelEmpty.setVisibility(hasPictures ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPath = pictureAdapter.getItem(position).getPath();
        // The message is the is_select string followed directly by the file name, with no
        // separator added.
        dialogText.setText(getString(R.string.is_select) + pictureAdapter.getItem(position).getName());
        mySelectDialog.show();
    }

    @Override
    public void onClickCallback(View view) {
        // Only the two dialog buttons use this activity as their click listener, so any other id
        // does nothing here.
        switch (view.getId()) {
            case R.id.tvDialogSelectCancel:
                mySelectDialog.dismiss();
                break;
            case R.id.tvDialogSelectRight:
                // The confirm dialog closes before identifyPicture opens the progress dialog.
                mySelectDialog.dismiss();
                identifyPicture();
                break;
        }
    }

    private void selectDialog() {
        mySelectDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select, null);
        mySelectDialog.setContentView(inflate);
        Window window = mySelectDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 90% of the screen: on a 1080-pixel-wide display, (int) (1080 * 0.9) = 972
        // pixels.
        attributes.width = (int) (dm.widthPixels * 0.9);
        // With bottom gravity, y is an offset in pixels up from the bottom edge.
        attributes.y = 80;
        window.setAttributes(attributes);
        dialogText = inflate.findViewById(R.id.tvDialogSelectText);
        inflate.findViewById(R.id.tvDialogSelectCancel).setOnClickListener(this);
        inflate.findViewById(R.id.tvDialogSelectRight).setOnClickListener(this);
    }

    /**
     * The recognised lines are joined by "\n"; a picture with no text toasts and this screen stays.
     */
    private void identifyPicture() {
        showDialog(getString(R.string.identify_text_ing));
        // The stored path is turned into a file URI string for the OCR call, and the lambda
        // handles the reply.
        new OcrManager(new OcrConfig(1, "", "")).api.imgUrlOcr(this, Uri.fromFile(new File(selPath)).toString(),
                (key, result, obj) -> {
                    // The progress dialog closes on every reply, before the text is checked.
                    dismissDialog();
                    StringBuilder text = new StringBuilder();
                    if (obj != null) {
                        for (OcrRetBean.Word word : (List<OcrRetBean.Word>) obj) {
                            // A newline goes only between words, never before the first: words "A"
                            // and "B" give "A\nB".
                            text.append(text.length() > 0 ? "\n" : "").append(word.getWords());
                        }
                    }
                    // This covers both a null obj and words that are all empty. The user sees a
                    // toast and this screen stays open.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showShort(R.string.img_is_no_word);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("REQUEST_TEXT", text.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                });
    }
}

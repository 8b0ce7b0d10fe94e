/*
 * Lists device audio files and turns a chosen one into text with a speech recognizer, returning
 * that text to the caller. Audio is loaded only after the audio permission is granted; a denial
 * shows the empty view. Tapping a row stores its path and shows a bottom confirm dialog.
 * Confirming runs recognition on selPath behind a progress dialog. On non-empty text the screen
 * finishes with RESULT_OK and the text under "REQUEST_TEXT"; otherwise a toast is shown.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;
import com.stark.speechrec.lib.ShortSpeechRecognizer;

import flc.ast.BaseAc;
import flc.ast.adapter.SelMusicAdapter;
import flc.ast.databinding.ActivitySelMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.IReqRetCallback;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelMusicActivity extends BaseAc<ActivitySelMusicBinding> {

    private String selPath = "";
    private SelMusicAdapter musicAdapter;
    /**
     * Obtained through getInstance, so this screen shares the recognizer object that getInstance
     * hands out.
     */
    private ShortSpeechRecognizer mSpeechRecognizer = ShortSpeechRecognizer.getInstance();

    private Dialog mySelectDialog;
    private TextView dialogText;

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvSelMusic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new SelMusicAdapter();
        mDataBinding.rvSelMusic.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
        // Must run before any row tap, because onItemClickCallback uses dialogText and
        // mySelectDialog without a null check.
        selectDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDialogSelectCancel:
                mySelectDialog.dismiss();
                break;
            case R.id.tvDialogSelectRight:
                mySelectDialog.dismiss();
                // The dialog is dismissed before recognition starts, so the progress dialog from
                // identifyMusic is the only one on screen.
                identifyMusic();
                break;
            default:

                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPath = musicAdapter.getItem(position).getPath();
        dialogText.setText(getString(R.string.is_select) + musicAdapter.getItem(position).getName());
        mySelectDialog.show();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> resultList = new ArrayList<>();
                List<AudioBean> objectList = MediaLoader.loadAudio();
                if (objectList != null && objectList.size() > 0) {
                    resultList.addAll(objectList);
                }
                emitter.onNext(resultList);
            }

            @Override
            public void accept(List<AudioBean> list) {
                if (list.size() > 0) {
                    musicAdapter.setList(list);
                    mDataBinding.rvSelMusic.setVisibility(View.VISIBLE);
                    mDataBinding.rltSelEmpty.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSelMusic.setVisibility(View.GONE);
                    mDataBinding.rltSelEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void getPermission() {
        // The permission is requested by this string name; getData runs only once it is granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                .reqPermissionDesc(getString(R.string.permission_sel_music))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isRightRemind) {
                        mDataBinding.rvSelMusic.setVisibility(View.GONE);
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
        // The dialog takes 90 percent of the screen width; for example, 720 px gives 648 px.
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogSelectCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogSelectRight);
        dialogText = inflate.findViewById(R.id.tvDialogSelectText);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void identifyMusic() {
        showDialog(getString(R.string.identify_text_ing));
        mSpeechRecognizer.startRecognize(this, selPath, new IReqRetCallback<ShortSpeechRecRet>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable ShortSpeechRecRet data) {
                // The progress dialog closes before any outcome is handled, so it never stays up
                // after a result.
                dismissDialog();
                // The success flag is not consulted; the outcome is judged from data alone. If
                // there is no data or no result list, the message from the callback is shown as a
                // toast.
                if (data == null || data.result == null) {
                    ToastUtils.showShort(msg);
                    return;
                }

                StringBuilder str = new StringBuilder();
                // Fragments are joined with no separator, so ["hello", " world"] gives "hello
                // world" and ["a", "b"] gives "ab".
                for (String r : data.result) {
                    str.append(r);
                }
                // The no-words toast shows when the result list is empty or holds only empty
                // strings.
                if (TextUtils.isEmpty(str.toString())) {
                    ToastUtils.showShort(R.string.music_is_no_word);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("REQUEST_TEXT", str.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_music;
    }
}

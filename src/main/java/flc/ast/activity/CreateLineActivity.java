/*
 * Edits a script record made of a title and a content text, saves it, then opens StartTeleActivity
 * with the content. A caller may put a record in the static bean before launch; initData then
 * fills both fields and keeps the record's id in selId, so saveRecord updates it instead of
 * inserting. Content can also come from three picker screens, whose text lands in
 * onActivityResult, or from text recognized in an image URL typed into a bottom dialog. A second
 * bottom dialog confirms clearing both fields, and the buttons of the screen and of both dialogs
 * all go through onClickCallback.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.fgxmao.zuiju.R;
import com.stark.imgocr.api.OcrCallback;
import com.stark.imgocr.api.OcrConfig;
import com.stark.imgocr.api.OcrManager;
import com.stark.imgocr.api.bean.OcrRetBean;
import com.stark.teleprompter.lib.db.TaiciBean;
import com.stark.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCreateLineBinding;

import java.util.List;

import stark.common.basic.utils.AssertUtil;

public class CreateLineActivity extends BaseAc<ActivityCreateLineBinding> {
    /**
     * Static, so it outlives this screen: whatever it holds when the screen opens is loaded for
     * editing, including the record stored here after an earlier first insert.
     */
    public static TaiciBean bean;
    /**
     * Clear-confirmation dialog, built once by selectDialog during initView and shown by the clear
     * button.
     */
    private Dialog mySelectDialog;
    /**
     * URL dialog built by urlDialog; dialogUrl is its text field, read when its confirm button is
     * pressed.
     */
    private Dialog myUrlDialog;
    private EditText dialogUrl;
    /**
     * -1 for a new record until its first save. saveRecord updates only when this holds the bean's
     * id.
     */
    private int selId = -1;
    @Override
    public int onCreate() {
        return R.layout.activity_create_line;
    }

    @Override
    public void initView() {
        mDataBinding.ivCreateLineBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These buttons, like the ones inside both dialogs, are handled in onClickCallback.
        mDataBinding.tvCreateLineRight.setOnClickListener(this);
        mDataBinding.tvCreateLineSelWord.setOnClickListener(this);
        mDataBinding.tvCreateLineSelPicture.setOnClickListener(this);
        mDataBinding.tvCreateLineSelMusic.setOnClickListener(this);
        mDataBinding.tvCreateLineSelUrl.setOnClickListener(this);
        mDataBinding.tvCreateLineClear.setOnClickListener(this);
        // Both dialogs are built here so their fields are set before any click can show them.
        selectDialog();
        urlDialog();
    }

    @Override
    public void initData() {
        if (bean != null) {
            // Keeping the id is what sends saveRecord into its update branch.
            selId = bean.getId();
            mDataBinding.etCreateLineTitle.setText(bean.getTitle());
            mDataBinding.etCreateLineContent.setText(bean.getContent());
            // 显示内容的字节大小，只取整数部分
            String s = ConvertUtils.byte2FitMemorySize(bean.getContent().getBytes().length, 1);
            String[] arr = s.split("\\.");
            // Example: 1536 bytes give a size string such as 1.5KB; the split keeps the integer
            // part 1, the regex keeps only the capital letters KB, and the label shows 1KB between
            // the two resource strings.
            mDataBinding.tvCreateLineCount.setText(getString(R.string.byte_left) + arr[0] + s.replaceAll("[^A-Z]", "") + getString(R.string.byte_right));
        }
        mDataBinding.etCreateLineContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the same label on every edit, including text set by the pickers, by
                // recognition or by the clear dialog, because setText also fires this watcher.
                String s1 = ConvertUtils.byte2FitMemorySize(mDataBinding.etCreateLineContent.getText().toString().getBytes().length, 1);
                String[] arr = s1.split("\\.");
                mDataBinding.tvCreateLineCount.setText(getString(R.string.byte_left) + arr[0] + s1.replaceAll("[^A-Z]", "") + getString(R.string.byte_right));
            }
        });
    }
    /**
     * Opens a picker screen for a result; the request code only tags the call.
     */
    private void gotoExtract(Class clazz, int reqCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so text from any of the three pickers replaces the
        // whole content, taken from the REQUEST_TEXT extra.
        if (resultCode == RESULT_OK) {
            String text = data.getStringExtra("REQUEST_TEXT");
            mDataBinding.etCreateLineContent.setText(text);
        }
    }

    private void imgOcrByAppSecret(String url) {
        // The progress dialog opened here is closed first thing in the callback, whatever the
        // result.
        showDialog(getString(R.string.identify_text_ing));
        String appId = "YOUR_APP_KEY";
        String appKey = "YOUR_APP_SECRET";
        AssertUtil.assertForEmpty(appId, "The param appKey can not be empty.");
        AssertUtil.assertForEmpty(appKey, "The param appSecret can not be empty.");
        OcrConfig config = new OcrConfig(1, "YOUR_API_KEY",
            "YOUR_SECRET_KEY");
        // A new recognition engine is built from this config on each call.
        OcrManager ocrCtrl = new OcrManager(config);
        OcrCallback callback = new OcrCallback() {
            @Override
            public void onResult(String key, String result, @Nullable Object obj) {
                // The recognized words arrive as this untyped object; null is treated as no text
                // found.
                List<OcrRetBean.Word> parseList = (List<OcrRetBean.Word>) obj;
                dismissDialog();
                // The result can arrive after the screen is destroyed. In that case no toast or
                // text happens, though the dialog is still dismissed.
                if (!isDestroyed()) {
                    if (parseList == null) {
                        ToastUtils.showShort(R.string.img_is_no_word);
                    } else {
                        // Joins the words one per line with no trailing newline: words ab and cd
                        // give two lines, ab then cd.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < parseList.size(); i++) {
                            OcrRetBean.Word item = parseList.get(i);
                            stringBuilder.append(item.getWords());
                            if (i != parseList.size() - 1) {
                                stringBuilder.append("\n");
                            }
                        }
                        // A list of only empty words still counts as no text.
                        if (TextUtils.isEmpty(stringBuilder.toString())) {
                            ToastUtils.showShort(R.string.img_is_no_word);
                        } else {
                            // On success the text fills the content field, as the pickers' texts do.
                            mDataBinding.etCreateLineContent.setText(stringBuilder.toString());
                        }
                    }
                }
            }
        };
        ocrCtrl.api.imgUrlOcr(null, url, callback);
    }
    @Override
    public void onClickCallback(View v) {
        // One handler serves the screen's buttons and the buttons inside both dialogs, because
        // selectDialog and urlDialog register this activity as their listener.
        switch (v.getId()) {
            case R.id.tvCreateLineSelPicture:
                gotoExtract(SelPictureActivity.class, 1001);
                break;
            case R.id.tvCreateLineSelMusic:
                gotoExtract(SelMusicActivity.class, 1002);
                break;
            case R.id.tvCreateLineSelWord:
                gotoExtract(SelFileActivity.class, 1003);
                break;
            case R.id.tvCreateLineSelUrl:
                myUrlDialog.show();
                break;
            case R.id.tvCreateLineClear:
                mySelectDialog.show();
                break;
            case R.id.tvDialogSelectCancel:
                mySelectDialog.dismiss();
                break;
            case R.id.tvDialogSelectRight:
                mySelectDialog.dismiss();
                mDataBinding.etCreateLineTitle.setText("");
                // Both fields are emptied but bean and selId are kept, so a later save with new
                // text still updates the same record.
                mDataBinding.etCreateLineContent.setText("");
                break;
            case R.id.tvDialogUrlCancel:
                myUrlDialog.dismiss();
                break;
            case R.id.tvDialogUrlRight:
                String urlWord = dialogUrl.getText().toString();
                // On empty input the dialog stays open, since the return comes before dismiss.
                if (TextUtils.isEmpty(urlWord)) {
                    ToastUtils.showShort(R.string.please_input_img_url);
                    return;
                }
                myUrlDialog.dismiss();
                imgOcrByAppSecret(urlWord);
                break;
            case R.id.tvCreateLineRight:
                saveRecord();
                break;
        }
    }

    private void selectDialog() {
        mySelectDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_select, null);
        mySelectDialog.setContentView(inflate);
        mySelectDialog.setCancelable(true);
        Window window = mySelectDialog.getWindow();
        // Anchored at the bottom of the screen; with bottom gravity the y offset below lifts it 80
        // px above the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 90 percent of the screen width, e.g. 972 px on a 1080 px wide screen.
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);
        TextView tvDialogSelectCancel = inflate.findViewById(R.id.tvDialogSelectCancel);
        TextView tvDialogSelectRight = inflate.findViewById(R.id.tvDialogSelectRight);
        TextView tvDialogSelectText = inflate.findViewById(R.id.tvDialogSelectText);
        tvDialogSelectText.setText(R.string.is_clear);
        tvDialogSelectCancel.setOnClickListener(this);
        tvDialogSelectRight.setOnClickListener(this);
    }

    /**
     * Same window setup as selectDialog; only the layout and the kept reference to the URL field
     * differ.
     */
    private void urlDialog() {
        myUrlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_url, null);
        myUrlDialog.setContentView(inflate);
        myUrlDialog.setCancelable(true);
        Window window = myUrlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);
        TextView cancel = inflate.findViewById(R.id.tvDialogUrlCancel);
        TextView yes = inflate.findViewById(R.id.tvDialogUrlRight);
        dialogUrl = inflate.findViewById(R.id.etDialogUrlText);
        cancel.setOnClickListener(this);
        yes.setOnClickListener(this);
    }

    private void saveRecord() {
        String title = mDataBinding.etCreateLineTitle.getText().toString();
        String content = mDataBinding.etCreateLineContent.getText().toString();
        // The title is checked first, so with both fields empty only the title hint shows.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.hint_create_line);
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.hint_create_line2);
        } else {
            // A new object is built on each save, so createTime is set to now on an update as
            // well.
            TaiciBean taiciBean = new TaiciBean();
            taiciBean.setCreateTime(System.currentTimeMillis());
            taiciBean.setTitle(title);
            taiciBean.setContent(content);
            // The update branch needs both a loaded bean and a selId other than -1, and copies the
            // id from bean.
            if (bean == null || selId == -1) {
                TaiciDbHelper.insert(taiciBean);
                // The new row is now the one edited, so a second save updates it.
                bean = taiciBean;
                selId = taiciBean.getId();
            } else {
                taiciBean.setId(bean.getId());
                TaiciDbHelper.update(taiciBean);
            }
            // The content goes through a static field, set before the next screen is started; this
            // screen is not finished, so going back returns here.
            StartTeleActivity.lineContent = mDataBinding.etCreateLineContent.getText().toString();
            startActivity(StartTeleActivity.class);
        }
    }
}

/*
 * Lists the visit records stored as JSON in SPUtil under "HOME_RECORD" and lets the user select
 * and delete them. getRecordData parses the stored list into the adapter and sets isHaveData,
 * which gates every click handled by onClickCallback. In edit mode, item taps and select-all
 * change each record's selected flag and keep listId, the ids of the selected records, in step
 * with those flags; isAllSel then updates the select-all label and the delete colour. The delete
 * button opens a bottom dialog whose confirm button calls deleteRecord. After a 1 s delay,
 * deleteRecord rewrites the stored list without the selected ids, leaves edit mode and reloads.
 * Outside edit mode a tap opens the record's URL in BaseWebviewActivity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeRecordAdapter;
import flc.ast.bean.LookRecord;
import flc.ast.databinding.ActivityHomeRecordBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

public class HomeRecordActivity extends BaseAc<ActivityHomeRecordBinding> {

    /**
     * Built once by deleteDialog in initView and reused for every delete.
     */
    private Dialog myDeleteDialog;
    /**
     * True while the list is in selection mode. It decides whether an item tap selects the record
     * or opens it.
     */
    private boolean isEdit = false;
    /**
     * True when every record is selected. The select-all button toggles it, and isAllSel
     * recomputes it after single taps.
     */
    private boolean isAll = false;
    /**
     * Set by getRecordData. While false, onClickCallback ignores every click, including the dialog
     * buttons.
     */
    private boolean isHaveData = false;
    private HomeRecordAdapter recordAdapter;
    /**
     * Ids of the selected records. Each add or remove goes with a change to that record's selected
     * flag, and isAllSel compares its size with the adapter's record count.
     */
    private List<Long> listId = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_home_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivHomeRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvHomeRecordEdit.setOnClickListener(this);
        mDataBinding.tvHomeRecordAllSel.setOnClickListener(this);
        mDataBinding.tvHomeRecordDelete.setOnClickListener(this);

        mDataBinding.rvHomeRecordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new HomeRecordAdapter();
        mDataBinding.rvHomeRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        deleteDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // With no records, edit, select-all, delete and both dialog buttons do nothing.
        if (!isHaveData) return;
        switch (v.getId()) {
            case R.id.tvHomeRecordEdit:
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    recordAdapter.editMode = true;
                    recordAdapter.notifyDataSetChanged();
                    mDataBinding.tvHomeRecordEdit.setText(R.string.cancel);
                    mDataBinding.llHomeRecordBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvHomeRecordAllSel:
                // listId is rebuilt from scratch. With 5 records, 2 selected and isAll false, a
                // tap selects all 5 and listId holds 5 ids; the next tap clears every flag and
                // leaves listId empty.
                listId.clear();
                isAll = !isAll;
                List<LookRecord> list = recordAdapter.getValidData();
                for (LookRecord bean : list) {
                    bean.selected = isAll;
                    if (bean.selected) {
                        listId.add(bean.id);
                    }
                }
                recordAdapter.notifyDataSetChanged();
                mDataBinding.tvHomeRecordAllSel.setText(isAll ? getString(R.string.all_no_sel) : getString(R.string.all_sel));
                // The delete label turns red only when everything is selected and returns to the
                // dimmed colour when nothing is.
                mDataBinding.tvHomeRecordDelete.setTextColor(isAll ? Color.parseColor("#D70000") : Color.parseColor("#70000000"));
                break;
            case R.id.tvHomeRecordDelete:
                // Deleting needs at least one selected record, otherwise only a toast is shown.
                if (listId.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_record);
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                // The dialog is dismissed first, then deleteRecord shows its own progress dialog.
                myDeleteDialog.dismiss();
                deleteRecord();
                break;
        }
    }

    @Override
    public void initData() {
        getRecordData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LookRecord bean = recordAdapter.getItem(position);
        if (isEdit) {
            if (bean.selected) {
                bean.selected = false;
                // Boxing the id makes this remove the matching value, not the element at an index.
                listId.remove(Long.valueOf(bean.id));
            } else {
                bean.selected = true;
                listId.add(bean.id);
            }
            recordAdapter.notifyItemChanged(position);
            // Keeps isAll, the select-all label and the delete colour in line with the new
            // selection count.
            isAllSel();
        } else {
            BaseWebviewActivity.open(mContext, bean.readUrl, bean.name);
        }
    }

    //获取浏览记录
    private void getRecordData() {
        // The empty state is set first, so any early return leaves "no data" showing and clicks
        // disabled.
        isHaveData = false;
        mDataBinding.rvHomeRecordList.setVisibility(View.GONE);
        mDataBinding.tvHomeRecordNoData.setVisibility(View.VISIBLE);
        String jsonList = SPUtil.getString(mContext, "HOME_RECORD", "");
        if (TextUtils.isEmpty(jsonList)) return;
        Type type = new TypeToken<List<LookRecord>>() {
        }.getType();
        List<LookRecord> list = GsonUtils.fromJson(jsonList, type);
        if (list != null && list.size() > 0) {
            isHaveData = true;
            // Records appear in stored order, which HomeMoreActivity keeps newest first.
            recordAdapter.setList(list);
            mDataBinding.rvHomeRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvHomeRecordNoData.setVisibility(View.GONE);
        } else {
            isHaveData = false;
            mDataBinding.rvHomeRecordList.setVisibility(View.GONE);
            mDataBinding.tvHomeRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    //删除弹窗
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewDialogDelete = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(viewDialogDelete);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        // With bottom gravity, params.y = 80 lifts the dialog 80 px above the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 90% of the screen width: on a 1080 px wide screen that is 972 px.
        params.width = (int) (d.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);
        TextView tvDeleteCancel = viewDialogDelete.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDeleteRight = viewDialogDelete.findViewById(R.id.tvDialogDeleteRight);
        // The dialog buttons use the activity as their listener, so their ids are handled in
        // onClickCallback alongside the screen's own buttons.
        tvDeleteCancel.setOnClickListener(this);
        tvDeleteRight.setOnClickListener(this);
    }

    //取消选择
    private void cancelEdit() {
        // Clears every piece of selection state (listId, isEdit, isAll, each record's flag, the
        // adapter's editMode) and returns the labels and bottom bar to their normal look.
        listId.clear();
        isEdit = false;
        isAll = false;
        List<LookRecord> list = recordAdapter.getValidData();
        for (LookRecord bean : list) {
            bean.selected = false;
        }
        recordAdapter.editMode = false;
        recordAdapter.notifyDataSetChanged();
        mDataBinding.tvHomeRecordEdit.setText(R.string.edit);
        mDataBinding.tvHomeRecordAllSel.setText(R.string.all_sel);
        mDataBinding.tvHomeRecordDelete.setTextColor(Color.parseColor("#70000000"));
        mDataBinding.llHomeRecordBottom.setVisibility(View.GONE);
    }

    //全选
    private void isAllSel() {
        // isAll is true only when the selected count equals the record count, for example 3 of 3.
        // At 2 of 3 the label offers select-all again.
        if (listId.size() == recordAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvHomeRecordAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvHomeRecordAllSel.setText(R.string.all_sel);
        }
        if (listId.size() > 0) {
            mDataBinding.tvHomeRecordDelete.setTextColor(Color.parseColor("#D70000"));
        } else {
            mDataBinding.tvHomeRecordDelete.setTextColor(Color.parseColor("#70000000"));
        }
    }

    //删除记录
    private void deleteRecord() {
        // The progress dialog stays up for the 1000 ms delay below and is dismissed at the end of
        // the runnable.
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String jsonList = SPUtil.getString(mContext, "HOME_RECORD", "");
                Type type = new TypeToken<List<LookRecord>>() {
                }.getType();
                List<LookRecord> list = GsonUtils.fromJson(jsonList, type);
                if (!TextUtils.isEmpty(jsonList)) {
                    // Each record whose id is in listId is removed. With stored ids [1, 2, 3] and
                    // listId [2], the result is [1, 3].
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < listId.size(); j++) {
                            if (list.get(i).id == listId.get(j)) {
                                list.remove(i);
                                // re-check the element that moved into this index
                                i--;
                                break;
                            }
                        }
                    }
                    String json = GsonUtils.toJson(list);
                    SPUtil.putString(mContext, "HOME_RECORD", json);
                    // Edit mode is reset before the reload. If nothing is left, getRecordData then
                    // shows the empty state and sets isHaveData to false.
                    cancelEdit();
                    getRecordData();
                }
                // Runs whether or not the stored string was empty, so the progress dialog always
                // closes.
                dismissDialog();
            }
        }, 1000);
    }
}

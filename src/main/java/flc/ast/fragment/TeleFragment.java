/*
 * Manages two tabs: saved scripts (TaiciBean rows from TaiciDbHelper) in a vertical list, and
 * recorded speeches (a RecordBean list kept through SPUtil) in a two-column grid. isTaiCi decides
 * which tab onResume reloads, and the tab labels switch it. Edit mode lets the user tick scripts
 * into listDel for batch deletion. One shared delete dialog serves both tabs, and isDelTele picks
 * whether it removes scripts or the chosen record. Records are played by copying their content,
 * path, mute flag and speed into static fields on PlayActivity before starting it, and edit mode
 * is announced to the host with an ACTION_IS_DISMISS broadcast.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;
import com.google.gson.reflect.TypeToken;
import com.stark.teleprompter.lib.db.TaiciBean;
import com.stark.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.activity.CreateLineActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.StartTeleActivity;
import flc.ast.adapter.TaiCiAdapter;
import flc.ast.adapter.TeleAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.FragmentTeleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

/**
 * Every clickable view and dialog button registers this fragment as its listener, so all taps go
 * through onClickCallback and onItemClickCallback.
 */
public class TeleFragment extends BaseNoModelFragment<FragmentTeleBinding> {

    //true-台词
    private boolean isTaiCi = true;

    /**
     * Adapter for the script tab; its editMode flag switches rows into selectable checkboxes.
     */
    private TaiCiAdapter taiCiAdapter;
    /**
     * Adapter for the record grid; each RecordBean's isPlaying flag drives its row's play state.
     */
    private TeleAdapter teleAdapter;

    /**
     * Scripts chosen for deletion; it is rebuilt from the beans' selected flags before each use,
     * and deleteTaiCi passes it to TaiciDbHelper.delete.
     */
    private List<TaiciBean> listDel = new ArrayList<>();

    //编辑/取消编辑
    private boolean isEdit = false;
    /**
     * True when every script is selected; the select-all button flips it and isAllSel recomputes
     * it after single taps.
     */
    private boolean isAll = false;

    //区分弹窗 true-删除演讲记录
    private boolean isDelTele = false;

    //当前选中的演讲记录
    private String selId = "";
    /**
     * selContent and selPath are filled with selId when a record's more button is tapped; gotoPlay
     * reads these two and deleteTele reads selId.
     */
    private String selContent = "";
    private String selPath = "";

    //之前播放的条目位置
    private int oldPlayPos = 0;

    //删除弹窗
    private Dialog myDeleteDialog;
    //更多弹窗
    private Dialog myMoreDialog;
    //倍速弹窗
    private Dialog mySpeedDialog;

    /**
     * Supplies the layout resource that backs FragmentTeleBinding.
     */
    @Override
    public int onCreate() {
        return R.layout.fragment_tele;
    }

    @Override
    public void initView() {
        // All of these views route to onClickCallback through this.
        mDataBinding.ivTeleAdd.setOnClickListener(this);
        mDataBinding.tvTeleType1.setOnClickListener(this);
        mDataBinding.tvTeleType2.setOnClickListener(this);
        mDataBinding.tvTeleEdit.setOnClickListener(this);
        mDataBinding.tvTaiCiAllSel.setOnClickListener(this);
        mDataBinding.tvTaiCiDelete.setOnClickListener(this);
        mDataBinding.llTele1Tip.setOnClickListener(this);
        mDataBinding.ivTaiCiStart.setOnClickListener(this);


        mDataBinding.rvTeleList1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        taiCiAdapter = new TaiCiAdapter();
        mDataBinding.rvTeleList1.setAdapter(taiCiAdapter);
        // Taps on these two child views arrive with the child's id, which onItemClickCallback
        // switches on.
        taiCiAdapter.addChildClickViewIds(R.id.llTaiCiItemLook, R.id.ivTaiCiItemStart);
        taiCiAdapter.setOnItemClickListener(this);
        taiCiAdapter.setOnItemChildClickListener(this);

        // Records use a two-column grid, unlike the single-column script list.
        mDataBinding.rvTeleList2.setLayoutManager(new GridLayoutManager(mContext, 2));
        teleAdapter = new TeleAdapter();
        mDataBinding.rvTeleList2.setAdapter(teleAdapter);
        teleAdapter.addChildClickViewIds(R.id.tvTeleItemMore, R.id.ivTeleItemPlay);
        teleAdapter.setOnItemClickListener(this);
        teleAdapter.setOnItemChildClickListener(this);

        // The three dialogs are built once here and only shown or dismissed later, so their
        // buttons must be wired before any click can reach them.
        deleteDialog();
        moreDialog();
        speedDialog();
    }


    //删除弹窗
    private void deleteDialog() {
        // Bottom-anchored dialog 90% of the screen wide, lifted 80 px from the bottom; on a 1080
        // px wide screen the width is (int)(1080 * 0.9) = 972 px.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewDialogDelete = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null, false);
        myDeleteDialog.setContentView(viewDialogDelete);
        myDeleteDialog.setCancelable(true);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取屏幕尺寸
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 80;
        dialogWindow.setAttributes(lp);
        // Cancel only closes the dialog; confirm closes it and then branches on isDelTele in
        // onClickCallback.
        TextView tvDialogDeleteCancel = viewDialogDelete.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteRight = viewDialogDelete.findViewById(R.id.tvDialogDeleteRight);

        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteRight.setOnClickListener(this);
    }

    //更多弹窗
    private void moreDialog() {
        // Same window sizing as the delete dialog; its four actions all act on the record stored
        // in selId, selContent and selPath.
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewDialogMore = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null, false);
        myMoreDialog.setContentView(viewDialogMore);
        myMoreDialog.setCancelable(true);
        Window dialogWindow = myMoreDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取屏幕尺寸
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 80;
        dialogWindow.setAttributes(lp);

        // Full-screen and mute play straight away, speed opens the speed dialog, and delete reuses
        // the delete dialog.
        TextView tvDialogMoreFull = viewDialogMore.findViewById(R.id.tvDialogMoreFull);
        TextView tvDialogMoreMute = viewDialogMore.findViewById(R.id.tvDialogMoreMute);
        TextView tvDialogMoreSpeed = viewDialogMore.findViewById(R.id.tvDialogMoreSpeed);
        TextView tvDialogMoreDelete = viewDialogMore.findViewById(R.id.tvDialogMoreDelete);

        tvDialogMoreFull.setOnClickListener(this);
        tvDialogMoreMute.setOnClickListener(this);
        tvDialogMoreSpeed.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
    }

    //倍速弹窗
    private void speedDialog() {
        // Seven choices from 0.5x to 2.0x, each mapped to a gotoPlay call in onClickCallback.
        mySpeedDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewDialogSpeed = LayoutInflater.from(mContext).inflate(R.layout.dialog_speed, null, false);
        mySpeedDialog.setContentView(viewDialogSpeed);
        mySpeedDialog.setCancelable(true);
        Window dialogWindow = mySpeedDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取屏幕尺寸
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 80;
        dialogWindow.setAttributes(lp);

        TextView tvDialogSpeed05 = viewDialogSpeed.findViewById(R.id.tvDialogSpeed05);
        TextView tvDialogSpeed075 = viewDialogSpeed.findViewById(R.id.tvDialogSpeed075);
        TextView tvDialogSpeed1 = viewDialogSpeed.findViewById(R.id.tvDialogSpeed1);
        TextView tvDialogSpeed125 = viewDialogSpeed.findViewById(R.id.tvDialogSpeed125);
        TextView tvDialogSpeed15 = viewDialogSpeed.findViewById(R.id.tvDialogSpeed15);
        TextView tvDialogSpeed175 = viewDialogSpeed.findViewById(R.id.tvDialogSpeed175);
        TextView tvDialogSpeed2 = viewDialogSpeed.findViewById(R.id.tvDialogSpeed2);

        tvDialogSpeed05.setOnClickListener(this);
        tvDialogSpeed075.setOnClickListener(this);
        tvDialogSpeed1.setOnClickListener(this);
        tvDialogSpeed125.setOnClickListener(this);
        tvDialogSpeed15.setOnClickListener(this);
        tvDialogSpeed175.setOnClickListener(this);
        tvDialogSpeed2.setOnClickListener(this);
    }

    /**
     * Nothing is loaded here; onResume loads the active tab so the list refreshes whenever the
     * fragment returns, for example after an editor activity closes.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View view) {
        // While isEdit is true, the create, start and tab-switch cases return early, so edit mode
        // can only be left through tvTeleEdit or a finished delete.
        switch (view.getId()) {
            case R.id.llTele1Tip://用提示内容创建台词
                if (isEdit) return;
                TaiciBean taiciBean = new TaiciBean();
                // A new bean with id -1 carries the tip text into the editor, while null opens it
                // empty.
                taiciBean.setId(-1);
                taiciBean.setTitle(getString(R.string.tele_tip_text1));
                taiciBean.setContent(getString(R.string.tele_tip_text2));
                // The editor reads its input from this static field, so it must be set before
                // startActivity.
                CreateLineActivity.bean = taiciBean;
                startActivity(CreateLineActivity.class);
                break;
            case R.id.ivTeleAdd://创建台词
                if (isEdit) return;
                CreateLineActivity.bean = null;
                startActivity(CreateLineActivity.class);
                break;
            case R.id.ivTaiCiStart://开始演讲
                if (isEdit) return;
                // Starting from the tip card sends the tip body text as the script to read.
                StartTeleActivity.lineContent = getString(R.string.tele_tip_text2);
                startActivity(StartTeleActivity.class);
                break;
            case R.id.tvTeleType1:
                if (isEdit) return;
                isTaiCi = true;
                // clearView greys both labels and hides every list, then only the chosen tab's
                // parts are restored; the record tab never shows tvTeleEdit, so editing exists
                // only for scripts.
                clearView();
                mDataBinding.tvTeleType1.setTextColor(Color.parseColor("#FF000000"));
                mDataBinding.llTele1Tip.setVisibility(View.VISIBLE);
                getType1Data();
                break;
            case R.id.tvTeleType2:
                if (isEdit) return;
                isTaiCi = false;
                clearView();
                mDataBinding.tvTeleType2.setTextColor(Color.parseColor("#FF000000"));
                getType2Data();
                break;
            case R.id.tvTaiCiDelete:
                // The list is rebuilt from the current selected flags so that stale entries from
                // earlier toggles are not deleted.
                listDel.clear();
                for (TaiciBean bean : taiCiAdapter.getValidData()) {
                    if (bean.isSelected()) {
                        listDel.add(bean);
                    }
                }
                if (listDel.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_record);
                    return;
                }
                // Marks the pending confirm as a script delete; the record path sets this to true
                // instead.
                isDelTele = false;
                myDeleteDialog.show();
                break;
            case R.id.tvTaiCiAllSel:
                // The toggle selects or clears every bean; listDel is filled only when selecting,
                // so clearing all leaves it empty.
                listDel.clear();
                //全选
                isAll = !isAll;
                for (TaiciBean bean : taiCiAdapter.getValidData()) {
                    bean.setSelected(isAll);
                    if (isAll) {
                        listDel.add(bean);
                    }
                }

                taiCiAdapter.notifyDataSetChanged();
                mDataBinding.tvTaiCiAllSel.setText(getString(isAll ? R.string.all_no_sel : R.string.all_sel));
                // The delete label turns red when something is selected and faded grey otherwise.
                mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor(isAll ? "#D70000" : "#70000000"));
                break;
            case R.id.tvTeleEdit:
                // The edit button toggles; leaving goes through cancelEdit, which resets selection
                // and sends the opposite broadcast.
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    taiCiAdapter.editMode = true;
                    taiCiAdapter.notifyDataSetChanged();
                    mDataBinding.tvTeleEdit.setText(R.string.cancel_edit);
                    mDataBinding.llTaiCiBottom.setVisibility(View.VISIBLE);
                    //发广播通知主页面
                    Intent intent = new Intent("ACTION_IS_DISMISS");
                    intent.putExtra("IS_DISMISS", true);
                    mContext.sendBroadcast(intent);
                }
                break;
            case R.id.tvDialogDeleteCancel://删除取消
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight://确定删除
                myDeleteDialog.dismiss();
                // isDelTele was set by whichever path opened the dialog: true from the record's
                // more dialog, false from the script delete button.
                if (isDelTele) {
                    deleteTele();
                } else {
                    deleteTaiCi();
                }
                break;
            case R.id.tvDialogMoreFull://全屏播放
                // Full-screen playback means normal speed with sound on.
                gotoPlay(false, 1.0f);
                break;
            case R.id.tvDialogMoreMute://消音播放
                gotoPlay(true, 1.0f);
                break;
            case R.id.tvDialogMoreSpeed://倍速
                // Switching to the speed dialog keeps selId, selContent and selPath, so the chosen
                // speed plays the same record.
                myMoreDialog.dismiss();
                mySpeedDialog.show();
                break;
            case R.id.tvDialogMoreDelete://删除
                myMoreDialog.dismiss();
                isDelTele = true;
                myDeleteDialog.show();
                break;
            case R.id.tvDialogSpeed05:
                gotoPlay(false, 0.5f);
                break;
            case R.id.tvDialogSpeed075:
                gotoPlay(false, 0.75f);
                break;
            case R.id.tvDialogSpeed1:
                gotoPlay(false, 1.0f);
                break;
            case R.id.tvDialogSpeed125:
                gotoPlay(false, 1.25f);
                break;
            case R.id.tvDialogSpeed15:
                gotoPlay(false, 1.5f);
                break;
            case R.id.tvDialogSpeed175:
                gotoPlay(false, 1.75f);
                break;
            case R.id.tvDialogSpeed2:
                gotoPlay(false, 2.0f);
                break;
        }
    }

    //播放
    private void gotoPlay(boolean isMute, float speed) {
        // Both dialogs are dismissed because playback can start from either one.
        myMoreDialog.dismiss();
        mySpeedDialog.dismiss();
        // PlayActivity takes its inputs from these static fields, so all four are set before it
        // starts.
        PlayActivity.isMute = isMute;
        PlayActivity.speed = speed;
        PlayActivity.content = selContent;
        PlayActivity.videoPath = selPath;
        startActivity(PlayActivity.class);
    }

    //删除演讲内容
    private void deleteTele() {
        //获取保存的记录list
        List<RecordBean> listSp = SPUtil.getObject(mContext
                , new TypeToken<List<RecordBean>>() {
                }.getType());
        // The whole saved list is read, each entry whose id equals selId has its file deleted and
        // is removed, and the shortened list is written back; an empty or absent list is left
        // unwritten.
        if (listSp != null && listSp.size() > 0) {
            for (int i = 0; i < listSp.size(); i++) {
                if (listSp.get(i).id.equals(selId)) {
                    //删除文件
                    FileUtils.delete(listSp.get(i).path);
                    //删除记录
                    listSp.remove(i);
                }
            }
            SPUtil.putObject(mContext
                    , listSp
                    , new TypeToken<List<RecordBean>>() {
                    }.getType());
        }
        // Reload runs in every case, so the grid or its empty view matches what was stored.
        getType2Data();
    }

    //删除台词
    private void deleteTaiCi() {
        // A progress dialog shows for a fixed 1000 ms before the database delete runs on the
        // thread that created the Handler.
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // listDel holds the beans selected when the confirm button was pressed.
                TaiciDbHelper.delete(listDel);
                dismissDialog();
                // Leaving edit mode after the delete clears the remaining selection flags and
                // tells the host with the false broadcast.
                cancelEdit();
                getType1Data();
            }
        }, 1000);
    }

    //取消编辑
    private void cancelEdit() {
        // Resets every piece of selection state so the next edit session starts with nothing
        // ticked and the select-all label back to its default.
        listDel.clear();
        isAll = false;
        mDataBinding.tvTaiCiAllSel.setText(R.string.all_sel);

        isEdit = false;
        for (TaiciBean bean : taiCiAdapter.getValidData()) {
            bean.setSelected(false);
        }
        taiCiAdapter.editMode = false;
        taiCiAdapter.notifyDataSetChanged();
        mDataBinding.tvTeleEdit.setText(R.string.edit);
        mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor("#70000000"));
        mDataBinding.llTaiCiBottom.setVisibility(View.GONE);
        //发广播通知主页面
        Intent intent = new Intent("ACTION_IS_DISMISS");
        intent.putExtra("IS_DISMISS", false);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the other tab's list is hidden here, and the active tab's loader decides whether
        // its own list is shown.
        if (isTaiCi) {
            mDataBinding.rvTeleList2.setVisibility(View.GONE);
            getType1Data();
        } else {
            mDataBinding.rvTeleList1.setVisibility(View.GONE);
            getType2Data();
        }
    }

    //重置标签颜色并隐藏各列表
    private void clearView() {
        // Both tab labels go to the faded colour; the caller then darkens the active one.
        mDataBinding.tvTeleType1.setTextColor(Color.parseColor("#50000000"));
        mDataBinding.tvTeleType2.setTextColor(Color.parseColor("#50000000"));

        mDataBinding.tvTeleEdit.setVisibility(View.GONE);//编辑
        mDataBinding.llTele1Tip.setVisibility(View.GONE);//创建
        mDataBinding.rvTeleList1.setVisibility(View.GONE);//台词Rv
        mDataBinding.rvTeleList2.setVisibility(View.GONE);//演讲Rv
        mDataBinding.tvTeleNoData.setVisibility(View.GONE);//演讲空
    }

    //拿去台词数据
    private void getType1Data() {
        // The LiveData is observed with this fragment as owner. A non-empty result is reversed so
        // rows show in the opposite of the returned order, and an empty or null one hides both the
        // list and the edit button.
        TaiciDbHelper.getTaiciBeans().observe(this, ret -> {
            if (ret != null && ret.size() > 0) {
                Collections.reverse(ret);
                taiCiAdapter.setList(ret);
                mDataBinding.rvTeleList1.setVisibility(View.VISIBLE);
                mDataBinding.tvTeleEdit.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.rvTeleList1.setVisibility(View.GONE);
                mDataBinding.tvTeleEdit.setVisibility(View.GONE);
            }
        });
    }

    //拿取演讲记录
    private void getType2Data() {
        //获取保存的记录list
        List<RecordBean> listSp = SPUtil.getObject(mContext
                , new TypeToken<List<RecordBean>>() {
                }.getType());
        // The stored list is reversed before display; oldPlayPos is reset to 0 because positions
        // change on reload.
        if (listSp != null && listSp.size() > 0) {
            Collections.reverse(listSp);
            teleAdapter.setList(listSp);
            oldPlayPos = 0;
            mDataBinding.rvTeleList2.setVisibility(View.VISIBLE);
            mDataBinding.tvTeleNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvTeleList2.setVisibility(View.GONE);
            mDataBinding.tvTeleNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == taiCiAdapter) {
            // In edit mode any tap on a row toggles its selection, refreshes that row and
            // recomputes select-all; opening or starting the script is skipped.
            if (isEdit) {
                if (taiCiAdapter.getItem(position).isSelected()) {
                    taiCiAdapter.getItem(position).setSelected(false);
                } else {
                    taiCiAdapter.getItem(position).setSelected(true);
                }
                taiCiAdapter.notifyItemChanged(position);
                isAllSel();
                return;
            }
            switch (view.getId()) {
                default:
                    break;
                case R.id.llTaiCiItemLook:
                    // The tapped bean goes to the editor by static field; unlike the tip card it
                    // keeps its own id.
                    CreateLineActivity.bean = taiCiAdapter.getItem(position);
                    startActivity(CreateLineActivity.class);
                    break;
                case R.id.ivTaiCiItemStart:
                    StartTeleActivity.lineContent = taiCiAdapter.getItem(position).getContent();
                    startActivity(StartTeleActivity.class);
                    break;
            }
        } else if (adapter == teleAdapter) {
            switch (view.getId()) {
                default:
                    break;
                case R.id.ivTeleItemPlay:
                    // At most one record is marked playing. If row 0 is playing and row 3 is
                    // tapped, row 0 is cleared and refreshed, oldPlayPos becomes 3 and row 3 is
                    // set; tapping row 3 again only clears it and leaves oldPlayPos at 3.
                    if (teleAdapter.getItem(position).isPlaying) {
                        teleAdapter.getItem(position).isPlaying = false;
                    } else {
                        teleAdapter.getItem(oldPlayPos).isPlaying = false;
                        teleAdapter.notifyItemChanged(oldPlayPos);
                        oldPlayPos = position;
                        teleAdapter.getItem(position).isPlaying = true;
                    }
                    teleAdapter.notifyItemChanged(position);
                    break;
                case R.id.tvTeleItemMore:
                    // The record's id, content and path are stored for the more dialog's play and
                    // delete actions.
                    selId = teleAdapter.getItem(position).id;
                    selContent = teleAdapter.getItem(position).content;
                    selPath = teleAdapter.getItem(position).path;
                    myMoreDialog.show();
                    break;
            }
        }
    }

    //全选/取消全选
    private void isAllSel() {
        // Recounts selected scripts after a single tap. With 5 rows and 5 ticked, isAll becomes
        // true; with 3 ticked it is false but delete turns red; with an empty list, 0 equals 0 and
        // isAll becomes true.
        listDel.clear();
        for (TaiciBean bean : taiCiAdapter.getValidData()) {
            if (bean.isSelected()) {
                listDel.add(bean);
            }
        }

        if (listDel.size() == taiCiAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvTaiCiAllSel.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvTaiCiAllSel.setText(R.string.all_sel);
        }
        if (listDel.size() > 0) {
            mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor("#D70000"));
        } else {
            mDataBinding.tvTaiCiDelete.setTextColor(Color.parseColor("#70000000"));
        }
    }
}

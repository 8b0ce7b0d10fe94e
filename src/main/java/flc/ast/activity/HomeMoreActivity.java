/*
 * Shows a paged list of resources for one tag, whose id and title are read from the static fields
 * hashId and name. getData requests the current page through StkApi and either replaces the
 * adapter's list or appends to it, depending on page. Pull-to-refresh resets page and load-more
 * advances it, and both then call getData. Tapping an item opens its read_url in
 * BaseWebviewActivity and records the visit in a JSON list stored in SPUtil under "HOME_RECORD",
 * the same list that HomeRecordActivity reads and edits.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.bean.LookRecord;
import flc.ast.databinding.ActivityHomeMoreBinding;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    /**
     * 1-based page counter. getData sends page - 1, so page 1 sends 0.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishLoadMore and finishRefresh before the footer or header
     * closes.
     */
    private int refreshTime = 200;
    private HomeMoreAdapter moreAdapter;

    /**
     * These static fields are read in initView and initData, so they must be set before this
     * activity is created. isHot is copied once into the adapter's showRank.
     */
    public static String hashId = "";
    public static String name = "";
    public static boolean isHot = false;

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initView() {
        mDataBinding.ivHomeMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.rvHomeMoreList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        moreAdapter = new HomeMoreAdapter();
        mDataBinding.rvHomeMoreList.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(this);
        moreAdapter.showRank = isHot;
    }

    @Override
    public void initData() {
        // An empty hashId leaves the title unset, loads nothing, and never attaches the refresh
        // header, footer or listener.
        if (TextUtils.isEmpty(hashId)) return;
        mDataBinding.tvHomeMoreTitle.setText(name);
        getData(hashId);

        mDataBinding.srlHomeMore.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlHomeMore.setRefreshFooter(new ClassicsFooter(mContext));
        // the same listener handles both refresh and load-more
        mDataBinding.srlHomeMore.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Load-more raises page, so the result is appended; refresh resets page to 1,
                // so the result replaces the list.
                page += 1;
                getData(hashId);
                mDataBinding.srlHomeMore.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                getData(hashId);
                mDataBinding.srlHomeMore.finishRefresh(refreshTime, true, Boolean.FALSE);
            }
        });
    }

    private void getData(String id) {
        // Passes page - 1 and 6 to createParamMap, so page 3 sends 2.
        StkApi.getTagResourceList(null, "https://res.example/resource/getTagResourceList/" + id, StkApi.createParamMap(page - 1, 6), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object extra) {
                List<StkResourceBean> list = (List<StkResourceBean>) extra;
                // A failed request, a null result or an empty result leaves the list as it was.
                if (!success || list == null || list.size() == 0) return;
                // page is read when the result arrives. Page 1 replaces the list, and any later
                // page is appended.
                if (page == 1) {
                    moreAdapter.setList(list);
                } else {
                    moreAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is taken from the adapter at the tapped position. Its URL and name go to the
        // web view, and the whole bean goes to addRecord.
        StkResourceBean bean = moreAdapter.getItem(position);
        BaseWebviewActivity.open(mContext, bean.getRead_url(), bean.getName());
        addRecord(bean);
    }

    //浏览记录
    private void addRecord(StkResourceBean bean) {
        // Visit time is kept to the minute in the form yyyy-MM-dd HH:mm.
        String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        // Holds the single new entry, which is used either as the whole stored list or as the
        // block placed in front of the existing list.
        List<LookRecord> recordList = new ArrayList<>();
        recordList.add(new LookRecord(bean.getId(), bean.getThumbnail_url(), bean.getName(), time, bean.getRead_url(), false));
        // A missing key yields "", so the else branch stores a list holding only this visit.
        String jsonList = SPUtil.getString(mContext, "HOME_RECORD", "");
        if (!TextUtils.isEmpty(jsonList)) {
            Type type = new TypeToken<List<LookRecord>>() {
            }.getType();
            List<LookRecord> list = GsonUtils.fromJson(jsonList, type);
            if (list != null && list.size() > 0) {
                boolean isHasChange = false;
                for (int i = 0; i < list.size(); i++) {
                    // On a repeat visit the time is updated and the entry moves to index 0. For
                    // [A, B, C], revisiting C gives [C, A, B].
                    if (list.get(i).id == bean.getId()) {
                        isHasChange = true;
                        list.get(i).time = time;
                        list.add(0, list.remove(i));
                        break;
                    }
                }
                if (!isHasChange) {
                    // A new visit is placed at the front, so the newest comes first.
                    list.addAll(0, recordList);
                }
                String json = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "HOME_RECORD", json);
            } else {
                String json = GsonUtils.toJson(recordList);
                SPUtil.putString(mContext, "HOME_RECORD", json);
            }
        } else {
            String json = GsonUtils.toJson(recordList);
            SPUtil.putString(mContext, "HOME_RECORD", json);
        }
    }
}

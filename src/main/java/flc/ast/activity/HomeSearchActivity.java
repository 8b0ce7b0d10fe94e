/*
 * Lets the user search resources by name and keeps two histories in shared preferences. On start,
 * getData fetches one list of resources into listSearch and getSearchRecord shows the saved
 * queries. Tapping start filters listSearch locally in setSearchResult, which also records the
 * query through addRecord. Tapping a result opens its read URL in a web view and moves it to the
 * front of the viewing history through addLookRecord. Both histories are stored as JSON strings
 * and are rewritten in full on each change.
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

import flc.ast.BaseAc;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.adapter.SearchRecordAdapter;
import flc.ast.bean.LookRecord;
import flc.ast.bean.SearchBean;
import flc.ast.databinding.ActivityHomeSearchBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.base.IReqRetCallback;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class HomeSearchActivity extends BaseAc<ActivityHomeSearchBinding> {

    /**
     * Static, so it keeps its value across instances of this screen. If it is non-empty when the
     * resource list finishes loading, the query is put in the input and the search runs on its
     * own.
     */
    public static String searchText = "";

    /**
     * Filled only by getData. It is the whole pool that setSearchResult filters, so a search made
     * before the request returns finds nothing.
     */
    private List<StkResourceBean> listSearch = new ArrayList<>();
    private HomeMoreAdapter resultAdapter;
    private SearchRecordAdapter recordAdapter;


    @Override
    public void initData() {
        getData();
        getSearchRecord();
    }

    @Override
    public void initView() {
        mDataBinding.ivHomeSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivHomeSearchStart.setOnClickListener(this);
        mDataBinding.ivHomeSearchDelete.setOnClickListener(this);

        mDataBinding.rvHomeSearchResult.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        resultAdapter = new HomeMoreAdapter();
        mDataBinding.rvHomeSearchResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(this);
        // Set after construction and before any list is given, so every result row is bound with
        // this flag off.
        resultAdapter.showRank = false;

        // The history row scrolls sideways, unlike the vertical result list above.
        mDataBinding.rvSearchRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recordAdapter = new SearchRecordAdapter();
        mDataBinding.rvSearchRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHomeSearchDelete:
                // Writes an empty JSON array rather than removing the key. getSearchRecord then
                // parses an empty list and hides the history row.
                String str = GsonUtils.toJson(new ArrayList<>());
                SPUtil.putString(mContext, "SEARCH_RECORD", str);
                getSearchRecord();
                break;
            case R.id.ivHomeSearchStart:
                // The query is saved to the static field before the empty check, so an empty input
                // also clears any preset query.
                searchText = mDataBinding.edHomeSearch.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    return;
                }
                // Execution falls into default, which only breaks, so nothing else runs after the
                // search.
                setSearchResult();
            default:

                break;
        }
    }

    /**
     * Both adapters use this listener, so the adapter is compared by reference to tell a result
     * tap from a history tap.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == resultAdapter) {
            BaseWebviewActivity.open(mContext, resultAdapter.getItem(position).getRead_url(), resultAdapter.getItem(position).getName());
            addLookRecord(resultAdapter.getItem(position));
        } else if (adapter == recordAdapter) {
            // Only fills the input; the user must still tap start to run the search.
            mDataBinding.edHomeSearch.setText(recordAdapter.getItem(position).text);
        }
    }

    private void getData() {
        // Only this single request fills listSearch. Nothing further is fetched, so searches cover
        // just the items it returned.
        StkApi.getTagResourceList(null, "https://resource.example/resource/getTagResourceList/3r7qEK2s7IE",
                StkApi.createParamMap(0, 20), new IReqRetCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResourceBean> data) {
                        if (success) {
                            // A failed or empty response leaves listSearch unchanged and does not
                            // run the preset search.
                            if (data != null && data.size() != 0) {
                                listSearch.addAll(data);
                                if (!TextUtils.isEmpty(searchText)) {
                                    mDataBinding.edHomeSearch.setText(searchText);
                                    setSearchResult();
                                }
                            }
                        }
                    }
                });
    }

    private void getSearchRecord() {
        // Hidden first, so the row stays hidden whenever the stored value is missing, empty or
        // parses to no items.
        mDataBinding.rvSearchRecord.setVisibility(View.GONE);
        String searchRecord = SPUtil.getString(mContext, "SEARCH_RECORD", "");
        if (TextUtils.isEmpty(searchRecord)) {
            return;
        }

        List<SearchBean> list = GsonUtils.fromJson(searchRecord, new TypeToken<List<SearchBean>>() {
        }.getType());

        // The adapter is not cleared in the else branch; only the row's visibility changes.
        if (list != null && list.size() > 0) {
            recordAdapter.setList(list);
            mDataBinding.rvSearchRecord.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvSearchRecord.setVisibility(View.GONE);
        }
    }

    private void setSearchResult() {
        List<StkResourceBean> resultList = new ArrayList<>();
        for (StkResourceBean stkResourceBean : listSearch) {
            // A case-sensitive substring match on the name. For example, the query "oon" matches
            // "Moon River" but not "MOON" or "Sun".
            if (stkResourceBean.getName().contains(searchText)) {
                resultList.add(stkResourceBean);
            }
        }
        if (resultList.size() > 0) {
            resultAdapter.setList(resultList);
            mDataBinding.rvHomeSearchResult.setVisibility(View.VISIBLE);
            mDataBinding.ivHomeSearchEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvHomeSearchResult.setVisibility(View.GONE);
            mDataBinding.ivHomeSearchEmpty.setVisibility(View.VISIBLE);
        }
        // Every search is recorded, including one with no matches.
        addRecord(searchText);
    }

    /**
     * Keeps the search history under "SEARCH_RECORD" with no length limit, newest first. An exact
     * match is moved to the front, and a new query is placed there too. Example: [a, b, c] then
     * searching "c" gives [c, a, b]; then "d" gives [d, c, a, b].
     */
    private void addRecord(String str) {
        List<SearchBean> list = new ArrayList<>();
        list.add(new SearchBean(str, false));
        String searchRecord = SPUtil.getString(mContext, "SEARCH_RECORD", "");
        if (!TextUtils.isEmpty(searchRecord)) {
            List<SearchBean> listLocal = GsonUtils.fromJson(searchRecord, new TypeToken<List<SearchBean>>() {
            }.getType());
            if (listLocal != null && listLocal.size() > 0) {
                boolean isHasChange = false;
                for (int i = 0; i < listLocal.size(); i++) {
                    if (listLocal.get(i).text.equals(str)) {
                        listLocal.get(i).text = str;
                        // Removing at i and inserting at 0 moves the match to the front without
                        // changing the list's length.
                        listLocal.add(0, listLocal.remove(i));
                        isHasChange = true;
                        break;
                    }
                }
                if (!isHasChange) {
                    listLocal.addAll(0, list);
                }
                String listString = GsonUtils.toJson(listLocal);
                SPUtil.putString(mContext, "SEARCH_RECORD", listString);
            } else {
                String listString = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "SEARCH_RECORD", listString);
            }

        } else {
            String listString = GsonUtils.toJson(list);
            SPUtil.putString(mContext, "SEARCH_RECORD", listString);
        }

        getSearchRecord();
    }

    /**
     * Works like addRecord but under "HOME_RECORD" and keyed by resource id. A repeat view gets
     * the current time and moves to the front; a new one is put first. There is no length limit.
     */
    private void addLookRecord(StkResourceBean stkResourceBean) {
        // Minute precision, so two views in the same minute store the same time text.
        String timeData = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));

        List<LookRecord> list = new ArrayList<>();
        list.add(new LookRecord(stkResourceBean.getId(), stkResourceBean.getThumbnail_url(),
                stkResourceBean.getName(), timeData, stkResourceBean.getRead_url(), false));
        String lookRecord = SPUtil.getString(mContext, "HOME_RECORD", "");
        if (!TextUtils.isEmpty(lookRecord)) {
            List<LookRecord> listLocal = GsonUtils.fromJson(lookRecord, new TypeToken<List<LookRecord>>() {
            }.getType());
            if (listLocal != null && listLocal.size() > 0) {
                boolean isHasChange = false;
                for (int i = 0; i < listLocal.size(); i++) {
                    if (listLocal.get(i).id == stkResourceBean.getId()) {
                        // Only the time is refreshed; the stored name, thumbnail and URL keep
                        // their earlier values.
                        listLocal.get(i).time = timeData;
                        listLocal.add(0, listLocal.remove(i));
                        isHasChange = true;
                        break;
                    }
                }
                if (!isHasChange) {
                    listLocal.addAll(0, list);
                }
                String listString = GsonUtils.toJson(listLocal);
                SPUtil.putString(mContext, "HOME_RECORD", listString);
            } else {
                String listString = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "HOME_RECORD", listString);
            }

        } else {
            String listString = GsonUtils.toJson(list);
            SPUtil.putString(mContext, "HOME_RECORD", listString);
        }
    }

    /**
     * Returns the layout resource that the base class inflates for this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_home_search;
    }
}

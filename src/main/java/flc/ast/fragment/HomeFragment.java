/*
 * Shows a banner and a list fetched from the resource server, and routes taps. initView makes this
 * fragment the click listener of four header entries and sets up the list with its adapter.
 * initData then sends two requests, and each result reaches the screen only when it succeeds with
 * at least one item. Banner and list taps open the resource's read_url in a web view activity,
 * while the More and Hot entries set HomeMoreActivity's static fields before starting it.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;

import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeRecordActivity;
import flc.ast.activity.HomeSearchActivity;
import flc.ast.adapter.Home7Adapter;
import flc.ast.adapter.HomeBannerAdapter;
import flc.ast.databinding.FragmentHomeBinding;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.base.IReqRetCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResourceBean;

/**
 * Home page: a banner and a list of resources from the resource server, and the entries to search,
 * history, the full list and the hot ranking.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Each tag is appended to the request path. TAG_LIST feeds both the home list and the More
     * page.
     */
    private static final String TAG_BANNER = "homeBanner";
    private static final String TAG_LIST = "3r7qEK2s7IE";
    private static final String TAG_HOT = "homeHot";

    /**
     * Created in initView. The list's request callback and the item taps both dereference it.
     */
    private Home7Adapter listAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        // The fragment itself listens, and onClickCallback tells the four entries apart by id.
        mDataBinding.tvHomeSearch.setOnClickListener(this);
        mDataBinding.tvHomeRecord.setOnClickListener(this);
        mDataBinding.tvHomeMore.setOnClickListener(this);
        mDataBinding.tvHomeHot.setOnClickListener(this);
        mDataBinding.rvHomeList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listAdapter = new Home7Adapter();
        mDataBinding.rvHomeList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Asks for a page size of 4. The banner gets its adapter and is started only inside the
        // callback, so a failed or empty reply leaves it unset.
        getResources(TAG_BANNER, 4, data -> {
            mDataBinding.homeBanner.setAdapter(new HomeBannerAdapter(data, mContext));
            // The listener hands over an Object, which is cast back to the bean type the adapter
            // was built from.
            mDataBinding.homeBanner.setOnBannerListener((bean, position) -> openResource((StkResourceBean) bean));
            mDataBinding.homeBanner.start();
        });
        getResources(TAG_LIST, 6, data -> listAdapter.setList(data));
    }

    /**
     * A reply that fails, is null or is empty is dropped silently. Nothing is cleared, so whatever
     * was shown before stays.
     */
    private void getResources(String tag, int pageSize, Consumer<List<StkResourceBean>> shower) {
        StkApi.getTagResourceList(this, "https://res.example/resource/getTagResourceList/" + tag,
                StkApi.createParamMap(0, pageSize), new IReqRetCallback<List<StkResourceBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResourceBean> data) {
                        if (success && data != null && data.size() > 0) {
                            shower.accept(data);
                        }
                    }
                });
    }

    private void openResource(StkResourceBean bean) {
        BaseWebviewActivity.open(mContext, bean.getRead_url(), bean.getName());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeSearch:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.tvHomeRecord:
                startActivity(HomeRecordActivity.class);
                break;
            case R.id.tvHomeMore:
                // More reuses the home list's tag, so it shows the same tag's resources; only Hot
                // sets isHot.
                openMore(TAG_LIST, getString(R.string.home_more), false);
                break;
            case R.id.tvHomeHot:
                openMore(TAG_HOT, getString(R.string.home_hot), true);
                break;
        }
    }

    private void openMore(String hashId, String name, boolean isHot) {
        // HomeMoreActivity reads these statics, so they must be set before startActivity. They
        // keep their values until the next call.
        HomeMoreActivity.hashId = hashId;
        HomeMoreActivity.name = name;
        HomeMoreActivity.isHot = isHot;
        startActivity(HomeMoreActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current list, filled by the TAG_LIST callback.
        openResource(listAdapter.getItem(position));
    }
}

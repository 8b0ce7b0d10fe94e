/*
 * Shows per-day completion counts for two games and a two-page banner that opens Game1Activity or
 * Game2Activity. Each onResume runs getGameRecord, which checks whether the timestamp stored under
 * GET_GAME_RECORD falls on today. If it does not, the GAME1_TODAY and GAME2_TODAY values are
 * copied into the matching yesterday keys and today's are reset to the game_comp_def string. It
 * then reads all four keys back into the four text views, and the banner is set up once from
 * initData.
 */
package flc.ast.fragment;

import com.blankj.utilcode.util.TimeUtils;
import com.fgxmao.zuiju.R;
import com.youth.banner.listener.OnBannerListener;

import flc.ast.activity.Game1Activity;
import flc.ast.activity.Game2Activity;
import flc.ast.adapter.BannerAdapter;
import flc.ast.bean.BannerBean;
import flc.ast.databinding.FragmentDramaBinding;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

public class DramaFragment extends BaseNoModelFragment<FragmentDramaBinding> {
    @Override
    public void onResume() {
        super.onResume();
        getGameRecord();
    }

    private void getGameRecord() {
        // The default is the current time, so with no stored record the check below sees today and
        // no rollover happens.
        String lastTime = SPUtil.getString(mContext, "GET_GAME_RECORD", TimeUtils.getNowString());
        DateFormat dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        long lastTimeInMillis;
        try {
            lastTimeInMillis = dateFormat.parse(lastTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // -1 lies before any midnight, so an unreadable timestamp counts as another day and
            // forces a rollover.
            lastTimeInMillis = -1L;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long zeroTimeToday = calendar.getTimeInMillis();
        // Half-open window [midnight, midnight + 86,400,000 ms): a record stamped 23:59 yesterday
        // falls below midnight and rolls over, while one stamped 08:00 today stays.
        boolean isToday = (lastTimeInMillis >= zeroTimeToday) && (lastTimeInMillis < zeroTimeToday + 24 * 60 * 60 * 1000);
        if (isToday) { //是同一天保存最新数据
            SPUtil.putString(mContext, "GET_GAME_RECORD", TimeUtils.getNowString());
        } else { //正常隔天更新数据
            // Today's values are read before being reset; swapping that order would copy the
            // default into the yesterday keys.
            String game1TodayNum = SPUtil.getString(mContext, "GAME1_TODAY", getString(R.string.game_comp_def));
            String game2TodayNum = SPUtil.getString(mContext, "GAME2_TODAY", getString(R.string.game_comp_def));
            SPUtil.putString(mContext, "GAME1_YESTERDAY", game1TodayNum);
            SPUtil.putString(mContext, "GAME2_YESTERDAY", game2TodayNum);
            SPUtil.putString(mContext, "GAME1_TODAY", getString(R.string.game_comp_def));
            SPUtil.putString(mContext, "GAME2_TODAY", getString(R.string.game_comp_def));
            // The timestamp is refreshed last, so later resumes on the same day take the first
            // branch and keep the counts.
            SPUtil.putString(mContext, "GET_GAME_RECORD", TimeUtils.getNowString());
        }
        // Read back after either branch so the views show the values after any rollover.
        String game1TodayNum = SPUtil.getString(mContext, "GAME1_TODAY", getString(R.string.game_comp_def));
        mDataBinding.tvDrama1CompNum.setText(game1TodayNum);
        String game2TodayNum = SPUtil.getString(mContext, "GAME2_TODAY", getString(R.string.game_comp_def));
        mDataBinding.tvDrama2CompNum.setText(game2TodayNum);

        String game1Yesterday = SPUtil.getString(mContext, "GAME1_YESTERDAY", getString(R.string.game_comp_def));
        mDataBinding.tvDrama3CompNum.setText(game1Yesterday);
        String game2Yesterday = SPUtil.getString(mContext, "GAME2_YESTERDAY", getString(R.string.game_comp_def));
        mDataBinding.tvDrama4CompNum.setText(game2Yesterday);
    }

    @Override
    public void initView() {
    }

    private void setBanner() {
        List<BannerBean> bannerBeans = new ArrayList<>();

        bannerBeans.add(new BannerBean(R.drawable.caijuming1, getString(R.string.caijuming)));
        bannerBeans.add(new BannerBean(R.drawable.caijuese1, getString(R.string.caijuese)));

        BannerAdapter bannerAdapter = new BannerAdapter(bannerBeans, mContext);
        // false turns off the banner's infinite loop over the two pages.
        mDataBinding.myBanner.setAdapter(bannerAdapter, false);

        mDataBinding.myBanner.setBannerGalleryMZ(25, 0.8f);
        mDataBinding.myBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Positions follow list order: 0 is the first bean and 1 the second; any other
                // position does nothing.
                switch (position) {
                    case 0:
                        startActivity(Game1Activity.class);
                        break;
                    case 1:
                        startActivity(Game2Activity.class);
                        break;
                }
            }
        });
        mDataBinding.myBanner.isAutoLoop(false);
        mDataBinding.myBanner.start();
    }


    @Override
    public void initData() {
        setBanner();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_drama;
    }

    @Override
    public int getPageType() {
        return 2;
    }
}

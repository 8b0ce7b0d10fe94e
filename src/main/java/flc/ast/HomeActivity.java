/*
 * Hosts three fragments in one container behind a bar of three TextView tabs, and hides that bar
 * when a local broadcast asks for it. initView collects the tabs, routes their clicks to this
 * activity and registers the receiver, and initData then shows the first tab. A tab click finds
 * its index in tabs, and selectTab swaps in the fragment at the same index in fragments, so the
 * two arrays must keep the same order. The receiver is unregistered in onDestroy.
 */
package flc.ast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fgxmao.zuiju.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.DramaFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TeleFragment;

/**
 * The start screen: the home page, the lines/recordings page and the games page under a bottom
 * tab bar. The bar hides while TeleFragment edits its lines ("ACTION_IS_DISMISS").
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * The same three instances are reused on every tab switch.
     */
    private final Fragment[] fragments = {new HomeFragment(), new TeleFragment(), new DramaFragment()};
    private TextView[] tabs;

    private final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, which shows the bar.
            boolean isDismiss = intent.getBooleanExtra("IS_DISMISS", false);
            mDataBinding.llHomeTab.setVisibility(isDismiss ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvHomeTab1, mDataBinding.tvHomeTab2, mDataBinding.tvHomeTab3};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        IntentFilter filter = new IntentFilter("ACTION_IS_DISMISS");
        // The three-argument overload exists from API 33. RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts sent from inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(dismissReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(dismissReceiver, filter);
        }
    }

    @Override
    public void initData() {
        selectTab(0);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragments[index]).commit();
        for (int i = 0; i < tabs.length; i++) {
            // Opaque black marks the chosen tab. The other tabs get the same black at alpha 0x50,
            // so they look faded.
            tabs[i].setTextColor(Color.parseColor(i == index ? "#FF000000" : "#50000000"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(dismissReceiver);
    }
}

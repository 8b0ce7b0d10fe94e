// Stand-in for the maker's teleprompter library (com.stark.teleprompter.lib), which no registry
// serves: a floating window over other apps that shows the selected line (TpSettingManager) and
// scrolls it slowly upward. Needs the SYSTEM_ALERT_WINDOW permission.
package com.stark.teleprompter.lib;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stark.teleprompter.lib.db.TaiciBean;

public class TpFloatService extends Service {

    private static final long STEP_MS = 50;
    private static final int STEP_PX = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WindowManager mWindowManager;
    private ScrollView mScrollView;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            mScrollView.scrollBy(0, STEP_PX);
            mHandler.postDelayed(this, STEP_MS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mScrollView == null) {
            showWindow();
        }
        return START_NOT_STICKY;
    }

    private void showWindow() {
        TaiciBean bean = TpSettingManager.getInstance().getSelTaiciBean();
        TextView textView = new TextView(this);
        textView.setText(bean == null ? "" : bean.getContent());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        // Space above and below, so the text enters from the bottom and leaves at the top.
        int height = getResources().getDisplayMetrics().heightPixels / 3;
        textView.setPadding(pad, height, pad, height);
        mScrollView = new ScrollView(this);
        mScrollView.setBackgroundColor(0x99000000);
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.addView(textView);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mScrollView, params);
        mHandler.postDelayed(mScrollTask, STEP_MS);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mScrollTask);
        if (mScrollView != null) {
            mWindowManager.removeView(mScrollView);
            mScrollView = null;
        }
        super.onDestroy();
    }
}

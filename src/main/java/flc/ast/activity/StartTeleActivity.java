/*
 * Records video with the camera preview while a floating teleprompter service shows the script
 * held in the static lineContent. initData builds the filter strip and asks for camera and
 * microphone permission. When that is granted, the camera is set up and, if there is a script, the
 * overlay permission is requested a second later so the teleprompter can start. The start button
 * toggles recording, optionally after a 3 or 7 second countdown. A one-second Handler tick drives
 * the elapsed-time label. The finished video is copied in the background and added to the record
 * list kept in shared preferences.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.teleprompter.lib.TpFloatService;
import com.stark.teleprompter.lib.TpSettingManager;
import com.stark.teleprompter.lib.db.TaiciBean;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.FilterAdapter;
import flc.ast.bean.FilterItem;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityStartTeleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class StartTeleActivity extends BaseAc<ActivityStartTeleBinding> {

    /**
     * Script text read by getPermission, setTele and saveRecord; while it is empty the
     * teleprompter service is never started.
     */
    public static String lineContent = "";
    /**
     * Created in initView; the delayed permission request, the delayed recording start and the
     * time ticks are all posted to it, so it must exist before getPermission or startShoot runs.
     */
    private Handler mHandler;
    /**
     * Whole seconds since recording began, reset to 0 by startRecordTime and raised by one on each
     * tick.
     */
    private int mRecordTime;
    /**
     * Milliseconds to wait before takeVideo; the delay button cycles it through 0, 3000 and 7000
     * only.
     */
    private long delay = 0;//延时

    /**
     * Countdown value shown on screen, in seconds, decremented after each display.
     */
    private long number;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer mCountDownTimer;
    private boolean isLightShow = false;
    private boolean isFilterShow = false;
    private FilterAdapter filterAdapter;
    /**
     * Index of the selected filter; it starts at 0 because the first item is created already
     * selected.
     */
    private int oldFilterPos = 0;

    /**
     * 延期录制
     */
    private void delayNumber() {
        //每次延时初始时间
        number = delay / 1000;
        // Ticks once per second for delay milliseconds. With delay 3000, number starts at 3 and
        // each tick shows it and then lowers it, so the label counts down from 3.
        mCountDownTimer = new CountDownTimer(delay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The start button stays disabled during the countdown so that no second start is
                // scheduled; onFinish enables it again. The recording itself is posted separately
                // in startShoot with the same delay.
                mDataBinding.ivStartTeleStart.setEnabled(false);
                mDataBinding.tvStartTeleNumber.setVisibility(View.VISIBLE);
                mDataBinding.tvStartTeleNumber.setText("" + number--);
            }

            @Override
            public void onFinish() {
                mDataBinding.ivStartTeleStart.setEnabled(true);
                mDataBinding.tvStartTeleNumber.setVisibility(View.GONE);
            }
        }.start();
    }


    /**
     * 申请权限后开始提词
     */
    private void getDialogPermission() {
        // The overlay permission is only requested at runtime from Android M on; older versions
        // start the teleprompter directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.SimpleCallback cb = new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    setTele();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.no_permission);
                }
            };
            // When the overlay permission is already granted, the callback runs at once. Otherwise
            // the request screen is started first.
            PermissionUtils.requestDrawOverlays(cb);
        } else {
            setTele();
        }
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // Camera and microphone must both be granted; on denial only a toast is shown, and neither
        // the camera nor the teleprompter is set up.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.permission_shoot_video)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                initCameraView();
                // The overlay request is posted one second after camera setup, and only when there
                // is script text to show.
                if (!TextUtils.isEmpty(lineContent)) {
                    //一秒后
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getDialogPermission();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onDenied(boolean b) {
                ToastUtils.showShort(R.string.no_permission);
            }
        }).request();
    }

    /**
     * 初始化相机
     */
    private void initCameraView() {
        //设置为录像模式
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Binds the camera's opening and closing to this activity's lifecycle, so no explicit open
        // or close calls are made here.
        mDataBinding.cameraView.setLifecycleOwner(this);

        //设置分辩率
        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        // Limits sizes to the screen's pixel area. For a 1080×2340 screen that is 2,527,200, and
        // the next filter keeps only sizes that are exactly 1080 wide.
        SizeSelector absSize = SizeSelectors.maxArea(width * height);
        //只保留宽度与屏幕宽度相同的尺寸
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(absSize, SizeSelectors.withFilter(size -> size.getWidth() == width)));

        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                // Range 0–40 with the midpoint 20 as neutral: (progress − 20) / 10 maps 0 to −2.0,
                // 20 to 0 and 40 to +2.0 exposure correction.
                mDataBinding.sbStartTeleLight.setMax(40);
                mDataBinding.sbStartTeleLight.setProgress(20);
                mDataBinding.sbStartTeleLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        mDataBinding.cameraView.setExposureCorrection((progress - 20.0F) / 10.0F);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }

            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult pictureResult) {
            }

            @Override
            public void onVideoRecordingStart() {
                // Label reset on both start and end; the tick chain begins here and is removed
                // when recording ends.
                mDataBinding.tvStartTeleTime.setText("00:00");
                startRecordTime();
            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.tvStartTeleTime.setText("00:00");
                stopRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The progress dialog stays up until saveRecord dismisses it after the copy.
                showDialog(getString(R.string.save_tele_record_ing));
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Destination for the copy: a new .mp4 path under the record folder,
                        // separate from the file that takeVideo wrote.
                        String path = FileUtil.generateFilePath("/record", ".mp4");
                        File video = result.getFile();
                        if (video == null) {
                            throw new RuntimeException("File is only available when takeVideo(File) is used.");
                        }
                        File file1 = FileUtils.getFileByPath(video.getPath());
                        File file2 = FileUtils.getFileByPath(path);
                        // The copy is attempted only for a resolvable source; the generated path
                        // is emitted either way.
                        if (file1 != null) {
                            FileUtils.copy(file1, file2);
                        }
                        emitter.onNext(path);
                    }

                    @Override
                    public void accept(String path) {
                        saveRecord(path);
                    }
                });
            }
        });
    }

    /**
     * 反转两个摄像头
     */
    private void reversalLens() {
        // Any facing other than BACK switches to BACK, so repeated taps alternate between the two
        // cameras.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    /**
     * 保存视频记录
     */
    private void saveRecord(String path) {
        // One new record holding the path, script text, timestamps, file size and mm:ss duration,
        // wrapped in a list so it can be stored or appended.
        List<RecordBean> list = new ArrayList<>();
        RecordBean bean = new RecordBean();
        bean.time = TimeUtils.getNowString();
        bean.path = path;
        bean.content = lineContent;
        bean.date = TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd"));
        bean.size = FileUtils.getSize(path);
        bean.duration = TimeUtil.getMmss(MediaUtil.getDuration(path));
        bean.selected = false;
        list.add(bean);

        // 获取到现有的对象列表数据，接着里边添加新记录保存就行
        Type t = new TypeToken<List<RecordBean>>() {
        }.getType();
        // The TypeToken keeps the generic List<RecordBean> type for reading and writing. If
        // nothing or an empty list is stored, the one-item list replaces it. Otherwise the record
        // is appended, so 2 stored records become 3.
        List<RecordBean> records = SPUtil.getObject(mContext, t);
        if (records != null && records.size() > 0) {
            records.addAll(list);
            SPUtil.putObject(mContext, records, t);
        } else {
            SPUtil.putObject(mContext, list, t);
        }
        dismissDialog();
        // Opens HomeActivity after saving; this activity is not finished here.
        startActivity(HomeActivity.class);
    }

    /**
     * 开始提词
     */
    private void setTele() {
        // A fresh bean with only the script content is registered as the selected one before the
        // floating service is started.
        TaiciBean sel = new TaiciBean();
        sel.setContent(lineContent);
        TpSettingManager.getInstance().setSelTaiciBean(sel);
        //开启悬浮框
        startService(new Intent(this, TpFloatService.class));
    }


    /**
     * 开始录制记时
     */
    private void startRecordTime() {
        // Earlier callbacks are removed first so that only one tick chain runs; the first tick
        // comes after one second and shows 00:01.
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    /**
     * 记录时间
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime++;
            // Multiplying by 1000L keeps the millisecond value a long. It is shown as a duration,
            // not a clock time: 65 seconds shows as 01:05 and 3665 seconds as 61:05.
            mDataBinding.tvStartTeleTime.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            // Reposts itself every second until stopRecordTime or onDestroy removes it.
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    /**
     * 停止记时
     */
    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    /**
     * 开始或停止录制
     */
    private void startShoot() {
        // A tap during recording stops it. Otherwise the start is scheduled, so the same button
        // starts and stops.
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else {
            if (delay > 0) {
                delayNumber();
            }
            // Posted even when delay is 0, in which case it runs on the next loop pass. If no
            // video path can be made, nothing is recorded and no message is shown.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String path = WorkPathUtil.generateVideoFilePath(null);
                    if (path != null) {
                        mDataBinding.cameraView.takeVideo(new File(path));
                    }
                }
            }, delay);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_start_tele;
    }

    @Override
    public void initData() {
        List<FilterItem> filterItemList = new ArrayList<>();
        // Eleven filters built from enum indexes 0–9 and 11; index 10 is not used. Only the first
        // starts selected, to match oldFilterPos.
        filterItemList.add(new FilterItem(R.drawable.filter_1, Filters.values()[0].newInstance(), true));
        filterItemList.add(new FilterItem(R.drawable.filter_2, Filters.values()[1].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_3, Filters.values()[2].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_4, Filters.values()[3].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_5, Filters.values()[4].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_6, Filters.values()[5].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_7, Filters.values()[6].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_8, Filters.values()[7].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_9, Filters.values()[8].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_10, Filters.values()[9].newInstance(), false));
        filterItemList.add(new FilterItem(R.drawable.filter_12, Filters.values()[11].newInstance(), false));
        mDataBinding.rvStartTeleFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvStartTeleFilter.setAdapter(filterAdapter);
        // The activity itself is the item click listener; the selection logic is in
        // onItemClickCallback.
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(filterItemList);
        // Permissions are requested only after the filter list is in place.
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivStartTeleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ids of these views are the cases of the switch in onClickCallback.
        mDataBinding.ivStartTeleDelay.setOnClickListener(this);
        mDataBinding.ivStartTeleReversal.setOnClickListener(this);
        mDataBinding.tvStartTeleBrightness.setOnClickListener(this);
        mDataBinding.ivStartTeleStart.setOnClickListener(this);
        mDataBinding.tvStartTeleFilter.setOnClickListener(this);
        mDataBinding.llStartTeleClose.setOnClickListener(this);
        // Handler bound to the thread running initView, where the UI posts above are meant to run.
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivStartTeleReversal:
                reversalLens();
                break;
            case R.id.ivStartTeleDelay:
                // Three-step cycle, with each step also changing the icon: 0 becomes 3000, 3000
                // becomes 7000, and 7000 returns to 0.
                if (delay == 0) {
                    delay = 3000;
                    mDataBinding.ivStartTeleDelay.setImageResource(R.drawable.yanshi03);
                } else if (delay == 3000) {
                    delay = 7000;
                    mDataBinding.ivStartTeleDelay.setImageResource(R.drawable.yanshi07);
                } else if (delay == 7000) {
                    delay = 0;
                    mDataBinding.ivStartTeleDelay.setImageResource(R.drawable.yanshi1);
                }
                break;
            case R.id.ivStartTeleStart:
                startShoot();
                break;
            case R.id.tvStartTeleFilter:
                // Showing the filter panel hides the bottom bar, but hiding it with this button
                // leaves the bottom bar hidden; only the close area brings the bottom bar back.
                isFilterShow = !isFilterShow;
                mDataBinding.llStartTeleFilter.setVisibility(isFilterShow ? View.VISIBLE : View.GONE);
                mDataBinding.llStartTeleBottom.setVisibility(View.GONE);
                break;
            case R.id.tvStartTeleBrightness:
                isLightShow = !isLightShow;
                mDataBinding.sbStartTeleLight.setVisibility(isLightShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.llStartTeleClose:
                // The close area dismisses whichever panels are open; the bottom bar is restored
                // only when the filter panel was open.
                if (isLightShow) {
                    isLightShow = false;
                    mDataBinding.sbStartTeleLight.setVisibility(View.GONE);
                }
                if (isFilterShow) {
                    isFilterShow = false;
                    mDataBinding.llStartTeleFilter.setVisibility(View.GONE);
                    mDataBinding.llStartTeleBottom.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A countdown, a delayed start or the time ticks still pending end with the screen.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        // A null token removes every pending runnable on this handler, including a scheduled
        // takeVideo.
        mHandler.removeCallbacksAndMessages(null);
        //关闭悬浮框
        stopService(new Intent(this, TpFloatService.class));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old selection and marks the new one, refreshing only those two rows, then
        // applies the chosen filter. Tapping the selected item clears and sets the same row and
        // applies its filter again.
        filterAdapter.getItem(oldFilterPos).selected = false;
        filterAdapter.notifyItemChanged(oldFilterPos);
        oldFilterPos = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);
        mDataBinding.cameraView.setFilter(filterAdapter.getItem(position).filter);
    }
}

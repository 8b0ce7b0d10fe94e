package flc.ast.activity;

import android.media.PlaybackParams;
import android.os.Build;
import android.view.View;

import com.fgxmao.zuiju.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

/**
 * Plays one recording full screen, muted or not and at the chosen speed, with the line it was
 * recorded with. The caller sets the static fields before it starts.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    public static boolean isMute = false;
    public static float speed = 1.0f;
    public static String content = "";
    public static String videoPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPlayContent.setText(content);
    }

    @Override
    public void initData() {
        mDataBinding.vvPlay.setOnPreparedListener(mp -> {
            float volume = isMute ? 0f : 1f;
            mp.setVolume(volume, volume);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }
        });
        mDataBinding.vvPlay.setVideoPath(videoPath);
        mDataBinding.vvPlay.start();
    }
}

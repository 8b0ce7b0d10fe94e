/*
 * Runs a four-option picture quiz over the list from TvPlayDataProvider.getDataForGuessTvType, one
 * question per level starting at index 0. initData loads the list and calls setData, which fills
 * the image and option texts and stores in rightNum the option that checkAnswer accepts. Option
 * taps and the tip button both go through isRight. On a right answer, isRight waits 500 ms and
 * then either loads the next level through setData or, on the last level, saves progress and
 * finishes. Progress is written to SPUtil under "GAME2_TODAY" each time a question is shown and
 * again on completion.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fgxmao.zuiju.R;
import com.stark.guesstv1.lib.model.TvPlayBean;
import com.stark.guesstv1.lib.model.TvPlayDataProvider;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityGame2Binding;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class Game2Activity extends BaseAc<ActivityGame2Binding> {

    /**
     * Zero-based index into listGame. The screen shows level + 1.
     */
    private int level = 0;
    private List<TvPlayBean> listGame;
    /**
     * Position (1 to 4, for A to D) of the option that checkAnswer accepted in setData. It starts
     * at 0. If several options match, the last one checked wins, because each later check
     * overwrites it.
     */
    private int rightNum;
    /**
     * Runs the follow-up of a correct answer; onDestroy drops it if it is still pending.
     */
    private final Handler mHandler = new Handler();

    @Override
    public int onCreate() {
        return R.layout.activity_game2;
    }

    @Override
    public void initView() {
        mDataBinding.ivGame2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvGame2OptionA.setOnClickListener(this);
        mDataBinding.tvGame2OptionB.setOnClickListener(this);
        mDataBinding.tvGame2OptionC.setOnClickListener(this);
        mDataBinding.tvGame2OptionD.setOnClickListener(this);
        mDataBinding.ivGame2Tip.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClickCallback(View v) {
        // Each option view is mapped to its 1-based position so that isRight can compare it with
        // rightNum.
        switch (v.getId()) {
            case R.id.tvGame2OptionA:
                isRight(1, mDataBinding.ivGame2OptionA);
                break;
            case R.id.tvGame2OptionB:
                isRight(2, mDataBinding.ivGame2OptionB);
                break;
            case R.id.tvGame2OptionC:
                isRight(3, mDataBinding.ivGame2OptionC);
                break;
            case R.id.tvGame2OptionD:
                isRight(4, mDataBinding.ivGame2OptionD);
                break;
            case R.id.ivGame2Tip:
                tip();
                break;
        }
    }

    @Override
    public void initData() {
        listGame = TvPlayDataProvider.getDataForGuessTvType();
        // With a null or empty list no question is shown and rightNum stays 0. Every option tap
        // then takes the wrong-answer path, and tip matches no case.
        if (listGame != null && listGame.size() != 0) {
            setData(listGame.get(level));
        }
    }

    private void setData(TvPlayBean bean) {
        // The label wraps the 1-based number, so level 0 shows level_left + 1 + level_right.
        mDataBinding.tvGame2Level.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        Glide.with(this).load(bean.getPath()).into(mDataBinding.ivGame2Img);

        mDataBinding.tvGame2OptionA.setText(bean.getOptiona());
        mDataBinding.tvGame2OptionB.setText(bean.getOptionb());
        mDataBinding.tvGame2OptionC.setText(bean.getOptionc());
        mDataBinding.tvGame2OptionD.setText(bean.getOptiond());

        // Every option's mark image is preset here. isRight sets the tapped option's mark again
        // and makes it visible.
        if (bean.checkAnswer(bean.getOptiona())) {
            rightNum = 1;
            mDataBinding.ivGame2OptionA.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2OptionA.setImageResource(R.drawable.cuo1);
        }
        if (bean.checkAnswer(bean.getOptionb())) {
            rightNum = 2;
            mDataBinding.ivGame2OptionB.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2OptionB.setImageResource(R.drawable.cuo1);
        }
        if (bean.checkAnswer(bean.getOptionc())) {
            rightNum = 3;
            mDataBinding.ivGame2OptionC.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2OptionC.setImageResource(R.drawable.cuo1);
        }
        if (bean.checkAnswer(bean.getOptiond())) {
            rightNum = 4;
            mDataBinding.ivGame2OptionD.setImageResource(R.drawable.dui1);
        } else {
            mDataBinding.ivGame2OptionD.setImageResource(R.drawable.cuo1);
        }
        // The stored count is level, meaning the questions already passed: on the third question
        // (level 2) it stores comp_left + 2 + comp_right.
        SPUtil.putString(mContext, "GAME2_TODAY", getString(R.string.comp_left) + level + getString(R.string.comp_right));
    }

    /**
     * num is the tapped option's 1-based position, and imageView is that option's mark image.
     */
    private void isRight(int num, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        if (num == rightNum) {
            imageView.setImageResource(R.drawable.dui1);
            mDataBinding.tvGame2Answer.setText(R.string.answer_right);
            // The handler uses the main looper, where clicks arrive. A follow-up still pending from
            // an earlier tap is dropped, so two quick taps advance one level.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On the last index the stored count becomes level + 1, so a list of 10
                    // questions stores 10 before the toast and finish.
                    if (level == (listGame.size() - 1)) {
                        SPUtil.putString(mContext, "GAME2_TODAY", getString(R.string.comp_left) + (level + 1) + getString(R.string.comp_right));
                        ToastUtils.showShort(R.string.game_suc);
                        finish();
                    } else {
                        // The tapped mark is hidden before the next question loads, so the new
                        // question starts with no mark showing.
                        imageView.setVisibility(View.GONE);
                        level++;
                        setData(listGame.get(level));
                    }
                }
            }, 500);
        } else {
            imageView.setImageResource(R.drawable.cuo1);
            mDataBinding.tvGame2Answer.setText(R.string.answer_error);
            // A wrong answer hides the mark after 500 ms. level is unchanged, so the same question
            // can be tried again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    /**
     * Answers on the user's behalf by passing the right option's own view to isRight, so it takes
     * the right-answer path and advances. When rightNum is 0, no case matches and nothing happens.
     */
    private void tip() {
        switch (rightNum) {
            case 1:
                isRight(rightNum, mDataBinding.ivGame2OptionA);
                break;
            case 2:
                isRight(rightNum, mDataBinding.ivGame2OptionB);
                break;
            case 3:
                isRight(rightNum, mDataBinding.ivGame2OptionC);
                break;
            case 4:
                isRight(rightNum, mDataBinding.ivGame2OptionD);
                break;
        }
    }
}

/*
 * Runs a picture-guessing level game: each level shows an image, a row of up to seven answer slots
 * and a shuffled grid of tokens from the four options of a TvPlayBean. setData picks the option
 * checkAnswer accepts, splits it into tokens, sets the slot count answerAll and fills the grid.
 * Grid taps and the tip button fill slots in order through answerPos, and the fill reaching
 * answerAll calls isRight. After 500 ms a match loads the next level or, on the last, stores a
 * completion string and finishes, while a miss empties the slots.
 */
package flc.ast.activity;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fgxmao.zuiju.R;
import com.stark.guesstv1.lib.model.TvPlayBean;
import com.stark.guesstv1.lib.model.TvPlayDataProvider;

import flc.ast.BaseAc;
import flc.ast.adapter.GameAdapter;
import flc.ast.databinding.ActivityGame1Binding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;

public class Game1Activity extends BaseAc<ActivityGame1Binding> {
    private GameAdapter gameAdapter;
    /**
     * Levels in play order; level is the index of the one shown.
     */
    private List<TvPlayBean> listGame;
    private int level = 0;
    /**
     * Slots filled so far on this level; grid taps and tip both raise it, and setData or a miss
     * resets it to 0.
     */
    private int answerPos = 0;
    /**
     * Number of slots the current answer needs, set by setData.
     */
    private int answerAll = 0;
    /**
     * The option accepted by checkAnswer, kept with its spaces; isRight removes them before
     * comparing.
     */
    private String rightAnswer = "";
    /**
     * Tokens of the right answer in order; tip writes item n-1 into slot n.
     */
    private List<String> rightList = new ArrayList<>();
    /**
     * Runs the 500 ms follow-ups; onDestroy drops what is still pending.
     */
    private final Handler mHandler = new Handler();

    @Override
    public int onCreate() {
        return R.layout.activity_game1;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        listGame = TvPlayDataProvider.getDataForGuessImgForName();
        // With a null or empty list no level is loaded.
        if (listGame != null && listGame.size() != 0) {
            setData(listGame.get(level));
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivGame1Back.setOnClickListener(v -> {
            finish();
        });
        mDataBinding.ivGame1Tip.setOnClickListener(this);
        // Six tokens per row.
        mDataBinding.rvGame1Option.setLayoutManager(new GridLayoutManager(mContext, 6));
        gameAdapter = new GameAdapter();
        mDataBinding.rvGame1Option.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 500 ms runnables so none of them calls setData or finish after the
        // screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClickCallback(View v) {
        // Fast repeated taps are ignored so one quick double tap cannot fill two slots.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivGame1Tip) {
            tip();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        // Counts this tap and writes the tapped token into slot answerPos; taps past the seventh
        // slot only raise the counter.
        answerPos++;
        switch (answerPos) {
            case 1:
                mDataBinding.tvGame1Answer1.setText(gameAdapter.getItem(position));
                break;
            case 2:
                mDataBinding.tvGame1Answer2.setText(gameAdapter.getItem(position));
                break;
            case 3:
                mDataBinding.tvGame1Answer3.setText(gameAdapter.getItem(position));
                break;
            case 4:
                mDataBinding.tvGame1Answer4.setText(gameAdapter.getItem(position));
                break;
            case 5:
                mDataBinding.tvGame1Answer5.setText(gameAdapter.getItem(position));
                break;
            case 6:
                mDataBinding.tvGame1Answer6.setText(gameAdapter.getItem(position));
                break;
            case 7:
                mDataBinding.tvGame1Answer7.setText(gameAdapter.getItem(position));
                break;
            default:
                break;
        }
        // Only the tap that makes the count equal answerAll checks; taps before the 500 ms reset
        // push the count past it and check nothing.
        if (answerPos != answerAll) return;
        isRight();
    }

    private void clearView() {
        // Hides and empties all seven slots and the result banner; setAnswerBtnNum then shows as
        // many as the answer needs.
        mDataBinding.tvGame1Answer1.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer2.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer3.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer4.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer5.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer6.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer7.setVisibility(View.GONE);
        mDataBinding.tvGame1Answer1.setText("");
        mDataBinding.tvGame1Answer2.setText("");
        mDataBinding.tvGame1Answer3.setText("");
        mDataBinding.tvGame1Answer4.setText("");
        mDataBinding.tvGame1Answer5.setText("");
        mDataBinding.tvGame1Answer6.setText("");
        mDataBinding.tvGame1Answer7.setText("");
        mDataBinding.llGame1Result.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void isRight() {
        //验证正确
        String answer1 = mDataBinding.tvGame1Answer1.getText().toString();
        String answer2 = mDataBinding.tvGame1Answer2.getText().toString();
        String answer3 = mDataBinding.tvGame1Answer3.getText().toString();
        String answer4 = mDataBinding.tvGame1Answer4.getText().toString();
        String answer5 = mDataBinding.tvGame1Answer5.getText().toString();
        String answer6 = mDataBinding.tvGame1Answer6.getText().toString();
        String answer7 = mDataBinding.tvGame1Answer7.getText().toString();

        // Hidden slots are empty, so the join holds only the filled ones.
        String answer = answer1 + answer2 + answer3 + answer4 + answer5 + answer6 + answer7;
        mDataBinding.llGame1Result.setVisibility(View.VISIBLE);
        // Passes when the joined slots occur inside the answer with its spaces removed: answer A B
        // becomes AB, and slots A and B join to AB, which matches.
        if (rightAnswer.replace(" ", "").contains(answer.trim())) {
            mDataBinding.ivGame1Result.setImageResource(R.drawable.dui1);
            mDataBinding.tvGame1Result.setText(R.string.answer_right);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On the last level the stored string counts every level as done, e.g. 10 when
                    // there are 10 levels.
                    if (level == listGame.size() - 1) {
                        SPUtil.putString(mContext, "GAME1_TODAY", getString(R.string.comp_left) + (level + 1) + getString(R.string.comp_right));
                        ToastUtils.showShort(R.string.game_suc);
                        finish();
                    } else {
                        // Otherwise the next level is loaded, and setData resets answerPos.
                        level++;
                        setData(listGame.get(level));
                    }
                }
            }, 500);

        } else {
            mDataBinding.ivGame1Result.setImageResource(R.drawable.cuo1);
            mDataBinding.tvGame1Result.setText(R.string.answer_error);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A miss keeps the level: the slots are emptied and shown again, and counting
                    // restarts at 0.
                    setAnswerBtnNum();
                    mDataBinding.llGame1Result.setVisibility(View.GONE);
                    answerPos = 0;
                }
            }, 500);
        }
    }

    /**
     * Shows the first answerAll slots after clearing all seven; a count outside 1 to 7 leaves
     * every slot hidden.
     */
    private void setAnswerBtnNum() {
        clearView();
        switch (answerAll) {
            case 1:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer5.setVisibility(View.VISIBLE);
                break;
            case 6:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer5.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer6.setVisibility(View.VISIBLE);
                break;
            case 7:
                mDataBinding.tvGame1Answer1.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer2.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer3.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer4.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer5.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer6.setVisibility(View.VISIBLE);
                mDataBinding.tvGame1Answer7.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setData(TvPlayBean tvPlayBean) {
        answerPos = 0;
        mDataBinding.tvGame1Level.setText(getString(R.string.level_left) + (level + 1) + getString(R.string.level_right));
        // Options are tried from a to d and the first that checkAnswer accepts wins; if none does,
        // rightAnswer and rightList keep the previous level's values.
        if (tvPlayBean.checkAnswer(tvPlayBean.getOptiona())) {
            rightAnswer = tvPlayBean.getOptiona();
            // split("") gives one string per character, so element 0 is the first character; an
            // option starting with a letter is split into words at spaces, any other into single
            // characters, so a four-character word gives four tokens.
            boolean b = isSingleLetter(tvPlayBean.getOptiona().split("")[0]);
            rightList = Arrays.asList(tvPlayBean.getOptiona().split(b ? " " : ""));
        } else if (tvPlayBean.checkAnswer(tvPlayBean.getOptionb())) {
            rightAnswer = tvPlayBean.getOptionb();
            boolean b = isSingleLetter(tvPlayBean.getOptionb().split("")[0]);
            rightList = Arrays.asList(tvPlayBean.getOptionb().split(b ? " " : ""));
        } else if (tvPlayBean.checkAnswer(tvPlayBean.getOptionc())) {
            rightAnswer = tvPlayBean.getOptionc();
            boolean b = isSingleLetter(tvPlayBean.getOptionc().split("")[0]);
            rightList = Arrays.asList(tvPlayBean.getOptionc().split(b ? " " : ""));
        } else if (tvPlayBean.checkAnswer(tvPlayBean.getOptiond())) {
            rightAnswer = tvPlayBean.getOptiond();
            boolean b = isSingleLetter(tvPlayBean.getOptiond().split("")[0]);
            rightList = Arrays.asList(tvPlayBean.getOptiond().split(b ? " " : ""));
        }
        String s = rightAnswer.substring(0, 1);
        // An answer starting with a letter needs two slots when that letter is T and one
        // otherwise; any other answer needs one slot per character.
        if (isSingleLetter(s)) {
            if (s.equals("T")) {
                answerAll = 2;
            } else {
                answerAll = 1;
            }
        } else {
            answerAll = rightAnswer.length();
        }
        setAnswerBtnNum();
        Glide.with(this).load(tvPlayBean.getPath()).into(mDataBinding.ivGame1Img);
        //焦点的选项要乱序显示
        List<String> rl = new ArrayList<>();
        // The grid is built from all four options split the same way as the answer, so the
        // accepted option's tokens are among the choices.
        boolean b2 = isSingleLetter(tvPlayBean.getOptiona().split("")[0]);
        List<String> a = Arrays.asList(tvPlayBean.getOptiona().split(b2 ? " " : ""));
        boolean b3 = isSingleLetter(tvPlayBean.getOptionb().split("")[0]);
        List<String> b = Arrays.asList(tvPlayBean.getOptionb().split(b3 ? " " : ""));
        boolean b4 = isSingleLetter(tvPlayBean.getOptionc().split("")[0]);
        List<String> c = Arrays.asList(tvPlayBean.getOptionc().split(b4 ? " " : ""));
        boolean b5 = isSingleLetter(tvPlayBean.getOptiond().split("")[0]);
        List<String> d = Arrays.asList(tvPlayBean.getOptiond().split(b5 ? " " : ""));
        rl.addAll(a);
        rl.addAll(b);
        rl.addAll(c);
        rl.addAll(d);
        // Space and empty tokens are dropped, then the LinkedHashSet removes duplicates keeping
        // first-seen order before the list is shuffled.
        rl.removeIf(item -> item.equals(" "));
        rl.removeIf(String::isEmpty);
        Set<String> set = new LinkedHashSet<>(rl);
        rl = new ArrayList<>(set);
        rl = RandomUtil.randomSortList(rl);
        gameAdapter.setList(rl);
        // Stores the number of levels finished so far, 0 while the first level is shown.
        SPUtil.putString(mContext, "GAME1_TODAY", getString(R.string.comp_left) + (level) + getString(R.string.comp_right));
    }

    //判断字符串是否为单个英文字母
    public boolean isSingleLetter(String text) {
        // True only when the whole string is exactly one character from a to z or A to Z, so
        // "ab" and "" give false.
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void tip() {
        // Fills the next slot with the token the answer has there, whatever earlier slots hold,
        // and checks like a grid tap when it fills the last needed slot.
        answerPos++;
        switch (answerPos) {
            case 1:
                mDataBinding.tvGame1Answer1.setText(rightList.get(0));
                break;
            case 2:
                mDataBinding.tvGame1Answer2.setText(rightList.get(1));
                break;
            case 3:
                mDataBinding.tvGame1Answer3.setText(rightList.get(2));
                break;
            case 4:
                mDataBinding.tvGame1Answer4.setText(rightList.get(3));
                break;
            case 5:
                mDataBinding.tvGame1Answer5.setText(rightList.get(4));
                break;
            case 6:
                mDataBinding.tvGame1Answer6.setText(rightList.get(5));
                break;
            case 7:
                mDataBinding.tvGame1Answer7.setText(rightList.get(6));
                break;
            default:
                break;
        }
        if (answerPos != answerAll) return;
        isRight();
    }
}

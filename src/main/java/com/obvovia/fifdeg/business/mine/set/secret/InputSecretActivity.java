/*
 * Runs a gesture-pattern screen whose mode comes from the "action" intent extra. In set mode it
 * stores a new pattern; in change mode it verifies and replaces the pattern; in close mode it
 * verifies and turns the lock off; in vertify mode it only verifies. The pattern is kept through
 * SectionUtils as comma-separated numbers under InputSecretActivity_answer, and a boolean under
 * InputSecretActivity marks the lock on or off. onCreate hands the stored pattern to the
 * GestureLockViewGroup as its answer, and onGestureEvent counts matched gestures to decide when to
 * save and finish.
 */
package com.obvovia.fifdeg.business.mine.set.secret;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class InputSecretActivity extends BaseActivity {
    private GestureLockViewGroup mGestureLockViewGroup;
    private TextView tv_tips;
    private TextView tv_tips_forget;
    private String action;
    /**
     * Number of matched gestures since the screen opened. It is never reset, so every mode reads
     * it as a running total.
     */
    int count = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or unknown action matches no branch, so no answer is set and only the forget link
        // can close the screen.
        action = getIntent().getStringExtra("action");
        setContentView(R.layout.activity_input_secret);
        CusNewTitleView cusNewTitleView = (CusNewTitleView) findViewById(R.id.cusNewTitleView);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_tips_forget = (TextView) findViewById(R.id.tv_tips_forget);
        tv_tips_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(InputSecretActivity.this).setTitle("提示").setMessage("退出账号清空手势").setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Removes the stored token, posts LoginEvent(false) on the default
                        // EventBus, logs out of RongIM and clears the lock flag, then closes. The
                        // stored pattern string is left in place.
                        SectionUtils.remove(InputSecretActivity.this, "token");
                        EventBus.getDefault().post(new LoginEvent(false));
                        RongIM.getInstance().logout();
                        SectionUtils.put(getBaseContext(), "InputSecretActivity", false);
                        finish();
                    }
                }).setNegativeButton("再试试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
            }
        });
        cusNewTitleView.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {


            @Override
            public void onRightImageClick(View view) {

            }

            // Doing nothing here, together with the empty onBackPressed, leaves a finishing
            // gesture or the forget link as the only ways off this screen.
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup);
        if ("set".equals(action)) {
            tv_tips.setText("输入您想设置的密码");
            // Set mode starts the view with an empty answer instead of the stored pattern.
            mGestureLockViewGroup.setAnswer(new int[0]);
        } else if ("change".equals(action)) {
            tv_tips.setText("输入您设置的密码");
            // A stored pattern such as "3,5,7" splits into {3,5,7}, and every part must parse as
            // an int or parseInt throws. A blank string sets no answer.
            String answerStr = (String) SectionUtils.get(getBaseContext(), "InputSecretActivity_answer", "");
            if (!StringUtls.isBlank(answerStr)) {
                String[] answerarray = answerStr.split(",");
                int[] answer_array = new int[answerarray.length];
                for (int i = 0; i < answerarray.length; i++) {
                    answer_array[i] = Integer.parseInt(answerarray[i]);
                }
                mGestureLockViewGroup.setAnswer(answer_array);
            }

        } else if ("close".equals(action)) {
            tv_tips.setText("输入您设置的密码");
            String answerStr = (String) SectionUtils.get(getBaseContext(), "InputSecretActivity_answer", "");
            if (!StringUtls.isBlank(answerStr)) {
                String[] answerarray = answerStr.split(",");
                int[] answer_array = new int[answerarray.length];
                for (int i = 0; i < answerarray.length; i++) {
                    answer_array[i] = Integer.parseInt(answerarray[i]);
                }
                mGestureLockViewGroup.setAnswer(answer_array);
            }

        } else if ("vertify".equals(action)) {
            tv_tips.setText("输入您设置的密码");
            // Vertify mode loads the pattern the same way; a match just closes the screen without
            // changing any stored value.
            String answerStr = (String) SectionUtils.get(getBaseContext(), "InputSecretActivity_answer", "");
            if (!StringUtls.isBlank(answerStr)) {
                String[] answerarray = answerStr.split(",");
                int[] answer_array = new int[answerarray.length];
                for (int i = 0; i < answerarray.length; i++) {
                    answer_array[i] = Integer.parseInt(answerarray[i]);
                }
                mGestureLockViewGroup.setAnswer(answer_array);
            }
        }
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onGestureEvent(boolean matched) {
                // count rises only on a matched gesture, but the branches below run for every
                // gesture, matched or not.
                if (matched) {
                    count++;
                }
                if ("set".equals(action)) {
                    // This tip is shown after any gesture in set mode. Two matches turn the lock
                    // flag on and store getmAnswer joined with commas, so {1,2,3} becomes "1,2,3".
                    tv_tips.setText("再次输入您想设置的密码");
                    if (count == 2) {
                        SectionUtils.put(getBaseContext(), "InputSecretActivity", true);
                        String anwersStr = StringUtls.join(mGestureLockViewGroup.getmAnswer(), ",");
                        SectionUtils.put(getBaseContext(), "InputSecretActivity_answer", anwersStr);
                        finish();
                    }
                } else if ("change".equals(action)) {
                    // first match verifies the old pattern, then the new one is entered and confirmed
                    if (count == 1) {
                        tv_tips.setText("再次确认您想输入的密码");
                        mGestureLockViewGroup.setAnswer(new int[0]);
                    }
                    // The second match changes nothing. The third saves the view's current answer
                    // as the new pattern and closes, without touching the lock flag.
                    if (count == 3) {
                        String anwersStr = StringUtls.join(mGestureLockViewGroup.getmAnswer(), ",");
                        SectionUtils.put(getBaseContext(), "InputSecretActivity_answer", anwersStr);
                        finish();
                    }
                } else if ("close".equals(action)) {
                    // Close needs a single match; it clears the lock flag and keeps the stored
                    // pattern.
                    if (matched) {
                        SectionUtils.put(getBaseContext(), "InputSecretActivity", false);
                        finish();
                    }
                } else if ("vertify".equals(action)) {
                    if (matched) {
                        finish();
                    }
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                // Points the user to the forget link, then passes 5 back to the view.
                ToastUtils.toast("你可以试试忘记密码");
                mGestureLockViewGroup.setUnMatchExceedBoundary(5);
            }
        });


    }

    /**
     * Left empty and without calling super, so the system back key does not close the screen.
     */
    @Override
    public void onBackPressed() {

    }
}

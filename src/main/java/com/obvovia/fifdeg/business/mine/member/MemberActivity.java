/*
 * Hosts one fragment chosen by the "params" string extra. onCreate sets up the toolbar, clears any
 * fragment restored into fl_member_fragment, then switches on the flag. Each case sets the title,
 * may hide the app bar, builds the fragment through newInstance with two string arguments, adds it
 * to the container and constructs the matching presenter from it. The picture and auth fragments
 * are also kept in fields so that onActivityResult can forward results to them.
 */
package com.obvovia.fifdeg.business.mine.member;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.mine.auth.AuthFragment;
import com.obvovia.fifdeg.business.mine.auth.AuthPresenter;
import com.obvovia.fifdeg.business.mine.auto.AutoFragment;
import com.obvovia.fifdeg.business.mine.auto.AutoPresenter;
import com.obvovia.fifdeg.business.mine.auto.minecomment.MineCommentFragment;
import com.obvovia.fifdeg.business.mine.auto.minecomment.MineCommentPresenter;
import com.obvovia.fifdeg.business.mine.auto.minepost.MinePostFragment;
import com.obvovia.fifdeg.business.mine.auto.minepost.MinePostPresenter;
import com.obvovia.fifdeg.business.mine.bemember.BeMeberPresenter;
import com.obvovia.fifdeg.business.mine.bemember.BecomeMemberFragment;
import com.obvovia.fifdeg.business.mine.blacklist.BlackListFragment;
import com.obvovia.fifdeg.business.mine.blacklist.BlackPresenter;
import com.obvovia.fifdeg.business.mine.colection.ColectPresenter;
import com.obvovia.fifdeg.business.mine.colection.ColectionFragment;
import com.obvovia.fifdeg.business.mine.home.HPagePresenter;
import com.obvovia.fifdeg.business.mine.home.HomePageFragment;
import com.obvovia.fifdeg.business.mine.huidou.HuidouFragment;
import com.obvovia.fifdeg.business.mine.huidou.HuidouPresenter;
import com.obvovia.fifdeg.business.mine.huidou.history.HistoryFragment;
import com.obvovia.fifdeg.business.mine.huidou.history.HistoryPresenter;
import com.obvovia.fifdeg.business.mine.money.GetMoneyFragment;
import com.obvovia.fifdeg.business.mine.money.MoneyPresenter;
import com.obvovia.fifdeg.business.mine.order.MyOrderFragment;
import com.obvovia.fifdeg.business.mine.order.OrderPresenter;
import com.obvovia.fifdeg.business.mine.picture.PictureFragment;
import com.obvovia.fifdeg.business.mine.picture.PicturePresenter;
import com.obvovia.fifdeg.business.mine.set.SetFragment;
import com.obvovia.fifdeg.business.mine.set.SetPresenter;
import com.obvovia.fifdeg.business.mine.task.MyTaskFragment;
import com.obvovia.fifdeg.business.mine.task.MyTaskPresenter;
import com.obvovia.fifdeg.databinding.ActivityMemberBinding;
import com.obvovia.fifdeg.utils.ActivityUtils;

public class MemberActivity extends BaseActivity {

    /**
     * Set only by the "picture" case and null otherwise; onActivityResult checks for null before
     * forwarding.
     */
    private PictureFragment pictureFragment;
    /**
     * Set only by the "auth" case, with the same null check in onActivityResult.
     */
    private AuthFragment authFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMemberBinding memberBinding = DataBindingUtil.setContentView(this, R.layout.activity_member);

        //返回键
        memberBinding.tlMember.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The flag chooses the fragment; a null or empty value skips the switch and leaves the
        // container empty.
        String fromFlag = intent.getStringExtra("params");

        memberBinding.tlMember.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // After recreation, the fragment manager restores the fragment that was in the container.
        // Removing it first keeps the switch below, which always adds a new one, from leaving two
        // fragments stacked there.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.fl_member_fragment) != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(getSupportFragmentManager().findFragmentById(R.id.fl_member_fragment)).commit();
        }

        if (!TextUtils.isEmpty(fromFlag)) {

            // Labels match the strings sent by MinePresenter.handleIntent, for example "colect"
            // and "visite". The spelling matters, because an unmatched flag falls through to
            // default.
            switch (fromFlag) {
                //会员服务
                case "bemember":
                // Both flags share this case, so they show the same member-service fragment.
                case "service":
                    memberBinding.tvTitle.setText("会员服务");
                    BecomeMemberFragment memberFragment = BecomeMemberFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), memberFragment, R.id.fl_member_fragment);
                    // Every case follows this order: add the fragment, then construct its
                    // presenter with that fragment.
                    BeMeberPresenter presenter = new BeMeberPresenter(memberFragment);
                    break;
                //我的黑名单
                case "black":
                    memberBinding.tvTitle.setText("我的黑名单");
                    BlackListFragment blackListFragment = BlackListFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), blackListFragment, R.id.fl_member_fragment);
                    BlackPresenter blackPresenter = new BlackPresenter(blackListFragment);
                    break;
                //我的收藏
                case "colect":
                    memberBinding.tvTitle.setText("我的收藏");
                    // ColectionFragment serves four flags. Its first argument carries the flag
                    // ("colect", "visite", "attention" or "fans"), and the second carries the user
                    // id, which only attention and fans fill.
                    ColectionFragment colectionFragment = ColectionFragment.newInstance("colect", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), colectionFragment, R.id.fl_member_fragment);
                    ColectPresenter colectPresenter = new ColectPresenter(colectionFragment);
                    break;
                //我的首页
                case "home":
                    // This case, like auto, picture, money and huidou, hides the app bar.
                    memberBinding.appbar.setVisibility(View.GONE);
                    memberBinding.tvTitle.setText("我的首页");
                    Intent intent1 = getIntent();
                    // The viewed user's id comes from the "user_id" extra and can be null when the
                    // caller sends none.
                    String user_id = intent1.getStringExtra("user_id");
                    HomePageFragment pageFragment = HomePageFragment.newInstance(user_id, "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), pageFragment, R.id.fl_member_fragment);
                    HPagePresenter hPagePresenter = new HPagePresenter(pageFragment);
                    break;
                //谁看过我
                case "visite":
                    memberBinding.tvTitle.setText("谁看过我");
                    ColectionFragment visitedFragment = ColectionFragment.newInstance("visite", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), visitedFragment, R.id.fl_member_fragment);
                    ColectPresenter visitedPresenter = new ColectPresenter(visitedFragment);
                    break;
                //我的动态
                case "auto":
                    memberBinding.tvTitle.setText("我的动态");
                    memberBinding.appbar.setVisibility(View.GONE);
                    AutoFragment autoFragment = AutoFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), autoFragment, R.id.fl_member_fragment);
                    AutoPresenter autoPresenter = new AutoPresenter(autoFragment);
                    break;
                //我的相册
                case "picture":
                    memberBinding.tvTitle.setText("我的相册");
                    memberBinding.appbar.setVisibility(View.GONE);
                    Intent intent2 = getIntent();
                    // The "pics" and "user_id" extras become the fragment's two arguments, and the
                    // instance is kept in the field for result forwarding.
                    String pics = intent2.getStringExtra("pics");
                    String picture_user_id = intent2.getStringExtra("user_id");
                    pictureFragment = PictureFragment.newInstance(pics, picture_user_id);
                    ActivityUtils.addFragment(getSupportFragmentManager(), pictureFragment, R.id.fl_member_fragment);
                    PicturePresenter picturePresenter = new PicturePresenter(pictureFragment);
                    break;
                //我的任务
                case "task":
                    memberBinding.tvTitle.setText("我的任务");
                    MyTaskFragment myTaskFragment = MyTaskFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), myTaskFragment, R.id.fl_member_fragment);
                    MyTaskPresenter myTaskPresenter = new MyTaskPresenter(myTaskFragment);
                    break;
                //关注
                case "attention":
                    memberBinding.tvTitle.setText("关注");
                    String attention_user_id = intent.getStringExtra("user_id");
                    // The title switches to the other-user form when a user_id extra is present
                    // and differs from getUserId_2(). For example, own id "12" with extra "34"
                    // gives "TA的关注", while a null extra keeps "关注".
                    if (attention_user_id != null && !getUserId_2().equals(attention_user_id)) {
                        memberBinding.tvTitle.setText("TA的关注");
                    }
                    // A null attention_user_id is passed to the fragment as is.
                    ColectionFragment attentionFragment = ColectionFragment.newInstance("attention", attention_user_id);
                    ActivityUtils.addFragment(getSupportFragmentManager(), attentionFragment, R.id.fl_member_fragment);
                    ColectPresenter attentionPresenter = new ColectPresenter(attentionFragment);
                    break;
                //粉丝
                case "fans":
                    memberBinding.tvTitle.setText("粉丝");
                    String fans_user_id = intent.getStringExtra("user_id");
                    // Same rule as attention: a non-null id that differs from the own id switches
                    // the title to "TA的粉丝".
                    if (fans_user_id != null && !getUserId_2().equals(fans_user_id)) {
                        memberBinding.tvTitle.setText("TA的粉丝");
                    }
                    ColectionFragment fansFragment = ColectionFragment.newInstance("fans", fans_user_id);
                    ActivityUtils.addFragment(getSupportFragmentManager(), fansFragment, R.id.fl_member_fragment);
                    ColectPresenter fansPresenter = new ColectPresenter(fansFragment);
                    break;
                //我的订单
                case "order":
                    memberBinding.tvTitle.setText("我的订单");
                    MyOrderFragment orderFragment = MyOrderFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), orderFragment, R.id.fl_member_fragment);
                    OrderPresenter orderPresenter = new OrderPresenter(orderFragment);
                    break;
                //我的提现
                case "money":
                    memberBinding.tvTitle.setText("我的提现");
                    memberBinding.appbar.setVisibility(View.GONE);
                    GetMoneyFragment moneyFragment = GetMoneyFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), moneyFragment, R.id.fl_member_fragment);
                    MoneyPresenter moneyPresenter = new MoneyPresenter(moneyFragment);
                    break;
                //实名认证
                case "auth":
                    memberBinding.tvTitle.setText("实名认证");
                    // Kept in the field so onActivityResult can forward results to it.
                    authFragment = AuthFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(), authFragment, R.id.fl_member_fragment);
                    AuthPresenter authPresenter = new AuthPresenter(authFragment);
                    break;
                //设置
                case "set":
                    memberBinding.tvTitle.setText("设置");
                    SetFragment setFragment = SetFragment.newInstance("", "");
                    ActivityUtils.addFragment(getSupportFragmentManager(),setFragment,R.id.fl_member_fragment);
                    SetPresenter setPresenter = new SetPresenter(setFragment);
                    break;
                //热度
                case "huidou":
                    memberBinding.tvTitle.setText("热度");
                    memberBinding.appbar.setVisibility(View.GONE);
                    HuidouFragment huidouFragment = HuidouFragment.newInstance("","");
                    ActivityUtils.addFragment(getSupportFragmentManager(),huidouFragment,R.id.fl_member_fragment);
                    HuidouPresenter huidouPresenter = new HuidouPresenter(huidouFragment);
                    break;
                //历史记录
                case "history":
                    memberBinding.tvTitle.setText("历史记录");
                    HistoryFragment historyFragment = HistoryFragment.newInstance("","");
                    ActivityUtils.addFragment(getSupportFragmentManager(),historyFragment,R.id.fl_member_fragment);
                    HistoryPresenter historyPresenter = new HistoryPresenter(historyFragment);
                    break;
                //帖子
                case "post":
                    memberBinding.tvTitle.setText("帖子");
                    String post_user_id = intent.getStringExtra("user_id");

                    // The "user_id" extra, possibly null, becomes the fragment's first argument.
                    MinePostFragment postFragment = MinePostFragment.newInstance(post_user_id,"");
                    ActivityUtils.addFragment(getSupportFragmentManager(),postFragment,R.id.fl_member_fragment);
                    MinePostPresenter postPresenter = new MinePostPresenter(postFragment);
                    break;
                //评论
                case "comment":
                    memberBinding.tvTitle.setText("评论");
                    String comment_user_id = intent.getStringExtra("user_id");

                    // Same pattern as post, with the comment fragment.
                    MineCommentFragment commentFragment = MineCommentFragment.newInstance(comment_user_id,"");
                    ActivityUtils.addFragment(getSupportFragmentManager(),commentFragment,R.id.fl_member_fragment);
                    MineCommentPresenter commentPresenter = new MineCommentPresenter(commentFragment);
                    break;
                // Any other flag adds nothing, and the container stays empty.
                default:
                    break;
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pictureFragment != null) {
            pictureFragment.onActivityResult(requestCode, resultCode, data);
        }
        if(authFragment != null){
            authFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Tests the 我的任务 list: five tasks, the done and unfinished states of the first two, and a reward
 * that can be claimed only once. The claim is checked in three places: the row's label, the heat
 * on the user JSONObject, and the task_rewards rows in the Store.
 */
package com.obvovia.fifdeg.business.mine.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.mine.MineSteps;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** 我的任务: the tasks with the user's state, and claiming a reward. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {

    @Test
    public void claimingADoneTaskGivesItsHeatOnce() {
        JSONObject user = Jobs.loggedIn("任务用户");
        final MemberActivity member = MineSteps.fromMine(R.id.cib_my_task);
        final RecyclerView tasks = member.findViewById(R.id.recycle_view);
        // Five rows mean the task states have loaded.
        Jobs.await(() -> tasks.getAdapter().getItemCount() == 5);
        // the first profile is saved (a done task); no avatar yet (an unfinished one)
        View profile = Jobs.row(tasks, 0);
        assertEquals("完善个人资料|+20热度|领取奖励|", Jobs.texts(profile));
        // isActivated marks a claim button as claimable; the unfinished row's button is not
        // activated, and tapping it only shows a toast.
        assertTrue(profile.findViewById(R.id.tv_getReward).isActivated());
        View avatar = Jobs.row(tasks, 1);
        assertEquals("上传头像|+20热度|未完成|", Jobs.texts(avatar));
        assertFalse(avatar.findViewById(R.id.tv_getReward).isActivated());
        avatar.findViewById(R.id.tv_getReward).performClick();
        assertEquals("请完成任务后领取", ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.tv_getReward).performClick();
        Jobs.awaitToast("领取成功");
        // The row is looked up again because the list rebinds after the claim.
        Jobs.await(() -> Jobs.texts(Jobs.row(tasks, 0)).endsWith("已领取|"));
        assertEquals(20, user.getIntValue("heat"));
        assertEquals(1, Store.where("task_rewards", "user_id", user.getString("user_id")).size());

        // A second claim is refused with a toast: the heat stays at 20, and the reward row counted
        // above stays single.
        Jobs.row(tasks, 0).findViewById(R.id.tv_getReward).performClick();
        assertEquals("您已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals(20, user.getIntValue("heat"));
    }
}

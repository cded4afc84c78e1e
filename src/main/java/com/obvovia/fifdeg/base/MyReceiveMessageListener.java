/*
 * Rong IM receive listener whose only work is to read the stored push switch and tell the SDK
 * whether to use its default handling.
 */
package com.obvovia.fifdeg.base;

import android.content.Context;

import com.obvovia.fifdeg.utils.SectionUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    /**
     * 上下文对象的引用
     */
    private Context mContext;

    public MyReceiveMessageListener(Context context) {
        this.mContext = context;
    }
    /**
     * 收到消息的处理。
     * @param message 收到的消息实体。
     * @param left    剩余未拉取消息数目。
     * @return 收到消息是否处理完成，true 表示自己处理铃声和后台通知，false 走融云默认处理方式。
     */
    @Override
    public boolean onReceived(Message message, int left) {

        /**
         * 推送的配置
         */
        boolean isOpen = (boolean) SectionUtils.get(mContext, "MyReceiveMessageListener", true);
        // The switch defaults to true, which returns false and leaves the SDK's default handling;
        // a stored false returns true, with no handling done here.
        return !isOpen;
    }
}

/*
 * Routes incoming instant-messaging messages by content type. InnerMessage payloads go to
 * eventBus, which posts refresh events on RxBus or, for type 4444 with a matching stored
 * signature, exits the app. InstMessage payloads go to uiBus, which posts a GlobalEvent.
 * onReceived returns true for these two types so the default ringtone and notification handling is
 * skipped, and false for any other content.
 */
package com.zendavel.pa.core.rongYun;

import android.text.TextUtils;

import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.event.HouseListEvent;
import com.zendavel.pa.event.HousePartyEvent;
import com.zendavel.pa.event.NearbyPartyEvent;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;

import io.reactivex.Observable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.concurrent.TimeUnit;

/*
*融云接收消息监听
 */
public class RongReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    /**
     * 收到消息的处理。
     *
     * @param message 收到的消息实体。
     * @param i       剩余未拉取消息数目。
     * @return 收到消息是否处理完成，true 表示自己处理铃声和后台通知，false 走融云默认处理方式。
     */
    @Override
    public boolean onReceived(Message message, int i) {
        // Starts true, and only the branch for unrecognised content resets it, which hands the
        // message back to the library's default handling.
        boolean dealFlag = true;
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof InnerMessage) {
            InnerMessage innerMessage = (InnerMessage) messageContent;
            eventBus(innerMessage);
        } else if (messageContent instanceof InstMessage) {
            InstMessage instMessage = (InstMessage) messageContent;
            uiBus(instMessage);
        } else {
            dealFlag = false;
        }
        return dealFlag;
    }

    /*
    * 处理后台消息
     */

    private void eventBus(InnerMessage innerMessage) {
        LogUtil.d("receive message, " + innerMessage.toString());
        if (!EmptyUtil.isEmpty(innerMessage)) {
            // Each refresh case posts only when isDeal() is true, and type 4 posts all three
            // refresh events at once. Unlisted types such as 3 fall to default and do nothing.
            switch (innerMessage.getEventType()) {
                case 0:
                    if (innerMessage.isDeal()) {
                        RxBus.get().post(new HouseListEvent(1));
                    }
                    break;
                case 1:
                    if (innerMessage.isDeal()) {
                        RxBus.get().post(new HousePartyEvent(10));
                    }
                    break;
                case 2:
                    if (innerMessage.isDeal()) {
                        RxBus.get().post(new NearbyPartyEvent(1));
                    }
                    break;
                case 4:
                    if (innerMessage.isDeal()) {
                        RxBus.get().post(new HouseListEvent(1));
                        RxBus.get().post(new HousePartyEvent(10));
                        RxBus.get().post(new NearbyPartyEvent(1));
                    }
                    break;
                case 4444:
                    String tokenSHA1 = SPUtil.getInstance().getRongTokenSHA1();
                    LogUtil.d("spUtil token SHA1: " + tokenSHA1 + ", msg token SHA1: " + innerMessage.getSign());
                    // The exit path runs only when the stored token digest equals the message's
                    // sign field exactly; on a mismatch the message is ignored after logging.
                    if (tokenSHA1.equals(innerMessage.getSign())) {//通过了sha1 token 的验证
                        LogUtil.d("通过了sha1 token 的验证");
                        if (TextUtils.isEmpty(innerMessage.getContent())) {
                            LogUtil.d("提示信息为空，不用toast，直接杀掉app");
                            PaApp.appExit();
                        } else {
                            LogUtil.d("提示信息不为空，先toast，后杀掉app");
                            ToastUtils.showShort(innerMessage.getContent());
                            // Waits two seconds so the toast can be seen before exit, and
                            // onErrorReturn maps a timer error to a value so the subscriber still
                            // calls appExit.
                            Observable.timer(2, TimeUnit.SECONDS)
                                    .onErrorReturn(throwable -> 1L)
                                    .subscribe(seconds -> PaApp.appExit());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /*
    * 处理前台消息
     */
    private void uiBus(InstMessage instMessage) {
        LogUtil.d("receive message, " + instMessage.toString());
        // Messages with isDeal() false are only logged. uiType 0 posts GlobalEvent code 1 and
        // uiType 1 posts code 2, each with the message attached; other uiType values do nothing.
        if (instMessage.isDeal()) {
            switch (instMessage.getUiType()) {
                case 0:
                    RxBus.get().post(new GlobalEvent(1, instMessage));
                    break;
                case 1:
                    RxBus.get().post(new GlobalEvent(2, instMessage));
                    break;
                default:
                    break;
            }
        }
    }
}

// Stand-in for the Agora signalling SDK: in-process login, channels and messages, no server.
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is one signalling client. Channels are kept in a static registry of the clients
 * that joined them, so several clients in one process see each other. Callbacks are posted to the
 * main thread, in call order. Login succeeds for any account; the token is not checked.
 */
public class AgoraAPIOnlySignal extends AgoraAPI {
    private static final String TAG = "AgoraAPIOnlySignal";
    /** ecode of onChannelJoinFailed when the client is not logged in. */
    private static final int ECODE_NOT_LOGGED_IN = 1;
    /** ecode of onLogout when the client itself logged out. */
    private static final int ECODE_LOGOUT_BY_USER = 0;

    /** Channel name to the clients in it, in join order. */
    private static final Map<String, List<AgoraAPIOnlySignal>> CHANNELS = new HashMap<>();
    /** Last uid handed out at login. */
    private static int sLastUid;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<String> mChannels = new ArrayList<>();
    private CallBack mCallBack;
    private boolean mOnline;
    private String mAccount;
    private int mUid;

    private AgoraAPIOnlySignal() {
    }

    /**
     * Returns a new client on each call.
     */
    public static AgoraAPIOnlySignal getInstance(Context context, String appId) {
        return new AgoraAPIOnlySignal();
    }

    public void callbackSet(CallBack handler) {
        mCallBack = handler;
    }

    public void login(String appId, String account, String token, int uid, String deviceID) {
        synchronized (CHANNELS) {
            mAccount = account;
            mUid = ++sLastUid;
            mOnline = true;
            final int loginUid = mUid;
            post(cb -> cb.onLoginSuccess(loginUid, 0));
        }
    }

    /**
     * Leaves every channel first, so their members hear this client leave.
     */
    public void logout() {
        synchronized (CHANNELS) {
            if (!mOnline) {
                return;
            }
            for (String channel : new ArrayList<>(mChannels)) {
                channelLeave(channel);
            }
            mOnline = false;
            post(cb -> cb.onLogout(ECODE_LOGOUT_BY_USER));
        }
    }

    /**
     * @return 1 when logged in, else 0
     */
    public int isOnline() {
        synchronized (CHANNELS) {
            return mOnline ? 1 : 0;
        }
    }

    /**
     * The joiner hears onChannelJoined, then onChannelUserList with every member, itself
     * included; the members already there hear onChannelUserJoined.
     */
    public void channelJoin(String channelID) {
        synchronized (CHANNELS) {
            if (!mOnline) {
                post(cb -> cb.onChannelJoinFailed(channelID, ECODE_NOT_LOGGED_IN));
                return;
            }
            if (mChannels.contains(channelID)) {
                return;
            }
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelID, members);
            }
            final String account = mAccount;
            final int uid = mUid;
            for (AgoraAPIOnlySignal other : members) {
                other.post(cb -> cb.onChannelUserJoined(account, uid));
            }
            members.add(this);
            mChannels.add(channelID);
            final String[] accounts = new String[members.size()];
            final int[] uids = new int[members.size()];
            for (int i = 0; i < members.size(); i++) {
                accounts[i] = members.get(i).mAccount;
                uids[i] = members.get(i).mUid;
            }
            post(cb -> cb.onChannelJoined(channelID));
            post(cb -> cb.onChannelUserList(accounts, uids));
        }
    }

    /**
     * The other members hear onChannelUserLeaved.
     */
    public void channelLeave(String channelID) {
        synchronized (CHANNELS) {
            if (!mChannels.remove(channelID)) {
                return;
            }
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channelID);
            }
            final String account = mAccount;
            final int uid = mUid;
            for (AgoraAPIOnlySignal other : members) {
                other.post(cb -> cb.onChannelUserLeaved(account, uid));
            }
        }
    }

    public void channelQueryUserNum(String channelID) {
        synchronized (CHANNELS) {
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            final int num = members == null ? 0 : members.size();
            post(cb -> cb.onChannelQueryUserNumResult(channelID, 0, num));
        }
    }

    /**
     * Every member of the channel receives the message, the sender too when it is a member. The
     * sender need not be a member, so a logged-in client standing for the app server can post to
     * a channel without appearing in it.
     */
    public void messageChannelSend(String channelID, String msg, String msgID) {
        synchronized (CHANNELS) {
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            if (members == null) {
                Log.i(TAG, "messageChannelSend: nobody in channel " + channelID);
                return;
            }
            final String account = mAccount;
            final int uid = mUid;
            for (AgoraAPIOnlySignal member : members) {
                member.post(cb -> cb.onMessageChannelReceive(channelID, account, uid, msg));
            }
        }
    }

    private interface Call {
        void on(CallBack callBack);
    }

    /** Runs the call on the main thread against the handler set at that time, if any. */
    private void post(Call call) {
        mMainHandler.post(() -> {
            CallBack callBack = mCallBack;
            if (callBack != null) {
                call.on(callBack);
            }
        });
    }
}

// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imkit;

import android.content.Context;
import android.util.Log;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One IM client per process. There is no IM server and there are no chat screens: messages come
 * in through deliverMessage (called by an in-process sender such as a test), and opening a chat
 * or the conversation list is only logged. Callbacks run on the caller's thread; call from the
 * main thread.
 */
public class RongIM {
    private static final String TAG = "RongIM";
    /** MessageTag flag bit of messages counted as unread. */
    private static final int FLAG_COUNTED = 2;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** The IM server's part: the user a token was issued for, null for a token it never issued. */
    public interface TokenIssuer {
        String userIdOf(String token);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static Context sContext;
    private static String sUserId;
    private static UserInfoProvider sUserInfoProvider;
    private static TokenIssuer sTokenIssuer;
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;
    private static final List<Class<? extends MessageContent>> sMessageTypes = new ArrayList<>();
    private static final Map<Conversation.ConversationType, Integer> sUnreadCounts =
            new EnumMap<>(Conversation.ConversationType.class);
    private static final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> sObservers =
            new LinkedHashMap<>();
    /** User id to what the chat screens would show for that user. */
    private static final Map<String, UserInfo> sUserInfoCache = new HashMap<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Sets who resolves tokens (the app server's side, in tests); without one no token connects.
     */
    public static void setTokenIssuer(TokenIssuer issuer) {
        sTokenIssuer = issuer;
    }

    /**
     * Connects the user the token was issued for; an empty token, or one the issuer does not
     * know, is refused.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        String userId = token == null || token.isEmpty() || sTokenIssuer == null ? null
                : sTokenIssuer.userIdOf(token);
        if (sContext == null) {
            callback.onError(RongIMClient.ErrorCode.RC_CLIENT_NOT_INIT);
        } else if (userId == null) {
            callback.onTokenIncorrect();
        } else {
            sUserId = userId;
            callback.onSuccess(sUserId);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // This stub ignores isCacheUserInfo, unlike the SDK, which caches what the provider
        // returns. Only refreshUserInfoCache fills the cache here.
        sUserInfoProvider = provider;
    }

    /**
     * Only registered types are received; a type must carry a MessageTag.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " has no MessageTag");
        }
        if (!sMessageTypes.contains(type)) {
            sMessageTypes.add(type);
        }
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    /**
     * Hands a message to the connected client, as the IM server would: the receive listener gets
     * it, and a message whose type is counted as unread raises the unread count of its
     * conversation type. Dropped when no user is connected or the type is not registered.
     *
     * @return what the receive listener returned (false when it was not called)
     */
    public static boolean deliverMessage(Message message) {
        Class<? extends MessageContent> type = message.getContent().getClass();
        if (sUserId == null || !sMessageTypes.contains(type)) {
            Log.i(TAG, "deliverMessage: dropped " + type.getName()
                    + (sUserId == null ? ", not connected" : ", type not registered"));
            return false;
        }
        boolean handled = sReceiveMessageListener != null
                && sReceiveMessageListener.onReceived(message, 0);
        if ((type.getAnnotation(MessageTag.class).flag() & FLAG_COUNTED) != 0) {
            Conversation.ConversationType conversationType = message.getConversationType();
            Integer count = sUnreadCounts.get(conversationType);
            sUnreadCounts.put(conversationType, count == null ? 1 : count + 1);
            for (Map.Entry<IUnReadMessageObserver, List<Conversation.ConversationType>> entry
                    : new ArrayList<>(sObservers.entrySet())) {
                if (entry.getValue().contains(conversationType)) {
                    entry.getKey().onCountChanged(unreadCount(entry.getValue()));
                }
            }
        }
        return handled;
    }

    /**
     * The observer is told the current count at once, then on every change.
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        List<Conversation.ConversationType> typeList = Arrays.asList(types);
        sObservers.put(observer, typeList);
        observer.onCountChanged(unreadCount(typeList));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        sObservers.remove(observer);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        sUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * The chat screen would show the peer's name and avatar, so the provider is asked for a peer
     * not in the cache yet.
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        Log.i(TAG, "startPrivateChat: no chat screen in the stand-in, target " + targetUserId
                + " (" + title + ")");
        if (sUserInfoProvider != null && !sUserInfoCache.containsKey(targetUserId)) {
            sUserInfoProvider.getUserInfo(targetUserId);
        }
    }

    public void startConversationList(Context context) {
        Log.i(TAG, "startConversationList: no conversation list screen in the stand-in");
    }

    /**
     * Disconnects; the unread counts belonged to that user and are dropped.
     */
    public void logout() {
        sUserId = null;
        sUnreadCounts.clear();
    }

    private static int unreadCount(List<Conversation.ConversationType> types) {
        int total = 0;
        for (Conversation.ConversationType type : types) {
            Integer count = sUnreadCounts.get(type);
            if (count != null) {
                total += count;
            }
        }
        return total;
    }
}

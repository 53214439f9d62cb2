// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        /** connect was called before init. */
        RC_CLIENT_NOT_INIT(33001);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left messages still to be delivered after this one
         * @return true when the app handled the message itself
         */
        boolean onReceived(Message message, int left);
    }
}

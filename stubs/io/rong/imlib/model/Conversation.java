// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only PRIVATE and GROUP exist here. The SDK defines more, such as SYSTEM.
     */
    public enum ConversationType {
        PRIVATE,
        GROUP
    }
}

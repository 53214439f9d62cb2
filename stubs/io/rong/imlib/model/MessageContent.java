// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Body of a message; each type is named by a MessageTag.
 */
public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();
}

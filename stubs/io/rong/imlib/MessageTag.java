// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a message type. Bit 2 of flag marks messages counted as unread (3 = stored and counted,
 * 0 = neither).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();

    int flag();
}

// Stands in for io.rong.imlib.MessageTag (RongCloud IM SDK): names a message content type (its
// object name, e.g. "RC:TxtMsg") and says whether the RongIMClient stand-in keeps it in the
// conversation store (ISPERSISTED); messages without that flag only reach the callbacks.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}

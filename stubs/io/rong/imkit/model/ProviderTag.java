// Stands in for io.rong.imkit.model.ProviderTag (RongCloud IM kit): marks a message provider with
// the content class it shows; RongIM.registerMessageTemplate files the provider under that class.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showProgress() default true;

    boolean centerInHorizontal() default false;
}

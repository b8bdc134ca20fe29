/*
 * Stand-in for the API runtime (com.vmware.vapi): names the skeleton a provider interface is served by.
 */
package com.vmware.vapi.bindings.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderFor {
    Class<?> value();
}

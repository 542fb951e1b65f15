// Stand-in for the hybrid host's (Capacitor's) annotation that names a plugin for the web side.
package com.getcapacitor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CapacitorPlugin {
    /**
     * The real annotation also declares permissions and request codes.
     */
    String name();
}

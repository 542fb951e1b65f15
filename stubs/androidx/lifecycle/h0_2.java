// Stand-in for the lifecycle library's annotation of an observer method run on a lifecycle event.
package androidx.lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface h0_2 {
    o_2 value();
}

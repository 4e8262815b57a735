/*
 * A method annotation kept at runtime, so reflection can read the lifecycle event that callback
 * names for each annotated method.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickAnnotation {
    android.arch.lifecycle.Lifecycle.Event callback();
}

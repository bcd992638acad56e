package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of one event parameter as an event handler. Handlers of higher priority run
 * first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodAnnotation {
    Priority priority() default Priority.NORMAL;

    enum Priority {
        LOW, NORMAL, HIGH
    }
}

/*
 * Runtime-retained method annotation with an optional string value that defaults to empty.
 */
package s.e0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME) @Documented
public @interface b_2 {
  String value() default "";
}

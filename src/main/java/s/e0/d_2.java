/*
 * Runtime-retained parameter annotation with only an encoded flag, which defaults to false.
 */
package s.e0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME) @Documented
public @interface d_2 {
  boolean encoded() default false;
}

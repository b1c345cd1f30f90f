/*
 * Runtime-retained parameter annotation that carries a single required string value.
 */
package s.e0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME) @Documented
public @interface i_2 {
  String value();
}

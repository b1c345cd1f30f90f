/*
 * Runtime-retained method annotation with a required method string, an optional path, and a
 * hasBody flag that defaults to false.
 */
package s.e0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME) @Documented
public @interface h_2 {
  String method();
  String path() default "";
  boolean hasBody() default false;
}

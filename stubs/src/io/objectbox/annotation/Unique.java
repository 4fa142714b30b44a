// Stand-in for io.objectbox.annotation.Unique (ObjectBox ships no Arm native library that is served
// here): the generated MyObjectBox, X_ and cursor classes carry what the annotation declares, so
// nothing reads it at run time.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Unique {
    ConflictStrategy onConflict() default ConflictStrategy.FAIL;
}

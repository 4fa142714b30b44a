// Stand-in for io.objectbox.annotation.Convert (ObjectBox ships no Arm native library that is
// served here): the generated X_ classes name the converter of each converted property, so nothing
// reads the annotation at run time.
package io.objectbox.annotation;

import io.objectbox.converter.PropertyConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Convert {
    Class<? extends PropertyConverter> converter();

    Class<?> dbType();
}

// Stand-in for io.objectbox.annotation.apihint.Internal (ObjectBox ships no Arm native library that
// is served here): marks generated members as not meant for the app's own code.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}

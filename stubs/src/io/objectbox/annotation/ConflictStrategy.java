// Stand-in for io.objectbox.annotation.ConflictStrategy (ObjectBox ships no Arm native library that
// is served here): what a unique property does when a put meets a stored value; the generated model
// carries it as property flags.
package io.objectbox.annotation;

public enum ConflictStrategy {
    FAIL,
    REPLACE
}

// Stand-in for io.objectbox.reactive.DataTransformer (ObjectBox ships no Arm native library that is
// served here): maps published data before the observer gets it.
package io.objectbox.reactive;

public interface DataTransformer<FROM, TO> {
    TO transform(FROM source) throws Exception;
}

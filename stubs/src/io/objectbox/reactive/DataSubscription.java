// Stand-in for io.objectbox.reactive.DataSubscription (ObjectBox ships no Arm native library that
// is served here): ends an observer's subscription.
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}

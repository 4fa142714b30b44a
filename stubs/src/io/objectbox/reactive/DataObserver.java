// Stand-in for io.objectbox.reactive.DataObserver (ObjectBox ships no Arm native library that is
// served here): receives the data a subscription publishes.
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}

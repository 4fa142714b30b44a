// Stand-in for io.objectbox.reactive.SubscriptionBuilder (ObjectBox ships no Arm native library
// that is served here): an observer gets the current data when it subscribes and again after each
// committed change, passed through the transformers first, until the subscription is cancelled.
package io.objectbox.reactive;

import io.objectbox.annotation.apihint.Internal;

import java.util.concurrent.Callable;
import java.util.function.Function;

public class SubscriptionBuilder<T> {
    private final Callable<T> source;
    private final Function<Runnable, Runnable> register;

    /** register is handed the code to run on each change and returns what unregisters it. */
    @Internal
    public SubscriptionBuilder(Callable<T> source, Function<Runnable, Runnable> register) {
        this.source = source;
        this.register = register;
    }

    public <TO> SubscriptionBuilder<TO> transform(DataTransformer<T, TO> transformer) {
        return new SubscriptionBuilder<>(() -> transformer.transform(source.call()), register);
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Subscription subscription = new Subscription(observer);
        subscription.unregister = register.apply(subscription::publish);
        subscription.publish();
        return subscription;
    }

    private final class Subscription implements DataSubscription {
        private final DataObserver<T> observer;
        private volatile boolean canceled;
        private Runnable unregister;

        Subscription(DataObserver<T> observer) {
            this.observer = observer;
        }

        void publish() {
            if (canceled) {
                return;
            }
            T data;
            try {
                data = source.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (!canceled) {
                observer.onData(data);
            }
        }

        @Override
        public void cancel() {
            canceled = true;
            unregister.run();
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}

/*
 * Dagger factory that resolves the ObjectBox store from its provider on each get() and builds a
 * ReviewRequestStorage around it through newInstance; create only keeps the provider.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ReviewRequestStorage_Factory implements Factory<ReviewRequestStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  public ReviewRequestStorage_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ReviewRequestStorage get() {
    return newInstance(boxStoreProvider.get());
  }

  public static ReviewRequestStorage_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new ReviewRequestStorage_Factory(boxStoreProvider);
  }

  /**
   * Callers holding a BoxStore can build the storage directly without a provider.
   */
  public static ReviewRequestStorage newInstance(BoxStore boxStore) {
    return new ReviewRequestStorage(boxStore);
  }
}

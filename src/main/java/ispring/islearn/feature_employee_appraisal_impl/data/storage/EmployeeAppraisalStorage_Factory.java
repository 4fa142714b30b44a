/*
 * Dagger factory for EmployeeAppraisalStorage. It holds providers for the reviewer id store, the
 * ObjectBox store and the coroutine context provider, and each get() resolves all three and calls
 * the constructor in that order.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class EmployeeAppraisalStorage_Factory implements Factory<EmployeeAppraisalStorage> {
  private final Provider<ReviewerIdStorage> reviewerIdStorageProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public EmployeeAppraisalStorage_Factory(Provider<ReviewerIdStorage> reviewerIdStorageProvider, Provider<BoxStore> boxStoreProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.reviewerIdStorageProvider = reviewerIdStorageProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public EmployeeAppraisalStorage get() {
    // Fetches every dependency on each call. The factory keeps no instance, so any sharing of the
    // storage comes from the component's scoping.
    return newInstance(reviewerIdStorageProvider.get(), boxStoreProvider.get(), coroutineContextProvider.get());
  }

  public static EmployeeAppraisalStorage_Factory create(Provider<ReviewerIdStorage> reviewerIdStorageProvider, Provider<BoxStore> boxStoreProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new EmployeeAppraisalStorage_Factory(reviewerIdStorageProvider, boxStoreProvider, coroutineContextProvider);
  }

  /**
   * Used directly by callers that hold the three objects; the argument order matches the
   * constructor.
   */
  public static EmployeeAppraisalStorage newInstance(ReviewerIdStorage reviewerIdStorage, BoxStore boxStore, CoroutineContextProvider coroutineContextProvider) {
    return new EmployeeAppraisalStorage(reviewerIdStorage, boxStore, coroutineContextProvider);
  }
}

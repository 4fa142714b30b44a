/*
 * Builds ReviewsStorage objects for Dagger from three providers: the object-box store, the
 * current-user source and the coroutine context source. No instance is cached here, so each get()
 * resolves all three dependencies again and constructs a new storage. Any single-instance
 * behaviour has to come from whatever wraps this factory.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.local;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ReviewsStorage_Factory implements Factory<ReviewsStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ReviewsStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<IUserProvider> userProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.userProvider = userProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * The providers are asked in the order store, user, context, and their results go straight to
   * newInstance with no checks of their own.
   */
  @Override
  public ReviewsStorage get() {
    return newInstance(boxStoreProvider.get(), userProvider.get(), coroutineContextProvider.get());
  }

  public static ReviewsStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<IUserProvider> userProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ReviewsStorage_Factory(boxStoreProvider, userProvider, coroutineContextProvider);
  }

  /**
   * Lets a caller that already holds the three resolved objects build a ReviewsStorage directly,
   * skipping the providers.
   */
  public static ReviewsStorage newInstance(BoxStore boxStore, IUserProvider userProvider,
      CoroutineContextProvider coroutineContextProvider) {
    return new ReviewsStorage(boxStore, userProvider, coroutineContextProvider);
  }
}

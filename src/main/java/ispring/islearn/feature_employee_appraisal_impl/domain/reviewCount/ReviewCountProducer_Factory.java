/*
 * Dagger factory for ReviewCountProducer, built from the concrete count repository and the
 * coroutine context provider, in that order.
 */
package ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.ReviewCountRepository;

import javax.inject.Provider;

public final class ReviewCountProducer_Factory implements Factory<ReviewCountProducer> {
  private final Provider<ReviewCountRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ReviewCountProducer_Factory(Provider<ReviewCountRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ReviewCountProducer get() {
    // Every get pulls both values from their providers and builds a new producer; nothing here
    // keeps one instance across calls.
    return newInstance(repositoryProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Wraps the two providers without reading them.
   */
  public static ReviewCountProducer_Factory create(Provider<ReviewCountRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ReviewCountProducer_Factory(repositoryProvider, coroutineContextProvider);
  }

  /**
   * Builds the producer from ready values; get calls it with the providers' current values.
   */
  public static ReviewCountProducer newInstance(ReviewCountRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new ReviewCountProducer(repository, coroutineContextProvider);
  }
}

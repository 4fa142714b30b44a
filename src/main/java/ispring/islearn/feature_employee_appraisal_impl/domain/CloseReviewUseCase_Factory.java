/*
 * Dagger factory for CloseReviewUseCase. It keeps one provider for each constructor argument and
 * builds the use case from them in the constructor's order: coroutine scope, context provider,
 * count repository, request repository. The repositories come as the concrete data classes and are
 * passed where the use case asks for their domain interfaces.
 */
package ispring.islearn.feature_employee_appraisal_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.ReviewRequestRepository;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.ReviewCountRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CloseReviewUseCase_Factory implements Factory<CloseReviewUseCase> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<ReviewCountRepository> reviewCountRepositoryProvider;

  private final Provider<ReviewRequestRepository> reviewRequestRepositoryProvider;

  public CloseReviewUseCase_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<ReviewCountRepository> reviewCountRepositoryProvider, Provider<ReviewRequestRepository> reviewRequestRepositoryProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.reviewCountRepositoryProvider = reviewCountRepositoryProvider;
    this.reviewRequestRepositoryProvider = reviewRequestRepositoryProvider;
  }

  @Override
  public CloseReviewUseCase get() {
    // Each call asks every provider for its value and builds a new use case. Whether the arguments
    // are shared between calls depends on the providers.
    return newInstance(coroutineScopeProvider.get(), coroutineContextProvider.get(), reviewCountRepositoryProvider.get(), reviewRequestRepositoryProvider.get());
  }

  /**
   * Only wraps the four providers; none of them is read until get.
   */
  public static CloseReviewUseCase_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<ReviewCountRepository> reviewCountRepositoryProvider, Provider<ReviewRequestRepository> reviewRequestRepositoryProvider) {
    return new CloseReviewUseCase_Factory(coroutineScopeProvider, coroutineContextProvider, reviewCountRepositoryProvider, reviewRequestRepositoryProvider);
  }

  /**
   * Builds the use case straight from ready values, with no providers; get also goes through here.
   */
  public static CloseReviewUseCase newInstance(CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider, ReviewCountRepository reviewCountRepository, ReviewRequestRepository reviewRequestRepository) {
    return new CloseReviewUseCase(coroutineScope, coroutineContextProvider, reviewCountRepository, reviewRequestRepository);
  }
}

/*
 * Builds AttemptRatingSender for Dagger from four providers: the attachment upload use case, the
 * rating use case, the coroutine context provider and the attempt refresher. create only keeps the
 * providers. Each get call resolves all four and passes them to newInstance, so every call makes a
 * new sender.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttemptRefresher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptRatingSender_Factory implements Factory<AttemptRatingSender> {
  private final Provider<UploadAttachmentUseCase> uploadAttachmentProvider;

  private final Provider<RateAttemptUseCase> rateAttemptProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  /**
   * The refresher handed over is an AttemptRefresher, whose refresh() emits into the shared flow
   * that init() returns. Lists follow that signal only if they observe this same instance, which
   * depends on how the component scopes it.
   */
  private final Provider<AttemptRefresher> attemptRefresherProvider;

  public AttemptRatingSender_Factory(Provider<UploadAttachmentUseCase> uploadAttachmentProvider, Provider<RateAttemptUseCase> rateAttemptProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AttemptRefresher> attemptRefresherProvider) {
    this.uploadAttachmentProvider = uploadAttachmentProvider;
    this.rateAttemptProvider = rateAttemptProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.attemptRefresherProvider = attemptRefresherProvider;
  }

  @Override
  public AttemptRatingSender get() {
    // Argument order must match the constructor: upload use case, rate use case, context provider,
    // refresher.
    return newInstance(uploadAttachmentProvider.get(), rateAttemptProvider.get(), coroutineContextProviderProvider.get(), attemptRefresherProvider.get());
  }

  public static AttemptRatingSender_Factory create(Provider<UploadAttachmentUseCase> uploadAttachmentProvider, Provider<RateAttemptUseCase> rateAttemptProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AttemptRefresher> attemptRefresherProvider) {
    return new AttemptRatingSender_Factory(uploadAttachmentProvider, rateAttemptProvider, coroutineContextProviderProvider, attemptRefresherProvider);
  }

  public static AttemptRatingSender newInstance(UploadAttachmentUseCase uploadAttachment, RateAttemptUseCase rateAttempt, CoroutineContextProvider coroutineContextProvider, AttemptRefresher attemptRefresher) {
    return new AttemptRatingSender(uploadAttachment, rateAttempt, coroutineContextProvider, attemptRefresher);
  }
}

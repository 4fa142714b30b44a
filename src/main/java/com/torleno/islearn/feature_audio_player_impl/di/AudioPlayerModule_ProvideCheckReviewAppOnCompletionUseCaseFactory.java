/*
 * A Dagger factory for the review check use case. get takes both dependencies from their providers
 * and hands them to the module's method. The static provide method passes the result through
 * checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_audio_player_impl.di;

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_ProvideCheckReviewAppOnCompletionUseCaseFactory implements Factory<CheckReviewAppOnCompletionUseCase> {
  private final AudioPlayerModule module;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ISetIsAfterCompletedCourseUseCase> setIsAfterCompletedCourseUseCaseProvider;

  public AudioPlayerModule_ProvideCheckReviewAppOnCompletionUseCaseFactory(AudioPlayerModule module,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ISetIsAfterCompletedCourseUseCase> setIsAfterCompletedCourseUseCaseProvider) {
    this.module = module;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.setIsAfterCompletedCourseUseCaseProvider = setIsAfterCompletedCourseUseCaseProvider;
  }

  @Override
  public CheckReviewAppOnCompletionUseCase get() {
    // Calls get on both providers every time and keeps nothing. Each call therefore builds a new
    // use case from whatever the providers return.
    return provideCheckReviewAppOnCompletionUseCase(module, contentRepositoryProvider.get(), setIsAfterCompletedCourseUseCaseProvider.get());
  }

  public static AudioPlayerModule_ProvideCheckReviewAppOnCompletionUseCaseFactory create(
      AudioPlayerModule module, Provider<IContentRepository> contentRepositoryProvider,
      Provider<ISetIsAfterCompletedCourseUseCase> setIsAfterCompletedCourseUseCaseProvider) {
    // The static entry point that the generated component uses to build this factory.
    return new AudioPlayerModule_ProvideCheckReviewAppOnCompletionUseCaseFactory(module, contentRepositoryProvider, setIsAfterCompletedCourseUseCaseProvider);
  }

  public static CheckReviewAppOnCompletionUseCase provideCheckReviewAppOnCompletionUseCase(
      AudioPlayerModule instance, IContentRepository contentRepository,
      ISetIsAfterCompletedCourseUseCase setIsAfterCompletedCourseUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckReviewAppOnCompletionUseCase(contentRepository, setIsAfterCompletedCourseUseCase));
  }
}

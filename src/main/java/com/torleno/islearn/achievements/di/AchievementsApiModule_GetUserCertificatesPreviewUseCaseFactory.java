/*
 * Provides IGetCertificatesPreviewUseCase instances to Dagger by calling
 * getUserCertificatesPreviewUseCase on the AchievementsApiModule held in the module field. It
 * needs no other dependency, so the factory takes no providers.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} which creates {@link IGetCertificatesPreviewUseCase} objects.
 */
public final class AchievementsApiModule_GetUserCertificatesPreviewUseCaseFactory implements Factory<IGetCertificatesPreviewUseCase> {
  private final AchievementsApiModule module;

  public AchievementsApiModule_GetUserCertificatesPreviewUseCaseFactory(
      AchievementsApiModule module) {
    this.module = module;
  }

  @Override
  public IGetCertificatesPreviewUseCase get() {
    return getUserCertificatesPreviewUseCase(module);
  }

  public static AchievementsApiModule_GetUserCertificatesPreviewUseCaseFactory create(
      AchievementsApiModule module) {
    return new AchievementsApiModule_GetUserCertificatesPreviewUseCaseFactory(module);
  }

  /**
   * Calls the module method on each invocation and rejects a null result with a
   * NullPointerException, so get() never returns null.
   */
  public static IGetCertificatesPreviewUseCase getUserCertificatesPreviewUseCase(
      AchievementsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUserCertificatesPreviewUseCase());
  }
}

/*
 * Exposes the open-certificate use case from AchievementsApiModule as a Dagger Factory. get()
 * hands the stored module to the static getGetOpenCertificateUseCase. That helper calls the
 * module's method and passes its result through a null check.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} which creates {@link IOpenUserCertificateUseCase} objects.
 */
public final class AchievementsApiModule_GetGetOpenCertificateUseCaseFactory implements Factory<IOpenUserCertificateUseCase> {
  private final AchievementsApiModule module;

  public AchievementsApiModule_GetGetOpenCertificateUseCaseFactory(AchievementsApiModule module) {
    this.module = module;
  }

  @Override
  public IOpenUserCertificateUseCase get() {
    return getGetOpenCertificateUseCase(module);
  }

  public static AchievementsApiModule_GetGetOpenCertificateUseCaseFactory create(
      AchievementsApiModule module) {
    return new AchievementsApiModule_GetGetOpenCertificateUseCaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers of get() never receive null.
   */
  public static IOpenUserCertificateUseCase getGetOpenCertificateUseCase(
      AchievementsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getGetOpenCertificateUseCase());
  }
}

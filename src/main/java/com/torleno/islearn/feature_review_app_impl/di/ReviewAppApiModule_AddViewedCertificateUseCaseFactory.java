/*
 * Exposes ReviewAppApiModule's IAddViewedCertificateUseCase binding to Dagger; get() delegates to
 * the module method each time and rejects a null result.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_AddViewedCertificateUseCaseFactory implements Factory<IAddViewedCertificateUseCase> {
  /**
   * The module instance whose provides method is called on every get().
   */
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_AddViewedCertificateUseCaseFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public IAddViewedCertificateUseCase get() {
    return addViewedCertificateUseCase(module);
  }

  public static ReviewAppApiModule_AddViewedCertificateUseCaseFactory create(
      ReviewAppApiModule module) {
    return new ReviewAppApiModule_AddViewedCertificateUseCaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null never reaches injection sites.
   */
  public static IAddViewedCertificateUseCase addViewedCertificateUseCase(ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.addViewedCertificateUseCase());
  }
}

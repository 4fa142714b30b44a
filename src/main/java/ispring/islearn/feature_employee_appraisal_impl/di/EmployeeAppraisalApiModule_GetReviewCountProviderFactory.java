/*
 * Provides the review count provider by forwarding to the module's getter with a non-null check.
 * create() and the constructor are interchangeable; get() simply delegates to the static helper.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProvider;

public final class EmployeeAppraisalApiModule_GetReviewCountProviderFactory implements Factory<ReviewCountProvider> {
  private final EmployeeAppraisalApiModule module;

  public EmployeeAppraisalApiModule_GetReviewCountProviderFactory(
      EmployeeAppraisalApiModule module) {
    this.module = module;
  }

  @Override
  public ReviewCountProvider get() {
    return getReviewCountProvider(module);
  }

  public static EmployeeAppraisalApiModule_GetReviewCountProviderFactory create(
      EmployeeAppraisalApiModule module) {
    return new EmployeeAppraisalApiModule_GetReviewCountProviderFactory(module);
  }

  /**
   * Usable without a factory instance; the module argument must be non-null, since its getter is
   * called on it directly.
   */
  public static ReviewCountProvider getReviewCountProvider(EmployeeAppraisalApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getReviewCountProvider());
  }
}

/*
 * Dagger factory for ReviewState that forwards each get() to reviewState() on the stored
 * EmployeeAppraisalModule.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewState;

public final class EmployeeAppraisalModule_ReviewStateFactory implements Factory<ReviewState> {
  private final EmployeeAppraisalModule module;

  public EmployeeAppraisalModule_ReviewStateFactory(EmployeeAppraisalModule module) {
    this.module = module;
  }

  @Override
  public ReviewState get() {
    return reviewState(module);
  }

  public static EmployeeAppraisalModule_ReviewStateFactory create(EmployeeAppraisalModule module) {
    return new EmployeeAppraisalModule_ReviewStateFactory(module);
  }

  public static ReviewState reviewState(EmployeeAppraisalModule instance) {
    // A null ReviewState from the module throws here instead of reaching an injected class.
    return Preconditions.checkNotNullFromProvides(instance.reviewState());
  }
}

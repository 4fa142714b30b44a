/*
 * Hands Dagger the offline review auto-sender by calling the module's getter through a null check.
 * The factory only holds the module it was built with, and both get() and the static helper route
 * through that getter.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.OfflineReviewAutoSender;

public final class EmployeeAppraisalApiModule_GetEmployeeReviewAutoSenderFactory implements Factory<OfflineReviewAutoSender> {
  private final EmployeeAppraisalApiModule module;

  public EmployeeAppraisalApiModule_GetEmployeeReviewAutoSenderFactory(
      EmployeeAppraisalApiModule module) {
    this.module = module;
  }

  @Override
  public OfflineReviewAutoSender get() {
    // Each call goes back to the module, so two calls may or may not return the same sender.
    return getEmployeeReviewAutoSender(module);
  }

  public static EmployeeAppraisalApiModule_GetEmployeeReviewAutoSenderFactory create(
      EmployeeAppraisalApiModule module) {
    return new EmployeeAppraisalApiModule_GetEmployeeReviewAutoSenderFactory(module);
  }

  public static OfflineReviewAutoSender getEmployeeReviewAutoSender(
      EmployeeAppraisalApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing sender fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getEmployeeReviewAutoSender());
  }
}

/*
 * Dagger factory for EmployeeAppraisalState: each get() calls employeeAppraisalState() on the
 * stored module and returns the result unchanged.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalState;

public final class EmployeeAppraisalModule_EmployeeAppraisalStateFactory implements Factory<EmployeeAppraisalState> {
  private final EmployeeAppraisalModule module;

  public EmployeeAppraisalModule_EmployeeAppraisalStateFactory(EmployeeAppraisalModule module) {
    this.module = module;
  }

  @Override
  public EmployeeAppraisalState get() {
    // Whether screens share one state depends on the module method or the component's scoping; the
    // factory adds no caching of its own.
    return employeeAppraisalState(module);
  }

  public static EmployeeAppraisalModule_EmployeeAppraisalStateFactory create(EmployeeAppraisalModule module) {
    return new EmployeeAppraisalModule_EmployeeAppraisalStateFactory(module);
  }

  public static EmployeeAppraisalState employeeAppraisalState(EmployeeAppraisalModule instance) {
    // A null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.employeeAppraisalState());
  }
}

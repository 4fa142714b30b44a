/*
 * Supplies the clear-data use case to Dagger by delegating to the module's provider method and
 * failing fast if that method returns null. get() and the static helper follow the same path, so
 * code holding only a module can get the value without building a factory.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ispring.islearn.feature_employee_appraisal_impl.domain.EmployeeAppraisalClearDataUseCase;

public final class EmployeeAppraisalApiModule_GetEmployeeAppraisalClearDataFactory implements Factory<EmployeeAppraisalClearDataUseCase> {
  private final EmployeeAppraisalApiModule module;

  public EmployeeAppraisalApiModule_GetEmployeeAppraisalClearDataFactory(
      EmployeeAppraisalApiModule module) {
    this.module = module;
  }

  @Override
  public EmployeeAppraisalClearDataUseCase get() {
    // Nothing is cached here: each call asks the module again, so whether instances repeat depends
    // on the module.
    return getEmployeeAppraisalClearData(module);
  }

  public static EmployeeAppraisalApiModule_GetEmployeeAppraisalClearDataFactory create(
      EmployeeAppraisalApiModule module) {
    return new EmployeeAppraisalApiModule_GetEmployeeAppraisalClearDataFactory(module);
  }

  public static EmployeeAppraisalClearDataUseCase getEmployeeAppraisalClearData(
      EmployeeAppraisalApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getEmployeeAppraisalClearData());
  }
}

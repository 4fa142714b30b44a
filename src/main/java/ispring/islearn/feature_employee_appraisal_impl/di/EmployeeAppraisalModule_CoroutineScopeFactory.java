/*
 * Dagger factory that supplies the CoroutineScope from EmployeeAppraisalModule.coroutineScope() on
 * each get(), with no caching of its own.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class EmployeeAppraisalModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final EmployeeAppraisalModule module;

  public EmployeeAppraisalModule_CoroutineScopeFactory(EmployeeAppraisalModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  /**
   * Only stores the module; nothing is created until get() runs.
   */
  public static EmployeeAppraisalModule_CoroutineScopeFactory create(EmployeeAppraisalModule module) {
    return new EmployeeAppraisalModule_CoroutineScopeFactory(module);
  }

  public static CoroutineScope coroutineScope(EmployeeAppraisalModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null scope fails at
    // injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}

/*
 * Dagger factory that asks EmployeeAppraisalModule for its IDateProvider on every get(), holding
 * only the module instance.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeAppraisalModule_DateProviderFactory implements Factory<IDateProvider> {
  private final EmployeeAppraisalModule module;

  public EmployeeAppraisalModule_DateProviderFactory(EmployeeAppraisalModule module) {
    this.module = module;
  }

  @Override
  public IDateProvider get() {
    return dateProvider(module);
  }

  public static EmployeeAppraisalModule_DateProviderFactory create(EmployeeAppraisalModule module) {
    return new EmployeeAppraisalModule_DateProviderFactory(module);
  }

  public static IDateProvider dateProvider(EmployeeAppraisalModule instance) {
    // Rejects a null from the module with an exception, so injected date providers are never null.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}

/*
 * Dagger factory that builds the Preferences DataStore by resolving a Context from its provider
 * and passing it to EmployeeAppraisalModule.dataStore on each get().
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeAppraisalModule_DataStoreFactory implements Factory<DataStore<Preferences>> {
  private final EmployeeAppraisalModule module;

  private final Provider<Context> contextProvider;

  public EmployeeAppraisalModule_DataStoreFactory(EmployeeAppraisalModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // This factory calls the module on every get(), so any single-instance rule for the DataStore
    // must come from the module method or the component's scoping.
    return dataStore(module, contextProvider.get());
  }

  public static EmployeeAppraisalModule_DataStoreFactory create(EmployeeAppraisalModule module, Provider<Context> contextProvider) {
    return new EmployeeAppraisalModule_DataStoreFactory(module, contextProvider);
  }

  public static DataStore<Preferences> dataStore(EmployeeAppraisalModule instance, Context context) {
    // A null from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.dataStore(context));
  }
}

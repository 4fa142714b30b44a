/*
 * Assembles the core feature object graph from a CoreFeatureModule and an ICoreFeatureDependencies
 * supplied by the caller. Builder collects both and supplies a default module when none is set.
 * build passes them to the private implementation, whose initialize wires lazy providers that call
 * into the module and dependencies only when first asked. ApplicationInfoFlowProvider and the
 * coroutine scope are cached once per component, and each getVersionNameUpdater call builds a new
 * updater that shares those two instances.
 */
package com.torleno.islearn.corefeature.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.torleno.islearn.corefeature.ApplicationInfoFlowProvider;
import com.torleno.islearn.corefeature.ApplicationInfoFlowProvider_Factory;
import com.torleno.islearn.corefeature.VersionNameUpdater;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerICoreFeatureComponent {
  private DaggerICoreFeatureComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreFeatureModule coreFeatureModule;

    private ICoreFeatureDependencies iCoreFeatureDependencies;

    private Builder() {
    }

    public Builder coreFeatureModule(CoreFeatureModule coreFeatureModule) {
      // checkNotNull rejects null at once with NullPointerException.
      this.coreFeatureModule = Preconditions.checkNotNull(coreFeatureModule);
      return this;
    }

    public Builder iCoreFeatureDependencies(
        ICoreFeatureDependencies iCoreFeatureDependencies) {
      this.iCoreFeatureDependencies = Preconditions.checkNotNull(iCoreFeatureDependencies);
      return this;
    }

    /**
     * The module is optional and a new one is created when none was set. The dependencies are
     * required: checkBuilderRequirement throws IllegalStateException if they were never supplied.
     */
    public ICoreFeatureComponent build() {
      if (coreFeatureModule == null) {
        this.coreFeatureModule = new CoreFeatureModule();
      }
      Preconditions.checkBuilderRequirement(iCoreFeatureDependencies, ICoreFeatureDependencies.class);
      return new ICoreFeatureComponentImpl(coreFeatureModule, iCoreFeatureDependencies);
    }
  }

  private static final class ICoreFeatureComponentImpl implements ICoreFeatureComponent {
    private final ICoreFeatureComponentImpl iCoreFeatureComponentImpl = this;

    private final ICoreFeatureDependencies iCoreFeatureDependencies;

    private final CoreFeatureModule coreFeatureModule;

    private Provider<Context> getApplicationContextProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<ApplicationInfoFlowProvider> applicationInfoFlowProvider;

    private ICoreFeatureComponentImpl(CoreFeatureModule coreFeatureModuleParam,
        ICoreFeatureDependencies iCoreFeatureDependenciesParam) {
      this.iCoreFeatureDependencies = iCoreFeatureDependenciesParam;
      this.coreFeatureModule = coreFeatureModuleParam;
      // initialize only creates provider objects; no context, data store or scope is obtained
      // until a getter runs.
      initialize(coreFeatureModuleParam, iCoreFeatureDependenciesParam);

    }

    @SuppressWarnings("unchecked")
    private Function0<String> function0OfString() {
      // Fetches the application context from the dependencies on every call, so the module's
      // version name factory is invoked again for each updater.
      return CoreFeatureModule_ProvideVersionNameProviderFactory.provideVersionNameProvider(coreFeatureModule, Preconditions.checkNotNullFromComponent(iCoreFeatureDependencies.getApplicationContext()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreFeatureModule coreFeatureModuleParam,
        final ICoreFeatureDependencies iCoreFeatureDependenciesParam) {
      // Order matters here. Each create call captures the provider field assigned just before it,
      // so moving a line up would pass a null provider.
      this.getApplicationContextProvider = new GetApplicationContextProvider(iCoreFeatureDependenciesParam);
      this.provideDataStoreProvider = CoreFeatureModule_ProvideDataStoreFactory.create(coreFeatureModuleParam, getApplicationContextProvider);
      // DoubleCheck caches the first result, so this path reaches the uncached data store provider
      // only once per component.
      this.applicationInfoFlowProvider = DoubleCheck.provider(ApplicationInfoFlowProvider_Factory.create(provideDataStoreProvider));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(CoreFeatureModule_ProvideCoroutineScopeFactory.create(coreFeatureModuleParam));
    }

    @Override
    public ApplicationInfoFlowProvider getApplicationInfoFlowProvider() {
      return applicationInfoFlowProvider.get();
    }

    @Override
    public VersionNameUpdater getVersionNameUpdater() {
      // A new VersionNameUpdater is built on each call, but the scope and
      // ApplicationInfoFlowProvider come from cached providers and are shared across calls. A null
      // foreground flow from the dependencies throws NullPointerException.
      return new VersionNameUpdater(Preconditions.checkNotNullFromComponent(iCoreFeatureDependencies.getForegroundFlow()), provideCoroutineScopeProvider.get(), applicationInfoFlowProvider.get(), function0OfString());
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final ICoreFeatureDependencies iCoreFeatureDependencies;

      GetApplicationContextProvider(ICoreFeatureDependencies iCoreFeatureDependencies) {
        this.iCoreFeatureDependencies = iCoreFeatureDependencies;
      }

      @Override
      public Context get() {
        // Not cached: every get asks the dependencies again and throws NullPointerException if
        // they return null.
        return Preconditions.checkNotNullFromComponent(iCoreFeatureDependencies.getApplicationContext());
      }
    }
  }
}

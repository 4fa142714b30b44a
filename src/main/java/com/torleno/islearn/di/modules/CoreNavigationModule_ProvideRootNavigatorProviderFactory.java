/*
 * Supplies the concrete RootNavigatorProvider by delegating to
 * CoreNavigationModule.provideRootNavigatorProvider() with a null check. The factory stores only
 * the module and caches no instance, so repeated get() calls each reach the module method.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreNavigationModule_ProvideRootNavigatorProviderFactory implements Factory<RootNavigatorProvider> {
    private final CoreNavigationModule module;

    public CoreNavigationModule_ProvideRootNavigatorProviderFactory(CoreNavigationModule module) {
        this.module = module;
    }

    @Override
    public RootNavigatorProvider get() {
        // Goes through the static helper, so injection and direct calls share one path.
        return provideRootNavigatorProvider(this.module);
    }

    public static CoreNavigationModule_ProvideRootNavigatorProviderFactory create(CoreNavigationModule module) {
        // Builds the factory for one navigation module instance; no further dependencies are
        // involved.
        return new CoreNavigationModule_ProvideRootNavigatorProviderFactory(module);
    }

    public static RootNavigatorProvider provideRootNavigatorProvider(CoreNavigationModule instance) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRootNavigatorProvider());
    }
}

/*
 * Produces IAppLanguageProvider by resolving the application Context and a Flow<Boolean> named
 * foregroundFlow, then passing both to CoreFeatureModule.appLanguageProvider(). Both inputs are
 * held as Providers and resolved only when get() runs. Each get() resolves them again and calls
 * the module method anew, and the result is null-checked before it is returned.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.corefeature.IAppLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class CoreFeatureModule_AppLanguageProviderFactory implements Factory<IAppLanguageProvider> {
    private final CoreFeatureModule module;
    /**
     * Provider for the application context, resolved at each get() rather than at construction.
     */
    private final Provider<Context> applicationContextProvider;
    /**
     * Provider of the Flow<Boolean> handed to the module; the Flow object itself, not a snapshot
     * of its values, is what gets passed.
     */
    private final Provider<Flow<Boolean>> foregroundFlowProvider;

    public CoreFeatureModule_AppLanguageProviderFactory(CoreFeatureModule module, Provider<Context> applicationContextProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
        this.foregroundFlowProvider = foregroundFlowProvider;
    }

    @Override
    public IAppLanguageProvider get() {
        // Context goes first and the flow second, matching the parameter order of the module
        // method.
        return appLanguageProvider(this.module, this.applicationContextProvider.get(), this.foregroundFlowProvider.get());
    }

    public static CoreFeatureModule_AppLanguageProviderFactory create(CoreFeatureModule module, Provider<Context> applicationContextProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
        // Accepts providers so both dependencies can be wired before either instance exists.
        return new CoreFeatureModule_AppLanguageProviderFactory(module, applicationContextProvider, foregroundFlowProvider);
    }

    public static IAppLanguageProvider appLanguageProvider(CoreFeatureModule instance, Context applicationContext, Flow<Boolean> foregroundFlow) {
        // A null return from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.appLanguageProvider(applicationContext, foregroundFlow));
    }
}

/*
 * Supplies ISupervisorRequestFragmentProvider to Dagger via
 * CommonModule.supervisorRequestFragmentProvider(), rejecting null. Only the module reference is
 * stored, and each get() goes back to the module method.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_SupervisorRequestFragmentProviderFactory implements Factory<ISupervisorRequestFragmentProvider> {
    private final CommonModule module;

    public CommonModule_SupervisorRequestFragmentProviderFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public ISupervisorRequestFragmentProvider get() {
        // Shares the static helper's null check instead of calling the module directly.
        return supervisorRequestFragmentProvider(this.module);
    }

    public static CommonModule_SupervisorRequestFragmentProviderFactory create(CommonModule module) {
        // Static creator for wiring the factory to one module instance.
        return new CommonModule_SupervisorRequestFragmentProviderFactory(module);
    }

    public static ISupervisorRequestFragmentProvider supervisorRequestFragmentProvider(CommonModule instance) {
        // Throws a NullPointerException if the module's result is null, because this binding does
        // not allow null.
        return Preconditions.checkNotNullFromProvides(instance.supervisorRequestFragmentProvider());
    }
}

/*
 * Resolves IRemarkTestCountProvider by invoking CommonModule.provideIRemarkTestCountProvider() and
 * guaranteeing a non-null result. The factory keeps only the module reference, and each get() call
 * reaches the module method again.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_remark.domain.IRemarkTestCountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideIRemarkTestCountProviderFactory implements Factory<IRemarkTestCountProvider> {
    private final CommonModule module;

    public CommonModule_ProvideIRemarkTestCountProviderFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public IRemarkTestCountProvider get() {
        // Delegates to the static helper, which owns the null check.
        return provideIRemarkTestCountProvider(this.module);
    }

    public static CommonModule_ProvideIRemarkTestCountProviderFactory create(CommonModule module) {
        // Wraps the supplied module in a new factory; no other dependencies are needed for this
        // binding.
        return new CommonModule_ProvideIRemarkTestCountProviderFactory(module);
    }

    public static IRemarkTestCountProvider provideIRemarkTestCountProvider(CommonModule instance) {
        // A null from the module surfaces here as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideIRemarkTestCountProvider());
    }
}

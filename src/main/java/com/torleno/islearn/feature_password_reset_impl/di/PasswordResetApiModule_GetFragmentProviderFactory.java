/*
 * Dagger factory that gets an IResetPasswordFragmentProvider from a PasswordResetApiModule,
 * rejecting a null result. The instance get() and the static getFragmentProvider() run the same
 * code path.
 */
package com.torleno.islearn.feature_password_reset_impl.di;

import com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordResetApiModule_GetFragmentProviderFactory implements Factory<IResetPasswordFragmentProvider> {
    private final PasswordResetApiModule module;

    public PasswordResetApiModule_GetFragmentProviderFactory(PasswordResetApiModule moduleParam) {
        this.module = moduleParam;
    }

    /**
     * Calls the module on every get() and caches nothing, so the module's method decides whether
     * the instance is reused.
     */
    public IResetPasswordFragmentProvider get() {
        return getFragmentProvider(module);
    }

    public static PasswordResetApiModule_GetFragmentProviderFactory create(PasswordResetApiModule moduleParam) {
        return new PasswordResetApiModule_GetFragmentProviderFactory(moduleParam);
    }

    /**
     * If the module's getFragmentProvider() returns null, this throws a NullPointerException
     * instead of injecting null.
     */
    public static IResetPasswordFragmentProvider getFragmentProvider(PasswordResetApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getFragmentProvider());
    }
}

/*
 * Dagger factory for IResetPasswordLinkHandler. Its get() forwards to a static method, which calls
 * PasswordResetApiModule.getLinkHandler() and rejects a null result.
 */
package com.torleno.islearn.feature_password_reset_impl.di;

import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordResetApiModule_GetLinkHandlerFactory implements Factory<IResetPasswordLinkHandler> {
    private final PasswordResetApiModule module;

    public PasswordResetApiModule_GetLinkHandlerFactory(PasswordResetApiModule moduleParam) {
        this.module = moduleParam;
    }

    /**
     * Nothing is cached here; every call asks the module again.
     */
    public IResetPasswordLinkHandler get() {
        return getLinkHandler(module);
    }

    public static PasswordResetApiModule_GetLinkHandlerFactory create(PasswordResetApiModule moduleParam) {
        return new PasswordResetApiModule_GetLinkHandlerFactory(moduleParam);
    }

    /**
     * Can be called without a factory instance. It throws a NullPointerException if the module
     * returns null.
     */
    public static IResetPasswordLinkHandler getLinkHandler(PasswordResetApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getLinkHandler());
    }
}

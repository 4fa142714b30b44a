/*
 * Dagger factory that takes IResetPasswordUseCase from PasswordResetApiModule. Each get() goes
 * through the static getResetPasswordUseCase(), which calls the module method and refuses a null
 * result.
 */
package com.torleno.islearn.feature_password_reset_impl.di;

import com.torleno.islearn.feature_password_reset_api.IResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordResetApiModule_GetResetPasswordUseCaseFactory implements Factory<IResetPasswordUseCase> {
    private final PasswordResetApiModule module;

    public PasswordResetApiModule_GetResetPasswordUseCaseFactory(PasswordResetApiModule moduleParam) {
        this.module = moduleParam;
    }

    /**
     * Asks the module again on every call and keeps no instance of its own.
     */
    public IResetPasswordUseCase get() {
        return getResetPasswordUseCase(module);
    }

    public static PasswordResetApiModule_GetResetPasswordUseCaseFactory create(PasswordResetApiModule moduleParam) {
        return new PasswordResetApiModule_GetResetPasswordUseCaseFactory(moduleParam);
    }

    /**
     * A null from the module's getResetPasswordUseCase() becomes a NullPointerException here.
     */
    public static IResetPasswordUseCase getResetPasswordUseCase(PasswordResetApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getResetPasswordUseCase());
    }
}

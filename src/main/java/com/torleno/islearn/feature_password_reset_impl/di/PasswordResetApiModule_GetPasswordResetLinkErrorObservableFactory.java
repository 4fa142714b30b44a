/*
 * Dagger factory exposing the module's IPasswordResetLinkErrorObservable. The create() method only
 * wraps the module, and each get() runs the static method, which asks PasswordResetApiModule for
 * the observable and turns a null answer into a NullPointerException.
 */
package com.torleno.islearn.feature_password_reset_impl.di;

import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordResetApiModule_GetPasswordResetLinkErrorObservableFactory implements Factory<IPasswordResetLinkErrorObservable> {
    private final PasswordResetApiModule module;

    public PasswordResetApiModule_GetPasswordResetLinkErrorObservableFactory(PasswordResetApiModule moduleParam) {
        this.module = moduleParam;
    }

    /**
     * Whether callers share one observable depends on the module's method; this factory adds no
     * caching.
     */
    public IPasswordResetLinkErrorObservable get() {
        return getPasswordResetLinkErrorObservable(module);
    }

    public static PasswordResetApiModule_GetPasswordResetLinkErrorObservableFactory create(PasswordResetApiModule moduleParam) {
        return new PasswordResetApiModule_GetPasswordResetLinkErrorObservableFactory(moduleParam);
    }

    /**
     * checkNotNullFromProvides enforces that this binding is never null.
     */
    public static IPasswordResetLinkErrorObservable getPasswordResetLinkErrorObservable(PasswordResetApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getPasswordResetLinkErrorObservable());
    }
}

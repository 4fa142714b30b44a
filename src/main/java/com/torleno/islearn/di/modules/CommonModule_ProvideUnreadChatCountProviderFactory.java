/*
 * Supplies the concrete UnreadChatCountProvider by delegating to
 * CommonModule.provideUnreadChatCountProvider() and rejecting a null result. Nothing is cached, so
 * each get() triggers a fresh call into the module.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_messaging_impl.domain.UnreadChatCountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideUnreadChatCountProviderFactory implements Factory<UnreadChatCountProvider> {
    private final CommonModule module;

    public CommonModule_ProvideUnreadChatCountProviderFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public UnreadChatCountProvider get() {
        // Uses the static helper so the null guard is applied on every path.
        return provideUnreadChatCountProvider(this.module);
    }

    public static CommonModule_ProvideUnreadChatCountProviderFactory create(CommonModule module) {
        return new CommonModule_ProvideUnreadChatCountProviderFactory(module);
    }

    public static UnreadChatCountProvider provideUnreadChatCountProvider(CommonModule instance) {
        // Throws a NullPointerException on a null result from the module.
        return Preconditions.checkNotNullFromProvides(instance.provideUnreadChatCountProvider());
    }
}

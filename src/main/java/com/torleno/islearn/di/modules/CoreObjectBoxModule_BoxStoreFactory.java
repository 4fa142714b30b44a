/*
 * Obtains an ObjectBox BoxStore by resolving the application Context and handing it to
 * CoreObjectBoxModule.boxStore(Context), with a null check on the result. The factory keeps no
 * store of its own. Every get() resolves the context and calls the module again, so whether one
 * store is shared is decided by the module method, not by this class.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class CoreObjectBoxModule_BoxStoreFactory implements Factory<BoxStore> {
    private final CoreObjectBoxModule module;
    /**
     * Context is kept as a Provider, so it is resolved only when a store is requested.
     */
    private final Provider<Context> applicationContextProvider;

    public CoreObjectBoxModule_BoxStoreFactory(CoreObjectBoxModule module, Provider<Context> applicationContextProvider) {
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public BoxStore get() {
        // Resolves the context at call time and forwards it to the static helper.
        return boxStore(this.module, this.applicationContextProvider.get());
    }

    public static CoreObjectBoxModule_BoxStoreFactory create(CoreObjectBoxModule module, Provider<Context> applicationContextProvider) {
        return new CoreObjectBoxModule_BoxStoreFactory(module, applicationContextProvider);
    }

    public static BoxStore boxStore(CoreObjectBoxModule instance, Context applicationContext) {
        // Throws a NullPointerException if the module returns a null BoxStore.
        return Preconditions.checkNotNullFromProvides(instance.boxStore(applicationContext));
    }
}

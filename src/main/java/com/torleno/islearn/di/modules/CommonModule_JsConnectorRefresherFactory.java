/*
 * Supplies IJSConnectorRefresher to the dependency graph through
 * CommonModule.jsConnectorRefresher(), checking the result for null. Apart from the module
 * reference the class holds no state, and each get() calls the module anew.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.corecontent.domain.downloads.IJSConnectorRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_JsConnectorRefresherFactory implements Factory<IJSConnectorRefresher> {
    private final CommonModule module;

    public CommonModule_JsConnectorRefresherFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public IJSConnectorRefresher get() {
        // Delegates to the static helper, so both entry points apply the same check.
        return jsConnectorRefresher(this.module);
    }

    public static CommonModule_JsConnectorRefresherFactory create(CommonModule module) {
        return new CommonModule_JsConnectorRefresherFactory(module);
    }

    public static IJSConnectorRefresher jsConnectorRefresher(CommonModule instance) {
        // Fails with a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.jsConnectorRefresher());
    }
}

/*
 * Hands out the ISessionListUpdater binding by invoking CommonModule.dashboardSessionListUpdater()
 * on each get() and rejecting a null result. The factory holds no state apart from the module it
 * was created with.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_DashboardSessionListUpdaterFactory implements Factory<ISessionListUpdater> {
    private final CommonModule module;

    public CommonModule_DashboardSessionListUpdaterFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public ISessionListUpdater get() {
        // Reads the stored module at call time, so the module must be set before the first get().
        return dashboardSessionListUpdater(this.module);
    }

    public static CommonModule_DashboardSessionListUpdaterFactory create(CommonModule module) {
        return new CommonModule_DashboardSessionListUpdaterFactory(module);
    }

    public static ISessionListUpdater dashboardSessionListUpdater(CommonModule instance) {
        // Throws a NullPointerException if the module method yields null.
        return Preconditions.checkNotNullFromProvides(instance.dashboardSessionListUpdater());
    }
}

/*
 * Resolves IDashboardSynchronizer for Dagger by calling CommonModule.dashboardSynchronizer() and
 * validating that the result is non-null. No instance is kept between calls, so repeated get()
 * calls reach the module method each time.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_DashboardSynchronizerFactory implements Factory<IDashboardSynchronizer> {
    private final CommonModule module;

    public CommonModule_DashboardSynchronizerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public IDashboardSynchronizer get() {
        // Shares the static helper's null check rather than calling the module directly.
        return dashboardSynchronizer(this.module);
    }

    public static CommonModule_DashboardSynchronizerFactory create(CommonModule module) {
        return new CommonModule_DashboardSynchronizerFactory(module);
    }

    public static IDashboardSynchronizer dashboardSynchronizer(CommonModule instance) {
        // A null from the module is turned into a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(instance.dashboardSynchronizer());
    }
}

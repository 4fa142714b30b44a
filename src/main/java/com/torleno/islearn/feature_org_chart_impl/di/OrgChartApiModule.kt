package com.torleno.islearn.feature_org_chart_impl.di

import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus
import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory
import com.torleno.islearn.feature_public_profile_api.ui.IEmployeeListAdapterFactory
import dagger.Module
import dagger.Provides

/**
 * What the org chart gives the app's graph: its event bus and employee rows for the public profile.
 */
@Module
class OrgChartApiModule {
    @Provides
    fun orgChartEventBus(): IOrgChartEventBus = IOrgChartComponent.get().eventBus

    @Provides
    fun employeeListAdapterFactory(): IEmployeeListAdapterFactory = IOrgChartComponent.get().employeeListAdapterFactory

    @Provides
    fun filterIdsFactory(): IFilterIdsFactory = IOrgChartComponent.get().filterIdsFactory
}

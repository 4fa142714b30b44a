/*
 * Builds OrgChartGateway instances for Dagger injection from four providers: network state,
 * analytics logger, coroutine context and data mapper. create wraps the providers in a factory,
 * and get pulls one value from each provider and hands them to newInstance, which calls the
 * gateway constructor with the arguments in that same order.
 */
package com.torleno.islearn.feature_org_chart_impl.data.gateway;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_org_chart_impl.data.OrgChartDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgChartGateway_Factory implements Factory<OrgChartGateway> {
    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
    private final Provider<CoroutineContextProvider> coroutineContextProvider;
    private final Provider<OrgChartDataMapper> dataMapperProvider;
    private final Provider<INetworkStateProvider> networkStateProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public OrgChartGateway_Factory(Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<OrgChartDataMapper> dataMapperProvider) {
        this.networkStateProvider = networkStateProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.dataMapperProvider = dataMapperProvider;
    }

    @Override
    public OrgChartGateway get() {
        // Each call asks every provider again and builds a new gateway, so whether the
        // dependencies are shared depends on how each provider is scoped.
        return newInstance(this.networkStateProvider.get(), this.analyticsLoggerProvider.get(), this.coroutineContextProvider.get(), this.dataMapperProvider.get());
    }

    public static OrgChartGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<OrgChartDataMapper> dataMapperProvider) {
        return new OrgChartGateway_Factory(networkStateProvider, analyticsLoggerProvider, coroutineContextProvider, dataMapperProvider);
    }

    /**
     * Lets a caller that already holds all four dependencies build a gateway without any
     * providers.
     */
    public static OrgChartGateway newInstance(INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger, CoroutineContextProvider coroutineContextProvider, OrgChartDataMapper dataMapper) {
        return new OrgChartGateway(networkStateProvider, analyticsLogger, coroutineContextProvider, dataMapper);
    }
}

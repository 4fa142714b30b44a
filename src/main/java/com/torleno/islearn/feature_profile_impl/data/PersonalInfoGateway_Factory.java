/*
 * Builds PersonalInfoGateway objects for Dagger from three providers. get() asks each provider for
 * a value on every call and hands them to newInstance, which calls the gateway constructor;
 * create() only wraps the providers, so nothing is resolved until get() runs.
 */
package com.torleno.islearn.feature_profile_impl.data;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoGateway_Factory implements Factory<PersonalInfoGateway> {
    private final Provider<IAnalyticsLogger> analyticsLoggerProvider;
    private final Provider<Gson> jsonParserProvider;
    private final Provider<INetworkStateProvider> networkStateProvider;

    /**
     * Only stores the providers without calling them, so their values are resolved later, inside
     * get().
     */
    public PersonalInfoGateway_Factory(Provider<INetworkStateProvider> networkStateProvider, Provider<Gson> jsonParserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
        this.networkStateProvider = networkStateProvider;
        this.jsonParserProvider = jsonParserProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public PersonalInfoGateway get() {
        // Arguments follow the constructor order of network state, JSON parser and analytics
        // logger, not the field declaration order.
        return newInstance(this.networkStateProvider.get(), this.jsonParserProvider.get(), this.analyticsLoggerProvider.get());
    }

    public static PersonalInfoGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider, Provider<Gson> jsonParserProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
        return new PersonalInfoGateway_Factory(networkStateProvider, jsonParserProvider, analyticsLoggerProvider);
    }

    /**
     * Builds the gateway from ready instances without any provider, giving the same construction
     * path that get() uses.
     */
    public static PersonalInfoGateway newInstance(INetworkStateProvider networkStateProvider, Gson jsonParser, IAnalyticsLogger analyticsLogger) {
        return new PersonalInfoGateway(networkStateProvider, jsonParser, analyticsLogger);
    }
}

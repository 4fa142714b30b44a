/*
 * Builds CompetencyAppraisalGateway objects for the dependency graph: get asks the held provider
 * for a RequestWrapper and hands it to newInstance, which calls the gateway constructor.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompetencyAppraisalGateway_Factory implements Factory<CompetencyAppraisalGateway> {
    private final Provider<RequestWrapper> requestWrapperProvider;

    public CompetencyAppraisalGateway_Factory(Provider<RequestWrapper> requestWrapper) {
        this.requestWrapperProvider = requestWrapper;
    }

    @Override // javax.inject.Provider
    public CompetencyAppraisalGateway get() {
        // Nothing is cached here, so each call yields a new gateway built around whatever
        // RequestWrapper the provider returns at that moment.
        return newInstance(this.requestWrapperProvider.get());
    }

    public static CompetencyAppraisalGateway_Factory create(Provider<RequestWrapper> requestWrapper) {
        return new CompetencyAppraisalGateway_Factory(requestWrapper);
    }

    public static CompetencyAppraisalGateway newInstance(RequestWrapper requestWrapper) {
        return new CompetencyAppraisalGateway(requestWrapper);
    }
}

/*
 * Builds CompetencyAppraisalRepository objects for the dependency graph from two providers, one
 * for the gateway and one for the JSON mapper. get pulls one value from each and passes them to
 * newInstance, which calls the repository constructor with the gateway first and the mapper
 * second.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.data;

import com.torleno.islearn.feature_competency_appraisal_impl.domain.JsonDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompetencyAppraisalRepository_Factory implements Factory<CompetencyAppraisalRepository> {
    private final Provider<CompetencyAppraisalGateway> gatewayProvider;
    private final Provider<JsonDataMapper> itemsMapperProvider;

    public CompetencyAppraisalRepository_Factory(Provider<CompetencyAppraisalGateway> gateway, Provider<JsonDataMapper> itemsMapper) {
        this.gatewayProvider = gateway;
        this.itemsMapperProvider = itemsMapper;
    }

    @Override // javax.inject.Provider
    public CompetencyAppraisalRepository get() {
        // No caching: every call resolves both providers again and returns a new repository, so
        // callers never share one through this factory.
        return newInstance(this.gatewayProvider.get(), this.itemsMapperProvider.get());
    }

    public static CompetencyAppraisalRepository_Factory create(Provider<CompetencyAppraisalGateway> gateway, Provider<JsonDataMapper> itemsMapper) {
        return new CompetencyAppraisalRepository_Factory(gateway, itemsMapper);
    }

    public static CompetencyAppraisalRepository newInstance(CompetencyAppraisalGateway competencyAppraisalGateway, JsonDataMapper jsonDataMapper) {
        return new CompetencyAppraisalRepository(competencyAppraisalGateway, jsonDataMapper);
    }
}

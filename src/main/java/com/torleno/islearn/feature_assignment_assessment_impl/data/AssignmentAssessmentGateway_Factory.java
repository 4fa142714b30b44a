/*
 * Dagger factory for AssignmentAssessmentGateway: each get() takes a RequestWrapper and a
 * JsonDataMapper from their providers and builds a new gateway through newInstance. The gateway
 * keeps no state beyond these two, so separate instances differ only in what the providers give.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentAssessmentGateway_Factory implements Factory<AssignmentAssessmentGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public AssignmentAssessmentGateway_Factory(Provider<RequestWrapper> requestWrapperProvider, Provider<JsonDataMapper> mapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AssignmentAssessmentGateway get() {
    return newInstance(requestWrapperProvider.get(), mapperProvider.get());
  }

  public static AssignmentAssessmentGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider, Provider<JsonDataMapper> mapperProvider) {
    return new AssignmentAssessmentGateway_Factory(requestWrapperProvider, mapperProvider);
  }

  /**
   * Static route to the constructor, with the wrapper first and then the mapper.
   */
  public static AssignmentAssessmentGateway newInstance(RequestWrapper requestWrapper, JsonDataMapper mapper) {
    return new AssignmentAssessmentGateway(requestWrapper, mapper);
  }
}

/*
 * Supplies AssignmentListDomainMapper to Dagger from one user provider. Each get call resolves it
 * and builds a new mapper, which the list use case then uses to set isMine on every attempt
 * summary.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentListDomainMapper_Factory implements Factory<AssignmentListDomainMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  public AssignmentListDomainMapper_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public AssignmentListDomainMapper get() {
    // Reading the provider here defers creating the user provider until a mapper is requested.
    return newInstance(userProviderProvider.get());
  }

  public static AssignmentListDomainMapper_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new AssignmentListDomainMapper_Factory(userProviderProvider);
  }

  public static AssignmentListDomainMapper newInstance(IUserProvider userProvider) {
    return new AssignmentListDomainMapper(userProvider);
  }
}

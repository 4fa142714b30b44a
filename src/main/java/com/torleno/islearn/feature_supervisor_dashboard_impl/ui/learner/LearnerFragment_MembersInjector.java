/*
 * Fills four fields of an existing LearnerFragment from Dagger providers: the tabs adapter
 * factory, the leave-status UI mapper, the supervisor-requests feature flags and the
 * supervisor-request fragment provider. injectMembers takes one value from each provider and
 * passes it to a matching static setter, which writes the field directly. The static setters can
 * also be called alone to set a single field. Nothing is cached here, so whether two fragments get
 * the same object or separate ones depends only on each provider.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner;

import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SupervisorRequestsFeatureFlagsProvider;
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnerFragment_MembersInjector implements MembersInjector<LearnerFragment> {
  /**
   * The fields hold providers, not values, so each object is fetched only when a fragment is
   * injected.
   */
  private final Provider<ILearnerTabsAdapterFactory> learnerTabsAdapterFactoryProvider;

  private final Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider;

  private final Provider<SupervisorRequestsFeatureFlagsProvider> supervisorRequestsFeatureFlagsProvider;

  private final Provider<ISupervisorRequestFragmentProvider> supervisorRequestFragmentProvider;

  public LearnerFragment_MembersInjector(
      Provider<ILearnerTabsAdapterFactory> learnerTabsAdapterFactoryProvider,
      Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider,
      Provider<SupervisorRequestsFeatureFlagsProvider> supervisorRequestsFeatureFlagsProvider,
      Provider<ISupervisorRequestFragmentProvider> supervisorRequestFragmentProvider) {
    this.learnerTabsAdapterFactoryProvider = learnerTabsAdapterFactoryProvider;
    this.userLeaveStatusUiMapperProvider = userLeaveStatusUiMapperProvider;
    this.supervisorRequestsFeatureFlagsProvider = supervisorRequestsFeatureFlagsProvider;
    this.supervisorRequestFragmentProvider = supervisorRequestFragmentProvider;
  }

  public static MembersInjector<LearnerFragment> create(
      Provider<ILearnerTabsAdapterFactory> learnerTabsAdapterFactoryProvider,
      Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider,
      Provider<SupervisorRequestsFeatureFlagsProvider> supervisorRequestsFeatureFlagsProvider,
      Provider<ISupervisorRequestFragmentProvider> supervisorRequestFragmentProvider) {
    return new LearnerFragment_MembersInjector(learnerTabsAdapterFactoryProvider, userLeaveStatusUiMapperProvider, supervisorRequestsFeatureFlagsProvider, supervisorRequestFragmentProvider);
  }

  @Override
  public void injectMembers(LearnerFragment instance) {
    // Each provider is asked once per fragment, in this order; if one get throws, the fields after
    // it are left unset.
    injectLearnerTabsAdapterFactory(instance, learnerTabsAdapterFactoryProvider.get());
    injectUserLeaveStatusUiMapper(instance, userLeaveStatusUiMapperProvider.get());
    injectSupervisorRequestsFeatureFlagsProvider(instance, supervisorRequestsFeatureFlagsProvider.get());
    injectSupervisorRequestFragmentProvider(instance, supervisorRequestFragmentProvider.get());
  }

  public static void injectLearnerTabsAdapterFactory(LearnerFragment instance,
      ILearnerTabsAdapterFactory learnerTabsAdapterFactory) {
    // This writes the fragment's field directly, so the field cannot be private and must be
    // visible from this package.
    instance.learnerTabsAdapterFactory = learnerTabsAdapterFactory;
  }

  public static void injectUserLeaveStatusUiMapper(LearnerFragment instance,
      IUserLeaveStatusUiMapper userLeaveStatusUiMapper) {
    instance.userLeaveStatusUiMapper = userLeaveStatusUiMapper;
  }

  public static void injectSupervisorRequestsFeatureFlagsProvider(LearnerFragment instance,
      SupervisorRequestsFeatureFlagsProvider supervisorRequestsFeatureFlagsProvider) {
    instance.supervisorRequestsFeatureFlagsProvider = supervisorRequestsFeatureFlagsProvider;
  }

  public static void injectSupervisorRequestFragmentProvider(LearnerFragment instance,
      ISupervisorRequestFragmentProvider supervisorRequestFragmentProvider) {
    instance.supervisorRequestFragmentProvider = supervisorRequestFragmentProvider;
  }
}

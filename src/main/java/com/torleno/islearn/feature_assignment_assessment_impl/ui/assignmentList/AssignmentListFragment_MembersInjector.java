/*
 * Dagger members injector for AssignmentListFragment. It sets the fragment's
 * emptyListImageFeatureToggle field, which the component's inject call in onCreate reaches through
 * injectMembers. Each injectMembers call takes a fresh value from the provider. The static inject
 * method writes the field straight onto any instance.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssignmentListFragment_MembersInjector implements MembersInjector<AssignmentListFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public AssignmentListFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<AssignmentListFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new AssignmentListFragment_MembersInjector(emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(AssignmentListFragment instance) {
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(AssignmentListFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    // Kotlin's lateinit @Inject property has a public field, so Java can set it directly.
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}

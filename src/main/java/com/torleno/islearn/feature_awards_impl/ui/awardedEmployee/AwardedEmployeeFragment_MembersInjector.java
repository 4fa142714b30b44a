/*
 * Injects two fields into an AwardedEmployeeFragment: an AwardedEmployeeUiStateMapper and an
 * IEmptyListImageFeatureToggle. The class holds one provider per field. injectMembers fetches from
 * the mapper provider first and the toggle provider second, and passes each result to a static
 * method that assigns the matching field. Those static methods need no injector instance, so a
 * single field can be set by hand.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeUiStateMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardedEmployeeFragment_MembersInjector implements MembersInjector<AwardedEmployeeFragment> {
  private final Provider<AwardedEmployeeUiStateMapper> awardedEmployeeUiStateMapperProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public AwardedEmployeeFragment_MembersInjector(
      Provider<AwardedEmployeeUiStateMapper> awardedEmployeeUiStateMapperProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.awardedEmployeeUiStateMapperProvider = awardedEmployeeUiStateMapperProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  public static MembersInjector<AwardedEmployeeFragment> create(
      Provider<AwardedEmployeeUiStateMapper> awardedEmployeeUiStateMapperProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new AwardedEmployeeFragment_MembersInjector(awardedEmployeeUiStateMapperProvider, emptyListImageFeatureToggleProvider);
  }

  @Override
  public void injectMembers(AwardedEmployeeFragment instance) {
    // If the mapper provider throws, the toggle field is left unset, because the second fetch
    // never runs.
    injectAwardedEmployeeUiStateMapper(instance, awardedEmployeeUiStateMapperProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
  }

  public static void injectAwardedEmployeeUiStateMapper(AwardedEmployeeFragment instance,
      AwardedEmployeeUiStateMapper awardedEmployeeUiStateMapper) {
    // Overwrites any earlier value, and nothing here checks for null.
    instance.awardedEmployeeUiStateMapper = awardedEmployeeUiStateMapper;
  }

  public static void injectEmptyListImageFeatureToggle(AwardedEmployeeFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }
}

/*
 * Builds CompetencyAppraisalViewModel objects for Dagger from providers of a competency
 * repository, a navigator, an ItemsMapper and an initial state. get pulls one value from each
 * provider at call time and hands them to newInstance, which runs the view model constructor; no
 * instance is kept between calls. create wraps the public constructor so wiring code can use
 * either.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_competency_appraisal_impl.domain.ICompetencyAppraisalRepository;
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.ItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompetencyAppraisalViewModel_Factory implements Factory<CompetencyAppraisalViewModel> {
  private final Provider<ICompetencyAppraisalRepository> repositoryProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<ItemsMapper> itemsMapperProvider;

  private final Provider<CompetencyAppraisalState> initialStateProvider;

  public CompetencyAppraisalViewModel_Factory(
      Provider<ICompetencyAppraisalRepository> repositoryProvider,
      Provider<IBaseNavigator> navigatorProvider, Provider<ItemsMapper> itemsMapperProvider,
      Provider<CompetencyAppraisalState> initialStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.itemsMapperProvider = itemsMapperProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public CompetencyAppraisalViewModel get() {
    // Each get draws all four values again, so two view models built here share a dependency only
    // if its provider returns the same object.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), itemsMapperProvider.get(), initialStateProvider.get());
  }

  public static CompetencyAppraisalViewModel_Factory create(
      Provider<ICompetencyAppraisalRepository> repositoryProvider,
      Provider<IBaseNavigator> navigatorProvider, Provider<ItemsMapper> itemsMapperProvider,
      Provider<CompetencyAppraisalState> initialStateProvider) {
    return new CompetencyAppraisalViewModel_Factory(repositoryProvider, navigatorProvider, itemsMapperProvider, initialStateProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without providers;
   * arguments go straight to the constructor in this order.
   */
  public static CompetencyAppraisalViewModel newInstance(
      ICompetencyAppraisalRepository repository, IBaseNavigator navigator,
      ItemsMapper itemsMapper, CompetencyAppraisalState initialState) {
    return new CompetencyAppraisalViewModel(repository, navigator, itemsMapper, initialState);
  }
}

/*
 * Builds LearnerAwardsViewModel objects for dagger from three stored providers: an initial
 * LearnerAwardsState, a navigator and a GetLearnerAwardsUseCase. get() fetches one value from each
 * provider and passes them through newInstance to the view model constructor. create is a static
 * shortcut that returns a new factory over the given providers.
 */
package com.torleno.islearn.feature_awards_impl.presentation.learnerAwards;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_awards_impl.domain.GetLearnerAwardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerAwardsViewModel_Factory implements Factory<LearnerAwardsViewModel> {
  private final Provider<LearnerAwardsState> initialStateProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<GetLearnerAwardsUseCase> getLearnerAwardsProvider;

  public LearnerAwardsViewModel_Factory(Provider<LearnerAwardsState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetLearnerAwardsUseCase> getLearnerAwardsProvider) {
    this.initialStateProvider = initialStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.getLearnerAwardsProvider = getLearnerAwardsProvider;
  }

  @Override
  public LearnerAwardsViewModel get() {
    // Java evaluates arguments left to right, so the state provider runs first, then the
    // navigator, then the use case. A provider that throws stops the later ones from being called.
    return newInstance(initialStateProvider.get(), navigatorProvider.get(), getLearnerAwardsProvider.get());
  }

  public static LearnerAwardsViewModel_Factory create(
      Provider<LearnerAwardsState> initialStateProvider,
      Provider<IBaseNavigator> navigatorProvider,
      Provider<GetLearnerAwardsUseCase> getLearnerAwardsProvider) {
    return new LearnerAwardsViewModel_Factory(initialStateProvider, navigatorProvider, getLearnerAwardsProvider);
  }

  public static LearnerAwardsViewModel newInstance(LearnerAwardsState initialState,
      IBaseNavigator navigator, GetLearnerAwardsUseCase getLearnerAwards) {
    return new LearnerAwardsViewModel(initialState, navigator, getLearnerAwards);
  }
}

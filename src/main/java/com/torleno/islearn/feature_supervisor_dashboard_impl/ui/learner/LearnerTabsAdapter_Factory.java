/*
 * Builds a LearnerTabsAdapter from a LearnerFragment supplied at call time, plus three fragment
 * providers: competency appraisal, on-the-job training employee list and learner awards. It does
 * not implement Dagger's Factory, because the fragment comes from the caller rather than from the
 * graph. ILearnerTabsAdapterFactory_Impl holds one instance of this class and forwards its
 * get(fragment) here.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner;

import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider;
import com.torleno.islearn.feature_competency_appraisal_api.ICompetencyAppraisalFragmentProvider;
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider;

import javax.inject.Provider;

public final class LearnerTabsAdapter_Factory {
  /**
   * The three providers are resolved again on every get, not when this factory is constructed, so
   * each adapter receives whatever the providers return at that moment.
   */
  private final Provider<ICompetencyAppraisalFragmentProvider> competencyAppraisalFragmentProvider;

  private final Provider<IOnTheJobTrainingEmployeeListFragmentProvider> onTheJobTrainingEmployeeListFragmentProvider;

  private final Provider<ILearnerAwardsFragmentProvider> learnerAwardsFragmentProvider;

  public LearnerTabsAdapter_Factory(
      Provider<ICompetencyAppraisalFragmentProvider> competencyAppraisalFragmentProvider,
      Provider<IOnTheJobTrainingEmployeeListFragmentProvider> onTheJobTrainingEmployeeListFragmentProvider,
      Provider<ILearnerAwardsFragmentProvider> learnerAwardsFragmentProvider) {
    this.competencyAppraisalFragmentProvider = competencyAppraisalFragmentProvider;
    this.onTheJobTrainingEmployeeListFragmentProvider = onTheJobTrainingEmployeeListFragmentProvider;
    this.learnerAwardsFragmentProvider = learnerAwardsFragmentProvider;
  }

  public LearnerTabsAdapter get(LearnerFragment fragment) {
    // The fragment is passed through unchanged as the first constructor argument, and the
    // providers are read in the order they are declared.
    return newInstance(fragment, competencyAppraisalFragmentProvider.get(), onTheJobTrainingEmployeeListFragmentProvider.get(), learnerAwardsFragmentProvider.get());
  }

  public static LearnerTabsAdapter_Factory create(
      Provider<ICompetencyAppraisalFragmentProvider> competencyAppraisalFragmentProvider,
      Provider<IOnTheJobTrainingEmployeeListFragmentProvider> onTheJobTrainingEmployeeListFragmentProvider,
      Provider<ILearnerAwardsFragmentProvider> learnerAwardsFragmentProvider) {
    return new LearnerTabsAdapter_Factory(competencyAppraisalFragmentProvider, onTheJobTrainingEmployeeListFragmentProvider, learnerAwardsFragmentProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the adapter directly, without going
   * through providers.
   */
  public static LearnerTabsAdapter newInstance(LearnerFragment fragment,
      ICompetencyAppraisalFragmentProvider competencyAppraisalFragmentProvider,
      IOnTheJobTrainingEmployeeListFragmentProvider onTheJobTrainingEmployeeListFragmentProvider,
      ILearnerAwardsFragmentProvider learnerAwardsFragmentProvider) {
    return new LearnerTabsAdapter(fragment, competencyAppraisalFragmentProvider, onTheJobTrainingEmployeeListFragmentProvider, learnerAwardsFragmentProvider);
  }
}

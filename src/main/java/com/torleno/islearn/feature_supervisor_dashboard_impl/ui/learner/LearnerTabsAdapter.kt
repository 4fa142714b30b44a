/*
 * Supplies the pages and titles for the learner screen's tabs, one fragment per LearnerTab entry.
 * Fragments for the learner's details, content and achievements are created here. On-the-job
 * training, competency and awards pages come from injected providers keyed by the employee id. The
 * hosting LearnerFragment is passed in through the assisted factory and also serves as the context
 * for resolving tab titles.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner

import androidx.fragment.app.Fragment
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider
import com.torleno.islearn.feature_competency_appraisal_api.ICompetencyAppraisalFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerTab
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements.LearnerAchievementsFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content.LearnerContentFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.LearnerDetailsFragment
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class LearnerTabsAdapter @AssistedInject constructor(
    @Assisted private val fragment: LearnerFragment,
    private val competencyAppraisalFragmentProvider: ICompetencyAppraisalFragmentProvider,
    private val onTheJobTrainingEmployeeListFragmentProvider: IOnTheJobTrainingEmployeeListFragmentProvider,
    private val learnerAwardsFragmentProvider: ILearnerAwardsFragmentProvider
) : DynamicTabAdapter<TabItem<LearnerTab>>(fragment) {

    /**
     * Picks the page by the tab type at the given position; an out-of-range position yields null
     * and falls through to a blank Fragment rather than throwing.
     */
    override fun createFragment(items: List<TabItem<LearnerTab>>, position: Int): Fragment =
        when (val tabType = items.getOrNull(position)?.type) {
            LearnerTab.Info -> LearnerDetailsFragment.newInstance()
            is LearnerTab.Learning -> LearnerContentFragment.newInstance(learner = tabType.learner)
            is LearnerTab.OnTheJobTraining -> {
                onTheJobTrainingEmployeeListFragmentProvider.provide(employeeId = tabType.employeeId)
            }
            is LearnerTab.Competencies -> {
                competencyAppraisalFragmentProvider.providerCompetencyAppraisalFragment(tabType.employeeId)
            }
            is LearnerTab.Awards -> {
                learnerAwardsFragmentProvider.get(tabType.employeeId)
            }
            LearnerTab.Achievements -> LearnerAchievementsFragment.newInstance()
            null -> Fragment()
        }

    /**
     * Inside with(fragment) the fragment is the innermost receiver, so the tab item is reached
     * through this@getName and getString resolves against the fragment.
     */
    override fun TabItem<LearnerTab>.getName(): String = with(fragment) {
        // The awards title comes from the shared core resources, unlike the other titles, which
        // come from this feature's R.
        val title = when (this@getName.type) {
            LearnerTab.Info -> R.string.learner_tab_title_info
            is LearnerTab.Learning -> R.string.learner_tab_title_learning_activities
            is LearnerTab.OnTheJobTraining -> R.string.learner_tab_title_on_the_job_training
            is LearnerTab.Competencies -> R.string.competency_appraisal_competency
            is LearnerTab.Awards -> com.torleno.islearn.coreres.R.string.awards_title
            LearnerTab.Achievements -> R.string.learner_tab_title_achievements
        }
        getString(title)
    }
}

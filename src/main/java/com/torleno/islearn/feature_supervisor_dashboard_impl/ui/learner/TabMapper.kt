/*
 * Builds the ordered tab list for a learner screen from feature flags and keeps any tab selection
 * that existed before the rebuild.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner

import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerTab
import javax.inject.Inject

class TabMapper @Inject constructor(
    private val userProvider: IUserProvider
) {
    fun mapTabs(
        oldTabs: List<TabItem<LearnerTab>>,
        employeeInfo: EmployeeInfo,
        hasAwards: Boolean
    ): List<TabItem<LearnerTab>> {
        // Order is fixed: Info, Learning, then optional on-the-job training and competencies, then
        // Achievements, and Awards last, which also needs hasAwards.
        val tabType = mutableListOf<LearnerTab>().apply {
            add(LearnerTab.Info)
            add(LearnerTab.Learning(employeeInfo))

            if (userProvider.features.isOnTheJobTrainingEnabled) {
                add(LearnerTab.OnTheJobTraining(employeeInfo.id))
            }

            if (userProvider.features.isCompetencyEnabled) {
                add(LearnerTab.Competencies(employeeInfo.id))
            }

            add(LearnerTab.Achievements)

            if (userProvider.features.isAwardsEnabled && hasAwards) {
                add(LearnerTab.Awards(employeeInfo.id))
            }
        }.toList()

        // Selection carries over by equality with an old tab. If the previously selected tab is
        // dropped, for example Awards when hasAwards turns false, no tab ends up selected.
        return tabType.map { tab ->
            val oldItem = oldTabs.find { it.type == tab }

            TabItem(
                type = tab,
                isSelected = oldItem?.isSelected ?: false
            )
        }
    }
}

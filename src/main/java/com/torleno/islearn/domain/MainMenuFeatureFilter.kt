/*
 * Decides which main-menu types a user may see by pairing each type with a predicate over the user
 * and the user's features, and keeping the types whose predicate holds. mapOf keeps insertion
 * order, so the result follows the order of the entries below, and a type with no entry is never
 * returned.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.feature_account_api.domain.account.KnowledgeBaseVersion
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.atLeast
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import javax.inject.Inject

class MainMenuFeatureFilter @Inject constructor() {
    operator fun invoke(user: LearnUser): List<MenuItemType> {
        val features = user.features
        // Computed once and shared by the two knowledge base entries, so exactly one of
        // RESOURCES_BASE_LEGACY and KNOWLEDGE_BASE appears when the resources base is enabled, and
        // neither appears when it is not.
        val isKnowledgeBaseV2 = features.preferredKnowledgeBaseVersion.atLeast(KnowledgeBaseVersion.V_2)
        val items = mapOf<MenuItemType, () -> Boolean>(
            MenuItemType.MY_COURSES to { features.isLearningContentEnabled },
            MenuItemType.EVENTS to { features.areTrainingsEnabled },
            MenuItemType.SUPERVISOR_DASHBOARD to { user.canViewSupervisorDashboard },
            MenuItemType.CATALOG to { features.isCoursesCatalogEnabled || features.isTrainingsCatalogEnabled },
            MenuItemType.NEWS to { features.isNewsEnabled },
            MenuItemType.MESSAGING to { features.isMessagingEnabled },
            MenuItemType.RESOURCES_BASE_LEGACY to { features.isResourcesBaseEnabled && !isKnowledgeBaseV2 },
            MenuItemType.KNOWLEDGE_BASE to { features.isResourcesBaseEnabled && isKnowledgeBaseV2 },
            MenuItemType.QUESTIONS_BANK to { features.isQuestionsBankEnabled },
            MenuItemType.ON_THE_JOB_TRAINING to {
                // Needs both the feature flag and a role: the user must observe job training or
                // have job training sessions.
                features.isOnTheJobTrainingEnabled && (user.isJobTrainingObserver || user.hasJobTrainingSessions)
            },
            MenuItemType.EMPLOYEE_APPRAISAL to { user.participatesInAppraisalSession },
            MenuItemType.ORG_CHART to { features.isOrgChartEnabled },
            MenuItemType.BIRTHDAYS to { features.birthdaySettings.isWidgetEnabled },
            MenuItemType.NEW_EMPLOYEES to { features.newEmployeesSettings.isEnabled },
            MenuItemType.SERVICES to { features.isExternalLinksEnabled },
            MenuItemType.SETTINGS to { true },
            MenuItemType.PULSE to { features.isPulseEnabled },
            MenuItemType.REMARK to { user.hasRemarkTestsEnrolled },
            MenuItemType.ASSIGNMENT_ASSESSMENT to { user.isAssignmentCurator },
            MenuItemType.AWARDS to { features.isAwardsEnabled },
        )
        // SETTINGS has a constant true predicate, so the returned list is never empty.
        return items
            .filter { (_, predicate) -> predicate.invoke() }
            .keys
            .toList()
    }
}

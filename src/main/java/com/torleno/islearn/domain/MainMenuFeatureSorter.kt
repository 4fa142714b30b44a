/*
 * Orders a user's visible main-menu types: one of three fixed orderings is picked from the user's
 * features and role, and each item is ranked by its position in it, with the item matching the
 * user's start page ranked -1 so it comes first.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.StartPage
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import javax.inject.Inject
import kotlin.comparisons.compareValues

class MainMenuFeatureSorter @Inject constructor() {
    operator fun invoke(user: LearnUser, items: List<MenuItemType>): List<MenuItemType> {
        // Learning content being off outranks the supervisor role when choosing the ordering.
        val sortType = when {
            !user.features.isLearningContentEnabled -> SORT_WITHOUT_LEARNING
            user.canViewSupervisorDashboard -> SORT_SUPERVISOR
            else -> SORT_LEARNER
        }
        // Types absent from the chosen list also get -1 from indexOf and tie with the start-page
        // item at the front.
        return items.sortedWith { o1, o2 ->
            val i1 = getMenuItemIndex(user, o1, sortType.indexOf(o1))
            val i2 = getMenuItemIndex(user, o2, sortType.indexOf(o2))
            // Sorts descending by rank, then reversed() makes it ascending; as the sort is stable,
            // items with equal ranks end up in reverse input order.
            compareValues(i2, i1)
        }.reversed()
    }

    /**
     * Example: a learner with start page NEWS and items MY_COURSES, NEWS, SETTINGS gets ranks 0,
     * -1 and 18, so the result is NEWS, MY_COURSES, SETTINGS.
     */
    private fun getMenuItemIndex(user: LearnUser, menuItem: MenuItemType, index: Int): Int {
        val startPage = when (menuItem) {
            MenuItemType.MY_COURSES -> StartPage.DEFAULT
            MenuItemType.CATALOG -> StartPage.CATALOG
            MenuItemType.EVENTS -> StartPage.TRAININGS
            // Both knowledge base types share one start page, so whichever is present can be
            // promoted.
            MenuItemType.RESOURCES_BASE_LEGACY,
            MenuItemType.KNOWLEDGE_BASE -> StartPage.KNOWLEDGE_BASE
            MenuItemType.EMPLOYEE_APPRAISAL -> StartPage.EMPLOYEE_APPRAISAL
            MenuItemType.SUPERVISOR_DASHBOARD -> StartPage.SUPERVISOR_DASHBOARD
            MenuItemType.NEWS -> StartPage.NEWS
            MenuItemType.ORG_CHART -> StartPage.ORGCHART
            MenuItemType.NEW_EMPLOYEES -> StartPage.NEW_EMPLOYEES
            MenuItemType.ON_THE_JOB_TRAINING -> StartPage.ON_THE_JOB_TRAINING
            MenuItemType.PULSE -> StartPage.PULSE
            MenuItemType.REMARK -> StartPage.REMARK

            else -> null
        }
        return if (startPage == user.features.startPage) -1 else index
    }

    companion object {
        /**
         * Tail of both learning orderings, so its ranks there are offset by the prefix length.
         */
        private val DEFAULT = listOf<MenuItemType>(
            MenuItemType.RESOURCES_BASE_LEGACY,
            MenuItemType.MESSAGING,
            MenuItemType.QUESTIONS_BANK,
            MenuItemType.ON_THE_JOB_TRAINING,
            MenuItemType.EMPLOYEE_APPRAISAL,
            MenuItemType.ORG_CHART,
            MenuItemType.BIRTHDAYS,
            MenuItemType.NEW_EMPLOYEES,
            MenuItemType.PULSE,
            MenuItemType.AWARDS,
            MenuItemType.REMARK,
            MenuItemType.ASSIGNMENT_ASSESSMENT,
            MenuItemType.SERVICES,
            MenuItemType.SETTINGS,
        )
        private val SORT_LEARNER = listOf<MenuItemType>(
            MenuItemType.MY_COURSES,
            MenuItemType.EVENTS,
            MenuItemType.CATALOG,
            MenuItemType.NEWS,
            MenuItemType.KNOWLEDGE_BASE
        ) + DEFAULT

        private val SORT_SUPERVISOR = listOf<MenuItemType>(
            MenuItemType.MY_COURSES,
            MenuItemType.EVENTS,
            MenuItemType.SUPERVISOR_DASHBOARD,
            MenuItemType.NEWS,
            MenuItemType.CATALOG,
            MenuItemType.KNOWLEDGE_BASE,
        ) + DEFAULT

        /**
         * Standalone list without DEFAULT; it omits CATALOG, EVENTS and SUPERVISOR_DASHBOARD among
         * others.
         */
        private val SORT_WITHOUT_LEARNING = listOf<MenuItemType>(
            MenuItemType.NEWS,
            MenuItemType.ORG_CHART,
            MenuItemType.KNOWLEDGE_BASE,
            MenuItemType.MESSAGING,
            MenuItemType.PULSE,
            MenuItemType.BIRTHDAYS,
            MenuItemType.NEW_EMPLOYEES,
            MenuItemType.AWARDS,
            MenuItemType.EMPLOYEE_APPRAISAL,
            MenuItemType.REMARK,
            MenuItemType.SERVICES,
            MenuItemType.SETTINGS,
        )
    }
}

/*
 * Maps a selected main-menu tab to a freshly built fragment. My courses and catalog are built
 * through the injected content-list provider, with ContentListType selecting between them. Every
 * other tab calls a static newInstance on its own screen class. The optional MainMenuItem is
 * consulted only for the catalog, to pass along a category id. All other tabs ignore it.
 */
package com.torleno.islearn.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.content_list_impl.di.ContentListFragmentProvider
import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.AssignmentListFragment
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysFragment
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import com.torleno.islearn.feature_knowledge_base_impl.ui.KnowledgeBaseFragment
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ResourcesListFragment
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesFragment
import com.torleno.islearn.feature_news_and_banners_impl.ui.NewsAndBannersFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment
import com.torleno.islearn.feature_questions_bank_impl.ui.QuestionsBankFragment
import com.torleno.islearn.feature_remark.ui.list.RemarkTestListFragment
import com.torleno.islearn.feature_services_impl.ui.ServiceListFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.settings.ui.common.SettingsFragment
import com.torleno.islearn.ui.moreMenu.MoreMenuFragment
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.EmployeeAppraisalFragment
import javax.inject.Inject

/**
 * The content-list provider is injected because it is the one screen source here that is not
 * reached through a static newInstance.
 */
class MainMenuFragmentFactory @Inject constructor(
    private val contentListFragmentProvider: ContentListFragmentProvider
) {
    /**
     * Each call builds a new fragment and caches nothing. The when is an expression with no else
     * branch, so every MenuItemType value needs its own branch here or the code will not compile.
     */
    fun createFragment(menu: MenuItemType, item: MainMenuItem?): Fragment = when (menu) {
        // Courses and catalog share the injected provider and differ only in the ContentListType
        // they pass.
        MenuItemType.MY_COURSES -> contentListFragmentProvider.provide(
            type = ContentListType.Courses,
        )

        // The safe cast makes the category id optional. A MainMenuItem.Catalog carrying categoryId
        // c gives Catalog(categoryId = c). A null item, or any other MainMenuItem subtype, gives
        // Catalog(categoryId = null).
        MenuItemType.CATALOG -> contentListFragmentProvider.provide(
            type = ContentListType.Catalog(categoryId = (item as? MainMenuItem.Catalog)?.categoryId),
        )

        MenuItemType.EVENTS -> EventsListFragment.newInstance()
        // Screens that take a navigation-icon flag all receive showNavigationIcon = false. Events,
        // more, supervisor dashboard and news are built with no arguments.
        MenuItemType.MESSAGING -> MessagingFragment.newInstance(showNavigationIcon = false)
        MenuItemType.RESOURCES_BASE_LEGACY -> ResourcesListFragment.newInstance(showNavigationIcon = false)
        MenuItemType.KNOWLEDGE_BASE -> KnowledgeBaseFragment.newInstance(showNavigationIcon = false)
        MenuItemType.QUESTIONS_BANK -> QuestionsBankFragment.newInstance(showNavigationIcon = false)
        MenuItemType.MORE -> MoreMenuFragment.newInstance()
        MenuItemType.SUPERVISOR_DASHBOARD -> MyTeamRootFragment.newInstance()
        MenuItemType.EMPLOYEE_APPRAISAL -> EmployeeAppraisalFragment.newInstance(showNavigationIcon = false)
        MenuItemType.SERVICES -> ServiceListFragment.newInstance(showNavigationIcon = false)
        MenuItemType.NEWS -> NewsAndBannersFragment.newInstance()
        MenuItemType.ORG_CHART -> ChartFragment.newInstance(showNavigationIcon = false)
        // Settings and awards take hasBackButton instead of showNavigationIcon, and it is likewise
        // set to false.
        MenuItemType.SETTINGS -> SettingsFragment.newInstance(hasBackButton = false)
        MenuItemType.BIRTHDAYS -> BirthdaysFragment.newInstance(showNavigationIcon = false)
        MenuItemType.NEW_EMPLOYEES -> NewEmployeesFragment.newInstance(showNavigationIcon = false)
        MenuItemType.ON_THE_JOB_TRAINING -> OnTheJobTrainingFragment.newInstance(showNavigationIcon = false)
        MenuItemType.PULSE -> PulseDashboardFragment.newInstance(showNavigationIcon = false)
        MenuItemType.REMARK -> RemarkTestListFragment.newInstance(showNavigationIcon = false)
        MenuItemType.ASSIGNMENT_ASSESSMENT -> AssignmentListFragment.newInstance(showNavigationIcon = false)
        MenuItemType.AWARDS -> AwardsListFragment.newInstance(hasBackButton = false)
    }
}

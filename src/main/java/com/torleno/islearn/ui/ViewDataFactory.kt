/*
 * Maps each MenuItemType to a ViewData pair made of a title string and an icon drawable. Each
 * title comes from the R class of the module that owns the feature, and every icon comes from the
 * UI kit's R. BottomMenuView and MainMenuFragment call create for each item they show: the bar for
 * its cells, the fragment for the tooltip that names items moved to more.
 */
package com.torleno.islearn.ui

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.*
import javax.inject.Inject

/**
 * The title and icon of each main menu item, as the bottom menu and the more menu show them.
 */
class ViewDataFactory @Inject constructor() {

    /**
     * The when is an expression over an enum, so it must cover every entry; a new MenuItemType
     * does not compile until it gets a case here.
     */
    fun create(type: MenuItemType): ViewData = when (type) {
        // Only resource ids are returned, so the caller's context resolves language and theme.
        MY_COURSES -> ViewData(com.torleno.islearn.feature_content_list_impl.R.string.courses_tab, R.drawable.ic_main_menu_content)
        CATALOG -> ViewData(com.torleno.islearn.coreres.R.string.title_catalog, R.drawable.ic_main_menu_catalog)
        EVENTS -> ViewData(com.torleno.islearn.feature_events_impl.R.string.title_calendar, R.drawable.ic_main_menu_events)
        MESSAGING -> ViewData(com.torleno.islearn.feature_messaging_res.R.string.messaging, R.drawable.ic_main_menu_messaging)
        RESOURCES_BASE_LEGACY -> ViewData(
            com.torleno.islearn.feature_knowledge_base_legacy.R.string.title_resources_base,
            R.drawable.ic_main_menu_resources_base,
        )
        // Both knowledge base entries share one icon; only the module that supplies the title
        // string differs.
        KNOWLEDGE_BASE -> ViewData(
            com.torleno.islearn.feature_knowledge_base_impl.R.string.title_resources_base,
            R.drawable.ic_main_menu_resources_base,
        )
        QUESTIONS_BANK -> ViewData(
            com.torleno.islearn.feature_questions_bank_impl.R.string.questions_bank_title,
            R.drawable.ic_main_menu_questions_bank,
        )
        EMPLOYEE_APPRAISAL -> ViewData(
            ispring.islearn.feature_employee_appraisal_impl.R.string.employee_appraisal,
            R.drawable.ic_main_menu_employee_appraisal,
        )
        SUPERVISOR_DASHBOARD -> ViewData(
            com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.my_team_menu_title,
            R.drawable.ic_main_menu_myteam,
        )
        SERVICES -> ViewData(com.torleno.islearn.feature_services_impl.R.string.services, R.drawable.ic_main_menu_services)
        NEWS -> ViewData(com.torleno.islearn.feature_news_and_banners_impl.R.string.news, R.drawable.ic_main_menu_news)
        ORG_CHART -> ViewData(com.torleno.islearn.feature_org_chart_impl.R.string.org_chart_title, R.drawable.ic_main_menu_orgchart)
        // SETTINGS, like CATALOG, AWARDS and MORE, takes its title from the shared core resources
        // rather than from a feature module.
        SETTINGS -> ViewData(com.torleno.islearn.coreres.R.string.settings, R.drawable.ic_main_menu_settings)
        BIRTHDAYS -> ViewData(com.torleno.islearn.feature_birthdays_impl.R.string.birthdays_title, R.drawable.ic_main_menu_birthdays)
        NEW_EMPLOYEES -> ViewData(
            com.torleno.islearn.feature_new_employees_impl.R.string.new_employees_title,
            R.drawable.ic_main_menu_new_employees,
        )
        ON_THE_JOB_TRAINING -> ViewData(
            com.torleno.islearn.feature_on_the_job_training_res.R.string.on_the_job_training_title,
            R.drawable.ic_main_menu_on_the_job_training,
        )
        PULSE -> ViewData(com.torleno.islearn.feature_pulse.R.string.pulse_title, R.drawable.ic_main_menu_pulse)
        REMARK -> ViewData(com.torleno.islearn.feature_remark.R.string.remark_title, R.drawable.ic_main_menu_remark)
        ASSIGNMENT_ASSESSMENT -> ViewData(
            com.torleno.islearn.feature_assignment_assessment_impl.R.string.AssignmentAssessment_FeatureName,
            R.drawable.ic_main_menu_assignment_assessment,
        )
        AWARDS -> ViewData(com.torleno.islearn.coreres.R.string.awards_title, R.drawable.ic_main_menu_awards)
        // MORE is itself a menu item, so it needs a title and icon like any tab.
        MORE -> ViewData(com.torleno.islearn.coreres.R.string.title_more, R.drawable.ic_main_menu_more)
    }
}

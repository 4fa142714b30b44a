/*
 * Maps each main-menu item type to an analytics event name and logs it through the given logger.
 * The supervisor dashboard logs two events, the dashboard event first and then the my-team event.
 */
package com.torleno.islearn.analytics

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType

private const val OPEN_SUPERVISOR_DASHBOARD = "isp_open_my_team"
private const val OPEN_ORG_CHART = "isp_open_org_chart"
private const val OPEN_MENU_ITEM_CONTENT = "isp_open_menu_item_content"
private const val OPEN_SETTINGS = "isp_open_settings"
private const val OPEN_SERVICES = "isp_open_services"
private const val OPEN_NEWS_AND_BANNERS = "UP_NewModule_Opened"

private const val OPEN_CATALOG_EVENT = "isp_open_menu_item_catalog"
private const val OPEN_EVENTS_EVENT = "isp_open_menu_item_events"
private const val OPEN_KNOWLEDGE_BASE_EVENT = "isp_open_menu_item_resources_base"
private const val OPEN_QUESTIONS_BANK_EVENT = "isp_open_menu_item_questions_bank"
private const val OPEN_MORE_EVENT = "isp_open_menu_item_more"

private const val OPEN_EMPLOYEE_APPRAISAL = "isp_employee_appraisal"
private const val OPEN_OTT = "isp_open_on_the_job_training"

private const val OPEN_NEW_EMPLOYEES = "isp_open_new_employees"
// region market
private const val OPEN_BIRTHDAYS = "isp_open_birthdays"
// endregion

// region open menu item messaging event names
private const val OPEN_MESSAGING = "isp_open_menu_item_messaging"
/**
 * PULSE, REMARK, ASSIGNMENT_ASSESSMENT and AWARDS share their names with MenuItemType constants.
 * In the when below, the qualified left side is the enum value and the bare right side is the
 * string here.
 */
private const val PULSE = "isp_open_pulse"
private const val REMARK = "isp_open_remark"
// endregion

// region gamification
private const val ASSIGNMENT_ASSESSMENT = "isp_open_assignment_assessment"
private const val AWARDS = "isp_open_awards"
// endregion

private const val OPEN_SUPERVISOR_DASHBOARD_2 = "UP_Dashboard_Open"

fun IAnalyticsLogger.logOpenMenuItem(item: MenuItemType) {
    // Logged in addition to the mapped event, not instead of it, so this item produces two log
    // calls.
    if (item == MenuItemType.SUPERVISOR_DASHBOARD) {
        this.log(OPEN_SUPERVISOR_DASHBOARD_2)
    }

    // The when is used as a value and has no else branch. Adding a MenuItemType therefore fails to
    // compile until it is mapped here.
    val eventName = when (item) {
        MenuItemType.MY_COURSES -> OPEN_MENU_ITEM_CONTENT
        MenuItemType.CATALOG -> OPEN_CATALOG_EVENT
        MenuItemType.EVENTS -> OPEN_EVENTS_EVENT
        // The legacy resources base and the knowledge base report the same event name, so
        // analytics cannot tell them apart.
        MenuItemType.RESOURCES_BASE_LEGACY,
        MenuItemType.KNOWLEDGE_BASE -> OPEN_KNOWLEDGE_BASE_EVENT
        MenuItemType.QUESTIONS_BANK -> OPEN_QUESTIONS_BANK_EVENT
        MenuItemType.MORE -> OPEN_MORE_EVENT
        MenuItemType.MESSAGING -> OPEN_MESSAGING
        MenuItemType.EMPLOYEE_APPRAISAL -> OPEN_EMPLOYEE_APPRAISAL
        MenuItemType.SUPERVISOR_DASHBOARD -> OPEN_SUPERVISOR_DASHBOARD
        MenuItemType.ORG_CHART -> OPEN_ORG_CHART
        MenuItemType.SERVICES -> OPEN_SERVICES
        MenuItemType.NEWS -> OPEN_NEWS_AND_BANNERS
        MenuItemType.SETTINGS -> OPEN_SETTINGS
        MenuItemType.NEW_EMPLOYEES -> OPEN_NEW_EMPLOYEES
        MenuItemType.BIRTHDAYS -> OPEN_BIRTHDAYS
        MenuItemType.ON_THE_JOB_TRAINING -> OPEN_OTT
        MenuItemType.PULSE -> PULSE
        MenuItemType.REMARK -> REMARK
        MenuItemType.ASSIGNMENT_ASSESSMENT -> ASSIGNMENT_ASSESSMENT
        MenuItemType.AWARDS -> AWARDS
    }
    this.log(eventName)
}

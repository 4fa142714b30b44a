/*
 * Main-menu destinations; MainMenuState hides the whole menu when MORE is the only main item.
 */
package com.torleno.islearn.presentation.mainMenu.state

enum class MenuItemType {
    MY_COURSES,
    CATALOG,
    EVENTS,
    MESSAGING,
    RESOURCES_BASE_LEGACY,
    KNOWLEDGE_BASE,
    QUESTIONS_BANK,
    EMPLOYEE_APPRAISAL,
    SUPERVISOR_DASHBOARD,
    SERVICES,
    NEWS,
    ORG_CHART,
    SETTINGS,
    BIRTHDAYS,
    NEW_EMPLOYEES,
    ON_THE_JOB_TRAINING,
    PULSE,
    REMARK,
    ASSIGNMENT_ASSESSMENT,
    AWARDS,
    MORE,
}

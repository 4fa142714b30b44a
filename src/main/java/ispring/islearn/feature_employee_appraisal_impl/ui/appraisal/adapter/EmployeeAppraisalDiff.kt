/*
 * Each entry names one row field that changed, for partial redraws.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter

enum class EmployeeAppraisalDiff {
    SESSION_TITLE, MANAGER, IS_WAITING_SYNC, PROGRESS, NAME, AVATAR_URL, POSITION, CONVERSATION_LINK
}

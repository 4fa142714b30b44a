/*
 * Names the row fields that a partial adapter rebind can refresh one by one.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content

enum class ItemsDiff {
    ICON, TITLE, CONTENT_STATUS, DUE_DATE_STATUS, DATE_STATUS
}

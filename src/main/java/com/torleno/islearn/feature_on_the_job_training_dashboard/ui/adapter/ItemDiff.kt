/*
 * Lists, for each dashboard row kind, the parts a diff can mark as changed. Diagram and Filters
 * are single objects with no finer parts, and each enum names one row kind's fields.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

sealed interface ItemDiff : BaseDiff {

    object Diagram : ItemDiff

    object Filters : ItemDiff

    enum class Attentions : ItemDiff { LIST, SELECTED_COUNT, COUNT, IMAGE }

    enum class Sort : ItemDiff { EMPLOYEE_COUNT, SORT_TYPE }

    enum class Employee : ItemDiff {
        NAME,
        STATUS,
        JOB_TITLE,
        ATTENTIONS,
        AVATAR,
        DEPARTMENT_BREAD_CRUMBS,
        SUPERVISOR
    }

    enum class Department : ItemDiff { NAME, TYPE, ATTENTIONS, SUPERVISOR, STATUS }
}

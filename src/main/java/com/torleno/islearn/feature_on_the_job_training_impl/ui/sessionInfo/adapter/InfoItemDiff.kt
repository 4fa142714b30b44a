/*
 * Names the fields whose change a partial rebind can target, grouped by item kind: employee rows
 * and checklist rows.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

internal sealed interface InfoItemDiff : BaseDiff {
    enum class Employee : InfoItemDiff {
        AVATAR_URL,
        NAME,
        DEPARTMENT_NAME,
        IS_REVIEWER
    }

    enum class ChecklistItem : InfoItemDiff {
        TITLE,
        CRITERIA,
        IS_EXPAND
    }
}

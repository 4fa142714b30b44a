/*
 * Markers that name what changed in a list row: the subtitle as a whole, and each session field on
 * its own.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

interface SessionItemDiff : BaseDiff {
    object Subtitle : SessionItemDiff
    enum class Session : SessionItemDiff {
        DATE, TIME, STATUS, CHECKLIST_NAME, EMPLOYEE
    }
}

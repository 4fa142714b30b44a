/*
 * Names the fields of a finished session that a partial rebind can target, from the start and end
 * dates to the reviewer name.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

sealed interface FinishedSessionDiff: BaseDiff {
    enum class Session: FinishedSessionDiff {
        START_DATE,
        END_DATE,
        RESULT,
        STRENGTH_POINTS,
        DEVELOPMENT_ZONES,
        COMMENT,
        REVIEWER_NAME
    }
}

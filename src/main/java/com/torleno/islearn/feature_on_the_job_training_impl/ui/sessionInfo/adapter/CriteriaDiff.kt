/*
 * Lists the criterion fields a partial rebind can target: section number, criterion number and
 * description.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

sealed interface CriteriaDiff: BaseDiff {
    enum class Criteria: CriteriaDiff {
        SECTION_NUMBER, CRITERIA_NUMBER, DESCRIPTION
    }
}

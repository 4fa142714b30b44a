package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus

/**
 * A row of a session list: a session (view type 0) or the subtitle above a group (1).
 */
sealed class SessionListItem(type: Int) : BaseAdapterItem(type) {

    /**
     * [employee] is the other person of the session: the employee on the reviewer's list, the
     * reviewer on the employee's.
     */
    data class Session(
        val id: SessionId,
        val employee: Employee,
        val day: String,
        val month: String,
        val time: String,
        val status: TrainingSessionStatus,
        val checklistName: String,
        val fromScreen: FromScreen,
    ) : SessionListItem(SESSION)

    data class Subtitle(val titleType: Type) : SessionListItem(SUBTITLE) {
        enum class Type { NOT_STARTED, FINISHED }
    }

    companion object {
        const val SESSION = 0
        const val SUBTITLE = 1
    }
}

/*
 * Builds the session screen's state from mapped data and toggles checklist sections. map keeps the
 * set of expanded section ids only when the state already shows the same session id, and marks
 * those sections expanded in the new items. It sets both lists to content, except that the
 * finished list becomes EMPTY when it has no items. expand flips one section's flag and leaves the
 * rest as they are.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import javax.inject.Inject

/**
 * Puts a session read again into its screen, keeping the sections the user expanded while it is
 * the same session.
 */
internal class SessionInfoStateMapper @Inject constructor() {

    fun map(state: SessionInfoState, sessionId: SessionId, data: SessionInfoState.Data): SessionInfoState {
        val expanded = if (state.sessionId == sessionId) {
            // Ids of the sections open now: if sections 2 and 5 are open before a reload, they
            // stay open after it as long as they are still present.
            state.infoListState.items.filterIsInstance<InfoItem.ChecklistSection>().filter { it.isExpanded }.map { it.id }.toSet()
        } else {
            emptySet()
        }
        return state.copy(
            sessionId = sessionId,
            screenType = SessionInfoState.ScreenType.CONTENT,
            toolbarState = data.toolbarState,
            infoListState = SessionInfoListState(
                type = SessionInfoListState.ListType.CONTENT,
                items = data.infoItems.map { if (it is InfoItem.ChecklistSection && it.id in expanded) it.copy(isExpanded = true) else it },
            ),
            finishedSessionsListState = FinishedSessionsListState(
                type = if (data.finishedSessions.isEmpty()) FinishedSessionsListState.ListType.EMPTY else FinishedSessionsListState.ListType.CONTENT,
                items = data.finishedSessions,
            ),
        )
    }

    fun expand(state: SessionInfoState, id: SectionId) = state.copy(
        infoListState = state.infoListState.copy(
            items = state.infoListState.items.map {
                // This is a toggle, so a second call with the same id collapses the section again;
                // an id that matches no section changes nothing.
                if (it is InfoItem.ChecklistSection && it.id == id) it.copy(isExpanded = !it.isExpanded) else it
            }
        )
    )
}

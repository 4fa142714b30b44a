package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptJson

/**
 * The attempt a learner is writing, one per assignment and learning path.
 */
interface ILocalAttemptDraftStorage {
    fun getDraft(contentId: Long, courseId: Long?): AttemptDraft?

    /**
     * Continues the draft, or starts one, from the server attempt when one is given.
     */
    fun createDraft(contentId: Long, courseId: Long?, attemptServerId: Long?): AttemptDraft
    fun updateDraftComment(contentId: Long, courseId: Long?, comment: String)
    fun getDraftAttachmentIds(contentId: Long): HashSet<Long>
    fun deleteDraft(contentId: Long, courseId: Long?)

    /**
     * Stores the sent attempt as returned by the server and drops the draft.
     */
    fun moveDraftToAttempts(contentId: Long, courseId: Long?, attempt: HomeworkAttemptJson)
}

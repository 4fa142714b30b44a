package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener

/**
 * Uploads a draft's new files, then sends the attempt (a new one, or an edit of attemptToEditId),
 * reporting progress and the outcome to the listener.
 */
interface IUploadAttemptUseCase {
    suspend operator fun invoke(draft: AttemptDraft, attemptToEditId: Long?, listener: IAttemptUploaderListener)
}

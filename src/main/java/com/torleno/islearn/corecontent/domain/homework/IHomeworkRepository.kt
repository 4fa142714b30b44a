/*
 * Declares sending an AttemptDraft; the call returns nothing, so any outcome must reach the caller
 * through the given listener.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener

interface IHomeworkRepository {
    fun sendAttempt(attemptData: AttemptDraft, attemptToEditId: Long?, listener: IAttemptUploaderListener)
}

/*
 * Declares the remote homework calls: fetching attempts for a batch of homework ids, creating or
 * editing an attempt from a draft, resolving an attachment's URL, registering an attachment, and
 * uploading a file to a given URL while reporting to a listener.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.AddAttemptResult
import com.torleno.islearn.corecontent.repository.homework.CreateAttachmentResultJson
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptsJson
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.IUploadAttachmentListener
import com.torleno.islearn.coreremote.json.UrlJson
import java.io.File

interface IHomeworkGateway {
    /**
     * Only this call declares LearnAppException, so Java callers must handle it; Kotlin does not
     * enforce this.
     */
    @Throws(LearnAppException::class)
    fun getAttempts(homeworkIds: List<HomeworkId>): List<HomeworkAttemptsJson>
    fun addAttempt(attempt: AttemptDraft): AddAttemptResult
    fun editAttempt(attempt: AttemptDraft,attemptId: Long): AddAttemptResult
    fun getAttachmentUrl(
        attachmentId: Long,
        learningPathId : Long?
    ): UrlJson
    fun createAttachment(attachment: Attachment): CreateAttachmentResultJson
    fun uploadAttachment(file: File, url: String, listener: IUploadAttachmentListener)
}

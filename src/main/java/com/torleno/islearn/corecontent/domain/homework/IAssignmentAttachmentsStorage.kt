/*
 * Gives an assignment's attachments as a stream, keyed by content id and an optional course id.
 * Each emitted list may be null.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.Attachment
import kotlinx.coroutines.flow.Flow

interface IAssignmentAttachmentsStorage {

    suspend fun getAssignmentAttachmentsFlow(
        contentId: Long,
        courseId: Long?
    ): Flow<List<Attachment>?>
}

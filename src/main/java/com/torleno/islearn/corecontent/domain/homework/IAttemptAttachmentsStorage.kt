/*
 * Streams one attempt and its attachments, with the learner's and the teacher's attachments kept
 * apart. Any emitted list or attempt may be null.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.content.Attachment
import kotlinx.coroutines.flow.Flow

interface IAttemptAttachmentsStorage {
    suspend fun getUserAttachmentsFlow(
        attemptId: Long,
        courseId: Long?
    ): Flow<List<Attachment>?>

    suspend fun getTeacherAttachmentsFlow(
        attemptId: Long,
        courseId: Long?
    ): Flow<List<Attachment>?>

    suspend fun getAttemptFlow(
        assignmentId: Long,
        attemptId: Long?
    ): Flow<Attempt?>
}

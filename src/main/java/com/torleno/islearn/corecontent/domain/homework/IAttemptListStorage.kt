/*
 * Streams the attempts for an assignment as a non-null list, optionally scoped by course.
 */
package com.torleno.islearn.corecontent.domain.homework

import kotlinx.coroutines.flow.Flow

interface IAttemptListStorage {
    suspend fun getAttemptsFlow(
        assignmentId:
        Long,
        courseId: Long?
    ): Flow<List<Attempt>>
}

/*
 * Holds one homework attempt as a value: the learner's comment and dates, the teacher's name,
 * avatar, comment and dates, the status and its description, the attempt number and the
 * waitingSync flag.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import java.util.Date

data class Attempt(
    val attemptId: Long,
    val teacherName: String,
    val teacherAvatarUrl: String,
    val teacherComment: String,
    val teacherCreationDate: Date?,
    val teacherModificationDate: Date?,
    val comment: String,
    val creationDate: Date?,
    val modificationDate: Date?,
    val status: ContentStatus,
    val statusDescription: String,
    val waitingSync: Boolean,
    val attemptNumber: Int
)

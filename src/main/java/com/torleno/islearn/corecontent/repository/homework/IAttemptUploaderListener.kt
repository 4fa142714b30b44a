/*
 * Callback contract for sending a homework attempt: a final result with the attempt (possibly
 * null) and an error flag, two kinds of error report, and progress updates.
 */
package com.torleno.islearn.corecontent.repository.homework

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode
import com.torleno.islearn.coredomain.model.consts.DomainError

interface IAttemptUploaderListener {
    suspend fun afterAttemptSent(attempt: HomeworkAttemptJson?, hasErrors: Boolean)
    fun showAttemptResultError(code: SentAttemptCode)
    fun showExceptionError(error: DomainError)
    fun showProgress(data: LoadingProgressData)
}

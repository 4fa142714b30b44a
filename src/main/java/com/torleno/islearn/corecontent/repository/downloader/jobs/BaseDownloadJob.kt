/*
 * Base for queue jobs that download content. It picks a retry rule from the error carried by a
 * download exception: errors marking an item not downloadable or a task canceled stop the job,
 * connection and file-download failures retry after 10000 ms, and all other failures retry at
 * once. Any retry becomes a cancel once runCount reaches maxRunCount.
 */
package com.torleno.islearn.corecontent.repository.downloader.jobs

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.coredomain.model.consts.DomainError

abstract class BaseDownloadJob(params: Params) : Job(params) {

    override fun getRetryLimit(): Int {
        return 3
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        // A throwable that is not a DownloadServiceException gives null here and falls to the else
        // branch, so it retries like the immediate cases.
        when ((throwable as? DownloadServiceException)?.error) {
            DomainError.NOT_DOWNLOADABLE,
            DomainError.TASK_CANCELED -> return RetryConstraint.CANCEL

            //Retry after some period
            DomainError.SERVER_CONNECTION_ERROR,
            DomainError.FILE_DOWNLOAD_FAILED -> {
                val retryConstraint = RetryConstraint(true)
                retryConstraint.newDelayInMs = NEXT_RETRY_PERIOD
                return if (runCount >= maxRunCount) RetryConstraint.CANCEL else retryConstraint
            }

            //Try immediately
            DomainError.NO_INTERNET,
            DomainError.FILE_STORAGE_ERROR -> {
                return if (runCount >= maxRunCount) RetryConstraint.CANCEL else RetryConstraint.RETRY
            }

            else -> return if (runCount >= maxRunCount) RetryConstraint.CANCEL else RetryConstraint.RETRY
        }
    }

    companion object {
        private const val NEXT_RETRY_PERIOD = 10000L
    }
}

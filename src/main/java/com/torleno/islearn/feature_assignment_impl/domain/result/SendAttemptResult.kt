package com.torleno.islearn.feature_assignment_impl.domain.result

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData

/**
 * The steps of sending an attempt: the upload's progress, then its end.
 */
sealed interface SendAttemptResult {
    /** There is no draft to send. */
    data object AttemptNotFound : SendAttemptResult
    data class InProgress(val data: LoadingProgressData) : SendAttemptResult
    data object Complete : SendAttemptResult
    data class Error(val error: AttemptEditorError) : SendAttemptResult
}

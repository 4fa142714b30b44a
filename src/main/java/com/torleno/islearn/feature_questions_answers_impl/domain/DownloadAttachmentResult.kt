/*
 * Outcome of one attachment download attempt: started, permissions required, or failed.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain

sealed class DownloadAttachmentResult {
    class DownloadStarted(val fileName: String) : DownloadAttachmentResult()
    data object PermissionsNeeded : DownloadAttachmentResult()
    class Error(val errorType: RepoError) : DownloadAttachmentResult()
}

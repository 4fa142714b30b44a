/*
 * For each attachment it derives a file key and checks local storage for an existing file. Only
 * when none is found does it ask for download data under the preview tag. The first source found
 * decides the result.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Where each attachment's preview is loaded from: the file on the device when it is there (a
 * picked file, or a downloaded one), else the portal's address of the file, which is loaded only
 * up to the account's preview size limit.
 */
class GetAttachmentsPreviewUrlUseCase @Inject constructor(
    private val filesStorage: ILocalFilesStorage,
    private val settings: IAssignmentSettings,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
) {

    /**
     * imageUrl is null when there is neither a local file nor a non-blank remote url, and
     * canLoadPreview is then false.
     */
    data class Result(
        val attachment: Attachment,
        val imageUrl: String?,
        val canLoadPreview: Boolean,
    )

    suspend operator fun invoke(attachments: List<Attachment>): List<Result> =
        withContext(coroutineContextProvider.io) {
            /**
             * Output keeps the input's order and length. An exception for one attachment is logged
             * and gives that attachment a null url and no preview, without stopping the others.
             */
            attachments.map { attachment ->
                try {
                    preview(attachment)
                } catch (e: Exception) {
                    analyticsLogger.log(e)
                    Result(attachment, null, false)
                }
            }
        }

    private fun preview(attachment: Attachment): Result {
        val fileId = attachment.fileId
        // Without a fileId the attachment is looked up by its own id as a NEW_ATTACHMENT; with
        // one, by that fileId as an ATTACHMENT.
        val key = if (fileId == null) FileKey(FileType.NEW_ATTACHMENT, attachment.id) else FileKey(FileType.ATTACHMENT, fileId)
        val file = filesStorage.getFile(key)?.takeIf(File::exists)
        if (file != null) return Result(attachment, file.toURI().toString(), true)
        val url = filesStorage.getDownloadFileData(key, PREVIEW_TAG, null)?.url?.takeIf { it.isNotBlank() }
        // Example: with a limit of 5000000 bytes, a 3000000-byte file with a url can load, while
        // an 8000000-byte one keeps its url but cannot; a size equal to the limit is allowed.
        return Result(attachment, url, url != null && attachment.fileSize <= settings.attachmentPreviewMaxFileSize)
    }

    private companion object {
        const val PREVIEW_TAG = "attachment_preview"
    }
}

/*
 * Starts a download of an image into the device's public pictures folder and returns the download
 * manager's flow of DownloadState values for it.
 */
package com.torleno.islearn.feature_image_viewer_impl.domain

import android.os.Environment
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.feature_image_viewer_api.Image
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Saves the image to the device's pictures, where the gallery apps find it.
 */
class DownloadToGalleryUseCase @Inject constructor(
    private val downloadManager: IAttachmentsDownloadManager,
) {
    operator fun invoke(image: Image): Flow<DownloadState> {
        // An image with no url gets a flow holding only a NoDownloading error, and no download
        // starts.
        val url = image.url ?: return flowOf(DownloadState.Error(GetAttachmentError.NoDownloading))
        // The file takes the image's name and goes into the public pictures directory.
        return downloadManager.download(
            attachmentName = image.name,
            downloadUrl = url,
            folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path,
        )
    }
}

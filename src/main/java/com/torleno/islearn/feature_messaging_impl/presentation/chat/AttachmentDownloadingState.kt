package com.torleno.islearn.feature_messaging_impl.presentation.chat

/**
 * An attachment being downloaded to open it: [fileId] is the download's id, [percent] how far it is.
 */
data class AttachmentDownloadingState(
    val name: String,
    val fileId: Long,
    val percent: Int,
)

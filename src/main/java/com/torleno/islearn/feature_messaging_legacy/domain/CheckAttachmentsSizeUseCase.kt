package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import java.io.File

/**
 * Whether the files picked for a message fit the portal's size limit for an attachment.
 */
class CheckAttachmentsSizeUseCase(
    private val userProvider: IUserProvider,
) {
    val maxSizeInMegabytes: Int
        get() = FileUtils.getFileSizeInUnits(userProvider.features.messagingSettings.maxAttachmentSize, FileUtils.FileSizeUnit.MEGABYTE)

    /** True when every file on the device is within the limit; those already on the portal are. */
    operator fun invoke(attachments: List<PickedAttachment>): Boolean = attachments.all {
        val source = it.source
        source !is PickedAttachmentSource.Local || File(source.path).length() <= userProvider.features.messagingSettings.maxAttachmentSize
    }
}

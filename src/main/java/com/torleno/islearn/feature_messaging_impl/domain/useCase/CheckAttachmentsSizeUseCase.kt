package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import java.io.File
import javax.inject.Inject

/**
 * Whether files fit the portal's limits for a message's attachments.
 */
class CheckAttachmentsSizeUseCase @Inject constructor(
    private val userProvider: IUserProvider,
) {
    val maxCount: Int get() = userProvider.features.messagingSettings.maxAttachmentsCount

    val maxSize: Long get() = userProvider.features.messagingSettings.maxAttachmentSize

    /** True when every file is within the size limit. */
    operator fun invoke(files: List<File>): Boolean = files.all { it.length() <= maxSize }
}

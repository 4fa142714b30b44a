package com.torleno.islearn.feature_account_api.domain.account

/**
 * Limits and version of the account's messaging.
 */
data class MessagingSettings(
    val maxAttachmentSize: Long,
    val maxAttachmentsCount: Int,
    val preferredVersion: MessagingVersion,
    val groupChatDescriptionMaxLength: Int,
    val groupChatNameMaxLength: Int
)

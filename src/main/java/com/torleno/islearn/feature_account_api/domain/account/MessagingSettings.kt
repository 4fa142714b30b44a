package com.torleno.islearn.feature_account_api.domain.account

data class MessagingSettings(
    val maxAttachmentSize: Long,
    val maxAttachmentsCount: Int,
    val preferredVersion: MessagingVersion,
    val groupChatDescriptionMaxLength: Int,
    val groupChatNameMaxLength: Int
)

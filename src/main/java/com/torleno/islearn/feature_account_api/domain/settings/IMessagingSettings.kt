/*
 * Read-write store for the messaging switch, its version and its attachment and group chat limits,
 * plus reset; it holds the MessagingSettings values and a switch.
 */
package com.torleno.islearn.feature_account_api.domain.settings

import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion

interface IMessagingSettings {
    var isEnabled: Boolean
    var maxAttachmentSize: Long
    var maxAttachmentsCount: Int
    var groupChatNameMaxLength: Int
    var groupChatDescriptionMaxLength: Int
    var version: MessagingVersion
    fun reset()
}

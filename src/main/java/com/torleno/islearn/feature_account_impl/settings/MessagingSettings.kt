/*
 * Holds an enabled flag, four messaging limits and a version, each read and written through its
 * own preference delegate. Each preference val is declared above the property that delegates to
 * it, because the delegate is captured in declaration order while the instance is built. The
 * version is stored by enum name. reset puts the flag back to false and the four limits back to
 * the public defaults below.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_account_api.domain.settings.IMessagingSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class MessagingSettings @Inject constructor(context: Context) : IMessagingSettings {

    private val isEnabledPreference = DelegatesExt.preference(context, KEY_IS_ENABLED, false)
    override var isEnabled by isEnabledPreference

    private val maxAttachmentSizePreference = DelegatesExt.preference(
        context, KEY_MAX_ATTACHMENT_SIZE, DEFAULT_ATTACHMENT_SIZE
    )
    override var maxAttachmentSize by maxAttachmentSizePreference

    private val maxAttachmentsCountPreference = DelegatesExt.preference(
        context, KEY_MAX_ATTACHMENTS_COUNT, DEFAULT_ATTACHMENTS_COUNT
    )
    override var maxAttachmentsCount by maxAttachmentsCountPreference

    private val groupChatNameMaxLengthPreference = DelegatesExt.preference(
        context, KEY_MAX_GROUP_CHAT_NAME_LENGTH, DEFAULT_GROUP_CHAT_NAME_LENGTH
    )
    override var groupChatNameMaxLength by groupChatNameMaxLengthPreference

    private val groupChatDescriptionMaxLengthPreference = DelegatesExt.preference(
        context, KEY_MAX_GROUP_CHAT_DESCRIPTION_LENGTH,
        DEFAULT_GROUP_CHAT_DESCRIPTION_LENGTH
    )
    override var groupChatDescriptionMaxLength by groupChatDescriptionMaxLengthPreference

    /**
     * The version is stored as a MessagingVersion name, so renaming an enum constant makes earlier
     * stored values stop matching.
     */
    private val mVersionPreference = DelegatesExt.preference(context, KEY_VERSION, MessagingVersion.V_0.name)
    private var mVersion by mVersionPreference

    /**
     * Searches all constants for the stored name. An unknown name, such as one left by a removed
     * constant, falls back to V_0, which matches the delegate default.
     */
    override var version
        get() = MessagingVersion.values().find { it.name == mVersion }
            ?: MessagingVersion.V_0
        set(value) { mVersion = value.name }

    override fun reset() {
        isEnabled = false
        maxAttachmentSize = DEFAULT_ATTACHMENT_SIZE
        maxAttachmentsCount = DEFAULT_ATTACHMENTS_COUNT
        groupChatNameMaxLength = DEFAULT_GROUP_CHAT_NAME_LENGTH
        groupChatDescriptionMaxLength = DEFAULT_GROUP_CHAT_DESCRIPTION_LENGTH
    }

    companion object {
        private const val KEY_IS_ENABLED = "messaging_enabled"
        private const val KEY_MAX_ATTACHMENT_SIZE = "messaging_max_attachment_size"
        private const val KEY_MAX_ATTACHMENTS_COUNT = "messaging_max_attachments_count"
        private const val KEY_MAX_GROUP_CHAT_NAME_LENGTH = "messaging_max_group_chat_name_length"
        private const val KEY_VERSION = "messaging_version"
        private const val KEY_MAX_GROUP_CHAT_DESCRIPTION_LENGTH = "messaging_max_group_chat_description_length"

        /**
         * These are public, unlike the keys, so the defaults that reset restores can be reached
         * from outside the class.
         */
        const val DEFAULT_ATTACHMENTS_COUNT = 3
        /**
         * The L makes the result a Long: 100 * 1024 is 102400 as an Int, and multiplying by 1024L
         * gives 104857600.
         */
        const val DEFAULT_ATTACHMENT_SIZE = 100 * 1024 * 1024L
        const val DEFAULT_GROUP_CHAT_NAME_LENGTH = 250
        const val DEFAULT_GROUP_CHAT_DESCRIPTION_LENGTH = 1000
    }
}

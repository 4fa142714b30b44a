package com.torleno.islearn.feature_messaging_legacy.ui.conversation

/**
 * Parts of an attachment row placed in a payload list to request a partial rebind.
 */
enum class AttachmentDiff {
    NAME,
    ICON
}

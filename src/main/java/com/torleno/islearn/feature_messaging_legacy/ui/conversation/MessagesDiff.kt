package com.torleno.islearn.feature_messaging_legacy.ui.conversation

/**
 * Field groups placed in a payload list to request a partial row rebind.
 */
enum class MessagesDiff {

    TEXT,
    ATTACHMENTS,
    DATE,
    ATTACHED_COURSE,
    EDITED
}

package com.torleno.islearn.feature_messaging_common.legacy

/**
 * The id of an older (v1) direct conversation.
 */
@JvmInline
value class ConversationId(val value: Long)

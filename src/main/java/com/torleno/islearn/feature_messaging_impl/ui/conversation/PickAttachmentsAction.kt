/*
 * Choices offered when picking an attachment, including cancelling the pick.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

enum class PickAttachmentsAction { IMAGE, VIDEO, DOC, CANCEL }

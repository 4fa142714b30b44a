/*
 * Clears the view model's sending flag when a submit-message flow ends, whether it completed
 * normally or failed, since the cause is ignored.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import com.torleno.islearn.feature_messaging_impl.app.conversation.SendMessageProgress
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<SendMessageProgress>.onSubmitMessageCompleted(
  viewModel: ConversationViewModel,
  @Suppress("UNUSED_PARAMETER") cause: Throwable?
) {
  viewModel.mIsMessageSending.value = false
}

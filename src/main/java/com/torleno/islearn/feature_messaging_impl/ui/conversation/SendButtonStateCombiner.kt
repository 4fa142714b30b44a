/*
 * Merges the button state with the sending flag: sending always yields SendInProgress, otherwise a
 * null state falls back to Send(false) and any other state passes through.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

internal object SendButtonStateCombiner : (SendButtonState?, Boolean?) -> SendButtonState? {
  override fun invoke(
    sendButtonState: SendButtonState?,
    isSending: Boolean?
  ): SendButtonState? =
    when {
      isSending == true -> SendButtonState.SendInProgress
      sendButtonState == null -> SendButtonState.Send(false)
      else -> sendButtonState
    }
}

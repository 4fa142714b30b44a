/*
 * Runs one send of a draft through the view model, collecting its progress flow and writing each
 * step back into the view model's state. Success clears the draft state and logs how long sending
 * took. In-progress steps update the shown attachments. Any other step cancels the send job, posts
 * an error and restores the attachments captured before sending.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import com.torleno.islearn.feature_messaging_impl.app.conversation.MessageDraft
import com.torleno.islearn.feature_messaging_impl.app.conversation.SendMessageProgress
import com.torleno.islearn.feature_messaging_impl.app.logSendMessageDuration
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

internal class SubmitMessageCoroutine(
    private val viewModel: ConversationViewModel,
    private val draft: MessageDraft,
    private val sendStartTime: ZonedDateTime,
    private val attachmentsBefore: List<PickedAttachment>
) {

    /**
     * onCompletion hands this instance to SubmitMessageCompletion, which runs when the flow ends,
     * whether normally, by error or by cancellation.
     */
    suspend fun submit() {
        viewModel.sendMessage(draft)
            .onCompletion(SubmitMessageCompletion(this))
            .collect { progress ->
                when (progress) {
                    // On success the course, text, attachments and edited message are all reset,
                    // and the sent counter and flag are set before the duration is logged.
                    SendMessageProgress.Complete -> {
                        viewModel.mAttachedCourse.value = null
                        viewModel.mMessageTextEvent.value = MessageTextEvent.Clear
                        viewModel.mMessageAttachments.value = mutableListOf()
                        viewModel.mEditableMessage.value = null
                        viewModel.mSentMessagesCount++
                        viewModel.mIsMessageSent = true
                        val cancellationTime = viewModel.currentDateProvider.currentZonedDateTime()
                        // Measured from the start time given at construction until now:
                        // 12:00:01.200 to 12:00:03.700 logs 2500 ms.
                        val duration = Duration.between(sendStartTime, cancellationTime)
                        logSendMessageDuration(viewModel.analyticsLogger, duration.toMillis())
                    }
                    is SendMessageProgress.InProgress -> {
                        // Each step replaces the shown list with a mutable copy of the attachments
                        // carried by that step.
                        viewModel.mMessageAttachments.value = progress.attachments.toMutableList()
                    }
                    else -> {
                        // Sending failed: stop the job and restore the attachments shown before sending
                        viewModel.mSendMessageJob?.cancel()
                        // Reached by any progress other than Complete or InProgress; the progress
                        // value itself becomes the error event.
                        viewModel.mShowSendMessageErrorEvent.value = progress
                        viewModel.mMessageAttachments.value = attachmentsBefore
                    }
                }
            }
    }
}

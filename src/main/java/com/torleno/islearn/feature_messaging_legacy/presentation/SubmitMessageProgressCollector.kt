/*
 * Applies each send-progress update to the view model: progress updates replace the shown
 * attachments, completion resets the draft and logs the send duration, and anything else is
 * handled as a failure. The start time and the pre-send attachments are fixed per instance, so
 * each send needs its own collector.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_messaging_legacy.analytics.logSendMessageDuration
import com.torleno.islearn.feature_messaging_legacy.domain.SendMessageProgress
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

internal class SubmitMessageProgressCollector(
    val viewModel: ConversationViewModel,
    val sendStartTime: ZonedDateTime,
    val attachmentsBefore: List<PickedAttachment>,
) : FlowCollector<SendMessageProgress> {
    override suspend fun emit(progress: SendMessageProgress) {
        // Because of the else branch, any progress other than InProgress and Complete, including
        // subtypes added later, is handled as a failure.
        when (progress) {
            is SendMessageProgress.InProgress -> {
                viewModel.mMessageAttachments.value = progress.attachments.toMutableList()
            }
            SendMessageProgress.Complete -> {
                viewModel.mAttachedCourse.value = null
                viewModel.mMessageTextEvent.value = MessageTextEvent.Clear
                viewModel.mMessageAttachments.value = mutableListOf()
                viewModel.mEditableMessage.value = null
                ++viewModel.mSentMessagesCount
                viewModel.mIsMessageSent = true
                val sendEndTime = viewModel.currentDateProvider.currentZonedDateTime()
                // For example, a start at 12:00:00.000 and an end at 12:00:01.250 give 1250 ms.
                val sendDuration = Duration.between(sendStartTime, sendEndTime).toMillis()
                viewModel.analyticsLogger.logSendMessageDuration(
                    sendDuration,
                )
            }
            else -> {
                // Sending failed: stop the job, report the error and restore the attachments
                viewModel.mSendMessageJob?.cancel()
                viewModel.mShowSendMessageErrorEvent.value = progress
                // Restores the pre-send snapshot, undoing any attachment lists set by earlier
                // InProgress updates.
                viewModel.mMessageAttachments.value = attachmentsBefore
            }
        }.exhaustive
    }
}

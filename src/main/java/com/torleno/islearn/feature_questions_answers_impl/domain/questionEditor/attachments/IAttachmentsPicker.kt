/*
 * Contract for turning a media picker activity result into attachments, suspending until the
 * picker answers with attachments or an error.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments

import com.torleno.islearn.easymediapicker.MediaPickerActivityResult
import com.torleno.islearn.feature_questions_answers_impl.domain.PickedAttachment

interface IAttachmentsPicker {

    suspend fun handleActivityResult(
        result: MediaPickerActivityResult,
        pickerType: PickerType
    ): AttachmentsPickerResult<List<PickedAttachment>>
}

/*
 * Counts the picked attachments of image type and of video type, each by scanning the whole list
 * once.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor

import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment

fun List<PickedAttachment>.imagesCount() = count { it.type == AttachmentType.IMAGE }

fun List<PickedAttachment>.videosCount() = count { it.type == AttachmentType.VIDEO }

/*
 * Turns domain attachments into UI items and splits them into images and files for display.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation

import com.torleno.islearn.coreutils.extensions.separateBy
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attachment
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttachmentItem
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import javax.inject.Inject

class AttachmentItemMapper @Inject constructor() {
	
	data class Data(
		val images: List<AttachmentItem>,
		val files: List<AttachmentItem>
	)
	
	fun map(attachments: List<Attachment>): Data {
		/**
		 * Each item keeps the attachment id, shows the file name, uses the download URL as its
		 * preview, takes its type from the file name and has no click handler.
		 */
		val attachmentItems = attachments.map {
			AttachmentItem(
				id = it.id,
				name = it.fileName,
				previewUrl = it.downloadUrl,
				attachmentType = it.fileName.attachmentType(),
				onClick = null
			)
		}
		
		// Images go first, everything else is treated as a file
		val (images, files) = attachmentItems.separateBy { it.attachmentType == AttachmentType.IMAGE }
		
		/**
		 * For example, if two of three items are typed IMAGE, images holds those two and files
		 * holds the third.
		 */
		return Data(images, files)
	}
}

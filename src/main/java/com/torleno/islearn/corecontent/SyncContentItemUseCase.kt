/*
 * Refreshes one content item, optionally after a forced catalog refresh, and then hands the stored
 * copy to a callback. The steps run in a fixed chain: catalog refresh, then the item update, then
 * a read from the content repository. Each step moves on whether it succeeds or fails, so no error
 * ever reaches the caller.
 */
package com.torleno.islearn.corecontent

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener

class SyncContentItemUseCase(
	private val contentRepository: IContentRepository,
	private val catalogRepository: ICatalogRepository
) {

	/**
	 * Always ends by passing the item, or null when it is not stored, to onCompleted, even when
	 * the catalog or content refresh fails.
	 */
	operator fun invoke(contentId: Long,
						courseId: Long?,
						fromCatalog: Boolean,
						onCompleted: (UserContentItem?) -> Unit) {

		// A catalog failure does not stop the chain, because both listener branches go on to the
		// item update.
		if (fromCatalog) {
			catalogRepository.updateCatalogForce(object : ISyncContentListener {
				override fun onCompleted() {
					syncFromToDo(contentId, courseId, onCompleted)
				}

				override fun onFailed(ex: Exception) {
					syncFromToDo(contentId, courseId, onCompleted)
				}
			})
		} else {
			syncFromToDo(contentId, courseId, onCompleted)
		}
	}

	private fun syncFromToDo(contentId: Long,
							 courseId: Long?,
							 onCompleted: (UserContentItem?) -> Unit) {

		contentRepository.updateContent(contentId, onSuccess = {
			onUpdateCompleted(contentId, courseId, onCompleted)
		}, onFailed = {
			onUpdateCompleted(contentId, courseId, onCompleted)
		})
	}

	private fun onUpdateCompleted(contentId: Long,
								  courseId: Long?,
								  onCompleted: (UserContentItem?) -> Unit) {

		// The read runs the same way whatever the update's outcome, so the callback cannot tell a
		// fresh copy from a failed refresh.
		onCompleted(contentRepository.getContentItem(contentId, courseId))
	}
}

package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.model.content.UserContentItem

/**
 * Fetches one item from the server (with the catalog first, when it comes from there) and hands
 * the stored item to onComplete, or null when it is not known.
 */
interface ISyncContentUseCase {
    operator fun invoke(
        contentId: Identifier,
        courseId: Long?,
        isCatalogContent: Boolean,
        onComplete: (UserContentItem?) -> Unit
    )

    operator fun invoke(
        contentId: Long,
        courseId: Long?,
        isExternalContent: Boolean,
        onComplete: (UserContentItem?) -> Unit
    ) = invoke(Identifier.Id(contentId), courseId, isExternalContent, onComplete)
}

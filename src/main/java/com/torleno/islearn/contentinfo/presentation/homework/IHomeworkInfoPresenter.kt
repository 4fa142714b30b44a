/*
 * Presenter contract for the homework info screen. It inherits launch, progress and error
 * presenting from its parent interfaces, and adds pushing the current content item (null allowed),
 * the attachment list and the catalog assignment flag.
 */
package com.torleno.islearn.contentinfo.presentation.homework

import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressPresenter2

interface IHomeworkInfoPresenter : ILaunchContentPresenter, IProgressPresenter2, IErrorPresenter {
    fun updateUserContentItem(newContentItem: BaseContentItem?)

    fun updateAttachments(newAttachments: List<Attachment>)

    fun updateCatalogAssignment(isAssigned: Boolean)
}

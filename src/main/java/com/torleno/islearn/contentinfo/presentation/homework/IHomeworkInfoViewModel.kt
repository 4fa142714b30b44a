/*
 * Callback contract that HomeworkInfoViewModel implements to receive content item, progress,
 * attachment and assignment updates, open-attempt requests and errors. showError is overloaded for
 * DomainError and LaunchError, which the implementation sends to separate events. Both the content
 * item and the progress value may be null.
 */
package com.torleno.islearn.contentinfo.presentation.homework

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError

interface IHomeworkInfoViewModel {
    fun updateUserContentItem(contentItem: BaseContentItem?)

    fun updateProgress(newProgress: LoadingProgressData?)

    fun openMakeAttempt(data: HomeworkViewData)

    fun updateAttachments(newAttachments: List<Attachment>)

    fun showError(error: DomainError)

    fun showError(error: LaunchError)

    fun updateCatalogAssignment(isAssigned: Boolean)
}

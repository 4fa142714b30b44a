/*
 * Turns a content item into display strings and button state once, at construction.
 */
package com.torleno.islearn.contentinfo.ui

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.ContentItemUIHelper
import com.torleno.islearn.corecontentui.StringPreparer

/**
 * All values are fixed when the object is built, so later changes to the source item are not
 * reflected here.
 */
class UIContentItem(baseContentItem: BaseContentItem, stringPreparer: StringPreparer) {
    val contentItem: UserContentItem = baseContentItem.userContentItem

    val type: String = stringPreparer.getStandaloneTypeName(contentItem.type)

    val duration: String = stringPreparer.seconds2HumanReadableShort(contentItem.duration)

    val description: String = stringPreparer.prepareContentDescription(contentItem.description)

    val buttonsViewState =
        InfoviewButtonsViewState(
            launchText = stringPreparer.getLaunchText(baseContentItem),
            isLaunchVisible = baseContentItem.let(ContentItemUIHelper::isLaunchAvailable),
            isCertificateVisible = contentItem.progress.certificateId != null,
            warningText =
                if (!contentItem.deleted && ContentItemType.VIEWABLE_CONTENT.contains(contentItem.type)) {
                    ""
                } else {
                    stringPreparer.getCantStartWarning(contentItem.deleted)
                },
        )
}

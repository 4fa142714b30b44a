package com.torleno.islearn.corecontentui.ui.contentItem

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.ContentItemUIHelper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.corecontentui.ui.viewstate.InfoviewButtonsViewState

/**
 * Prepares an item's texts for its info screen. A zero duration or spent time gives an empty text.
 */
class UIContentItemMapper(private val stringPreparer: StringPreparer) {

    fun map(item: BaseContentItem): UIContentItem {
        val contentItem = item.userContentItem
        return UIContentItem(
            baseContentItem = item,
            contentItem = contentItem,
            type = stringPreparer.getStandaloneTypeName(contentItem.type),
            duration = contentItem.duration.takeIf { it > 0 }?.let(stringPreparer::seconds2HumanReadableShort).orEmpty(),
            spentTime = contentItem.spentTime.takeIf { it > 0 }?.let(stringPreparer::seconds2HumanReadableShort).orEmpty(),
            description = stringPreparer.prepareContentDescription(contentItem.description),
            buttonsViewState = InfoviewButtonsViewState(
                launchText = stringPreparer.getLaunchText(item),
                // A viewable item that is not deleted needs no warning; others say why they cannot
                // start. A catalog entry is enrolled in, whatever its type.
                warningText = if (isStartable(item)) "" else stringPreparer.getCantStartWarning(contentItem.deleted),
                isLaunchVisible = ContentItemUIHelper.isLaunchAvailable(item),
                isCertificateVisible = contentItem.progress.certificateId != null,
            ),
        )
    }

    private fun isStartable(item: BaseContentItem): Boolean {
        val contentItem = item.userContentItem
        return item is CatalogCategoryItem && !item.isAlreadyAssigned ||
            !contentItem.deleted && (contentItem.type in ContentItemType.VIEWABLE_CONTENT ||
                contentItem.type == ContentItemType.LEARNING_PATH || contentItem.type == ContentItemType.HOMEWORK)
    }
}

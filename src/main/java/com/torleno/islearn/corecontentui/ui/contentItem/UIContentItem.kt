package com.torleno.islearn.corecontentui.ui.contentItem

import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontentui.ui.viewstate.InfoviewButtonsViewState

/**
 * An item as its info screen shows it, with its texts already prepared. baseContentItem is the
 * item as given (a catalog entry or the learner's own), contentItem the learner's item in it.
 */
class UIContentItem(
    val baseContentItem: BaseContentItem,
    val contentItem: UserContentItem,
    val type: String,
    val duration: String,
    val spentTime: String,
    val description: String,
    val buttonsViewState: InfoviewButtonsViewState,
)

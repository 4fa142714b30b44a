package com.torleno.islearn.corecontentui.ui.viewstate

import com.torleno.islearn.feature_messaging_api.CourseConversation

/**
 * The curator block of an info screen, with the conversation its contact button opens.
 */
sealed class CuratorGroupState {
    data class Visible(val courseConversation: CourseConversation) : CuratorGroupState()
    object Gone : CuratorGroupState()
}

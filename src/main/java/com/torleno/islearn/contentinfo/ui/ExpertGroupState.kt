/*
 * Either carries a CourseConversation while the expert group shows, or is the single Gone object
 * when hidden.
 */
package com.torleno.islearn.contentinfo.ui

import com.torleno.islearn.feature_messaging_api.app.CourseConversation

internal sealed class ExpertGroupState {
    class Visible(val courseConversation: CourseConversation) : ExpertGroupState()
    object Gone: ExpertGroupState()
}

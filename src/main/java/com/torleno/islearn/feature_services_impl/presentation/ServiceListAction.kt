/*
 * User intents the service list screen sends to its executor, which handles each kind separately.
 */
package com.torleno.islearn.feature_services_impl.presentation

sealed interface ServiceListAction {
    object Back : ServiceListAction
    object RefreshList : ServiceListAction
    data class OpenLink(val url: String) : ServiceListAction
    data class ChangeExpandedState(val id: Long, val isExpanded: Boolean) : ServiceListAction
}

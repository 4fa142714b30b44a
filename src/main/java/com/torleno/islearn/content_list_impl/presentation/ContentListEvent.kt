/*
 * One-off signals from the content list view model to its screen: errors, the unsupported API
 * dialog and loading.
 */
package com.torleno.islearn.content_list_impl.presentation

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface ContentListEvent {
    data class ShowError(val error: DomainError) : ContentListEvent
    data object ShowUnsupportedApiDialog : ContentListEvent
    data object ShowLoading : ContentListEvent
    data object HideLoading : ContentListEvent
}

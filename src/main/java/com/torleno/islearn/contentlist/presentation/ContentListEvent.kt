/*
 * One-off events for the content list screen: the root-folder toolbar flag, clearing the list, or
 * showing a domain error.
 */
package com.torleno.islearn.contentlist.presentation

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class ContentListEvent {
    class RootFolderToolbarEnabled(val isRoot: Boolean) : ContentListEvent()
    object ClearList : ContentListEvent()
    class ShowError(val error: DomainError) : ContentListEvent()
}

/*
 * Turns clicks from the chat info screen into store actions. Each callback only wraps its
 * arguments in a ChatInfoAction and passes it to the inherited accept. The executor and reducer
 * given to Store then decide what the action does. Leave-chat and delete-chat calls are delegated
 * to that same executor instance, so they act on the executor the store runs.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_messaging_impl.presentation.common.IDeleteChatExecutor
import com.torleno.islearn.feature_messaging_impl.presentation.common.ILeaveChatExecutor
import com.torleno.islearn.feature_messaging_impl.ui.info.adapter.IChatInfoHeaderItemCallback
import com.torleno.islearn.feature_messaging_res.IEmployeeItemCallback

import javax.inject.Inject

class ChatInfoStore @Inject constructor(
    initialState: GroupChatInfoState,
    executor: GroupChatInfoExecutor,
    reducer: ChatInfoReducer
) : Store<GroupChatInfoState, ChatInfoAction, ChatInfoEvent, ChatInfoResult>(
    executor,
    reducer,
    initialState
),
    ILeaveChatExecutor by executor,
    IDeleteChatExecutor by executor {

    /**
     * A member row click opens that member's public profile and ignores isSelected. The row's more
     * button opens the actions menu for the same id.
     */
    val itemCallback = object : IEmployeeItemCallback {
        override fun onClick(id: String, isSelected: Boolean) {
            accept(ChatInfoAction.OpenPublicProfile(id))
        }

        override fun onMoreClick(id: String) {
            accept(ChatInfoAction.OpenActionsMenu(id))
        }
    }
    val headerCallback = object : IChatInfoHeaderItemCallback {
        override fun onOpenSearch() {
            accept(ChatInfoAction.OpenSearch)
        }

        override fun onCloseSearch() {
            accept(ChatInfoAction.CloseSearch)
        }

        // Each edit sends the whole current query string as a separate action, not a change
        // relative to the last one.
        override fun onChangeQuery(query: String) {
            accept(ChatInfoAction.ChangeSearchQuery(query))
        }

        override fun onChangeName(name: String) {
            accept(ChatInfoAction.ChangeName(name))
        }

        override fun onChangeDescription(description: String) {
            accept(ChatInfoAction.ChangeDescription(description))
        }

        override fun onAddMembers() {
            accept(ChatInfoAction.AddMembers)
        }
    }
}

/*
 * Lets the user pick one of their group chats and add a set of employees to it. The constructor
 * starts a chat list refresh and subscribes to the user's group chats. Each emission is mapped
 * into selectable items, and the current selection is carried over by chat id. init stores the
 * employee ids that onAdd and onCreateNewChat later read from state. onAdd shows loading and calls
 * the add-members use case. It then either emits an error event or goes back and opens the chosen
 * chat.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.addToChat

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.useCase.AddMembersUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase
import com.torleno.islearn.feature_messaging_impl.navigation.ChatScreen
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatEmployeeSelectionScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

class AddToGroupChatViewModel @Inject constructor(
    initialState: AddToGroupChatState,
    repository: IObserveChatRepository,
    private val navigator: IChatNavigator,
    private val addMembers: AddMembersUseCase,
    private val mapper: GroupChatItemsMapper,
    private val chatListRefresher: RefreshChatListUseCase
) : SingleStateViewModel<AddToGroupChatState, AddToGroupChatEvent>(initialState) {

    init {
        // The refresh runs in its own coroutine, so subscribing to the group chats below does not
        // wait for it to finish.
        viewModelScope.launch {
            chatListRefresher()
        }
        repository.observeMyGroupChats()
            .onEach { chats ->
                // Keep the current selection when the chat list is refreshed
                val selectedItem = CurrentState.items.firstOrNull { it.isSelected }
                modifyState { state ->
                    state.copy(items = mapper.map(chats).map { chat ->
                        chat.copy(isSelected = selectedItem != null && chat.id == selectedItem.id)
                    })
                }
            }
            .launchIn(viewModelScope)
    }

    fun back() = navigator.back()

    fun init(employeeIds: List<String>) {
        modifyState { it.copy(employeeIds = employeeIds) }
    }

    fun onCreateNewChat() =
        navigator.openScreen(GroupChatEmployeeSelectionScreen(null, CurrentState.employeeIds))

    fun onAdd() {
        // Does nothing when no item is selected; inside apply, id is the selected item's chat id.
        CurrentState.items.firstOrNull { it.isSelected }?.apply {
            modifyState { it.copy(isLoading = true) }
            viewModelScope.launch {
                when (val result =
                    addMembers(chatId = id, employeeIds = CurrentState.employeeIds, true)) {
                    is ApiResult.Error -> {
                        modifyState { it.copy(isLoading = false) }
                        // Only NoInternet gets its own event; every other error type is shown as a
                        // server error.
                        val error =
                            if (result.errorType == ApiResult.ErrorType.NoInternet) {
                                AddToGroupChatEvent.ShowNoInternetError
                            } else {
                                AddToGroupChatEvent.ShowServerError
                            }
                        event(error)
                    }
                    is ApiResult.Success -> {
                        modifyState { it.copy(isLoading = false) }
                        navigator.back()
                        navigator.openScreen(
                            ChatScreen(
                                chatId = id.value,
                                chatType = ChatType.Group
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps at most one item selected and toggles the tapped one. With A selected, setSelected(B)
     * leaves only B selected, while setSelected(A) clears the selection.
     */
    fun setSelected(id: ChatId) {
        modifyState { state ->
            val list = CurrentState.items.map { chat ->
                chat.copy(isSelected = chat.id == id && !chat.isSelected)
            }

            state.copy(items = list)
        }
    }
}

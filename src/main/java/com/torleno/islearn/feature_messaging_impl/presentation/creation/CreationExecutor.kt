/*
 * Turns chat-creation screen actions into state results, navigation and one-off error events.
 * onInit keeps the member list in sync with the shared selection and seeds the chat name once from
 * the current selection. execute dispatches each action; create reads the current state, sends the
 * request in the background and then navigates or reports an error. The flag set by Init is read
 * later by Back and by create, so Init has to arrive first for preselection to take effect.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreremote.result.ApiResult.ErrorType.NoInternet
import com.torleno.islearn.coreui.DeviceTypeProvider
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatCreationData
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateGroupChatUseCase
import com.torleno.islearn.feature_messaging_impl.navigation.ChatScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationEvent.ShowNoInternetError
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationEvent.ShowServerError
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationResult.SetDescription
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationResult.SetLoading
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationResult.SetMembers
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationResult.SetName
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ChatOpener

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@FeatureScope
internal class CreationExecutor @Inject constructor(
    private val navigator: IChatNavigator,
    private val chatMembersProvider: ChatMembersProvider,
    private val createChat: CreateGroupChatUseCase,
    private val chatOpener: ChatOpener,
    private val deviceTypeProvider: DeviceTypeProvider,
    private val chatNameMapper: ChatNameMapper

) : Executor<CreationAction, CreationState, CreationResult, CreationEvent>() {

    /**
     * Участники группы были переданы заранее;
     * в этом случае при возврате назад очищаем стек на 2 экрана
     */
    private var mHasPreselected: Boolean = false


    override fun onInit() {
        // Runs the base setup before this executor starts reducing into it.
        super.onInit()
        // The subscription lives as long as coroutineScope, so every later select or unselect
        // replaces the members in state.
        chatMembersProvider.selectedEmployees
            .onEach { reduce(SetMembers(it)) }
            .launchIn(coroutineScope)
        // The name is taken once from the selection at this moment; later selection changes do not
        // rename, and ChangeName can overwrite it.
        val name = chatNameMapper.map(chatMembersProvider.selected)
        reduce(SetName(name))
    }


    override suspend fun execute(action: CreationAction, getState: () -> CreationState) {
        when (action) {
            CreationAction.Back -> {
                if (mHasPreselected) {
                    // With preselected members, two screens are dropped at once instead of one.
                    navigator.clear(2)
                } else {
                    navigator.back()
                }
            }

            // Passes the state getter rather than a snapshot, so create reads the state as it is
            // when the action runs.
            CreationAction.Create -> create(getState = getState)

            is CreationAction.Close -> navigator.clear(action.count)

            is CreationAction.ChangeDescription -> changeDescription(action.description)

            is CreationAction.ChangeName -> changeName(action.name)

            is CreationAction.UnselectMember -> chatMembersProvider.unselect(action.id)


            is CreationAction.Init -> {
                // This is the only place the preselection flag is set.
                mHasPreselected = action.hasPreselected
            }
        }
    }


    private fun changeDescription(newDescription: String) {
        reduce(SetDescription(newDescription))

    }

    private fun changeName(newName: String) {
        reduce(SetName(newName))
    }


    private fun create(getState: () -> CreationState) {
        // Loading is switched on before the request and switched off in both result branches.
        reduce(SetLoading(true))
        // For example, employees with ids 5 and 7 give [5, 7], in list order.
        val employeeIds = getState().employees.map { it.id }
        val data = ChatCreationData(getState().info.name, getState().info.description, employeeIds, mHasPreselected)
        // The request runs in coroutineScope, so execute returns before the result arrives.
        coroutineScope.launch {
            when (val result = createChat(data)) {
                is ApiResult.Success -> {
                    reduce(SetLoading(false))
                    // On a tablet, the creation screens are cleared first, and the chat is then
                    // opened on top of what is left.
                    if (deviceTypeProvider.isTablet) {
                        // на планшете очищаем стек на CREATION_SCREEN_COUNT экранов
                        navigator.clear(CREATION_SCREEN_COUNT)
                    }
                    // открываем созданный чат
                    if (mHasPreselected) {
                        // With preselected members, the chat screen is opened directly on the
                        // navigator; otherwise chatOpener decides how to open it.
                        navigator.openScreen(ChatScreen(result.data, ChatType.Group))
                    } else {
                        chatOpener.openChat(result.data, ChatType.Group)
                    }
                }

                is ApiResult.Error -> {
                    reduce(SetLoading(false))
                    // Only NoInternet gives the no-internet event; every other error type is
                    // reported as a server error.
                    val error = if (result.errorType == NoInternet)
                        ShowNoInternetError
                    else ShowServerError
                    event(error)
                }
            }
        }

    }


    companion object {
        private const val CREATION_SCREEN_COUNT = 3
    }
}

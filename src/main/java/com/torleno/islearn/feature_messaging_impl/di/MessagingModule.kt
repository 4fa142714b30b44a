/*
 * Tells Dagger how to build the messaging feature's screen states, utilities, coroutine scope and
 * message pager. Every provider lacks a scope annotation, so Dagger calls it again for each
 * injection and each consumer gets its own instance. The state providers start each screen from
 * its default value. Providers that take a Context depend on a Context binding supplied elsewhere
 * in the graph.
 */
package com.torleno.islearn.feature_messaging_impl.di

import android.content.Context
import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.coreui.DeviceTypeProvider
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.FileSizeStringFormatter
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesDataSource
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.AddToGroupChatState
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatState
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListState
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationState
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionState
import com.torleno.islearn.feature_messaging_impl.presentation.info.GroupChatInfoState
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * The module has no constructor arguments, so Dagger can create it without being handed an
 * instance.
 */
@Module
internal class MessagingModule {

    /**
     * This provider and the six that follow return a fresh default state on every injection, so
     * screens never share a state object through this module.
     */
    @Provides
    fun employeeSelectionState(): EmployeeSelectionState {
        return EmployeeSelectionState.default()
    }

    @Provides
    fun creationState(): CreationState {
        return CreationState.default()
    }

    @Provides
    fun chatState(): ChatState {
        return ChatState.default()
    }

    @Provides
    fun chatInfoState(): GroupChatInfoState {
        return GroupChatInfoState.default()
    }

    @Provides
    fun addToGroupChatState(): AddToGroupChatState {
        return AddToGroupChatState.default()
    }

    @Provides
    fun conversationListState(): ChatListState {
        return ChatListState.default()
    }

    @Provides
    fun participantListState(): ParticipantListState {
        return ParticipantListState.default()
    }

    /**
     * The coroutine scope and the pager below both receive their dispatchers through this
     * provider.
     */
    @Provides
    fun coroutineContextProvider(): CoroutineContextProvider =
        CoroutineContextProvider.default()

    @Provides
    fun currentDateProvider(): IThreeTenDateProvider =
        SimpleThreeTenCurrentDateProvider()

    @Provides
    fun imageLoader(context: Context): IImageLoader {
        return GlideImageLoader.fromContext(context)
    }

    @Provides
    fun deviceTypeProvider(context: Context): DeviceTypeProvider =
        DeviceTypeProvider(context)


    @Provides
    fun chatMemberMapper(context: Context): ChatMemberMapper =
        ChatMemberMapper(context)

    @Provides
    fun permissionsSettings(context: Context): PermissionsSettings =
        PermissionsSettings(context)

    /**
     * Only the resources are passed on, so the formatter never holds the Context itself.
     */
    @Provides
    fun fileSizeStringFormatter(context: Context): FileSizeStringFormatter =
        FileSizeStringFormatter(context.resources)


    /**
     * The return type is inferred as CoroutineScope. CoroutineScope() adds a Job when the context
     * lacks one, so each injection gets a separate scope whose cancellation does not affect other
     * scopes.
     */
    @Provides
    fun coroutineScope(
        coroutineContextProvider: CoroutineContextProvider,
    ) = CoroutineScope(coroutineContextProvider.io)

    /**
     * The binding type is inferred from the Pager constructor call, so changing this expression
     * can change which type Dagger binds. A new pager is built over the injected
     * MessagesDataSource on every injection.
     */
    @Provides
    fun messagesPager(
        dataSource: MessagesDataSource,
        coroutineContextProvider: CoroutineContextProvider,
    ) = Pager(dataSource, coroutineContextProvider)
}

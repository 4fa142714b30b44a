/*
 * A Dagger component for the messaging feature. It is built from IMessagingDependencies and
 * MessagingModule and annotated with FeatureScope. The companion object keeps one built component:
 * init must run before any get call, or get throws NeedInitializeDaggerComponentException. The
 * component exposes objects such as repositories, use cases and the view model factory to code
 * outside the graph, and it fills injected fields in the listed fragments and the dialog through
 * the inject overloads.
 */
package com.torleno.islearn.feature_messaging_impl.di

import com.torleno.islearn.feature_messaging_impl.data.MessagingUpdater
import com.torleno.islearn.feature_messaging_impl.data.local.ConversationListRepository
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository
import com.torleno.islearn.feature_messaging_impl.domain.UnreadChatCountProvider
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRealtimeHandler
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ClearGroupChatDataUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteConversationUseCase
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment
import com.torleno.islearn.feature_messaging_impl.ui.chat.BaseChatFragment
import com.torleno.islearn.feature_messaging_impl.ui.chatList.ChatListFragment
import com.torleno.islearn.feature_messaging_impl.ui.creation.GroupChatCreationFragment
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.ExcludeMemberDialog
import com.torleno.islearn.feature_messaging_impl.ui.employeeSelection.GroupChatEmployeeSelectionFragment
import com.torleno.islearn.feature_messaging_impl.ui.info.GroupChatInfoFragment
import com.torleno.islearn.feature_messaging_impl.ui.participantList.ParticipantListFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * Bindings marked with FeatureScope are shared within one component instance. Because each init
 * call builds a new component, scoped objects are not shared with those of an earlier build.
 */
@FeatureScope
@Component(
    dependencies = [IMessagingDependencies::class],
    modules = [MessagingModule::class]
)
internal interface IMessagingComponent {

    companion object {
        /**
         * Stays null until init runs, and is replaced on each later init.
         */
        private var mComponent: IMessagingComponent? = null

        /**
         * Any graph object already injected keeps its references to the component that created it,
         * even after a new one replaces it here.
         */
        fun init(dependencies: IMessagingDependencies) {
            mComponent = DaggerIMessagingComponent.builder()
                .iMessagingDependencies(dependencies)
                .build()
        }

        fun get(): IMessagingComponent {
            // Throws instead of returning null, so a missing init call fails at the first get.
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }

    /**
     * Creates view models for the injected screens from the bindings in this graph.
     */
    val viewModelFactory: MultiViewModelFactory

    val clearGroupChatData: ClearGroupChatDataUseCase

    val unreadChatCountProvider: UnreadChatCountProvider

    val messagingRepository: MessagingRepository

    val conversationListRepository: ConversationListRepository

    /** Chooses how messaging learns of changes; the app starts it once. */
    val messagingConnectionTypeHandler: MessagingRealtimeHandler

    val deleteConversationUseCase: DeleteConversationUseCase

    val messagingUpdater: MessagingUpdater

    /**
     * Dagger injects by the declared parameter type. Each concrete screen therefore has its own
     * overload, and a subclass passed as BaseChatFragment receives only the fields declared on
     * BaseChatFragment and its supertypes.
     */
    fun inject(fragment: GroupChatEmployeeSelectionFragment)

    fun inject(fragment: GroupChatCreationFragment)

    fun inject(fragment: BaseChatFragment)

    fun inject(fragment: GroupChatInfoFragment)

    fun inject(dialog: ExcludeMemberDialog)

    fun inject(fragment: ChatListFragment)

    fun inject(fragment: ParticipantListFragment)

    fun inject(fragment: MessagingFragment)
}

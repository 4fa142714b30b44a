/*
 * Builds the view models of the messaging screens as extension functions on fragments, each wiring
 * its dependencies from MessagingDiCompanion inside a ViewModelProvider.Factory.
 * ViewModelProviders runs a factory only when the owner has no stored instance of the requested
 * class, so dependency construction and any loadData call inside create happen once per owner
 * scope, not on every call. The conversation list view model is scoped to the host activity, while
 * the participant list and conversation view models are scoped to their own fragments. The
 * conversation factory builds one ConversationRepository for the participant and hands that
 * instance to every conversation use case it creates.
 */
package com.torleno.islearn.feature_messaging_impl.di

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachedCourse
import com.torleno.islearn.feature_messaging_impl.app.conversation.DeleteMessageUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.FetchMessagesUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.GetMessageListUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.IAttachmentsDownloadManager
import com.torleno.islearn.feature_messaging_impl.app.conversation.MarkMessagesAsReadUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.OpenAttachedUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.RefreshConversationUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.SendMessageUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationList.GetConversationListUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository
import com.torleno.islearn.feature_messaging_impl.infrastructure.FileCopier
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.filePicker.FilePicker
import com.torleno.islearn.feature_messaging_impl.ui.conversation.ConversationFragment
import com.torleno.islearn.feature_messaging_impl.ui.conversation.ConversationViewModel
import com.torleno.islearn.feature_messaging_impl.ui.conversationList.ConversationListViewModel
import com.torleno.islearn.feature_messaging_impl.ui.participants.ParticipantListFragment
import com.torleno.islearn.feature_messaging_impl.ui.participants.ParticipantListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

fun Fragment.getConversationListViewModel(): ConversationListViewModel {
    // create ignores modelClass and always builds a ConversationListViewModel, so the unchecked
    // cast to T holds only because the get call below asks for that class.
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The logger is built from the application context held by MessagingDiCompanion, not
            // from the fragment.
            val logger: IAnalyticsLogger = MessagingDiCompanion.let {

                FirebaseAnalyticsLogger(it.applicationContext)
            }

            val deleteConversationUseCase = MessagingDiCompanion.deleteConversationUseCase

            val repository = MessagingDiCompanion.messagingRepository
            val clock = SimpleThreeTenCurrentDateProvider()

            // The list use case gets the shared messaging repository and its own clock instance.
            val gcluc = GetConversationListUseCase(repository, clock)

            val navigator = MessagingDiCompanion.navigator

            val imageLoader = MessagingDiCompanion.imageLoader

            val emptyListImageFeatureToggle = MessagingDiCompanion.emptyListImageFeatureToggle

            val vm = ConversationListViewModel(
                deleteConversationUseCase,
                logger,
                navigator,
                gcluc,
                imageLoader,
                emptyListImageFeatureToggle
            )
            // Loading starts inside create, so it runs once when the view model is first made for
            // the activity; later calls return the stored instance without reloading.
            vm.loadData()

            return vm as T
        }
    }

    // Scoped to the host activity, so fragments of one activity share a single list view model;
    // activity!! throws if the fragment is not attached.
    return ViewModelProviders.of(activity!!, Factory()).get(ConversationListViewModel::class.java)
}


fun ParticipantListFragment.getViewModel(): ParticipantListViewModel {

    val factory = object : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Each account emission is turned into avatar view state and delivered on the Android
            // main thread before it reaches the view model.
            val accountObservable = MessagingDiCompanion.accountObservable
                .map { account ->
                    AvatarView.ViewState(account.userAvatarUrl, account.userName)
                }
                .observeOn(AndroidSchedulers.mainThread())

            val conversationListAppModel = MessagingDiCompanion.conversationListAppModel

            val imageLoader = MessagingDiCompanion.imageLoader

            val emptyListImageFeatureToggle = MessagingDiCompanion.emptyListImageFeatureToggle

            val vm = ParticipantListViewModel(
                conversationListAppModel,
                accountObservable,
                imageLoader,
                emptyListImageFeatureToggle
            )


            return vm as T
        }
    }

    // Scoped to this fragment, so each participant list fragment gets its own view model.
    return ViewModelProviders.of(this, factory).get(ParticipantListViewModel::class.java)
}


/**
 * participant and attachedCourse are captured by the factory and used only when this fragment has
 * no stored view model yet; if one exists, the arguments of a later call are ignored.
 */
fun ConversationFragment.getViewModel(
    participant: ParticipantInfo,
    attachedCourse: AttachedCourse?
): ConversationViewModel {

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val gateway = MessagingDiCompanion.messagingGateway
            val localStorage = MessagingDiCompanion.messagingLocalStorage
            val repository = MessagingDiCompanion.messagingRepository

            val analyticsLogger = FirebaseAnalyticsLogger(context = MessagingDiCompanion.applicationContext)
            val downloadManager: IAttachmentsDownloadManager = MessagingDiCompanion.androidDownloadManager
            val filesCacheAPI = MessagingDiCompanion.filesCache

            // Opens content URIs through the application's content resolver
            val fileCopier = FileCopier { uri ->
                val appContext = MessagingDiCompanion.applicationContext
                // The content URI arrives as a string and is parsed before the resolver opens a
                // stream on it.
                val uAPI = Uri.parse(uri)
                appContext.contentResolver.openInputStream(uAPI)
            }

            // One repository per participantId; every conversation use case below and the summary
            // stream share this instance.
            val conversationRepository =
                ConversationRepository(
                    participant.participantId,
                    gateway,
                    localStorage,
                    repository,
                    downloadManager,
                    filesCacheAPI,
                    analyticsLogger,
                    fileCopier
                )

            val appContext = MessagingDiCompanion.applicationContext
            // The picker is bound to the application context rather than the fragment.
            val filePicker = FilePicker(appContext)

            val participantInfoVM = participant

            val attachedCourseVM = attachedCourse

            val fetchMessagesUseCase = FetchMessagesUseCase(conversationRepository, analyticsLogger)

            val clock = SimpleThreeTenCurrentDateProvider()

            val getMessageListUseCase = GetMessageListUseCase(conversationRepository, clock)

            // Summary updates are moved to the main thread before the view model receives them.
            val summaryObservable = conversationRepository.summaryObservable
                .observeOn(AndroidSchedulers.mainThread())

            // File picker results come from MessagingDiCompanion, not from the FilePicker created
            // above.
            val pickResultObservable = MessagingDiCompanion.getFilePickerResultObservable()

            val refreshConversationUseCase = RefreshConversationUseCase(conversationRepository)

            val sendMessageUseCase = SendMessageUseCase(conversationRepository)

            val openAttachedUseCase = OpenAttachedUseCase(conversationRepository)

            // Deleting a whole conversation uses the shared use case from MessagingDiCompanion,
            // while the message-level use cases wrap this conversation's repository.
            val deleteConversationUseCase = MessagingDiCompanion.deleteConversationUseCase

            val markMessagesAsReadUseCase = MarkMessagesAsReadUseCase(conversationRepository)

            val deleteMessageUseCase = DeleteMessageUseCase(conversationRepository)


            val vm = ConversationViewModel(
                participant = participantInfoVM,
                attachedCourse = attachedCourseVM,
                summaryObservable = summaryObservable,
                filePickerResultObservable = pickResultObservable,
                getMessageListUseCase = getMessageListUseCase,
                fetchMessagesUseCase = fetchMessagesUseCase,
                refreshUseCase = refreshConversationUseCase,
                sendMessageUseCase = sendMessageUseCase,
                openAttachedUseCase = openAttachedUseCase,
                deleteConversationUseCase = deleteConversationUseCase,
                markMessagesAsReadUseCase = markMessagesAsReadUseCase,
                deleteMessageUseCase = deleteMessageUseCase,
                clock = SimpleThreeTenCurrentDateProvider(),
                filePicker = filePicker,
                analyticsLogger = analyticsLogger,
                messagingUpdater = MessagingDiCompanion.messagingUpdater
            )
            // The scope exists only once the view model is built, so this must follow
            // construction; coroutines started in viewModelScope are cancelled when the view model
            // is cleared.
            filePicker.setScope(vm.viewModelScope)

            // Loading runs once per fragment scope, after the picker already has its scope.
            vm.loadData()

            return vm as T
        }

    }

    // Scoped to this fragment, so separate conversation fragments get separate view models and
    // repositories.
    return ViewModelProviders.of(this, Factory()).get(ConversationViewModel::class.java)
}

/*
 * Builds the ConversationViewModel for a ConversationFragment by assembling a per-screen object
 * graph inside a ViewModelProvider factory. Host-supplied services come from MessagingDiCompanion,
 * so init must have run first. A new ConversationGateway feeds a ConversationRepository scoped to
 * the participant, and every use case plus the summary flow is built on that one repository before
 * all of them are passed to the view model. The factory runs only when the fragment's
 * ViewModelStore has no ConversationViewModel yet. Otherwise the stored instance is returned and
 * the participant and course passed on that call are ignored.
 */
package com.torleno.islearn.feature_messaging_legacy.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import android.net.Uri

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationGateway
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import com.torleno.islearn.feature_messaging_legacy.data.DataMapper
import com.torleno.islearn.feature_messaging_legacy.data.IConversationGateway
import com.torleno.islearn.feature_messaging_legacy.domain.AttachedCourse
import com.torleno.islearn.feature_messaging_legacy.domain.CancelOpeningAttachedFileUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.CheckAttachmentsSizeUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.DeleteMessageUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.FetchMessagesUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.FileCopier
import com.torleno.islearn.feature_messaging_legacy.domain.GetMessageListUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.MarkMessagesAsReadUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.OpenAttachedUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.RefreshConversationUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.SendMessageUseCase
import com.torleno.islearn.feature_messaging_legacy.presentation.ConversationViewModel
import com.torleno.islearn.feature_messaging_legacy.ui.conversation.ConversationFragment

/**
 * Returns the fragment-scoped view model. For example, after a configuration change the same
 * instance comes back without rebuilding the graph or calling loadData again.
 */
fun ConversationFragment.getConversationViewModel(
    participant: Employee,
    attachedCourse: AttachedCourse?
): ConversationViewModel {
    // create ignores modelClass and always builds a ConversationViewModel, which is only sound
    // because the single get call below asks for that class.
    val viewModelFactory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val analyticsLogger = MessagingDiCompanion.analyticsLogger

            // The conversation participant's id, not the signed-in user's, is what scopes the
            // repository to this conversation.
            val userId = participant.id

            // A fresh gateway and DataMapper are created for each view model rather than shared
            // between screens.
            val conversationGateway: IConversationGateway = ConversationGateway(
                MessagingDiCompanion.userProvider,
                MessagingDiCompanion.networkStateProvider,
                analyticsLogger,
                DataMapper(),
            )

            val conversationListRepository = MessagingDiCompanion.conversationListRepository
            // Attachments are read through the content resolver by their URI string
            val fileCopierProvider =
                FileCopier { fileUri: String ->
                    MessagingDiCompanion.applicationContext.contentResolver.openInputStream(Uri.parse(fileUri))
                }
            // The companion exposes the host's downloadManager under the name
            // androidDownloadManager.
            val androidDownloadManager = MessagingDiCompanion.androidDownloadManager
            val filesCache = MessagingDiCompanion.filesCache
            val conversationRepository = ConversationRepository(
                userId,
                conversationGateway,
                conversationListRepository,
                androidDownloadManager,
                filesCache,
                analyticsLogger,
                fileCopierProvider,
            )

            val fetchMessages =
                FetchMessagesUseCase(conversationRepository, analyticsLogger, MessagingDiCompanion.coroutineContextProvider)
            val getMessageList =
                GetMessageListUseCase(
                    conversationRepository,
                    SimpleThreeTenCurrentDateProvider(),
                    MessagingDiCompanion.coroutineContextProvider
                )
            // The summary flow comes from the same repository the use cases work through, so the
            // view model observes the state those use cases change.
            val conversationSummary = conversationRepository.conversationSummary
            val refreshConversation =
                RefreshConversationUseCase(conversationRepository, MessagingDiCompanion.coroutineContextProvider)
            // Sending also checks attachment size with a use case that receives the user provider.
            val sendMessageUseCase =
                SendMessageUseCase(
                    conversationRepository,
                    MessagingDiCompanion.coroutineContextProvider,
                    CheckAttachmentsSizeUseCase(MessagingDiCompanion.userProvider)
                )
            val openAttachedUseCase =
                OpenAttachedUseCase(conversationRepository, MessagingDiCompanion.coroutineContextProvider)
            val deleteConversation = MessagingDiCompanion.deleteConversation
            val markMessagesAsReadUseCase =
                MarkMessagesAsReadUseCase(conversationRepository, MessagingDiCompanion.coroutineContextProvider)
            val deleteMessageUseCase =
                DeleteMessageUseCase(conversationRepository, MessagingDiCompanion.coroutineContextProvider)
            // A second date provider instance, separate from the one given to
            // GetMessageListUseCase, goes to the view model itself.
            val dateProvider = SimpleThreeTenCurrentDateProvider()
            val messagingUpdater = MessagingDiCompanion.messagingUpdater
            val fileOpener = MessagingDiCompanion.fileOpener
            val cancelOpeningAttachedFileUseCase =
                CancelOpeningAttachedFileUseCase(conversationRepository, MessagingDiCompanion.coroutineContextProvider)
            val userProvider = MessagingDiCompanion.userProvider
            val textViewInternalLinkHandler = MessagingDiCompanion.dependencies.textViewInternalLinkHandler
            val navigator = MessagingDiCompanion.navigator

            val conversationViewModel = ConversationViewModel(
                initialParticipant = participant,
                initialAttachedCourse = attachedCourse,
                conversationSummaryFlow = conversationSummary,
                getMessageList = getMessageList,
                fetchMessages = fetchMessages,
                refreshConversationUseCase = refreshConversation,
                sendMessage = sendMessageUseCase,
                openAttachment = openAttachedUseCase,
                deleteConversation = deleteConversation,
                markMessagesAsReadUseCase = markMessagesAsReadUseCase,
                deleteMessage = deleteMessageUseCase,
                currentDateProvider = dateProvider,
                analyticsLogger = analyticsLogger,
                conversationUpdater = messagingUpdater,
                fileOpener = fileOpener,
                cancelOpeningAttachedFileUseCase = cancelOpeningAttachedFileUseCase,
                userProvider = userProvider,
                internalLinkHandler = textViewInternalLinkHandler,
                navigator = navigator,
            )

            // Loading starts here, inside the factory, so it runs once for each newly created view
            // model and not when a recreated fragment receives the stored one.
            conversationViewModel.loadData()
            @Suppress("UNCHECKED_CAST")
            return conversationViewModel as T
        }
    }
    // Passing the fragment as the owner ties the view model's lifetime to this fragment's
    // ViewModelStore.
    return ViewModelProvider(this, viewModelFactory).get(ConversationViewModel::class.java)
}

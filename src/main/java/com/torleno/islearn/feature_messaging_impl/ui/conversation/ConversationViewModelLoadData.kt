/*
 * Wires the view model's Rx streams into its state, keeping every subscription in mDisposables,
 * then collects fetchMessages and adds the conversation update listener only after that flow ends.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

private suspend inline fun ConversationViewModel.loadDataCoroutine() {
  logOpenConversation()
  val messageList = getMessageList.invoke().observeOn(AndroidSchedulers.mainThread())

  mDisposables += messageList.subscribe { updateMessageList(it) }

  val unreadMessagesObservable = messageList
    .map { it.unreadCount }
    .throttleLatest(4, TimeUnit.SECONDS)

  mDisposables += unreadMessagesObservable.subscribe { count ->
    markMessagesAsRead(count)
  }

  mDisposables += conversationObservable.subscribe { conversation ->
    if (mShowOptionMenu.value == null) {
      mShowOptionMenu.value = Unit
    }
    mConversationId = conversation.id
    mParticipant.value = conversation.participantInfo()
  }

  mDisposables += filePickerResultObservable.subscribe { onFilePickerResult(it) }

  // Listen for conversation updates only after messages were fetched without error
  fetchMessages.invoke()
    .onCompletion { cause ->
      if (cause == null) {
        addConversationUpdateListener()
      }
    }
    .collect()
}

/*
 * Builds MessageSender instances once the caller supplies the result callback, the event callback
 * and the coroutine scope; the six other dependencies come from providers kept since construction.
 * Unlike the Factory classes here, it has no argument-free get, because a sender needs those three
 * values. Kotlin's (ChatResult) -> Unit appears as Function1<? super ChatResult, Unit>, so a
 * function that accepts ChatResult or any supertype fits.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.CreateDirectChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.MarkMessagesAsReadUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.SendMessageUseCase;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class MessageSender_Factory {
  private final Provider<IChatMessagesRepository> repositoryProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<RefreshChatUseCase> refreshChatUseCaseProvider;

  private final Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

  private final Provider<CreateDirectChatUseCase> createDirectChatUseCaseProvider;

  /**
   * Supplies the IUserProvider from which MessageSender reads the attachment size limit.
   */
  private final Provider<IUserProvider> userProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public MessageSender_Factory(Provider<IChatMessagesRepository> repositoryProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<RefreshChatUseCase> refreshChatUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<CreateDirectChatUseCase> createDirectChatUseCaseProvider,
      Provider<IUserProvider> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.refreshChatUseCaseProvider = refreshChatUseCaseProvider;
    this.markMessagesAsReadUseCaseProvider = markMessagesAsReadUseCaseProvider;
    this.createDirectChatUseCaseProvider = createDirectChatUseCaseProvider;
    this.userProvider = userProvider;
  }

  /**
   * Each call asks every provider once and passes the caller's three values first, matching
   * MessageSender's constructor order.
   */
  public MessageSender get(Function1<? super ChatResult, Unit> task, Function1<? super ChatEvent, Unit> callback, CoroutineScope coroutineScope) {
    return newInstance(task, callback, coroutineScope, repositoryProvider.get(), sendMessageUseCaseProvider.get(), refreshChatUseCaseProvider.get(), markMessagesAsReadUseCaseProvider.get(), createDirectChatUseCaseProvider.get(), userProvider.get());
  }

  /**
   * Same as the constructor, as a static entry point.
   */
  public static MessageSender_Factory create(Provider<IChatMessagesRepository> repositoryProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<RefreshChatUseCase> refreshChatUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<CreateDirectChatUseCase> createDirectChatUseCaseProvider,
      Provider<IUserProvider> userProvider) {
    return new MessageSender_Factory(repositoryProvider, sendMessageUseCaseProvider, refreshChatUseCaseProvider, markMessagesAsReadUseCaseProvider, createDirectChatUseCaseProvider, userProvider);
  }

  /**
   * Builds a sender from resolved values. The first three arguments are the caller-supplied ones,
   * and the rest are the injected dependencies in constructor order.
   */
  public static MessageSender newInstance(Function1<? super ChatResult, Unit> task,
      Function1<? super ChatEvent, Unit> callback,
      CoroutineScope coroutineScope,
      IChatMessagesRepository repository,
      SendMessageUseCase sendMessageUseCase,
      RefreshChatUseCase refreshChatUseCase,
      MarkMessagesAsReadUseCase markMessagesAsReadUseCase,
      CreateDirectChatUseCase createDirectChatUseCase,
      IUserProvider userProvider) {
    return new MessageSender(task, callback, coroutineScope, repository, sendMessageUseCase, refreshChatUseCase, markMessagesAsReadUseCase, createDirectChatUseCase, userProvider);
  }
}

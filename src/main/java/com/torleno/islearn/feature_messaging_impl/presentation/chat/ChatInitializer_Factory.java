/*
 * Builds ChatInitializer objects that need three values only the caller can give (an actor scope,
 * a messages pager and a callback), plus seven dependencies the container supplies through
 * providers. get takes the three caller values as arguments and resolves the seven providers. It
 * then passes all ten to newInstance in the order the ChatInitializer constructor expects, caller
 * values first. Because get has parameters, this class does not implement Factory and cannot serve
 * as a plain provider; callers must hold the factory and pass the arguments each time.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import com.torleno.islearn.corefeature.pager.Pager;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.IMessagesProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository;
import com.torleno.islearn.feature_messaging_impl.domain.realtime.GroupChatRealtimeEventHandler;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetParticipantInfoUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ChatInitializer_Factory {
  private final Provider<IObserveChatRepository> repositoryProvider;

  private final Provider<RefreshChatUseCase> refreshChatProvider;

  private final Provider<IMessagesProvider> messagesProvider;

  private final Provider<GroupChatRealtimeEventHandler> realtimeEventProvider;

  /**
   * Provides a Flow of Boolean values; it is resolved on each get call and passed through as the
   * foregroundStateFlow constructor argument.
   */
  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<GetParticipantInfoUseCase> getParticipantInfoProvider;

  public ChatInitializer_Factory(Provider<IObserveChatRepository> repositoryProvider,
      Provider<RefreshChatUseCase> refreshChatProvider,
      Provider<IMessagesProvider> messagesProvider,
      Provider<GroupChatRealtimeEventHandler> realtimeEventProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<GetParticipantInfoUseCase> getParticipantInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.refreshChatProvider = refreshChatProvider;
    this.messagesProvider = messagesProvider;
    this.realtimeEventProvider = realtimeEventProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.getParticipantInfoProvider = getParticipantInfoProvider;
  }

  /**
   * The caller's scope, pager and callback are not checked here and go straight to the
   * constructor. Every call resolves all seven providers again, so two initializers built by two
   * calls each get whatever the providers return at that moment.
   */
  public ChatInitializer get(CoroutineScope actorScope, Pager messagesPager,
      ChatInitializer.ICallback callback) {
    return newInstance(actorScope, messagesPager, callback, repositoryProvider.get(), refreshChatProvider.get(), messagesProvider.get(), realtimeEventProvider.get(), foregroundFlowProvider.get(), coroutineContextProvider.get(), getParticipantInfoProvider.get());
  }

  public static ChatInitializer_Factory create(Provider<IObserveChatRepository> repositoryProvider,
      Provider<RefreshChatUseCase> refreshChatProvider,
      Provider<IMessagesProvider> messagesProvider,
      Provider<GroupChatRealtimeEventHandler> realtimeEventProvider,
      Provider<Flow<Boolean>> foregroundFlowProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<GetParticipantInfoUseCase> getParticipantInfoProvider) {
    return new ChatInitializer_Factory(repositoryProvider, refreshChatProvider, messagesProvider, realtimeEventProvider, foregroundFlowProvider, coroutineContextProvider, getParticipantInfoProvider);
  }

  /**
   * Apart from the three caller values placed first, the parameters follow the field declarations
   * in the same order.
   */
  public static ChatInitializer newInstance(CoroutineScope actorScope,
      Pager messagesPager, ChatInitializer.ICallback callback,
      IObserveChatRepository repository,
      RefreshChatUseCase refreshChatUseCase, IMessagesProvider messagesProvider,
      GroupChatRealtimeEventHandler realtimeEventHandler, Flow<Boolean> foregroundStateFlow,
      CoroutineContextProvider coroutineContextProvider,
      GetParticipantInfoUseCase getParticipantInfoUseCase) {
    return new ChatInitializer(actorScope, messagesPager, callback, repository, refreshChatUseCase, messagesProvider, realtimeEventHandler, foregroundStateFlow, coroutineContextProvider, getParticipantInfoUseCase);
  }
}

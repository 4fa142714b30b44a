/*
 * Dagger factory for the add-to-group-chat view model: it holds one provider per constructor input
 * and, on each get, reads every provider once and builds a new view model from the values. The
 * static create and newInstance split the same work: one wraps providers, the other builds from
 * ready values.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.addToChat;

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.AddMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToGroupChatViewModel_Factory implements Factory<AddToGroupChatViewModel> {
  /**
   * Even the starting state comes from a provider, so each get reads it anew.
   */
  private final Provider<AddToGroupChatState> initialStateProvider;

  private final Provider<IObserveChatRepository> repositoryProvider;

  private final Provider<IChatNavigator> navigatorProvider;

  private final Provider<AddMembersUseCase> addMembersProvider;

  private final Provider<GroupChatItemsMapper> mapperProvider;

  private final Provider<RefreshChatListUseCase> chatListRefresherProvider;

  /**
   * Only stores the providers; none is read until get.
   */
  public AddToGroupChatViewModel_Factory(Provider<AddToGroupChatState> initialStateProvider,
      Provider<IObserveChatRepository> repositoryProvider,
      Provider<IChatNavigator> navigatorProvider,
      Provider<AddMembersUseCase> addMembersProvider,
      Provider<GroupChatItemsMapper> mapperProvider,
      Provider<RefreshChatListUseCase> chatListRefresherProvider) {
    this.initialStateProvider = initialStateProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.addMembersProvider = addMembersProvider;
    this.mapperProvider = mapperProvider;
    this.chatListRefresherProvider = chatListRefresherProvider;
  }

  @Override
  public AddToGroupChatViewModel get() {
    // Every call asks all six providers again, so what view models share depends on how each
    // provider is bound.
    return newInstance(initialStateProvider.get(), repositoryProvider.get(), navigatorProvider.get(), addMembersProvider.get(), mapperProvider.get(), chatListRefresherProvider.get());
  }

  /**
   * Wraps the providers without reading any.
   */
  public static AddToGroupChatViewModel_Factory create(Provider<AddToGroupChatState> initialStateProvider,
      Provider<IObserveChatRepository> repositoryProvider,
      Provider<IChatNavigator> navigatorProvider,
      Provider<AddMembersUseCase> addMembersProvider,
      Provider<GroupChatItemsMapper> mapperProvider,
      Provider<RefreshChatListUseCase> chatListRefresherProvider) {
    return new AddToGroupChatViewModel_Factory(initialStateProvider, repositoryProvider, navigatorProvider, addMembersProvider, mapperProvider, chatListRefresherProvider);
  }

  /**
   * Arguments follow the constructor's order: state, repository, navigator, add-members use case,
   * row mapper, chat-list refresher.
   */
  public static AddToGroupChatViewModel newInstance(AddToGroupChatState initialState,
      IObserveChatRepository repository,
      IChatNavigator navigator,
      AddMembersUseCase addMembers,
      GroupChatItemsMapper mapper,
      RefreshChatListUseCase chatListRefresher) {
    return new AddToGroupChatViewModel(initialState, repository, navigator, addMembers, mapper, chatListRefresher);
  }
}

/*
 * Dagger factory for EmployeeSelectionExecutor. It keeps one Provider for each constructor
 * dependency, and every get() builds a new executor from them.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection;

import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleGroupChatMembersPager;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.AddMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds providers, not instances, so no dependency is resolved until get() is called.
 */
public final class EmployeeSelectionExecutor_Factory implements Factory<EmployeeSelectionExecutor> {
  private final Provider<IChatNavigator> navigatorProvider;

  private final Provider<ChatMembersProvider> chatMembersProvider;

  private final Provider<AddMembersUseCase> addMembersProvider;

  private final Provider<PossibleGroupChatMembersPager> pagerProvider;

  public EmployeeSelectionExecutor_Factory(Provider<IChatNavigator> navigatorProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<AddMembersUseCase> addMembersProvider,
      Provider<PossibleGroupChatMembersPager> pagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.chatMembersProvider = chatMembersProvider;
    this.addMembersProvider = addMembersProvider;
    this.pagerProvider = pagerProvider;
  }

  /**
   * Calls get() on each of the four providers in constructor order. Whether an instance is shared
   * or new depends on how that provider is bound.
   */
  @Override
  public EmployeeSelectionExecutor get() {
    return newInstance(navigatorProvider.get(), chatMembersProvider.get(), addMembersProvider.get(), pagerProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers and resolves none of them.
   */
  public static EmployeeSelectionExecutor_Factory create(Provider<IChatNavigator> navigatorProvider,
      Provider<ChatMembersProvider> chatMembersProvider,
      Provider<AddMembersUseCase> addMembersProvider,
      Provider<PossibleGroupChatMembersPager> pagerProvider) {
    return new EmployeeSelectionExecutor_Factory(navigatorProvider, chatMembersProvider, addMembersProvider, pagerProvider);
  }

  /**
   * Builds the executor from instances already in hand, skipping the providers. The parameter
   * order matches the Kotlin constructor.
   */
  public static EmployeeSelectionExecutor newInstance(IChatNavigator navigator,
      ChatMembersProvider chatMembersProvider,
      AddMembersUseCase addMembers,
      PossibleGroupChatMembersPager pager) {
    return new EmployeeSelectionExecutor(navigator, chatMembersProvider, addMembers, pager);
  }
}

/*
 * Dagger factory for GroupChatInfoExecutor. It stores a Provider for each of the six constructor
 * dependencies: navigator, member refresh and chat edit use cases, actions mapper, chat
 * observation repository and device type. Every get() builds a new executor from them.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info;

import com.torleno.islearn.coreui.DeviceTypeProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IObserveChatRepository;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.EditChatUseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatMembersUseCase;
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator;
import com.torleno.islearn.feature_messaging_impl.presentation.common.ActionsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependencies are looked up only inside get(), so creating this factory resolves nothing.
 */
public final class GroupChatInfoExecutor_Factory implements Factory<GroupChatInfoExecutor> {
  private final Provider<IChatNavigator> navigatorProvider;

  private final Provider<RefreshChatMembersUseCase> refreshChatMembersProvider;

  private final Provider<EditChatUseCase> editChatProvider;

  private final Provider<ActionsMapper> actionsMapperProvider;

  private final Provider<IObserveChatRepository> repositoryProvider;

  private final Provider<DeviceTypeProvider> deviceTypeProvider;

  public GroupChatInfoExecutor_Factory(Provider<IChatNavigator> navigatorProvider,
      Provider<RefreshChatMembersUseCase> refreshChatMembersProvider,
      Provider<EditChatUseCase> editChatProvider,
      Provider<ActionsMapper> actionsMapperProvider,
      Provider<IObserveChatRepository> repositoryProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider) {
    // Providers are stored as given, without checks, so a null provider fails only when get()
    // calls it.
    this.navigatorProvider = navigatorProvider;
    this.refreshChatMembersProvider = refreshChatMembersProvider;
    this.editChatProvider = editChatProvider;
    this.actionsMapperProvider = actionsMapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public GroupChatInfoExecutor get() {
    // Each of the six providers is asked once per call, in the constructor's parameter order, and
    // the results go straight to newInstance.
    return newInstance(navigatorProvider.get(), refreshChatMembersProvider.get(), editChatProvider.get(), actionsMapperProvider.get(), repositoryProvider.get(), deviceTypeProvider.get());
  }

  /**
   * Static creator that only hands the six providers to the constructor.
   */
  public static GroupChatInfoExecutor_Factory create(Provider<IChatNavigator> navigatorProvider,
      Provider<RefreshChatMembersUseCase> refreshChatMembersProvider,
      Provider<EditChatUseCase> editChatProvider,
      Provider<ActionsMapper> actionsMapperProvider,
      Provider<IObserveChatRepository> repositoryProvider,
      Provider<DeviceTypeProvider> deviceTypeProvider) {
    return new GroupChatInfoExecutor_Factory(navigatorProvider, refreshChatMembersProvider, editChatProvider, actionsMapperProvider, repositoryProvider, deviceTypeProvider);
  }

  /**
   * Builds the executor directly from resolved instances. The parameter order must match the
   * Kotlin constructor, because get() relies on it.
   */
  public static GroupChatInfoExecutor newInstance(IChatNavigator navigator,
      RefreshChatMembersUseCase refreshChatMembers,
      EditChatUseCase editChat,
      ActionsMapper actionsMapper,
      IObserveChatRepository repository,
      DeviceTypeProvider deviceTypeProvider) {
    return new GroupChatInfoExecutor(navigator, refreshChatMembers, editChat, actionsMapper, repository, deviceTypeProvider);
  }
}

/*
 * Produces ChatInfoReducer objects from a ChatSummaryMapper, a MaxSizeErrorStringMapper defined in
 * the creation package, and an IUserProvider. Each dependency arrives as a provider; get resolves
 * all three in constructor order and hands them to newInstance, which invokes the ChatInfoReducer
 * constructor. No result is kept, so every get builds a new reducer.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_messaging_impl.presentation.creation.MaxSizeErrorStringMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInfoReducer_Factory implements Factory<ChatInfoReducer> {
  private final Provider<ChatSummaryMapper> mapperProvider;

  private final Provider<MaxSizeErrorStringMapper> errorStringMapperProvider;

  private final Provider<IUserProvider> userProvider;

  public ChatInfoReducer_Factory(Provider<ChatSummaryMapper> mapperProvider,
      Provider<MaxSizeErrorStringMapper> errorStringMapperProvider,
      Provider<IUserProvider> userProvider) {
    this.mapperProvider = mapperProvider;
    this.errorStringMapperProvider = errorStringMapperProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ChatInfoReducer get() {
    // Argument order must follow the ChatInfoReducer constructor: mapper, then error string
    // mapper, then user provider. The two mapper types differ, so swapping them would not compile.
    return newInstance(mapperProvider.get(), errorStringMapperProvider.get(), userProvider.get());
  }

  public static ChatInfoReducer_Factory create(Provider<ChatSummaryMapper> mapperProvider,
      Provider<MaxSizeErrorStringMapper> errorStringMapperProvider,
      Provider<IUserProvider> userProvider) {
    return new ChatInfoReducer_Factory(mapperProvider, errorStringMapperProvider, userProvider);
  }

  public static ChatInfoReducer newInstance(ChatSummaryMapper mapper,
      MaxSizeErrorStringMapper errorStringMapper, IUserProvider userProvider) {
    return new ChatInfoReducer(mapper, errorStringMapper, userProvider);
  }
}

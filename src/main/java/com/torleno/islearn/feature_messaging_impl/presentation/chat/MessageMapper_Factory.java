/*
 * A Dagger Factory for MessageMapper that holds providers for the user provider, the Android
 * Context and the file size formatter. create and the constructor only store them. Each get asks
 * every provider for a value and passes the three values to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageMapper_Factory implements Factory<MessageMapper> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<Context> contextProvider;

  private final Provider<com.torleno.islearn.coreutils.files.FileSizeStringFormatter> fileSizeStringFormatterProvider;

  public MessageMapper_Factory(Provider<IUserProvider> userProvider,
      Provider<Context> contextProvider,
      Provider<com.torleno.islearn.coreutils.files.FileSizeStringFormatter> fileSizeStringFormatterProvider) {
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.fileSizeStringFormatterProvider = fileSizeStringFormatterProvider;
  }

  @Override
  public MessageMapper get() {
    // The argument order here follows MessageMapper's constructor, which newInstance calls with
    // the same arguments in the same order.
    return newInstance(userProvider.get(), contextProvider.get(), fileSizeStringFormatterProvider.get());
  }

  public static MessageMapper_Factory create(Provider<IUserProvider> userProvider,
      Provider<Context> contextProvider,
      Provider<com.torleno.islearn.coreutils.files.FileSizeStringFormatter> fileSizeStringFormatterProvider) {
    return new MessageMapper_Factory(userProvider, contextProvider, fileSizeStringFormatterProvider);
  }

  /**
   * Builds directly from already resolved values, without touching any provider.
   */
  public static MessageMapper newInstance(IUserProvider userProvider,
      Context context,
      com.torleno.islearn.coreutils.files.FileSizeStringFormatter fileSizeStringFormatter) {
    return new MessageMapper(userProvider, context, fileSizeStringFormatter);
  }
}

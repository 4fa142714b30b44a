/*
 * Supplies FileSizeStringFormatter from the module's fileSizeStringFormatter method, passing in a
 * Context resolved from the injected provider on every get. The formatter type is written with its
 * full package name throughout because it is not imported.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_FileSizeStringFormatterFactory implements Factory<com.torleno.islearn.coreutils.files.FileSizeStringFormatter> {
  private final MessagingModule module;

  private final Provider<Context> contextProvider;

  public MessagingModule_FileSizeStringFormatterFactory(MessagingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.torleno.islearn.coreutils.files.FileSizeStringFormatter get() {
    // Resolves the Context before calling the module, so the module always receives an argument
    // that has already been obtained.
    return fileSizeStringFormatter(module, contextProvider.get());
  }

  public static MessagingModule_FileSizeStringFormatterFactory create(MessagingModule module,
      Provider<Context> contextProvider) {
    return new MessagingModule_FileSizeStringFormatterFactory(module, contextProvider);
  }

  public static com.torleno.islearn.coreutils.files.FileSizeStringFormatter fileSizeStringFormatter(MessagingModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException on a null result from the module
    // method.
    return Preconditions.checkNotNullFromProvides(instance.fileSizeStringFormatter(context));
  }
}

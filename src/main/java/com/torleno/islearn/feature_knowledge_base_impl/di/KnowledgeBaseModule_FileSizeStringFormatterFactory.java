/*
 * Supplies a FileSizeStringFormatter to Dagger by passing a Context from contextProvider to the
 * module's fileSizeStringFormatter. The Context is resolved only when get is called, and each call
 * asks the module again, with nothing cached here.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import android.content.Context;

import com.torleno.islearn.coreutils.files.FileSizeStringFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseModule_FileSizeStringFormatterFactory implements Factory<FileSizeStringFormatter> {
  private final KnowledgeBaseModule module;

  private final Provider<Context> contextProvider;

  public KnowledgeBaseModule_FileSizeStringFormatterFactory(KnowledgeBaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileSizeStringFormatter get() {
    // The Context comes from the provider at this moment, not when the factory was created.
    return fileSizeStringFormatter(module, contextProvider.get());
  }

  public static KnowledgeBaseModule_FileSizeStringFormatterFactory create(KnowledgeBaseModule module, Provider<Context> contextProvider) {
    return new KnowledgeBaseModule_FileSizeStringFormatterFactory(module, contextProvider);
  }

  public static FileSizeStringFormatter fileSizeStringFormatter(KnowledgeBaseModule instance, Context context) {
    // checkNotNullFromProvides throws if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.fileSizeStringFormatter(context));
  }
}

/*
 * Supplies an ITypeNameProvider by passing an Android Context to
 * ContentListModule.typeNameProvider, and fetches the Context from its Provider on each get()
 * call.
 */
package com.torleno.islearn.content_list_impl.di;

import android.content.Context;

import com.torleno.islearn.corecontent.presentation.ITypeNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_TypeNameProviderFactory implements Factory<ITypeNameProvider> {
  private final ContentListModule module;

  /**
   * The Context source, which is not read until get() runs.
   */
  private final Provider<Context> contextProvider;

  public ContentListModule_TypeNameProviderFactory(ContentListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITypeNameProvider get() {
    return typeNameProvider(module, contextProvider.get());
  }

  public static ContentListModule_TypeNameProviderFactory create(ContentListModule module,
      Provider<Context> contextProvider) {
    return new ContentListModule_TypeNameProviderFactory(module, contextProvider);
  }

  /**
   * Static variant for callers that hold a Context directly. A null result from the module throws
   * a NullPointerException instead of being injected.
   */
  public static ITypeNameProvider typeNameProvider(ContentListModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.typeNameProvider(context));
  }
}

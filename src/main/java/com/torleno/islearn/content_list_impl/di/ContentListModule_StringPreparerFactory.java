/*
 * Provides a StringPreparer by feeding an Android Context and an ITypeNameProvider into
 * ContentListModule.stringPreparer. Both inputs come from Providers resolved inside get(), the
 * context first and then the type names, so building a StringPreparer also triggers whatever
 * ITypeNameProvider binding the component supplies.
 */
package com.torleno.islearn.content_list_impl.di;

import android.content.Context;

import com.torleno.islearn.corecontent.presentation.ITypeNameProvider;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_StringPreparerFactory implements Factory<StringPreparer> {
  private final ContentListModule module;

  private final Provider<Context> contextProvider;

  /**
   * Injected as a Provider, so the type name provider is created or looked up only when a
   * StringPreparer is built.
   */
  private final Provider<ITypeNameProvider> typeNameProvider;

  public ContentListModule_StringPreparerFactory(ContentListModule module,
      Provider<Context> contextProvider, Provider<ITypeNameProvider> typeNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.typeNameProvider = typeNameProvider;
  }

  @Override
  public StringPreparer get() {
    return stringPreparer(module, contextProvider.get(), typeNameProvider.get());
  }

  public static ContentListModule_StringPreparerFactory create(ContentListModule module,
      Provider<Context> contextProvider, Provider<ITypeNameProvider> typeNameProvider) {
    return new ContentListModule_StringPreparerFactory(module, contextProvider, typeNameProvider);
  }

  public static StringPreparer stringPreparer(ContentListModule instance, Context context,
      ITypeNameProvider typeNameProvider) {
    // Throws a NullPointerException if the module returns null. Otherwise the module's
    // StringPreparer is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.stringPreparer(context, typeNameProvider));
  }
}

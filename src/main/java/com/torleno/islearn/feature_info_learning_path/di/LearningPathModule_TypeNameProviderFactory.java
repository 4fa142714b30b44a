/*
 * Supplies an ITypeNameProvider built by typeNameProvider on the LearningPathModule held here,
 * from an Android Context fetched through its Provider on every get(). A null result from the
 * module method is turned into a NullPointerException.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import android.content.Context;

import com.torleno.islearn.corecontent.presentation.ITypeNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningPathModule_TypeNameProviderFactory implements Factory<ITypeNameProvider> {
  private final LearningPathModule module;

  private final Provider<Context> contextProvider;

  public LearningPathModule_TypeNameProviderFactory(LearningPathModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITypeNameProvider get() {
    return typeNameProvider(module, contextProvider.get());
  }

  public static LearningPathModule_TypeNameProviderFactory create(LearningPathModule module,
      Provider<Context> contextProvider) {
    return new LearningPathModule_TypeNameProviderFactory(module, contextProvider);
  }

  public static ITypeNameProvider typeNameProvider(LearningPathModule instance, Context context) {
    // The value is returned as the ITypeNameProvider interface, so callers cannot depend on the
    // concrete class the module creates.
    return Preconditions.checkNotNullFromProvides(instance.typeNameProvider(context));
  }
}

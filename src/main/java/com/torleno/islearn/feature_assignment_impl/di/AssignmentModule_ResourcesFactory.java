/*
 * Supplies Android Resources by handing the Context from its provider to
 * AssignmentModule.resources.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentModule_ResourcesFactory implements Factory<Resources> {
  private final AssignmentModule module;

  private final Provider<Context> contextProvider;

  public AssignmentModule_ResourcesFactory(AssignmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is resolved at each get, so the Resources always come from whatever Context the
    // provider yields at that time.
    return resources(module, contextProvider.get());
  }

  public static AssignmentModule_ResourcesFactory create(AssignmentModule module,
      Provider<Context> contextProvider) {
    return new AssignmentModule_ResourcesFactory(module, contextProvider);
  }

  public static Resources resources(AssignmentModule instance, Context context) {
    // A null Resources from the module becomes NullPointerException here rather than reaching any
    // mapper that needs it.
    return Preconditions.checkNotNullFromProvides(instance.resources(context));
  }
}

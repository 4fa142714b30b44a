/*
 * Builds StringPreparer objects from AchievementsModule. Unlike a plain module factory, it also
 * holds a Context provider. get() resolves the Context first, then passes the module and the
 * Context to the static stringPreparer helper.
 */
package com.torleno.islearn.achievements.di;

import android.content.Context;

import com.torleno.islearn.achievements.utils.StringPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsModule_StringPreparerFactory implements Factory<StringPreparer> {
  private final AchievementsModule module;

  private final Provider<Context> contextProvider;

  public AchievementsModule_StringPreparerFactory(AchievementsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringPreparer get() {
    return stringPreparer(module, contextProvider.get());
  }

  public static AchievementsModule_StringPreparerFactory create(AchievementsModule module,
      Provider<Context> contextProvider) {
    return new AchievementsModule_StringPreparerFactory(module, contextProvider);
  }

  /**
   * Forwards the Context to the module's stringPreparer method and throws a NullPointerException
   * if that method returns null.
   */
  public static StringPreparer stringPreparer(AchievementsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.stringPreparer(context));
  }
}

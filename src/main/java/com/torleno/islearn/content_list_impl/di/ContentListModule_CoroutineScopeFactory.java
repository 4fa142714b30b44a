/*
 * Supplies a CoroutineScope from ContentListModule.coroutineScope with no other inputs. Every
 * get() call asks the module again, so whether callers share one scope depends on the module or
 * the component binding.
 */
package com.torleno.islearn.content_list_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ContentListModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final ContentListModule module;

  public ContentListModule_CoroutineScopeFactory(ContentListModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  public static ContentListModule_CoroutineScopeFactory create(ContentListModule module) {
    return new ContentListModule_CoroutineScopeFactory(module);
  }

  public static CoroutineScope coroutineScope(ContentListModule instance) {
    // A null scope is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}

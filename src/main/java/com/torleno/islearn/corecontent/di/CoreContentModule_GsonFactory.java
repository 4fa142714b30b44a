/*
 * Provides a Gson instance from CoreContentModule.gson() and checks it for null on each call.
 */
package com.torleno.islearn.corecontent.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentModule_GsonFactory implements Factory<Gson> {
  private final CoreContentModule module;

  public CoreContentModule_GsonFactory(CoreContentModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached here, so each get() calls gson() on the module again.
    return gson(module);
  }

  public static CoreContentModule_GsonFactory create(CoreContentModule module) {
    return new CoreContentModule_GsonFactory(module);
  }

  public static Gson gson(CoreContentModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}

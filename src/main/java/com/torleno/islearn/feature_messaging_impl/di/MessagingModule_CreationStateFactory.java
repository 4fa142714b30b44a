/*
 * Supplies CreationState by calling the module's creationState method on every get. No result is
 * cached here, so instance sharing depends on the module and on the component's scoping.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingModule_CreationStateFactory implements Factory<CreationState> {
  private final MessagingModule module;

  public MessagingModule_CreationStateFactory(MessagingModule module) {
    this.module = module;
  }

  @Override
  public CreationState get() {
    return creationState(module);
  }

  public static MessagingModule_CreationStateFactory create(MessagingModule module) {
    return new MessagingModule_CreationStateFactory(module);
  }

  public static CreationState creationState(MessagingModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.creationState());
  }
}

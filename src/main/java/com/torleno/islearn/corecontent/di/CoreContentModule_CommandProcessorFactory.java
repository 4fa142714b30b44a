/*
 * Provides a CommandProcessor parameterized by SyncType, taken from
 * CoreContentModule.commandProcessor(), to the dependency graph with a null check on each result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor;
import com.torleno.islearn.corecontent.repository.SyncType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentModule_CommandProcessorFactory implements Factory<CommandProcessor<SyncType>> {
  private final CoreContentModule module;

  public CoreContentModule_CommandProcessorFactory(CoreContentModule module) {
    this.module = module;
  }

  @Override
  public CommandProcessor<SyncType> get() {
    // Nothing is cached, so each call invokes the module's commandProcessor() again.
    return commandProcessor(module);
  }

  public static CoreContentModule_CommandProcessorFactory create(CoreContentModule module) {
    return new CoreContentModule_CommandProcessorFactory(module);
  }

  public static CommandProcessor<SyncType> commandProcessor(CoreContentModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.commandProcessor());
  }
}

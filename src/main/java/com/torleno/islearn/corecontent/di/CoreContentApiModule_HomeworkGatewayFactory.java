/*
 * Exposes CoreContentApiModule's IHomeworkGateway as a Factory. Every get() invokes the module
 * method and refuses a null result with a NullPointerException.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_HomeworkGatewayFactory implements Factory<IHomeworkGateway> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_HomeworkGatewayFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IHomeworkGateway get() {
    // Calls the module on each request, so any single-instance behaviour belongs to the module.
    return homeworkGateway(module);
  }

  public static CoreContentApiModule_HomeworkGatewayFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_HomeworkGatewayFactory(module);
  }

  public static IHomeworkGateway homeworkGateway(CoreContentApiModule instance) {
    // A null gateway from the module is turned into an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.homeworkGateway());
  }
}

/*
 * Supplies IUploadAttemptUseCase from CoreContentApiModule.uploadAttemptUseCase(), with a null
 * check on every value returned.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_UploadAttemptUseCaseFactory implements Factory<IUploadAttemptUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_UploadAttemptUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IUploadAttemptUseCase get() {
    // Each get() calls the module anew, and no instance is held between calls.
    return uploadAttemptUseCase(module);
  }

  public static CoreContentApiModule_UploadAttemptUseCaseFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_UploadAttemptUseCaseFactory(module);
  }

  public static IUploadAttemptUseCase uploadAttemptUseCase(CoreContentApiModule instance) {
    // Static so that code holding a module can obtain the use case directly; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.uploadAttemptUseCase());
  }
}

/*
 * Supplies ParseLinkUseCase, which takes no dependencies, so one shared factory serves every
 * caller.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase;

import dagger.internal.Factory;

public final class ParseLinkUseCase_Factory implements Factory<ParseLinkUseCase> {
  @Override
  public ParseLinkUseCase get() {
    return newInstance();
  }

  public static ParseLinkUseCase_Factory create() {
    // The holder class is initialised on first use, so the single factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static ParseLinkUseCase newInstance() {
    return new ParseLinkUseCase();
  }

  private static final class InstanceHolder {
    private static final ParseLinkUseCase_Factory INSTANCE = new ParseLinkUseCase_Factory();
  }
}

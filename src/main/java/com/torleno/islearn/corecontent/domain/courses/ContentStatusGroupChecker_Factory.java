/*
 * Dagger factory for ContentStatusGroupChecker, which takes no dependencies: get() and
 * newInstance() each construct a fresh checker, and create() a fresh factory.
 */
package com.torleno.islearn.corecontent.domain.courses;

import dagger.internal.Factory;

public final class ContentStatusGroupChecker_Factory implements Factory<ContentStatusGroupChecker> {
  public ContentStatusGroupChecker_Factory() {
  }

  @Override
  public ContentStatusGroupChecker get() {
    return newInstance();
  }

  public static ContentStatusGroupChecker_Factory create() {
    return new ContentStatusGroupChecker_Factory();
  }

  public static ContentStatusGroupChecker newInstance() {
    return new ContentStatusGroupChecker();
  }
}

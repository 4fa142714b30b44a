/*
 * Supplies LocalCiceroneStorage by calling provideLocalNavigationHolder on the
 * LocalNavigationModule singleton, and fails through Preconditions.checkNotNullFromProvides if
 * that method returns null. One factory instance is shared via a nested holder class, and
 * DoubleCheck in DaggerICoreNavigationComponent limits the storage to one per component.
 */
package com.torleno.islearn.core_navigation.di;

import com.torleno.islearn.core_navigation.LocalCiceroneStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalNavigationModule_ProvideLocalNavigationHolderFactory implements Factory<LocalCiceroneStorage> {
  @Override
  public LocalCiceroneStorage get() {
    return provideLocalNavigationHolder();
  }

  public static LocalNavigationModule_ProvideLocalNavigationHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalCiceroneStorage provideLocalNavigationHolder() {
    return Preconditions.checkNotNullFromProvides(LocalNavigationModule.INSTANCE.provideLocalNavigationHolder());
  }

  private static final class InstanceHolder {
    private static final LocalNavigationModule_ProvideLocalNavigationHolderFactory INSTANCE = new LocalNavigationModule_ProvideLocalNavigationHolderFactory();
  }
}

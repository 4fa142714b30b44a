/*
 * Dagger factory for MainMenuItemNavigator that needs no inputs. The factory itself is a single
 * lazily initialised instance held in InstanceHolder, yet each get call constructs a separate
 * navigator.
 */
package com.torleno.islearn.presentation.mainMenu;

import dagger.internal.Factory;

public final class MainMenuItemNavigator_Factory implements Factory<MainMenuItemNavigator> {
  @Override
  public MainMenuItemNavigator get() {
    return newInstance();
  }

  public static MainMenuItemNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainMenuItemNavigator newInstance() {
    return new MainMenuItemNavigator();
  }

  private static final class InstanceHolder {
    private static final MainMenuItemNavigator_Factory INSTANCE = new MainMenuItemNavigator_Factory();
  }
}

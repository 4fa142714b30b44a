/*
 * Returns ApplicationDICompanion's navigator whenever this no-argument provider function is
 * invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corefeature.navigation.IAppNavigator

internal object ApplicationDICompanionInit42: () -> IAppNavigator {
  override fun invoke(): IAppNavigator = ApplicationDICompanion.navigator
}

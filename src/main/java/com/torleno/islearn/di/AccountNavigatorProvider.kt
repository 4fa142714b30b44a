/*
 * Supplies the account navigator, creating a new stateless AccountNavigatorImpl on each
 * invocation.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator

object AccountNavigatorProvider : () -> IAccountNavigator {
  override fun invoke(): IAccountNavigator = AccountNavigatorImpl()
}

/*
 * Supplies the URL initialization navigator, creating a new stateless UrlInitNavigatorImpl each
 * time.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator

object UrlInitNavigatorProvider : () -> IUrlInitNavigator {
  override fun invoke(): IUrlInitNavigator = UrlInitNavigatorImpl()
}

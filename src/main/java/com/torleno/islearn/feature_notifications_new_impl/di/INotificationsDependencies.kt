/*
 * What the notifications component needs from outside: the user provider and the profile-form push
 * handler, both passed in through init.
 */
package com.torleno.islearn.feature_notifications_new_impl.di

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler

interface INotificationsDependencies {
    val userProvider: IUserProvider
    val profileFormPushFeatureHandler: IProfileFormPushFeatureHandler
}

/*
 * Exposes read access to the current account data, its options, its features and whether the user
 * is authenticated. It also offers an RxJava Observable stream of LearnAccountData values.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.feature_account_api.domain.features.Features
import io.reactivex.Observable

interface IAccountInfoProvider {
    val account: LearnAccountData
    val accountObservable: Observable<LearnAccountData>
    val isAuthenticated: Boolean
    val options: LearnAccountOptions
    val features: Features
}

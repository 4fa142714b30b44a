/*
 * Maps a user to the feedback e-mail address string used for them.
 */
package com.torleno.islearn.feature_account_api.domain.account

interface IAccountFeedbackEmailProvider {
    fun getFor(user: LearnUser): String
}

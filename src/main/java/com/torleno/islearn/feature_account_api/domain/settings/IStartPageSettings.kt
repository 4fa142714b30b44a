/*
 * Stores the chosen StartPage, read-write, with a reset call.
 */
package com.torleno.islearn.feature_account_api.domain.settings

import com.torleno.islearn.feature_account_api.domain.account.StartPage

interface IStartPageSettings {
    var startPage: StartPage
    fun reset()
}

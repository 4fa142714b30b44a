/*
 * Declares what a Spring view model offers beyond error handling: loading a URI, web back checks,
 * statistics, keep-screen timing, last state, account data, Tincan replies, exit and restart.
 */
package com.torleno.islearn.play.presenters.interfaces

import com.torleno.islearn.corecontentui.ui.legacy.IErrorViewModel
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

interface ISpringViewModel : IErrorViewModel {
    fun show(uriString: String)
    fun webCanGoBack(url: String): Boolean
    fun addStatisticView(connectorIdentifier: String)


    fun setKeepScreen(timeStampNow: Long)

    fun getUrlQuery(): String
    fun setContentLinkQuery(contentKey: String)
    fun exitFromActivity(withoutCloseTrack: Boolean)

    fun setLastState(lastState: String)
    fun getLastState(): String
    /**
     * The setter takes non-null data, yet the getter's type allows null.
     */
    fun setAccountData(accountData: LearnAccountData)
    fun getAccountData(): LearnAccountData?
    fun sendTincanResponse(requestId: String, data: String?)
    fun restart()
}

/*
 * Declares what a Scorm view model offers beyond error handling: loading a URI, checking web back
 * navigation, exposing the content id and link query, and holding account data.
 */
package com.torleno.islearn.play.presenters.interfaces

import com.torleno.islearn.corecontentui.ui.legacy.IErrorViewModel
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

interface IScormViewModel : IErrorViewModel {
    fun show(uriString: String)
    fun webCanGoBack(url: String): Boolean
    fun getContentId(): Long

    fun getUrlQuery(): String
    fun setContentLinkQuery(contentKey: String)

    /**
     * Takes nullable data, unlike the ISpringViewModel setter.
     */
    fun setAccountData(data: LearnAccountData?)
    fun getAccountData(): LearnAccountData?
}

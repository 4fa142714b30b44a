/*
 * What the SCORM presenter and activity read from and send to the view model: content id, link
 * query, user, back check and the URL to show.
 */
package com.torleno.islearn.play.presentation.scorm

import com.torleno.islearn.corecontentui.ui.legacy.IErrorViewModel
import com.torleno.islearn.feature_account_api.domain.account.LearnUser

interface IScormViewModel : IErrorViewModel {
    val contentId: Long
    val urlQuery: String
    fun getUser(): LearnUser?
    fun setUser(data: LearnUser)
    fun webCanGoBack(url: String?): Boolean
    fun show(uriString: String)
    fun setContentLinkQuery(linkQuery: String)
}

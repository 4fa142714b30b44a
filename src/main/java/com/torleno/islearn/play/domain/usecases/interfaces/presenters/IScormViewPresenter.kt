/*
 * What a Scorm view shows: content at an address, with a link query and errors. It also holds the
 * user, both readable and settable.
 */
package com.torleno.islearn.play.domain.usecases.interfaces.presenters

import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter
import com.torleno.islearn.feature_account_api.domain.account.LearnUser

interface IScormViewPresenter : IErrorPresenter {
    var user: LearnUser?
    fun show(uriString: String)
    fun setContentLinkQuery(linkQuery: String)
}

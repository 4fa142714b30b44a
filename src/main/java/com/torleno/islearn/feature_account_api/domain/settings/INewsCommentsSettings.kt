/*
 * Read-write news comment emoji settings and filter, typed from CommentsSettings, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

import com.torleno.islearn.feature_account_api.domain.account.CommentsSettings

interface INewsCommentsSettings {
    var emojiSettings: CommentsSettings.EmojiSettings
    var filter: CommentsSettings.Filter
    fun reset()
}

package com.torleno.islearn.feature_news_and_banners_impl.ui.banners

import com.torleno.islearn.feature_news_and_banners_impl.domain.models.BannerId

/**
 * A tap on a banner: its link, whether the link is the account's own, the banner, and whether it
 * shows its button.
 */
fun interface IBannerOnClickEventHandler {
    operator fun invoke(resourceUrl: String?, isResourceFromAccount: Boolean, id: BannerId, isButtonVisible: Boolean)
}

package com.torleno.islearn.feature_news_and_banners_impl.ui.banners

import android.content.res.Resources
import com.torleno.islearn.coreui.extensions.isPhoneLayout

/**
 * A banner takes the carousel's width less a peek of the next one on a phone, half of it on a
 * tablet; its height is half its width.
 */
object BannerSizeEvaluator {

    fun getBannerWidth(resources: Resources, parentWidth: Int): Int =
        if (resources.isPhoneLayout()) (parentWidth * PHONE_WIDTH_PART).toInt() else parentWidth / 2

    fun getBannerHeight(resources: Resources, parentWidth: Int): Int = getBannerWidth(resources, parentWidth) / 2

    private const val PHONE_WIDTH_PART = 0.9
}

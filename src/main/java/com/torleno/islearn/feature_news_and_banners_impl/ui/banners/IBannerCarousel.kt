package com.torleno.islearn.feature_news_and_banners_impl.ui.banners

import android.os.Parcelable

/**
 * A carousel row that keeps where it was scrolled to while the feed recycles it.
 */
interface IBannerCarousel {
    fun onSaveInstanceState(): Parcelable?

    /**
     * With no saved [state], the carousel goes to [savedBannerPosition].
     */
    fun onRestoreInstanceState(state: Parcelable?, savedBannerPosition: Int)
}

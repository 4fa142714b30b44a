/*
 * Holds one banner's display data. Text, colors and URLs may all be null, and the button's
 * visibility is a separate flag from its text.
 */
package com.torleno.islearn.feature_news_and_banners_impl.domain.models

data class Banner(
    val id: BannerId,
    val title: String?,
    val titleColor: String?,
    val backgroundColor: String?,
    val backgroundImageUrl: String?,
    val resourceUrl: String?,
    val isResourceFromAccount: Boolean,
    val buttonText: String?,
    val isButtonVisible: Boolean,
)

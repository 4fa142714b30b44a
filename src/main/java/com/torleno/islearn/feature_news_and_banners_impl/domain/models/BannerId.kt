package com.torleno.islearn.feature_news_and_banners_impl.domain.models

@JvmInline
value class BannerId(val value: String)

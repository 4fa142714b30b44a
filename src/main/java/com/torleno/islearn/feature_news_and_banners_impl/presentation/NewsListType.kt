package com.torleno.islearn.feature_news_and_banners_impl.presentation

/**
 * State of the news list screen; the constants below describe mutually exclusive situations.
 */
enum class NewsListType {
    // news files weren't requested yet
    INIT,

    // there is no internet connection
    NO_INTERNET,

    // fail during connection to server
    SERVER_CONNECTION_ERROR,

    // no news in the list
    EMPTY,

    // news are available
    DATA,

    // there are banners but no news
    ONLY_BANNERS,
}

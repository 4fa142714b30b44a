package com.torleno.islearn.coreobjectbox.db.newsAndBanners

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A banner shown above the news, with the resource its button opens.
 */
@Entity
data class DbBanner(
    @Id var id: Long = 0,
    var serverId: String = "",
    var title: String? = null,
    var titleColor: String? = null,
    var backgroundColor: String? = null,
    var backgroundImageUrl: String? = null,
    var resourceUrl: String? = null,
    var buttonText: String? = null,
    var isButtonVisible: Boolean = false,
    var isResourceFromAccount: Boolean = false,
)

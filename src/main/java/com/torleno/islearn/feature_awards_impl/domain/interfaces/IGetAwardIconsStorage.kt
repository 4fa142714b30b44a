package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.feature_awards_impl.domain.DefaultAwardImage

interface IGetAwardIconsStorage {
    /**
     * Null when no image of this type is stored.
     */
    fun get(type: String): DefaultAwardImage?
}

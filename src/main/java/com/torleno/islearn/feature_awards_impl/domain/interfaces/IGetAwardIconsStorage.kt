package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.feature_awards_impl.domain.DefaultAwardImage

interface IGetAwardIconsStorage {
    /**
     * Return type is non-null, so an unknown type cannot yield null.
     */
    fun get(type: String): DefaultAwardImage
}

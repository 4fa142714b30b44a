/*
 * Declares write operations on stored award icons: an emptiness check, a bulk update and clearing.
 */
package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.feature_awards_impl.domain.DefaultAwardImage

interface IUpdateAwardIconsStorage {
    fun isEmpty(): Boolean
    fun update(images: List<DefaultAwardImage>)
    fun clear()
}

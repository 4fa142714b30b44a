/*
 * Stores default award images (type and url pairs) in one ObjectBox box and serves both the update
 * and get interfaces from it. update only puts new rows and never removes existing ones, so a
 * caller wanting a fresh set calls clear first. get looks rows up by type, and isEmpty lets
 * callers decide whether a load is needed.
 */
package com.torleno.islearn.feature_awards_impl.data

import com.torleno.islearn.coreobjectbox.db.awards.DbAwardImage
import com.torleno.islearn.coreobjectbox.db.awards.DbAwardImage_
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.feature_awards_impl.domain.DefaultAwardImage
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardIconsStorage
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IUpdateAwardIconsStorage

import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
internal class DefaultAwardIconsStorage @Inject constructor(boxStore: BoxStore) :
    IUpdateAwardIconsStorage,
    IGetAwardIconsStorage {

    private val mImagesBox = boxStore.boxFor<DbAwardImage>()

    override fun isEmpty(): Boolean {
        return mImagesBox.isEmpty
    }

    override fun update(images: List<DefaultAwardImage>) {
        val dbImages = images.map { DbAwardImage(type = it.type, url = it.url) }
        mImagesBox.put(dbImages)
    }

    override fun get(type: String): DefaultAwardImage? {
        // When several rows share the type, only the first one returned is used. It returns null
        // when no row matches.
        return mImagesBox.find(DbAwardImage_.type, type).firstOrNull()?.let {
            DefaultAwardImage(
                type = it.type,
                url = it.url
            )
        }
    }

    override fun clear() {
        mImagesBox.removeAll()
    }
}

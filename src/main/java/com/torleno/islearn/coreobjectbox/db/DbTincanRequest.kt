/*
 * ObjectBox entity for a stored request; headersMap converts between the flat headers string and a
 * key-value map.
 */
package com.torleno.islearn.coreobjectbox.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbTincanRequest(
    @Id
    var id: Long = 0,
    var url: String = "",
    var method: String = "",
    var headers: String? = null,
    var postData: String? = null
) {
    var headersMap: Map<String, String>?
        get() {
            val headers = headers ?: return null

            val result = HashMap<String, String>()
            // The literal "[&]" separates items, alternating key and value: "a[&]1[&]b[&]2" gives
            // {a=1, b=2}.
            val pairs = headers.split("[&]")

            // An odd item count can't pair up, so an empty map, not null, is returned.
            if (pairs.size % 2 == 1) {
                return result
            }

            var i = 0
            while (i < pairs.size) {
                result[pairs[i]] = pairs[i + 1]
                i += 2
            }

            return result
        }
        set(headersMap) {
            // A null map clears headers, and the getter then returns null.
            if (headersMap == null) {
                headers = null
                return
            }
            val pairs = ArrayList<String>(headersMap.size * 2)
            headersMap.entries.forEach {
                val key: String = it.key
                val value: String = it.value
                pairs.add(key)
                pairs.add(value)
            }

            headers = pairs.joinToString("[&]")
        }
}

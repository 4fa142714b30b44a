/*
 * A template initializer that hands the held file name to the bundle under the key file_name.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import com.torleno.islearn.coreutils.expandTemplate.ITemplateContextBundle

class FileNameTemplateInitializer(private val fileName: String) : (ITemplateContextBundle) -> Unit {

    override fun invoke(bundle: ITemplateContextBundle) {
        bundle.replaceTo("file_name", fileName)
    }
}

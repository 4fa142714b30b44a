/*
 * Shows a static description screen. Phones are locked to portrait, and the layout's toolbar
 * becomes the action bar when one is present. An HTML string resource is rendered into the
 * description text, and the toolbar's up arrow behaves like Back.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.coreui.extensions.fromHtml
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_account_impl.R
import kotlinx.android.synthetic.main.activity_about_account_url.descriptionText

internal class AboutAccountUrlActivity : CompositeActivity(R.layout.activity_about_account_url) {
    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)

        if (isPhoneLayout) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The layout may lack a toolbar, in which case findViewById returns null and
        // setSupportActionBar is skipped; the calls below then act on whatever action bar exists,
        // if any.
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title leaves only the up arrow visible.
        supportActionBar?.title = ""

        descriptionText.fromHtml(R.string.about_account_url_description_paragraph_1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

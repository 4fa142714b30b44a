/*
 * Debug screen with two panes: a list of notification constructors and a frame holding one
 * inflated form. Picking an item hides the list and inflates that constructor into the frame. Its
 * push button sends the collected Bundle to the injected push handler, and cancel or back restores
 * the list. Back falls through to the default behaviour only when the frame is empty.
 */
package com.torleno.islearn.notifications.debug

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.di.NotificationsDiCompanion

class NotificationsProducerToolActivity : AppCompatActivity() {

    /**
     * Looked up from the DI companion on the first push, not when the activity is created.
     */
    private val mPushHandler by lazy { NotificationsDiCompanion.pushNotificationHandler }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications_producer)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = ListAdapter { constructor ->
            handleConstructorOpen(constructor)
        }

    }

    override fun onBackPressed() {
        if (findViewById<FrameLayout>(R.id.constructorFrame).childCount > 0) {
            findViewById<FrameLayout>(R.id.constructorFrame).removeAllViews()
            findViewById<FrameLayout>(R.id.constructorFrame).visibility = View.GONE
            findViewById<LinearLayout>(R.id.listContainer).visibility = View.VISIBLE

        } else {
            super.onBackPressed()
        }
    }

    private fun handleConstructorOpen(constructor: IPushNotificationConstructor) {
        // Clearing first keeps at most one form in the frame, since inflateTo attaches to it.
        findViewById<FrameLayout>(R.id.constructorFrame).removeAllViews()
        findViewById<FrameLayout>(R.id.constructorFrame).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.listContainer).visibility = View.GONE

        try {
            constructor.inflateTo(findViewById<FrameLayout>(R.id.constructorFrame)).onPush { extras ->
                mPushHandler.handle(extras)
            }.onCancel {
                findViewById<FrameLayout>(R.id.constructorFrame).removeAllViews()
                findViewById<FrameLayout>(R.id.constructorFrame).visibility = View.GONE
                findViewById<LinearLayout>(R.id.listContainer).visibility = View.VISIBLE
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
            Toast.makeText(this, exc.message, Toast.LENGTH_SHORT).show()
        }
    }
}

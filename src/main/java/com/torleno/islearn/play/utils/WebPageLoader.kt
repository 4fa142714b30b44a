/*
 * Downloads the text body of a URL on the IO dispatcher and passes it to a callback on the main
 * dispatcher. Every load runs as a child of one Job, so onDestroy cancels pending loads before
 * their callbacks fire.
 */
package com.torleno.islearn.play.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.CoroutineContext

class WebPageLoader(private val okHttpClient: OkHttpClient) : CoroutineScope {

    private val mJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob

    fun onDestroy() {
        // Once cancelled, the Job stays cancelled, so later loadPage calls never reach onComplete.
        mJob.cancel()
    }

    fun loadPage(url: String, onComplete: (String) -> Unit) {
        launch {
            val content = async(Dispatchers.IO) {
                var content = ""
                try {
                    val request = Request.Builder()
                        .url(url)
                        .build()
                    // A null body or any exception leaves content empty, so onComplete cannot tell
                    // a failure from an empty page.
                    content = okHttpClient.newCall(request).execute().body?.string() ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@async content
            }
            // The await resumes on Dispatchers.Main, so onComplete runs on the main thread.
            onComplete(content.await())
        }
    }
}

package com.eltetix.ui.main.pictureselector

import android.content.Context
import android.os.Handler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Uploads the picture at [filePath] with a PUT to the pre-signed [uploadUrl] the backend handed
 * out. [upload]'s callback runs on the main thread, and only when the upload succeeded.
 */
class PictureUploader(private val uploadUrl: String, private val filePath: String) {

    fun upload(context: Context, onUploaded: () -> Unit) {
        val request = Request.Builder()
            .url(uploadUrl)
            .put(File(filePath).asRequestBody("image/jpeg".toMediaType()))
            .build()
        val mainHandler = Handler(context.mainLooper)
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) mainHandler.post { onUploaded() }
                }
            }
        })
    }
}

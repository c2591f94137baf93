/*
 * Copies the response stream into the file in 8192-byte reads. The use blocks close both streams,
 * and pd's percent is updated from the bytes copied against contentLength.
 */
package download

import android.app.Activity
import android.app.ProgressDialog
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the new version's APK into the app's download folder, showing the progress in pd, then
 * hands the file (null when the download failed) to callback on the main thread.
 */
class DownloadTask(
    private val activity: Activity,
    private val fileName: String,
    private val downloadUrl: String,
    private val pd: ProgressDialog,
    private val callback: DownloadCallback
) {
    /**
     * run does blocking network and file I/O, so it must be called off the main thread; only the
     * final step is posted back to it.
     */
    fun run() {
        var file: File? = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$fileName.apk")
        try {
            val connection = URL(downloadUrl).openConnection() as HttpURLConnection
            // contentLength is -1 when the server sends no length, and in that case the progress
            // is never updated.
            val total = connection.contentLength
            connection.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var count = input.read(buffer)
                    while (count != -1) {
                        output.write(buffer, 0, count)
                        done += count
                        if (total > 0) {
                            // done is a Long so that done * 100 cannot overflow: a 30 MB file
                            // would give 3,000,000,000, which is past Int's limit. For example,
                            // 4096 of 8192 bytes shows 50.
                            pd.progress = (done * 100 / total).toInt()
                        }
                        count = input.read(buffer)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException turns the result into null, which DownloadCallback reports as a
            // failed download.
            file = null
        }
        activity.runOnUiThread {
            pd.dismiss()
            callback.onDownloaded(activity, file)
        }
    }
}

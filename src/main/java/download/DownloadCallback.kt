/*
 * Takes the result of DownloadTask. A null file only produces a toast; any other file is offered
 * to the system installer through a FileProvider content URI.
 */
package download

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the downloaded APK in the system installer.
 */
class DownloadCallback {
    fun onDownloaded(activity: Activity, file: File?) {
        if (file == null) {
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show()
            return
        }
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared with that authority, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}

/*
 * Tells the user that a newer app version exists and, on tap, downloads its APK once storage
 * access is confirmed. The version info arrives as a serialized intent extra. The tap handler
 * checks all-files access on Android 11 and above, or read and write storage permission below it,
 * and then either downloads or asks for access. Both access paths return here: onActivityResult
 * for the settings screen and onRequestPermissionsResult for the runtime dialog, and each retries
 * the download. startDownload derives the URL and file name from appVersion, shows a progress
 * dialog that cannot be cancelled and runs a DownloadTask on the IO dispatcher.
 */
package com.ixrotor.stringzz.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixrotor.stringzz.R
import com.ixrotor.stringzz.model.LatestAppVersionInfo
import download.DownloadCallback
import download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewAppUpdateAvailableActivity : AppCompatActivity() {

    @BindView(R.id.tv_update_now)
    lateinit var tvUpdateNow: AppCompatTextView

    /**
     * Stays null when the intent lacks LATEST_APP_INFO, and startDownload then does nothing.
     */
    var latestAppInfo: LatestAppVersionInfo? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_app_update)
        ButterKnife.bind(this)

        // intent handling
        if (intent != null &&
            intent.hasExtra("LATEST_APP_INFO")
        ) {
            latestAppInfo = intent.getSerializableExtra("LATEST_APP_INFO") as LatestAppVersionInfo
        }

    }

    // downloads the apk of the latest app version
    fun startDownload() {
        // The non-null assertions below rely on this check, since the field is only set in
        // onCreate.
        if (latestAppInfo != null) {
            // Both the URL and the file name follow from appVersion, e.g. version 5 gives a URL
            // ending in App_V5.apk and the name StringzzApp5.
            val downloadUrl =
                "https://updates.example/apk/App_V" + latestAppInfo!!.appVersion + ".apk"
            val context = this
            val applyDownloadCallback = DownloadCallback()
            val fileName = "StringzzApp" + latestAppInfo!!.appVersion
            // An invalid URL returns before any dialog is shown.
            if (!URLUtil.isValidUrl(downloadUrl)) {
                return
            }
            // Horizontal progress with a maximum of 100; the dialog cannot be cancelled and is
            // handed to the DownloadTask.
            val pd = ProgressDialog(context)
            pd.setTitle("Downloading Update")
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            pd.setIndeterminate(false)
            pd.setMax(100)
            pd.setCancelable(false)
            pd.show()

            // download in background
            CoroutineScope(Dispatchers.IO).launch {
                DownloadTask(
                    context,
                    fileName,
                    downloadUrl,
                    pd,
                    applyDownloadCallback
                ).run()
            }
        }
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2296 is the settings screen opened by submit; the download starts only if all-files
        // access was granted there.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startDownload()
                } else {
                    // permission not granted
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 489 is the runtime storage request from submit; when both results are granted the button
        // is clicked again, otherwise a toast asks for access.
        if (requestCode == 489) {
            if (grantResults.size > 0) {
                val storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val storageAccepted2 = grantResults[1] == PackageManager.PERMISSION_GRANTED

                if (storageAccepted && storageAccepted2) {
                    tvUpdateNow.performClick()
                } else {
                    Toast.makeText(
                        this@NewAppUpdateAvailableActivity,
                        "Allow permission for storage access!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    @OnClick(R.id.tv_update_now)
    fun submit(view: View) {
        if (view.id == R.id.tv_update_now) {
            // check whether storage permissions are being granted or not
            var isGranted = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // on Android 11 and above all files access is needed
                isGranted = Environment.isExternalStorageManager()
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    isGranted = true
                }
            }

            if (!isGranted) {
                // On Android 11 and above this app's all-files access settings page is opened, and
                // the general list is opened if that fails, both with request code 2296.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                        )
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.setData(
                            Uri.parse(
                                String.format(
                                    "package:%s",
                                    applicationContext.getPackageName()
                                )
                            )
                        )
                        startActivityForResult(
                            intent,
                            2296
                        )
                    } catch (e: Exception) {
                        val intent = Intent()
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        startActivityForResult(
                            intent,
                            2296
                        )
                    }
                } else {
                    // Below Android 11 write and read storage are requested together under 489.
                    ActivityCompat.requestPermissions(
                        this, arrayOf<String>(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 489
                    )
                }
            } else {
                startDownload()
            }
        }
    }
}

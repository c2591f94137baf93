/*
 * Shows the photos attached to a note in a three-column grid, taking the note and a user from the
 * launching intent's "NOTES" and "userinfo" extras. The toolbar, notification badge and menu work
 * as on the plain photo screen but pass different numbers to their listeners. Adding a photo goes
 * through submit, which checks the camera permission and then hands over to
 * requestStoragePermission. That method either asks for storage access or, when access is already
 * held, opens the MediaChooser. Chooser results come back through onActivityResult, and the picker
 * state is kept in imageState and saved under "easy_image_state".
 */
package com.ixrotor.stringzz.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixrotor.stringzz.R
import com.ixrotor.stringzz.model.NoteResponseInfo
import com.ixrotor.stringzz.model.UserInfo
import com.ixrotor.stringzz.util.AppUtils
import com.ixrotor.stringzz.util.MyApplication
import com.google.android.material.floatingactionbutton.FloatingActionButton
import helpers.IoUtils
import imagepicker.ChooserType
import imagepicker.ImageStateHandler
import mediachooser.MediaChooser
import java.util.ArrayList

open class UserPhotosForNotesActivity : BaseActivity(), ImageStateHandler {
    @JvmField
    @BindView(R.id.rv_photos)
    var rvPhotos: RecyclerView? = null

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.fabAddPhotos)
    var fabAddPhotos: FloatingActionButton? = null


    @JvmField
    @BindView(R.id.llProfile)
    var llProfile: LinearLayout? = null

    var currentUser: UserInfo? = null
    @JvmField
    var adapter: UserPhotosAdapter2? = null
    @JvmField
    val photoList = ArrayList<Any?>()
    /**
     * Exposed to the picker through the ImageStateHandler getter and setter, restored in onCreate
     * and written out in onSaveInstanceState.
     */
    private var imageState = Bundle()
    /**
     * Built in onCreate; onActivityResult and requestStoragePermission dereference it with !!.
     */
    var imageChooser: MediaChooser? = null

    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Set only when the intent carries "NOTES"; its photos are the only source of the grid's
     * items.
     */
    var notes: NoteResponseInfo? = null

    var badgeView: AppCompatTextView? = null
    override fun getImageState(): Bundle {
        return imageState
    }

    override fun setImageState(imageState: Bundle) {
        this.imageState = imageState
    }

    @JvmField
    var profileUser: UserInfo? = null
    /**
     * Every result, whatever its request code, goes to the chooser, together with an
     * ImagePickCallback built from this activity and 4.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageChooser!!.handleActivityResult(
                requestCode,
                resultCode,
                data,
                this,
                ImagePickCallback(this, 4)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or absent saved state yields null, and the freshly built Bundle is kept.
        savedInstanceState?.getParcelable<Bundle>("easy_image_state")?.let { imageState = it }

        setContentView(R.layout.activity_user_photos_for_notes)

        // Binding must follow setContentView, since the bound views are found in the inflated
        // layout; the !! view accesses below depend on it.
        ButterKnife.bind(this)

        // Read on every launch, whether or not a note was passed.
        currentUser = AppUtils.getUserInfo(this)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title = getString(R.string.title_notes_photos)
        toolbar!!.setNavigationOnClickListener(
                BackPressClickListener(
                        28,
                        this
                )
        )


        adapter = UserPhotosAdapter2(this, this)
        rvPhotos!!.layoutManager = GridLayoutManager(this, 3)
        rvPhotos!!.adapter = adapter
        val builder = MediaChooser(this)
        builder.chooserType = ChooserType.CAMERA_AND_GALLERY
        builder.folderName = getString(R.string.app_name)
        imageChooser = builder.build()

        // Without the "NOTES" extra the grid stays empty, and notes and profileUser stay null.
        if (intent != null && intent.hasExtra("NOTES")) {

            // The nullable casts accept a null value, but the notes!! two lines below throws if
            // "NOTES" is present and maps to null.
            notes = intent.getSerializableExtra("NOTES") as NoteResponseInfo?

            profileUser = intent.getSerializableExtra("userinfo") as UserInfo?
            adapter!!.replaceItems(notes!!.photos)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val targetAppMenuItem = menu.findItem(R.id.hide)
        // The hide item is shown only when hasTargetApp reports true.
        if (hasTargetApp()) {
            targetAppMenuItem.isVisible = true
        } else {
            targetAppMenuItem.isVisible = false
        }

        // Set a click listener for the Notification icon
        val XXnotificationMenuItem = menu.findItem(R.id.notification)
        val actionView = XXnotificationMenuItem.actionView
        badgeView = actionView.findViewById<AppCompatTextView>(R.id.tv_noti_count)
        // The badge is changed only if the action view's layout holds tv_noti_count. A zero unread
        // count hides it; any other count goes through updateBadge and shows it.
        if (badgeView != null) {
            if (MyApplication.getAppInstance().unreadNotificationCount == 0) {
                if (badgeView!!.visibility != View.GONE) badgeView!!.visibility = View.GONE
            } else {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, badgeView!!)
                if (badgeView!!.visibility != View.VISIBLE) badgeView!!.visibility = View.VISIBLE
            }
        }

        // A custom action view's clicks do not reach onOptionsItemSelected by themselves, hence
        // this separate listener, which is given 12.
        actionView.setOnClickListener(
                MenuActionClickListener(
                        this,
                        XXnotificationMenuItem,
                        12
                )
        )
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.hide -> {
                openTargetApp()
                true
            }

            R.id.notification -> {
                openNotifications()
                true
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list goes out as Serializable and the picker state as a Parcelable Bundle; onCreate
        // restores only the latter.
        outState.putSerializable("easy_image_photos_list", this.photoList)
        outState.putParcelable("easy_image_state", this.imageState)
    }

    /**
     * Inflates the selection layout into a focusable popup and drops it below the anchor, 153 px
     * left and 10 px down. The radio group's listener receives the layout, the popup and 1.
     */
    fun showPhotoSelection(view: View?) {
        val popUpInflater =
                applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = popUpInflater.inflate(R.layout.popup_photo_selection, null)
        val rgPhotoSelection = layout.findViewById<RadioGroup>(R.id.radio_group_photo_selection)
        val popup = PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
        rgPhotoSelection.setOnCheckedChangeListener(
                PhotoSelectionListener(
                        layout,
                        popup,
                        1
                )
        )
        popup.showAsDropDown(view, -153, 10)
    }

    @OnClick(
        R.id.iv_user_profile, R.id.fabAddPhotos
    )
    /**
     * The add-photos button and the profile view are bound. The camera permission is checked first, then
     * requestStoragePermission takes over, including opening the chooser.
     */
    fun submit(view: View) {
        when (view.id) {
            R.id.iv_user_profile, R.id.fabAddPhotos -> {
                // Any missing camera permission returns early. If a rationale should be shown,
                // a toast appears before the request is made.
                for (permission in cameraPermissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            Toast.makeText(this, "Allow permission for camera access!", Toast.LENGTH_SHORT).show()
                            ActivityCompat.requestPermissions(this, cameraPermissions, 488)
                        } else {
                            ActivityCompat.requestPermissions(this, cameraPermissions, 488)
                        }
                        return
                    }
                }
                // Reached only when every camera permission is granted.
                requestStoragePermission()
            }
        }
    }

    /**
     * Works out storage access first: on Android 11 and above that means all-files access, and
     * below it both runtime permissions must be granted. Without access it requests it and
     * returns; with access it opens the chooser. One call therefore never both requests and opens.
     */
    private fun requestStoragePermission() {
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) or higher
            Environment.isExternalStorageManager()
        } else {
            // Below Android 11
            val write = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val read = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED
        }

        if (!storagePermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 (API 30) or higher
                try {
                    // The package URI aims the settings screen at this app's own entry; both this
                    // path and the fallback use request code 2296.
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                    startActivityForResult(intent, 2296)
                } catch (e: Exception) {
                    // Used when the per-app screen cannot be started; it opens the general
                    // all-files access list instead.
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, 2296)
                }
            } else {
                // Below Android 11
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 489)
                } else {
                    ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                            489
                    )
                }
            }
        } else {
            // This is the only path that opens the chooser, taken only when storage access is
            // already held.
            imageChooser!!.openChooser(this)
        }
    }

    companion object {
        const val emptyValue = 0
    }
}

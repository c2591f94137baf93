/*
 * Shows a three-column photo grid, either for the signed-in user or, when the launching intent
 * carries a "userinfo" extra, for that other user, in which case the profile header and add button
 * are hidden. The OnPhotoOptionListener methods send make-profile and delete actions to
 * apiManager, each with a callback built on this activity. Adding a photo runs through submit in a
 * fixed order: camera permission, then storage permission, then the MediaChooser. A grant seen in
 * onRequestPermissionsResult clicks the starting view again, so the chain resumes. The chooser's
 * result arrives through onActivityResult, and its state lives in imageState, which is saved and
 * restored under "easy_image_state".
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
import android.widget.ImageView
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
import com.bumptech.glide.Glide
import com.ixrotor.stringzz.R
import com.ixrotor.stringzz.customview.CircleImageView
import com.ixrotor.stringzz.listener.OnPhotoOptionListener
import com.ixrotor.stringzz.model.UserInfo
import com.ixrotor.stringzz.model.UserPhoto
import com.ixrotor.stringzz.util.AppUtils
import com.ixrotor.stringzz.util.MyApplication
import com.google.android.material.floatingactionbutton.FloatingActionButton
import helpers.IoUtils
import imagepicker.ChooserType
import imagepicker.ImageStateHandler
import mediachooser.MediaChooser
import java.util.ArrayList

open class UserPhotosActivity : BaseActivity(), ImageStateHandler, OnPhotoOptionListener {
    @JvmField
    @BindView(R.id.rv_photos)
    var rvPhotos: RecyclerView? = null

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.ll_profile_pic)
    var llProfilePic: LinearLayout? = null

    @JvmField
    @BindView(R.id.iv_user_profile)
    var ivUserProfile: CircleImageView? = null

    @JvmField
    @BindView(R.id.iv_camera)
    var ivCamera: ImageView? = null

    @JvmField
    @BindView(R.id.fabAddPhotos)
    var fabAddPhotos: FloatingActionButton? = null
    /**
     * Set only in the own-profile branch of onCreate and null when another user's photos are
     * shown, so anything that dereferences it must run only in that branch.
     */
    @JvmField
    var currentUser: UserInfo? = null
    @JvmField
    var adapter: PositionedItemAdapter? = null
    /**
     * Written to saved state under "easy_image_photos_list"; no code in this class adds to it or
     * reads it back.
     */
    @JvmField
    val photoList = ArrayList<Any?>()
    /**
     * Exposed to the image picker through the ImageStateHandler getter and setter. onCreate
     * replaces it from saved state and onSaveInstanceState writes it out, so picker state survives
     * recreation of the activity.
     */
    private var imageState = Bundle()
    /**
     * Built in onCreate; submit and onActivityResult dereference it with !!, so both rely on
     * onCreate having run first.
     */
    var imageChooser: MediaChooser? = null
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Set by submit before any permission request and read by onRequestPermissionsResult to choose
     * which view to click again after a grant.
     */
    @JvmField
    var cameraRequested = false
    /**
     * A non-null value marks the other-user mode chosen in onCreate; onSeePhoto passes it on in
     * preference to currentUser.
     */
    var profileUser: UserInfo? = null
    var badgeView: AppCompatTextView? = null


    @JvmField
    @BindView(R.id.llProfile)
    var llProfile: LinearLayout? = null

    override fun getImageState(): Bundle {
        return imageState
    }

    override fun setImageState(imageState: Bundle) {
        this.imageState = imageState
    }

    /**
     * Every result, whatever its request code, is handed to the chooser, together with an
     * ImagePickCallback built from this activity and 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageChooser!!.handleActivityResult(
                requestCode,
                resultCode,
                data,
                this,
                ImagePickCallback(this, 3)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state, or no bundle under that key, the chain yields null and the fresh
        // Bundle from the field initializer stays.
        savedInstanceState?.getBundle("easy_image_state")?.let { imageState = it }

        setContentView(R.layout.activity_user_photos)

        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout; every !! view access below depends on it.
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        // setSupportActionBar just above is what makes supportActionBar non-null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        title = getString(R.string.title_photos)
        toolbar!!.setNavigationOnClickListener(
                BackPressClickListener(
                        27,
                        this
                )
        )

        adapter = PositionedItemAdapter(this, false, 2)
        rvPhotos!!.layoutManager = GridLayoutManager(this, 3)
        rvPhotos!!.adapter = adapter

        val builder = MediaChooser(this)
        builder.chooserType = ChooserType.CAMERA_AND_GALLERY
        builder.folderName = getString(R.string.app_name)
        imageChooser = builder.build()

        // The presence of the extra alone picks the mode: with it, another user's photos are
        // fetched by id and nothing can be added; without it, the signed-in user's own photos and
        // avatar load.
        if (intent != null && intent.hasExtra("userinfo")) {
            // A null value under "userinfo" makes this non-null cast throw.
            profileUser = intent.getSerializableExtra("userinfo") as UserInfo

            adapter!!.isOutgoing = false
            llProfilePic!!.visibility = View.GONE
            apiManager.getOtherUserPhotos(profileUser!!.id, ActivityCallback(this, 0))
            fabAddPhotos!!.hide()
        } else {
            currentUser = AppUtils.getUserInfo(this)

            adapter!!.isOutgoing = true
            llProfilePic!!.visibility = View.VISIBLE
            fabAddPhotos!!.show()

            // Safe to call only here, after currentUser has been read just above.
            loadProfileImage()
            loadUserPhotos()
        }
    }

    /**
     * Glide loads the avatar URL or path into the circular header view; this throws if currentUser
     * is null, as it is in other-user mode.
     */
    fun loadProfileImage() {
        Glide.with(this).load(currentUser!!.avatar).into(ivUserProfile!!)
    }

    /**
     * Without a connection APIManager offers to retry getUserPhotos.
     */
    fun loadUserPhotos() {
        apiManager.getUserPhotos(ActivityCallback(this, 1))
    }

    /**
     * Only the photo's id is sent; the callback carries this activity and 2.
     */
    override fun onMakeProfilePicture(userPhoto: UserPhoto) {
        apiManager.makePhotoToProfilePicture(userPhoto.id, ActivityCallback(this, 2))
    }

    /**
     * Only the photo's id is sent; the callback carries this activity and 3.
     */
    override fun onDeletePhoto(userPhoto: UserPhoto) {
        apiManager.deletePhoto(userPhoto.id, ActivityCallback(this, 3))
    }

    /**
     * Shows the photo among the listed ones in the media screen.
     */
    override fun onSeePhoto(userPhoto: UserPhoto) {
        // Paths are collected in adapter order, so the index of the tapped photo in the list
        // matches its index in the adapter. The cast assumes every adapter item is a UserPhoto.
        // For items [a, b, c] with b tapped, "position" is 1; a photo not in the list gives -1.
        val paths = ArrayList<String>()
        for (photo in adapter!!.items) {
            paths.add((photo as UserPhoto).photoPath)
        }
        val bundle = Bundle()
        bundle.putStringArrayList("media_list", paths)
        // In other-user mode the viewed user goes with the media list; otherwise it is the
        // signed-in user.
        bundle.putSerializable("userinfo", if (profileUser != null) profileUser else currentUser)
        bundle.putInt("position", adapter!!.items.indexOf(userPhoto))
        val intent = Intent(this, ChatMediaActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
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
        // The badge is touched only if the action view's layout holds tv_noti_count. Visibility is
        // set only when it differs from the current value.
        if (badgeView != null) {
            // A zero unread count hides the badge; any other count goes through updateBadge and
            // the badge is made visible.
            if (MyApplication.getAppInstance().unreadNotificationCount == 0) {
                if (badgeView!!.visibility != View.GONE) badgeView!!.visibility = View.GONE
            } else {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, badgeView!!)
                if (badgeView!!.visibility != View.VISIBLE) badgeView!!.visibility = View.VISIBLE
            }
        }

        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so the
        // action view gets its own listener.
        actionView.setOnClickListener(
                MenuActionClickListener(
                        this,
                        XXnotificationMenuItem,
                        11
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

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant of the camera (488) or storage (489) request, the view that started the flow
        // is clicked again, so the same checks run and the chooser can open. cameraRequested
        // records which view that was.
        if (requestCode == 488 || requestCode == 489) {
            // An empty result array, as on a cancelled request, counts as a denial and nothing is
            // clicked.
            if ((grantResults.size > 0) && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                if (cameraRequested) {
                    ivCamera!!.performClick()
                } else {
                    ivUserProfile!!.performClick()
                }
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is stored as Serializable and the picker state as a Parcelable Bundle; onCreate
        // reads back only the latter.
        outState.putSerializable("easy_image_photos_list", this.photoList)
        outState.putParcelable("easy_image_state", this.imageState)
    }

    /**
     * Inflates the selection layout into a focusable popup, the final true, and drops it below the
     * anchor view shifted 153 px left and 10 px down. The radio group's listener receives the
     * layout, the popup and 0.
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
                        0
                )
        )
        popup.showAsDropDown(view, -153, 10)
    }

    @OnClick(
        R.id.iv_user_profile, R.id.iv_camera, R.id.fabAddPhotos
    )
    /**
     * Both views follow the same order: camera permission, then storage permission, then the
     * chooser. Each missing permission returns early, so the chooser opens only when both are
     * held. If a rationale should be shown, a toast appears before the request is made.
     */
    fun submit(view: View) {
        when (view.id) {
            R.id.iv_camera -> {
                // Set before any early return, so a later grant clicks the camera icon again and
                // not the profile view.
                cameraRequested = true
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
                // Reached only once every camera permission is granted.
                if (!hasStoragePermission()) {
                    requestStoragePermission()
                    return
                }
                imageChooser!!.openChooser(this)
            }
            R.id.iv_user_profile, R.id.fabAddPhotos -> {
                // Clearing the flag routes a later grant back to ivUserProfile, which repeats this
                // same branch.
                cameraRequested = false
                for (permission in cameraPermissions) {
                    if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            Toast.makeText(this, "Allow permission for camera access!", Toast.LENGTH_SHORT).show()
                            ActivityCompat.requestPermissions(this, cameraPermissions, 488)
                        } else {
                            ActivityCompat.requestPermissions(this, cameraPermissions, 488)
                        }
                        return
                    }
                }
                if (!hasStoragePermission()) {
                    requestStoragePermission()
                    return
                }
                imageChooser!!.openChooser(this)
            }
        }
    }

    /**
     * On Android 11 and above only all-files access counts. Below that, both the read and the
     * write runtime permissions must be granted, and a single denial gives false.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // below Android 11
            val write = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val read = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On Android 11 and above, this opens the per-app all-files access screen. If that intent
     * cannot start, it falls back to the general list, and either way the result comes back with
     * code 2296. Below Android 11, it makes a runtime request with code 489, after a toast when a
     * rationale is due.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android is 11 (R) or above
            try {
                // The package URI points the settings screen at this app's own entry.
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data =
                        Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 2296)
            }
        } else {
            //Android is below 11 (R)
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT)
                        .show()
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 489)
            } else {
                ActivityCompat.requestPermissions(
                        this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ), 489
                )
            }
        }
    }

    companion object {
        const val emptyValue = 0
    }
}

/*
 * Shows one command's details and lets the viewer complete it with proof, approve it, deny it or
 * give feedback on it. The command comes in as a serialized extra or is requested by id, and
 * refreshCommandViews sets each section's visibility from its proof, isComplete, commandStatus and
 * ratting values together with sentByLoggedInUser. Proof upload runs through submit's upload
 * branch: a camera permission check, then a storage access check, then an image chooser, a PDF
 * document picker or a video content picker. The picked file's path is stored in attachmentKey by
 * onFilesSelected and later sent by completeCommand. One ExoPlayer built in onCreate plays video
 * proof; it is paused in onStop, resumed in onStart and released in onDestroy.
 */
package com.ixrotor.stringzz.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import attachments.AttachmentListener
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.ixrotor.stringzz.R
import com.ixrotor.stringzz.customview.CircleImageView
import com.ixrotor.stringzz.adapter.PlayerStateListener
import com.ixrotor.stringzz.model.CommandInfo
import com.ixrotor.stringzz.model.UserInfo
import com.ixrotor.stringzz.util.AppUtils
import com.ixrotor.stringzz.util.MyApplication
import com.ixrotor.stringzz.util.PreferenceUtils
import com.ixrotor.stringzz.util.Utils
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import documentpicker.DocumentPicker
import helpers.IoUtils
import imagepicker.ChooserType
import imagepicker.ImageStateHandler
import media.MediaAttachment
import mediachooser.MediaChooser

/**
 * Acts as the document picker's listener through AttachmentListener, and through ImageStateHandler
 * hands the chooser a Bundle that is saved and restored across recreation.
 */
class CommandDetailActivity : BaseActivity(), AttachmentListener, ImageStateHandler {

    @BindView(R.id.ll_profile)
    lateinit var llProfile: LinearLayout

    @BindView(R.id.iv_profile)
    lateinit var ivProfile: CircleImageView

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tv_command)
    lateinit var tvCommand: TextView

    @BindView(R.id.tv_description)
    lateinit var tvDescription: TextView

    @BindView(R.id.tv_deadline)
    lateinit var tvDeadline: TextView

    @BindView(R.id.tv_proof)
    lateinit var tvProof: TextView

    @BindView(R.id.tv_proof_attachment_date)
    lateinit var tvProofAttachmentDate: TextView

    @BindView(R.id.tv_denied_reason)
    lateinit var tvDeniedReason: TextView

    @BindView(R.id.tv_complete)
    lateinit var tvComplete: TextView

    @BindView(R.id.tv_update_agenda)
    lateinit var tvUpdateAgenda: TextView

    @BindView(R.id.rating_bar)
    lateinit var ratingBar: AppCompatRatingBar

    @BindView(R.id.tv_review)
    lateinit var tvReview: TextView

    @BindView(R.id.ll_proof_document)
    lateinit var llProofDocument: LinearLayout

    @BindView(R.id.tv_check_document)
    lateinit var tvCheckDocument: TextView

    @BindView(R.id.iv_proof_picture)
    lateinit var ivProofPicture: AppCompatImageView

    @BindView(R.id.player_view)
    lateinit var playerView: StyledPlayerView

    @BindView(R.id.ll_denied)
    lateinit var llDenied: LinearLayout

    @BindView(R.id.ll_given_feedback)
    lateinit var llGivenFeedback: LinearLayout

    @BindView(R.id.ll_give_feedback)
    lateinit var llGiveFeedback: LinearLayout

    @BindView(R.id.ll_approval)
    lateinit var llApproval: LinearLayout

    @BindView(R.id.tv_attachments)
    lateinit var tvAttachments: TextView

    @BindView(R.id.tv_give_feedback)
    lateinit var tvGiveFeedback: TextView

    @BindView(R.id.tv_upload_change_proof)
    lateinit var tvUploadChangeProof: TextView

    @BindView(R.id.tv_approve)
    lateinit var tvApprove: TextView

    @BindView(R.id.tv_deny)
    lateinit var tvDeny: TextView

    @BindView(R.id.tv_completed_at)
    lateinit var tvCompletedAt: TextView

    @BindView(R.id.ll_completed_at)
    lateinit var llCompletedAt: LinearLayout

    @BindView(R.id.tv_error)
    lateinit var tvError: TextView

    @BindView(R.id.ll_proof_picture)
    lateinit var llProofPicture: FrameLayout

    @BindView(R.id.progressbar_command_image)
    lateinit var progressbarCommandImage: ProgressBar

    var notificationBadge: AppCompatTextView? = null // visible if there are unread notifications
    /**
     * Built in onCreate, so lifecycle callbacks after onCreate can use it without a null check.
     */
    lateinit var player: SimpleExoPlayer
    lateinit var mediaChooser: MediaChooser
    /**
     * Stays uninitialized when the intent carried only a command id, which is why onBackPressed
     * checks isInitialized before reading it; it is replaced when the feedback screen returns a
     * command with the same id.
     */
    lateinit var command: CommandInfo
    /**
     * True when the viewer sent the command: the complete and upload controls are then hidden, and
     * the approval and give-feedback panels can appear.
     */
    var sentByLoggedInUser = false
    @JvmField
    var attachmentKey: String? = null
    /**
     * Created either in submit just before picking or in onActivityResult when this instance has
     * none yet, in both cases with this activity as listener.
     */
    lateinit var documentPicker: DocumentPicker // applicable only for documents
    lateinit var userSession: UserInfo
    @JvmField
    val photoList: ArrayList<Any> = ArrayList()
    /**
     * Bundle exchanged with the chooser through getImageState/setImageState and persisted under
     * "easy_image_state".
     */
    private var savedState: Bundle? = Bundle()
    /**
     * Captured in onStop so that onStart only restarts playback that was running when the activity
     * was stopped.
     */
    private var resumePlayback = false
    val videoPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ActionDispatcher(4, this) as ActivityResultCallback<Uri>)

    override fun getImageState(): Bundle? = savedState

    override fun setImageState(bundle: Bundle?) {
        this.savedState = bundle
    }

    /**
     * Only the first file in the list is used; its path becomes the attachment key that
     * tv_complete later sends.
     */
    override fun onFilesSelected(imageFiles: ArrayList<MediaAttachment>) {
        val file = imageFiles[0]

        this.attachmentKey = file.path
        // runOnUiThread runs the task at once on the main thread and posts it otherwise, so the
        // views it touches are always updated on the main thread.
        runOnUiThread(AttachmentUiTask(this, file, 0))
    }

    /**
     * A null message is ignored without showing anything.
     */
    override fun onError(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2296 is the request code submit uses for the all-files access settings screen; if access
        // is granted on return, clicking upload again resumes the proof flow at its next step.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    tvUploadChangeProof.performClick()
                } else {
                    // permission not granted
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // A document pick result is handed to the picker; when this instance has no picker yet,
        // one is rebuilt with the same listener, size limit and PDF type that submit uses.
        if (requestCode == 7555 && resultCode == Activity.RESULT_OK) {
            if (!::documentPicker.isInitialized) {
                documentPicker = DocumentPicker(this)
                documentPicker.listener = this
                documentPicker.maxSize = 400
                documentPicker.mimeType = "application/pdf"
            }
            documentPicker.handleResult(data)
        } else {
            // 479 is the feedback screen started from tv_give_feedback; its returned command
            // replaces the shown one only if the ids match, and then every section is redrawn.
            if (requestCode == 479 && resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("command_info")) {
                    val commandLatest: CommandInfo = data.getSerializableExtra("command_info") as CommandInfo

                    if (commandLatest.id == command.id) {
                        command = commandLatest
                        refreshCommandViews()
                    }
                }
            }
        }
        // Runs for every request code and result, including those already handled above.
        mediaChooser.handleActivityResult(requestCode, resultCode, data, this, ImagePickCallback(this, 2))
    }

    /**
     * Returns the current, possibly updated command with RESULT_OK so the caller can refresh it,
     * or a null extra when no command was loaded; finish() ends the screen directly.
     */
    override fun onBackPressed() {
        // pass the current command back with the result
        val result = Intent()
        result.putExtra("command_info", if (::command.isInitialized) command else null)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_command_detail)
        ButterKnife.bind(this)

        if (savedInstanceState != null) {
            // Restores the chooser state and the photo list saved by onSaveInstanceState before
            // any chooser callback can ask for them.
            savedState = savedInstanceState.getParcelable("easy_image_state")
            (savedInstanceState.getSerializable("easy_image_photos_list") as? ArrayList<*>)?.let { photoList.addAll(it.filterNotNull()) }
        }

        userSession = PreferenceUtils.getUserInfoFromPreferences(this)

        setSupportActionBar(toolbar)
        // The action bar was just set from the toolbar, so the non-null assertion holds here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        llProfile.visibility = View.VISIBLE

        // initialize player
        val options = DefaultRenderersFactory(context)
        // Extension decoders are preferred over the platform decoders when both can play a stream.
        options.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        val playerFactory = SimpleExoPlayer.Builder(context, options)
        player = playerFactory.build()

        playerView.setPlayer(player)
        player.addListener(PlayerStateListener(this, this))

        // initialize mediaChooser
        val chooserBuilder = MediaChooser(context)
        // The chooser offers both camera capture and gallery selection and stores its files under
        // a folder named after the app.
        chooserBuilder.chooserType = ChooserType.CAMERA_AND_GALLERY
        chooserBuilder.folderName = getString(R.string.app_name)
        mediaChooser = chooserBuilder.build()

        // A full command extra takes precedence over a bare id; with neither extra, no command is
        // loaded and the views stay empty.
        if (intent != null) {

            if (intent.hasExtra("is_sent_by_logged_in_user")) {
                sentByLoggedInUser = intent.getBooleanExtra("is_sent_by_logged_in_user", false)
            }

            if (intent.hasExtra("command_info")) {

                command = intent.getSerializableExtra("command_info") as CommandInfo

                refreshCommandViews()
            } else if (intent.hasExtra("command_id")) {
                val commandId = intent.getIntExtra("command_id", 0)

                // Only an id was given, so the details are requested from the server; command is
                // still uninitialized when onCreate returns.
                apiManager.getCommandDetails(commandId, CommandResultCallback(this, 0))
            }
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sent_by_user, menu)

        val menuTargetApp = menu.findItem(R.id.item_target_app)
        // The target-app item is shown only when hasTargetApp() reports a target app.
        if (this.hasTargetApp()) {
            menuTargetApp.setVisible(true)
        } else {
            menuTargetApp.setVisible(false)
        }

        // action view of the notifications item
        val menuNotifications = menu.findItem(R.id.action_notifications)
        // The notifications item uses a custom action view; its click listener is set below
        // because taps on such a view are not routed to onOptionsItemSelected.
        val v: View = menuNotifications.getActionView()!!
        notificationBadge = v.findViewById<View>(R.id.badge) as AppCompatTextView? //use this view for displaying badge

        //logic to display count dynamically
        if (notificationBadge != null) {
            // The badge is shown only when the app holds a non-zero unread count; visibility is
            // changed only when it differs from the wanted state.
            if (MyApplication.getAppInstance().unreadNotificationCount != 0) {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, notificationBadge)
                if (notificationBadge!!.getVisibility() != View.VISIBLE) {
                    notificationBadge!!.setVisibility(View.VISIBLE)
                }
            } else {
                if (notificationBadge!!.getVisibility() != View.GONE) {
                    notificationBadge!!.setVisibility(View.GONE)
                }
            }
        }
        v.setOnClickListener { openNotifications() }

        return true
    }

    override fun onStart() {
        super.onStart()
        if (resumePlayback) {
            player.play()
        }
    }

    override fun onStop() {
        super.onStop()
        // playWhenReady is read before pause(), because pause() clears it and would always record
        // false.
        resumePlayback = player.playWhenReady
        player.pause()
    }

    public override fun onDestroy() {
        super.onDestroy()

        // The player is released last, and nothing in this activity uses it afterwards.
        player.release()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()

        if (id == R.id.action_notifications) {
            openNotifications()
            return true
        } else if (id == R.id.item_target_app) {
            this.openTargetApp()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 488 is the camera request and 489 the storage request, both made in submit; when every
        // permission in the request is granted, clicking upload again moves on to the next check,
        // for example from the camera grant to the storage check.
        if ((requestCode == 488 || requestCode == 489) && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            tvUploadChangeProof.performClick()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("easy_image_photos_list", photoList)
        outState.putParcelable("easy_image_state", savedState)
    }

    /**
     * Rebuilds every section from command and sentByLoggedInUser; it runs after the command is
     * loaded and again after feedback returns an updated copy.
     */
    fun refreshCommandViews() {
        if (sentByLoggedInUser) {
            tvComplete.visibility = View.GONE
        } else {
            if (command.isComplete == 0) {
                tvComplete.visibility = View.VISIBLE
            }
        }

        // The attached-on date appears only when the command needs proof and has a completed time;
        // it is converted to local time, then formatted with the app's date-time pattern.
        if (command.proof != 0 && command.completedDateTime != null) {
            tvProofAttachmentDate.visibility = View.VISIBLE
            val attachedAt =
                AppUtils.formatLocalDate(command.completedDateTime)
            tvProofAttachmentDate.text =
                "" + context.getString(R.string.attached_on) + " " + AppUtils.convertDateFormat(
                    attachedAt, AppUtils.getDateTimePattern()
                )
        } else {
            tvProofAttachmentDate.visibility = View.GONE
        }

        tvProof.setText("" + Utils.getProofType(context, command.proof))
        val deniedReason = command.denyReason
        // A denial reason is shown only when commandStatus is 0 and the reason is non-empty.
        if (command.commandStatus == 0 && deniedReason != null && deniedReason.length > 0) {
            llDenied.visibility = View.VISIBLE
            tvDeniedReason.setText("" + command.denyReason)
        } else {
            llDenied.visibility = View.GONE
        }

        // Receiver branch: upload is hidden when the command is complete or needs no proof;
        // otherwise its label follows proof 1 picture, 2 document, 3 video.
        if (!sentByLoggedInUser) {
            // show add proof option if proof not already added
            if (command.isComplete == 1 || command.proof == 0) {
                tvUploadChangeProof.visibility = View.GONE
            } else {
                tvUploadChangeProof.visibility = View.VISIBLE
                if (command.proof == 1) {
                    tvUploadChangeProof.setText("" + getString(R.string.upload_picture))
                } else if (command.proof == 2) {
                    tvUploadChangeProof.setText("" + getString(R.string.upload_document))
                } else if (command.proof == 3) {
                    tvUploadChangeProof.setText("" + getString(R.string.upload_video))
                }
            }

            // async see command
            val proof = command.seendatetime
            // When no seen time is recorded, the server is told the command has been seen.
            if (proof == null || proof.length == 0) {
                apiManager.seeCommand(command.id, CommandResultCallback(this, 3))
            }
        } else {
            tvUploadChangeProof.visibility = View.GONE
        }

        tvCommand.setText("" + command.title)
        tvDescription.setText("" + command.description)
        tvDeadline.setText(
            AppUtils.convertDateFormat(
                "" + AppUtils.formatLocalDate(command.deadline),
                AppUtils.getDateTimePattern()
            )
        )

        // Shows the sender's name and avatar when fromuser is present, otherwise the receiver's.
        if (command.fromuser != null) {
            tvName.setText("" + command.fromuser.nickName)
            Glide.with(context)
                .load(command.fromuser.avatar).placeholder(R.drawable.default_profile_image).into(ivProfile)
        } else {
            tvName.setText("" + command.toUser.nickName)
            Glide.with(context)
                .load(command.toUser.avatar).placeholder(R.drawable.default_profile_image).into(ivProfile)
        }

        // check proof
        if (command.proof == 0) {
            llProofDocument.visibility = View.GONE
            playerView.visibility = View.GONE
            llProofPicture.visibility = View.GONE
        } else if (command.proofPic == null || command.proofPic.isEmpty()) {
            llProofDocument.visibility = View.GONE
            playerView.visibility = View.GONE
            llProofPicture.visibility = View.GONE
        } else {
            if (command.proof == 1) {
                llProofDocument.visibility = View.GONE
                playerView.visibility = View.GONE
                llProofPicture.visibility = View.VISIBLE
                if (command.proofPic != null && !command.proofPic.isEmpty()) {
                    llProofPicture.visibility = View.VISIBLE
                    // The progress bar is made visible before loading, and the listener given to
                    // Glide receives the outcome of the load.
                    progressbarCommandImage.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(command.proofPic)
                        .listener(CommandImageLoadCallback(this, 1))
                        .into(ivProofPicture)
                } else {
                    llProofPicture.visibility = View.GONE
                }
                // Tapping the picture opens a dialog that loads the same URL at dialog size, with
                // a placeholder while it loads.
                ivProofPicture.setOnClickListener(View.OnClickListener {
                    // open a popup window to show picture
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.dialog_proof_image)
                    val ivProofPicture = dialog.findViewById<View>(R.id.iv_proof_picture) as AppCompatImageView
                    Glide.with(context)
                        .load(command.proofPic)
                        .placeholder(R.drawable.image_placeholder)
                        .into(ivProofPicture)
                    dialog.show()
                })
            } else if (command.proof == 2) {
                llProofDocument.visibility = View.VISIBLE
                playerView.visibility = View.GONE
                llProofPicture.visibility = View.GONE
                tvCheckDocument.visibility = View.VISIBLE
            } else if (command.proof == 3) {
                llProofDocument.visibility = View.GONE
                playerView.visibility = View.VISIBLE
                llProofPicture.visibility = View.GONE
                val uri =
                    command.proofPic.replace("//", "/")

                // Create a factory for reading the data from the network.
                val dataSourceFactory =
                    DefaultDataSourceFactory(
                        context,
                        Util.getUserAgent(
                            context,
                            context.getString(R.string.app_name)
                        )
                    )

                // The media source is built from the stored proof URL, and playback starts on its
                // own once the player is prepared.
                val mediaSource: MediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                        MediaItem.fromUri(Uri.parse(command.proofPic))
                    )

                // play the proof video
                player.setMediaSource(mediaSource)
                player.prepare()
                player.setPlayWhenReady(true)
            }
        }

        // All three panels are hidden first, so a repeated refresh shows only what the current
        // command needs.
        llGivenFeedback.visibility = View.GONE
        llGiveFeedback.visibility = View.GONE
        llApproval.visibility = View.GONE
        // A positive rating means feedback was given, so its stars and text are shown whatever the
        // status.
        if (command.ratting > 0) {
            llGivenFeedback.visibility = View.VISIBLE
            ratingBar.setRating(command.ratting)
            tvReview.setText("" + command.rattingDescription)
        }

        // At status 1 the sender sees give-feedback until a rating exists; at any other status a
        // completed command shows the approval panel to the sender only.
        if (command.commandStatus == 1) {
            if (sentByLoggedInUser) {
                // if feedback not yet done, show give feedback
                if (command.ratting <= 0) {
                    llGiveFeedback.visibility = View.VISIBLE
                } else {
                    llGiveFeedback.visibility = View.GONE
                }
            }
        } else {
            if (command.isComplete == 1) {
                if (sentByLoggedInUser) {
                    llApproval.visibility = View.VISIBLE
                } else {
                    llApproval.visibility = View.GONE
                }
            }
        }
    }


    @OnClick(
        R.id.tv_approve,
        R.id.tv_check_document,
        R.id.tv_complete,
        R.id.tv_deny,
        R.id.tv_give_feedback,
        R.id.tv_upload_change_proof
    )
    /**
     * Handles taps on the six bound views, choosing the action by view id.
     */
    fun submit(view: View) {
        when (view.id) {
            R.id.tv_approve -> {
                val commandId = command.id
                apiManager.approveCommand(commandId, CommandResultCallback(this, 1))
            }
            // Started for result with 479, so the updated command comes back through
            // onActivityResult.
            R.id.tv_give_feedback -> {
                val feebackIntent = Intent(this, CommandFeedbackActivity::class.java)
                feebackIntent.putExtra("command_info", command)
                startActivityForResult(
                    feebackIntent,
                    479
                )
            }
            // Completes at once when no proof is required; otherwise a picked attachment is
            // needed, or an error asks for proof.
            R.id.tv_complete -> {
                this@CommandDetailActivity.tvError.setVisibility(View.GONE)

                // check for attachment
                if (command.proof == 0) {
                    completeCommand(null)
                } else {
                    if (attachmentKey == null) {
                        tvError.setVisibility(View.VISIBLE)
                        tvError.setText("" + getString(R.string.please_attach_proof))
                    } else {
                        completeCommand(attachmentKey)
                    }
                }
            }
            R.id.tv_deny -> {
                // Started without a result, so this screen is not refreshed from the deny screen.
                val denyIntent = Intent(this, DenyCommandActivity::class.java)
                denyIntent.putExtra("command_info", command)
                startActivity(denyIntent)
            }
            R.id.tv_check_document -> {
                // open the document url in a viewer app
                val ext = MimeTypeMap.getFileExtensionFromUrl(command.proofPic)
                if (ext != null) {
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                    val docURI = Uri.parse(command.proofPic)
                    val sharedIntent = Intent(Intent.ACTION_VIEW)
                    sharedIntent.setDataAndType(docURI, type)
                    try {
                        context.startActivity(sharedIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, "No app found to open this document", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Runs in stages: camera permission first (request 488), then storage access (489, or
            // the settings screen with 2296), then the picker for the proof type; each permission
            // callback clicks this view again to re-enter.
            R.id.tv_upload_change_proof -> {
                this@CommandDetailActivity.tvError.setVisibility(View.GONE)
                // check whether CAMERA permission is being granted or not
                var isGranted = false
                val permissions = arrayOf<String>(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // on Android 11 and above storage access means all files access
                    isGranted = Environment.isExternalStorageManager()
                } else {
                    if (ContextCompat.checkSelfPermission(
                            this@CommandDetailActivity,
                            permissions[0]
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        isGranted = true
                    }
                }
                if (!isGranted) {
                    // Both branches request the camera permission; when a rationale is due, a
                    // toast explaining the need is shown first.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@CommandDetailActivity,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        Toast.makeText(
                            this@CommandDetailActivity,
                            "Allow permission for camera access!",
                            Toast.LENGTH_SHORT
                        ).show()
                        ActivityCompat.requestPermissions(
                            this@CommandDetailActivity,
                            arrayOf<String>(Manifest.permission.CAMERA), 488
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@CommandDetailActivity,
                            arrayOf<String>(Manifest.permission.CAMERA), 488
                        )
                    }
                } else {
                    // we will add/change the proof
                    // check whether storage permissions are being granted or not
                    var isGranted2 = false
                    // On Android 11 and above all-files access is checked; below it, both read and
                    // write storage permissions must be granted.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        // on Android 11 and above all files access is needed
                        isGranted2 = Environment.isExternalStorageManager()
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                this@CommandDetailActivity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                this@CommandDetailActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            isGranted2 = true
                        }
                    }

                    if (!isGranted2) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                // Opens this app's own all-files access settings page; if that
                                // fails, the catch opens the general all-files access list
                                // instead, and both return with 2296.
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
                            // Both branches request write and read storage together under 489; the
                            // rationale case adds an explanatory toast.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this@CommandDetailActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                Toast.makeText(
                                    this@CommandDetailActivity,
                                    "Allow permission for storage access!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                ActivityCompat.requestPermissions(
                                    this@CommandDetailActivity, arrayOf<String>(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    ), 489
                                )
                            } else {
                                ActivityCompat.requestPermissions(
                                    this@CommandDetailActivity, arrayOf<String>(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    ), 489
                                )
                            }
                        }
                    } else {
                        // Proof 1 opens the camera or gallery chooser, proof 2 a fresh PDF-only
                        // document picker, and proof 3 the video content picker.
                        if (command.proof == 1) {
                            mediaChooser.openChooser(this)
                        } else if (command.proof == 2) {
                            // A new picker is built for each pick with this activity as listener,
                            // so onFilesSelected receives its result.
                            documentPicker = DocumentPicker(this)
                            documentPicker.listener = this
                            documentPicker.maxSize = 400
                            documentPicker.mimeType = "application/pdf"
                            documentPicker.pick()
                        } else if (command.proof == 3) {
                            videoPickerLauncher.launch("video/*")
                        }
                    }
                }
            }
        }
    }

    /**
     * proofKey is null when no proof is required; the server response is handled by the callback.
     */
    fun completeCommand(proofKey: String?) {
        apiManager.completeCommand(command.id, proofKey, CommandResultCallback(this, 2))
    }
}

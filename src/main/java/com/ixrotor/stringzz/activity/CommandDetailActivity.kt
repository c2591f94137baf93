package com.ixrotor.stringzz.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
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
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import api.ApiResponseHandler
import apicallback.ResponseCallback
import attachment.AttachmentListener
import attachmentfile.MediaAttachment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.ixrotor.stringzz.R
import com.ixrotor.stringzz.customview.CircleImageView
import com.ixrotor.stringzz.model.Command
import com.ixrotor.stringzz.model.UserInfo
import com.ixrotor.stringzz.util.AppUtils
import com.ixrotor.stringzz.util.MyApplication
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import documentpicker.DocumentPicker
import helper.IoUtils
import imagepicker.ChooserType
import imagepicker.ImagePickCallback
import mediachooser.MediaChooser

class CommandDetailActivity : BaseActivity(), AttachmentListener, ImagePickCallback {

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
    lateinit var player: d2.A_2
    lateinit var mediaChooser: MediaChooser
    lateinit var command: Command
    var sentByLoggedInUser = false
    var attachmentKey: String? = null
    lateinit var documentPicker: DocumentPicker // applicable only for documents
    lateinit var userSession: UserInfo
    val photoList: ArrayList<Any> = ArrayList()
    private var savedState: Bundle? = Bundle()
    val videoPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(androidx.fragment.app.I_2(1), ActivityResultHandler(4, this))

    override fun getSavedState(): Bundle? = savedState

    override fun setSavedState(bundle: Bundle?) {
        this.savedState = bundle
    }

    override fun onImagesPicked(imageFiles: ArrayList<*>) {
        val file = imageFiles[0] as MediaAttachment

        this.attachmentKey = file.key
        runOnUiThread(AttachmentUiTask(this, file, 0))
    }

    override fun onError(message: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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
        if (requestCode == 7555 && resultCode == Activity.RESULT_OK) {
            documentPicker.handleResult(data)
        } else {
            if (requestCode == 479 && resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("command_info")) {
                    val commandLatest: Command = data.getSerializableExtra("command_info") as Command

                    if (commandLatest.id == command.id) {
                        command = commandLatest
                        refreshCommandViews()
                    }
                }
            }
        }
        mediaChooser.handleActivityResult(requestCode, resultCode, data, this, ImageChooserResultHandler(this, 2))
    }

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

        userSession = AppUtils.getLoggedInUser(this)

        setSupportActionBar(toolbar)
        supportActionBar!!.m(true)
        supportActionBar!!.n(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        llProfile.visibility = View.VISIBLE

        // initialize player
        val options = G2.v_2(context)
        options.b = 2
        val playerFactory = d2.n_2(context, options)
        player = playerFactory.a()

        playerView.setPlayer(player)
        player.m.a(PlayerEventListener(this, 1))

        // initialize mediaChooser
        val chooserBuilder = MediaChooser(context)
        chooserBuilder.chooserType = ChooserType.CAMERA_AND_GALLERY
        chooserBuilder.folderName = getString(R.string.app_name)
        mediaChooser = chooserBuilder.build()

        if (intent != null) {

            if (intent.hasExtra("is_sent_by_logged_in_user")) {
                sentByLoggedInUser = intent.getBooleanExtra("is_sent_by_logged_in_user", false)
            }

            if (intent.hasExtra("command_info")) {

                command = intent.getSerializableExtra("command_info") as Command

                refreshCommandViews()
            } else if (intent.hasExtra("command_id")) {
                val commandId = intent.getIntExtra("command_id", 0)

                apiService.getCommand(commandId, CommandResultCallback(this, 0))
            }
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sent_by_user, menu)

        val menuTargetApp = menu.findItem(R.id.item_target_app)
        if (this.hasTargetApp()) {
            menuTargetApp.setVisible(true)
        } else {
            menuTargetApp.setVisible(false)
        }

        // action view of the notifications item
        val menuNotifications = menu.findItem(R.id.action_notifications)
        val v: View = menuNotifications.getActionView()!!
        notificationBadge = v.findViewById<View>(R.id.badge) as AppCompatTextView? //use this view for displaying badge

        //logic to display count dynamically
        if (notificationBadge != null) {
            if (MyApplication.instance.notificationCount != 0) {
                IoUtils.showCount(MyApplication.instance, 99, notificationBadge)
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

    public override fun onDestroy() {
        super.onDestroy()

        player.U()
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
        if (requestCode == 7502) {
            tvUploadChangeProof.performClick()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("easy_image_photos_list", photoList)
        outState.putParcelable("easy_image_state", savedState)
    }

    fun refreshCommandViews() {
        if (sentByLoggedInUser) {
            tvComplete.visibility = View.GONE
        } else {
            if (command.completionStatus == 0) {
                tvComplete.visibility = View.VISIBLE
            }
        }

        if (command.proofType != 0 && command.proofAttachedAt != null) {
            tvProofAttachmentDate.visibility = View.VISIBLE
            val attachedAt =
                AppUtils.formatLocalDate(command.proofAttachedAt)
            tvProofAttachmentDate.text =
                "" + context.getString(R.string.attached_on) + " " + AppUtils.convertDateFormat(
                    attachedAt, AppUtils.getDateTimePattern()
                )
        } else {
            tvProofAttachmentDate.visibility = View.GONE
        }

        tvProof.setText("" + AppUtils.getLabelForLevel(context, command.proofType))
        val deniedReason = command.deniedReason
        if (command.approvalStatus == 0 && deniedReason != null && deniedReason.length > 0) {
            llDenied.visibility = View.VISIBLE
            tvDeniedReason.setText("" + command.deniedReason)
        } else {
            llDenied.visibility = View.GONE
        }

        if (!sentByLoggedInUser) {
            // show add proof option if proof not already added
            if (command.completionStatus == 1 || command.proofType == 0) {
                tvUploadChangeProof.visibility = View.GONE
            } else {
                tvUploadChangeProof.visibility = View.VISIBLE
                if (command.proofType == 1) {
                    tvUploadChangeProof.setText("" + getString(R.string.upload_picture))
                } else if (command.proofType == 2) {
                    tvUploadChangeProof.setText("" + getString(R.string.upload_document))
                } else if (command.proofType == 3) {
                    tvUploadChangeProof.setText("" + getString(R.string.upload_video))
                }
            }

            // async see command
            val proof = command.seenAt
            if (proof == null || proof.length == 0) {
                val commandId = command.id
                val service = apiService
                val callback = IgnoredResponseCallback(0)
                try {
                    if (!AppUtils.isAccessTokenValid(MyApplication.instance)) {
                        service.refreshTokenAndCall("seeCommand", arrayOf<Any?>(commandId, callback))
                    } else {
                        val progressDialog = service.createProgressDialog()
                        val token = AppUtils.getAccessToken(MyApplication.instance)
                        val call = MyApplication.apiInterface.seeCommand(token, commandId)
                        val responseCallback = ResponseCallback()
                        responseCallback.apiService = service
                        responseCallback.progressDialog = progressDialog
                        call.enqueue(responseCallback)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            tvUploadChangeProof.visibility = View.GONE
        }

        tvCommand.setText("" + command.commandText)
        tvDescription.setText("" + command.description)
        tvDeadline.setText(
            AppUtils.convertDateFormat(
                "" + AppUtils.formatLocalDate(command.deadline),
                AppUtils.getDateTimePattern()
            )
        )

        if (command.sender != null) {
            tvName.setText("" + command.sender.fullName)
            Glide.with(context)
                .load(command.sender.profileImage).l(R.drawable.default_profile_image).into(ivProfile)
        } else {
            tvName.setText("" + command.receiver.fullName)
            Glide.with(context)
                .load(command.receiver.profileImage).l(R.drawable.default_profile_image).into(ivProfile)
        }

        // check proof
        if (command.proofType == 0) {
            llProofDocument.visibility = View.GONE
            playerView.visibility = View.GONE
            llProofPicture.visibility = View.GONE
        } else if (command.proofUrl == null || command.proofUrl.isEmpty()) {
            llProofDocument.visibility = View.GONE
            playerView.visibility = View.GONE
            llProofPicture.visibility = View.GONE
        } else {
            if (command.proofType == 1) {
                llProofDocument.visibility = View.GONE
                playerView.visibility = View.GONE
                llProofPicture.visibility = View.VISIBLE
                if (command.proofUrl != null && !command.proofUrl.isEmpty()) {
                    llProofPicture.visibility = View.VISIBLE
                    progressbarCommandImage.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(command.proofUrl)
                        .E(ProofImageLoadListener(this, 1))
                        .into(ivProofPicture)
                } else {
                    llProofPicture.visibility = View.GONE
                }
                ivProofPicture.setOnClickListener(View.OnClickListener {
                    // open a popup window to show picture
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.dialog_proof_image)
                    val ivProofPicture = dialog.findViewById<View>(R.id.iv_proof_picture) as AppCompatImageView
                    Glide.with(context)
                        .load(command.proofUrl)
                        .l(R.drawable.image_placeholder)
                        .into(ivProofPicture)
                    dialog.show()
                })
            } else if (command.proofType == 2) {
                llProofDocument.visibility = View.VISIBLE
                playerView.visibility = View.GONE
                llProofPicture.visibility = View.GONE
                tvCheckDocument.visibility = View.VISIBLE
            } else if (command.proofType == 3) {
                llProofDocument.visibility = View.GONE
                playerView.visibility = View.VISIBLE
                llProofPicture.visibility = View.GONE
                val uri =
                    command.proofUrl.replace("//", "/")

                // Create a factory for reading the data from the network.
                val dataSourceFactory =
                    DefaultDataSourceFactory(
                        context,
                        Util.getUserAgent(
                            context,
                            context.getString(R.string.app_name)
                        )
                    )

                val mediaSource: G2.E =
                    G2.D_2(dataSourceFactory).l(
                        MediaItem.fromUri(Uri.parse(command.proofUrl))
                    )

                // play the proof video
                player.Y(mediaSource)
                player.T()
                player.a0(true)
            }
        }

        llGivenFeedback.visibility = View.GONE
        llGiveFeedback.visibility = View.GONE
        llApproval.visibility = View.GONE
        if (command.rating > 0) {
            llGivenFeedback.visibility = View.VISIBLE
            ratingBar.setRating(command.rating)
            tvReview.setText("" + command.review)
        }

        if (command.approvalStatus == 1) {
            if (sentByLoggedInUser) {
                // if feedback not yet done, show give feedback
                if (command.rating <= 0) {
                    llGiveFeedback.visibility = View.VISIBLE
                } else {
                    llGiveFeedback.visibility = View.GONE
                }
            }
        } else {
            if (command.completionStatus == 1) {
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
    fun submit(view: View) {
        when (view.id) {
            R.id.tv_approve -> {
                val commandId = command.id
                apiService.approveCommand(commandId, CommandResultCallback(this, 1))
            }
            R.id.tv_give_feedback -> {
                val feebackIntent = Intent(this, CommandFeedbackActivity::class.java)
                feebackIntent.putExtra("command_info", command)
                startActivityForResult(
                    feebackIntent,
                    479
                )
            }
            R.id.tv_complete -> {
                this@CommandDetailActivity.tvError.setVisibility(View.GONE)

                // check for attachment
                if (command.proofType == 0) {
                    completeCommand(null)
                } else {
                    if (attachmentKey == null) {
                        tvError.setVisibility(View.VISIBLE)
                        tvError.setText("" + getString(R.string.please_attach_proof))
                    } else {
                        val pd = showProgressDialog(null)
                        apiService.attachProof(
                            this@CommandDetailActivity, userSession.userId,
                            (attachmentKey)!!,
                            ActivityApiCallback(this, pd, 3)
                        )
                    }
                }
            }
            R.id.tv_deny -> {
                val denyIntent = Intent(this, DenyCommandActivity::class.java)
                denyIntent.putExtra("command_info", command)
                startActivity(denyIntent)
            }
            R.id.tv_check_document -> {
                // open the document url in a viewer app
                val ext = MimeTypeMap.getFileExtensionFromUrl(command.proofUrl)
                if (ext != null) {
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                    val docURI = Uri.parse(command.proofUrl)
                    val sharedIntent = Intent(Intent.ACTION_VIEW)
                    sharedIntent.setDataAndType(docURI, type)
                    context.startActivity(sharedIntent)
                }
            }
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
                        if (command.proofType == 1) {
                            mediaChooser.openChooser(this)
                        } else if (command.proofType == 2) {
                            documentPicker = DocumentPicker(this)
                            documentPicker.callback = this
                            documentPicker.sizeLimit = 400
                            documentPicker.mimeType = "application/pdf"
                            documentPicker.pickDocument()
                        } else if (command.proofType == 3) {
                            videoPickerLauncher.launch("video/*")
                        }
                    }
                }
            }
        }
    }

    fun completeCommand(proofKey: String?) {
        val service = apiService
        val commandId = command.id
        val callback = ActivityApiCallback(this, proofKey, 1)
        try {
            if (!AppUtils.isAccessTokenValid(MyApplication.instance)) {
                service.refreshTokenAndCall("completeCommand", arrayOf<Any?>(commandId, proofKey, proofKey, callback))
                return
            }
            val progressDialog = service.createProgressDialog()
            val token = AppUtils.getAccessToken(MyApplication.instance)
            MyApplication.apiInterface.completeCommand(token, "" + commandId, proofKey)
                .enqueue(ApiResponseHandler(service, progressDialog, callback, 6))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

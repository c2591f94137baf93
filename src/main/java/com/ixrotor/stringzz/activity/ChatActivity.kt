/*
 * Runs a one-to-one chat screen: onCreate binds views, builds a reversed message list, reads the
 * other user and chat from the intent, then calls updateSubscriptionState and loadChatId.
 * loadChatId takes the chat id from chatInfo or asks the API for it, and loadChatHistory connects
 * the socket and emits get_history. Outgoing text goes out as a send_message socket event, while
 * incoming messages arrive through onChatBroadcast, which sends read receipts, counts the user's
 * own messages and merges them into the adapter. Constants.myPlanLimitResponse is shared state,
 * read and written here to hide the input once the daily message limit is reached.
 */
package com.ixrotor.stringzz.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.ixrotor.stringzz.R
import com.ixrotor.stringzz.adapter.ChatAdapter
import com.ixrotor.stringzz.customview.CircleImageView
import com.ixrotor.stringzz.model.ChatInfo
import com.ixrotor.stringzz.model.LovenseMessage
import com.ixrotor.stringzz.model.MessageInfo
import com.ixrotor.stringzz.model.UserInfo
import com.ixrotor.stringzz.util.AppUtils
import com.ixrotor.stringzz.util.Constants
import com.ixrotor.stringzz.util.MyApplication
import com.google.gson.Gson
import org.apache.commons.lang.StringEscapeUtils
import org.apache.commons.lang.UnhandledException
import imagepicker.ChooserType
import imagepicker.ImageStateHandler
import mediachooser.MediaChooser
import java.io.IOException
import java.io.StringWriter
import org.json.JSONObject

class ChatActivity : BaseBroadcastActivity(0), ImageStateHandler {
    /**
     * Read from AppUtils in onCreate; several methods use it with !!, so they assume onCreate has
     * run.
     */
    @JvmField
    var loggedInUser: UserInfo? = null
    /**
     * Set in onCreate only from the intent's userinfo extra; until then the !! uses in the menu
     * and click handlers throw.
     */
    @JvmField
    var otherUser: UserInfo? = null
    lateinit var imagePicker: MediaChooser
    /**
     * Copied from the other user's isBlocked value; when it is 1 the block menu item is hidden.
     */
    @JvmField
    var planType:Int=0
    /**
     * Copied from the other user's isBlockedYou value.
     */
    @JvmField
    var messageLimit:Int=0
    /**
     * Every bound view stays null until ButterKnife.bind in onCreate, which is why they are used
     * with !!.
     */
    @JvmField
    @BindView(R.id.toolbar)
    internal var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.rv_messages)
    internal var rvMessages: RecyclerView? = null

    @JvmField
    @BindView(R.id.tv_name)
    internal var tvName: TextView? = null

    @JvmField
    @BindView(R.id.tv_unblock_user)
    internal var tvUnblockUser: TextView? = null

    @JvmField
    @BindView(R.id.et_message)
    internal var etMessage: AppCompatEditText? = null

    @JvmField
    @BindView(R.id.ll_frozen)
    internal var llFrozen: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll_upgrade_plan)
    internal var llUpgradePlan: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll_blocked)
    internal var llBlocked: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll_send_message)
    internal var llSendMessage: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll_profile)
    internal var llProfile: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_frozen_message)
    internal var tvFrozenMessage: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_block_message)
    internal var tvBlockMessage: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_subscription_upgrade_message)
    internal var tvSubscriptionUpgradeMessage: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.iv_profile)
    internal var ivProfile: CircleImageView? = null

    @JvmField
    @BindView(R.id.tv_upgrade_plan)
    internal var tvUpgradePlan: AppCompatTextView? = null


    @JvmField
    @BindView(R.id.iv_picker)
    internal var ivPicker: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.iv_send)
    internal var ivSend: AppCompatImageView? = null

    /**
     * Created in onCreate; onChatBroadcast keeps its items and messages lists in step and searches
     * messages for duplicates by messageId.
     */
    @JvmField
    var chatAdapter: ChatAdapter?=null

    var chatInfo: ChatInfo? = null

    /**
     * 0 means the chat is not known yet: loadChatHistory then requests nothing, and
     * onChatBroadcast drops messages for any real chat.
     */
    @JvmField
    var chatId: Int = 0

    @JvmField
    var optionsMenu: Menu? = null
    /**
     * Picker state exposed through getImageState and setImageState and carried across recreation
     * under easy_image_state; it becomes null if a restored state lacks that entry.
     */
    var savedBundle: Bundle? = Bundle()

    /**
     * Taken from chatInfo.isFrozen.
     */
    @JvmField
    var chatStatus: Int = 0
    @JvmField
    val selectedPhotos = ArrayList<Any>()

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the picker state that onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            savedBundle = savedInstanceState.getParcelable("easy_image_state")
        }
        setContentView(R.layout.activity_chat)
        // Must run before any view field is touched.
        ButterKnife.bind(this)
        loggedInUser = AppUtils.getUserInfo(this@ChatActivity)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar!!.setNavigationOnClickListener({ view -> onBackPressed() })
        llProfile!!.setVisibility(View.VISIBLE)

        // ChatOptionListener with code 2 goes to the adapter; the block dialog uses the same class
        // with code 0.
        val optionListener = ChatOptionListener(this@ChatActivity, 2)
        val adapter = ChatAdapter()
        adapter.items = ArrayList()
        adapter.messages = ArrayList()
        adapter.dateFormat = "dd MMM, yyyy"
        adapter.context = this
        // Assigned through the ChatAdapter class, not this instance, so it is shared by every
        // adapter.
        ChatAdapter.optionListener = optionListener
        adapter.loggedInUser = AppUtils.getUserInfo(this)
        chatAdapter = adapter
        // One span with reverseLayout puts position 0 at the bottom, so index 0 of the items list
        // is the newest message.
        val mLayoutManager = GridLayoutManager(this, 1)
        mLayoutManager.setReverseLayout(true)
        rvMessages!!.setLayoutManager(mLayoutManager)
        rvMessages!!.setAdapter(chatAdapter)

        ivPicker!!.setOnClickListener(ChatAttachClickListener(this@ChatActivity))
        rvMessages!!.addOnScrollListener(PaginationScrollListener2(this@ChatActivity, 0, mLayoutManager))
        val builder = MediaChooser(this)
        builder.chooserType = ChooserType.CAMERA_AND_GALLERY
        builder.folderName = getString(R.string.app_name)
        imagePicker = builder.build()
        // userinfo wins over user_id; with only user_id the profile is fetched asynchronously, so
        // otherUser is still null when loadChatId runs below.
        if (intent != null) {
            if (intent.hasExtra("userinfo")) {
                otherUser =
                    intent.getSerializableExtra("userinfo") as UserInfo?
                if (otherUser!= null) {
                    bindUserHeader()
                }
            }
            else if(intent.hasExtra("user_id")){
                apiManager.getOtherUserProfile(intent.getIntExtra("user_id", 0), ChatResponseCallback(this@ChatActivity,3))
            }
            if (intent.hasExtra("chatinfo")) {
                chatInfo =
                    intent.getSerializableExtra("chatinfo") as ChatInfo?
                chatStatus = chatInfo!!.isFrozen
                planType = chatInfo!!.userInfo.isBlocked
                messageLimit = chatInfo!!.userInfo.isBlockedYou
                refreshOnUi()
                chatInfo!!.messageID
            }
        }
        // Runs after the extras are read because loadChatId needs chatInfo or otherUser to find
        // the chat.
        updateSubscriptionState()
        loadChatId()
    }

    /**
     * Copies the block values from otherUser, refreshes the screen, then shows the nickname and
     * loads the avatar, with a placeholder image while Glide loads it.
     */
    fun bindUserHeader() {
        planType = otherUser!!.isBlocked
        messageLimit = otherUser!!.isBlockedYou
        refreshOnUi()
        otherUser?.let {
            StringBuilder("").apply {
                append(it.nickName)
            }.let {
                tvName!!.text= it
            }
            Glide.with(this).load(it.avatar).placeholder(R.drawable.placeholder_profile).into(ivProfile!!)
        }
    }

    /**
     * Keeps the menu in optionsMenu; open_in_app shows only when hasTargetApp() is true, and
     * menu_block is hidden when planType is 1.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_details, menu)
        optionsMenu = menu
        val item = menu.findItem(R.id.open_in_app)
        if (hasTargetApp()) {
            item.isVisible = true
        } else {
            item.isVisible = false
        }
        if (this.planType == 1) {
            menu.findItem(R.id.menu_block).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only opens a confirmation dialog; ChatOptionListener with code 0 receives the
            // answer.
            R.id.menu_block -> {
                AppUtils.showAlertDialog(
                    this@ChatActivity,
                    R.drawable.profiles,
                    String.format(
                        getString(R.string.block_this_user),
                        otherUser!!.nickName
                    ),
                    getString(R.string.block_user),
                    getString(R.string.Cancell1),
                    getString(R.string.ok),
                    ChatOptionListener(this@ChatActivity, 0)
                )
                return true
            }

            R.id.menu_delete -> {
                val api = apiManager
                val callback = ChatResponseCallback(this@ChatActivity,2)
                // Without a connection APIManager offers to retry deleteChat with chatId as it is now.
                api.deleteChat(chatId, callback)
                return true
            }

            R.id.open_in_app -> {
                openTargetApp()
                return true
            }
            // Falls back to the logged-in user when no other user is known yet.
            R.id.access_chat_notes -> {
                startActivity(Intent(this@ChatActivity, AddNotesActivity::class.java).apply {
                    putExtra("userinfo", otherUser ?: loggedInUser)
                }
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * runOnUiThread runs ScreenUpdateRunnable with code 1 at once on the main thread, or queues it
     * there when called from another thread.
     */
    fun refreshOnUi() {
        runOnUiThread(ScreenUpdateRunnable(this, 1))
    }

    /**
     * Every result, including 468, is also handed to the image picker together with an
     * ImagePickCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 468: returning from the subscription screen
        if (requestCode == 468) {
            updateSubscriptionState()
        }
        imagePicker.handleActivityResult(requestCode, resultCode, data, this@ChatActivity,
            ImagePickCallback(this@ChatActivity, 1)
        )
    }


    /**
     * For request codes 488 or 489 with every permission granted, ivPicker is clicked again so
     * ChatAttachClickListener runs once more; a denial or an empty result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if ((requestCode == 488 || requestCode == 489) && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            ivPicker!!.performClick()
        }
    }

    /**
     * easy_image_state is the key onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("easy_image_photos_list", selectedPhotos)
        outState.putParcelable("easy_image_state", savedBundle)
    }

    /**
     * Together with setImageState, this lets the picker keep its Bundle in savedBundle, which
     * onSaveInstanceState persists.
     */
    override fun getImageState(): Bundle? {
        return savedBundle
    }

    override fun setImageState(bundle: Bundle?) {
        this.savedBundle = bundle
    }

    /**
     * One handler for four bound views, told apart by view.id.
     */
    @OnClick(R.id.iv_send, R.id.tv_upgrade_plan, R.id.tv_unblock_user, R.id.ll_profile)
    fun submit(view: View) {
        when (view.id) {
            R.id.iv_send -> {
                // Blank or whitespace-only input is dropped; text is sent as message type 0.
                val message = etMessage!!.text.toString().trim()
                if (message.isNotEmpty()) {
                    sendMessage(0, message)
                }
            }

            // Started for result with 468 so onActivityResult rechecks the daily limit when the
            // user returns.
            R.id.tv_upgrade_plan -> startActivityForResult(
                Intent(
                    this@ChatActivity,
                    SubscriptionsActivity::class.java
                ), 468
            )
            R.id.tv_unblock_user -> apiManager.unblockUser(otherUser!!.id, ChatResponseCallback(this,1))
            R.id.ll_profile ->startActivity(Intent(this@ChatActivity,
                UserProfileActivity::class.java
            ).apply {
                putExtra("user_id",otherUser!!.id)
            })
        }
    }

    override fun onChatBroadcast(message: MessageInfo?) {
        // Ignores nulls, other chats, empty messages and types -1 and -2; -2 is the type this
        // screen itself sends for read receipts and history requests.
        if (message==null || message.chatId != chatId || message.message == null || message.messageType == -1 || message.messageType == -2) return
        // Only live messages from the logged-in user count toward today's usage, not history
        // replays; usage 9 becomes 10, and with a limit of 10 updateSubscriptionState below hides
        // the input.
        if (message.senderId == loggedInUser!!.id && message.isHistory == 0) {
            val n = Constants.myPlanLimitResponse.userUsage.messageCountPerDay
            Constants.myPlanLimitResponse.userUsage.messageCountPerDay = n + 1
        }
        // An unread message from the other user triggers a read_receipt event naming that message,
        // with the sender and receiver as in the original.
        if (message.senderId != loggedInUser!!.id && message.isRead == 0) {
            try {
                val obj = JSONObject()
                obj.put("sender_id", message.senderId)
                obj.put("receiver_id", loggedInUser!!.id)
                obj.put("chat_id", chatId)
                obj.put("message_type", -2)
                obj.put("message_id", message.messageId)
                obj.put("message", "")
                MyApplication.getAppInstance().socket.emit("read_receipt", obj)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            }
        Gson().toJson(message)
        // messages is searched first; a match only copies isRead, so a message seen before is not
        // added twice.
        val allMessages = chatAdapter!!.messages
        val items = chatAdapter!!.items
        try {
            var k = false
            for (i in 0 until allMessages.size) {
                if (allMessages[i] is MessageInfo) {
                    if (((allMessages[i]) as MessageInfo).messageId == message.messageId) {
                        ((allMessages[i]) as MessageInfo).isRead = message.isRead
                        k = true
                        break
                    }
                }
            }
            if (!k) {
                AppUtils.convertDateFormat(
                    AppUtils.formatLocalDate(
                        message.createdAt
                    ), chatAdapter!!.dateFormat
                )
                var msg = message
                // With the reversed layout index 0 is the bottom: live messages go to index 0 as
                // the newest, while history (isHistory 1) is appended at the end, above everything
                // already shown. An empty list takes the first message either way.
                if (items.size == 0) {
                    items.add(msg)
                } else if (msg.isHistory == 1) {
                    items.add(msg)
                } else {
                    val obj = items[0] as MessageInfo
                    items.add(0, msg)
                }
                allMessages.add(msg)
            }
            // Runs even when only isRead changed, so read state is redrawn too.
            chatAdapter!!.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Rechecks the limit after every accepted message, since the usage count may just have
        // grown.
        updateSubscriptionState()

    }

    override fun onLovenseBroadcast(lovenseMessage: LovenseMessage?) {
    }

    fun updateSubscriptionState() {
        val settings = Constants.myPlanLimitResponse
        // Missing settings or myPlanLimit skip the check, and a negative limit never blocks. When
        // usage reaches the limit, e.g. 10 of 10, the frozen, blocked and send rows are hidden and
        // the upgrade text is set; the upgrade row shows only on a plan named free, in any letter
        // case.
        if (settings != null && settings.myPlanLimit != null && Constants.myPlanLimitResponse.myPlanLimit.messageCountPerDay >= 0
            && Constants.myPlanLimitResponse.userUsage.messageCountPerDay >= Constants.myPlanLimitResponse.myPlanLimit.messageCountPerDay
        ) {
            llFrozen!!.visibility = View.GONE
            llBlocked!!.visibility = View.GONE
            llSendMessage!!.visibility = View.GONE
            tvSubscriptionUpgradeMessage!!.text =
                "" + getString(R.string.subscription_upgrade_txt)
            if (Constants.myPlanLimitResponse.planInfo.currentPlanInfo.planName.equals("free", ignoreCase = true))
                llUpgradePlan!!.visibility = View.VISIBLE
            else
                llUpgradePlan!!.visibility = View.GONE
            return
        }
        // Below the limit it just posts refreshOnUi.
        refreshOnUi()
    }

    fun sendMessage(
        type:
        Int, message:
        String?
    ) {
        try {

            // A null loggedInUser or otherUser throws inside the try, so nothing is emitted and
            // the input keeps its text.
            val obj = JSONObject()
            obj.put("sender_id", loggedInUser!!.id)
            obj.put("receiver_id", otherUser!!.id)
            obj.put("chat_id", chatId)
            obj.put("message_type", type)
            // Java-style escaping of the message text
            val escaped = if (message == null) {
                null
            } else {
                try {
                    // A line break becomes a backslash followed by n, and a double quote gains a
                    // leading backslash; the writer starts at twice the length to leave room for
                    // such escapes.
                    val writer = StringWriter(message.length * 2)
                    StringEscapeUtils.escapeJava(writer, message)
                    writer.toString()
                } catch (e: IOException) {
                    throw UnhandledException(e)
                }
            }
            obj.put("message", escaped)
            MyApplication.getAppInstance().socket.emit("send_message", obj)
            // Cleared only after emit returns, so a failure leaves the text in place.
            etMessage!!.setText("")

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the given message id (0 when chatInfo has none) in the message field, typed -2, as a
     * get_history event for this chat.
     */
    fun requestHistory(message: Int?) {
        try {
            val obj = JSONObject()
            obj.put("sender_id", loggedInUser!!.id)
            obj.put("receiver_id", otherUser!!.id)
            obj.put("chat_id", chatId)
            obj.put("message_type", -2)
            obj.put("message", message)
            MyApplication.getAppInstance().socket.emit("get_history", obj)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun loadChatHistory() {
        // Make sure the socket is connected before asking for history
        if (MyApplication.getAppInstance().socket != null) {
            if (!MyApplication.getAppInstance().socket.connected()) {
                MyApplication.getAppInstance().connectSocket()
            }
        } else {
            MyApplication.getAppInstance().connectSocket()
        }
        // A nonzero chatInfo.messageID is sent as it is; otherwise 0 is sent, but only when chatId
        // is known.
        val conversation = chatInfo
        if (conversation != null && conversation.messageID != null && chatInfo!!.messageID != 0) {
            requestHistory(chatInfo!!.messageID)
            return
        }
        if (chatId != 0) {
            requestHistory(0)
        }
    }

    fun loadChatId() {
        // A chatInfo with an id supplies chatId at once, and history loads right away.
        val conversation = chatInfo
        if (conversation != null && conversation.id != null) {
            chatId = chatInfo!!.id
            loadChatHistory()
            return
        }
        // Otherwise the id is fetched for otherUser, with ChatResponseCallback code 4 getting the
        // answer; with neither chatInfo nor otherUser nothing is requested here.
        val user = otherUser
        if (user != null) {
            val api = apiManager
            val userId = user.id
            val callback = ChatResponseCallback(this@ChatActivity, 4)
            // Without a connection APIManager offers to retry getChatID with the user id captured now.
            api.getChatID(userId, callback)
        }
    }
}

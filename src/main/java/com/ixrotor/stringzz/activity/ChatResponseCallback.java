/*
 * Routes the result of a chat API call to the ChatActivity that issued it, with the branch fixed
 * by kind at construction. Every success branch follows the same path: it ignores results of the
 * wrong model type, ignores any HTTP code other than 200, acts on status 1, and otherwise shows
 * the server's message as a short toast. ChatOptionListener creates kind 0 after a block request.
 * ImagePickCallback creates kind 5, which falls into the default branch, after a chat media
 * upload.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.ChatIDResponseInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UploadFileResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;

/**
 * kind selects how a chat response is handled. 0 and 2 close the screen on success, 1 resets the
 * plan type, 3 loads the other user, 4 loads the chat id, and any other kind sends the uploaded
 * file's url.
 */
public final class ChatResponseCallback implements APIResponseCallBack {

    /**
     * Fixed at construction. Values 0 to 4 select named branches, and any other value, such as 5,
     * uses the upload branch.
     */
    public final int kind;

    public final ChatActivity activity;

    public ChatResponseCallback(ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.activity = chatActivity;
    }

    @Override
    public final void onSuccess(int code, Object res) {
        switch (this.kind) {
            case 0:
                // The type check comes before the code check, so a 200 carrying another model
                // still returns silently. A status other than 1 with a null message also returns
                // without feedback.
                if (!(res instanceof CommonResponseInfo)) return;
                CommonResponseInfo r = (CommonResponseInfo) res;
                if (code != 200) return;
                if (r.getStatus() == 1) {
                    // -1 is Activity.RESULT_OK, so the caller that started this screen for a
                    // result sees success before the screen closes.
                    this.activity.setResult(-1);
                    this.activity.finish();
                    return;
                }
                if (r.getMsg() == null) return;
                Toast.makeText(this.activity, "" + r.getMsg(), 0).show();
                break;
            case 1:
                if (!(res instanceof CommonResponseInfo)) return;
                r = (CommonResponseInfo) res;
                if (code != 200) return;
                if (r.getStatus() == 1) {
                    // Besides resetting planType, this marks the other user as not blocked, and
                    // refreshOnUi redraws with both values.
                    this.activity.otherUser.setIsBlocked(0);
                    this.activity.planType = 0;
                    this.activity.refreshOnUi();
                    return;
                }
                if (r.getMsg() == null) return;
                Toast.makeText(this.activity, "" + r.getMsg(), 0).show();
                break;
            case 2:
                if (!(res instanceof CommonResponseInfo)) return;
                r = (CommonResponseInfo) res;
                if (code != 200) return;
                if (r.getStatus() == 1) {
                    this.activity.setResult(-1);
                    this.activity.finish();
                    return;
                }
                if (r.getMsg() == null) return;
                Toast.makeText(this.activity, "" + r.getMsg(), 0).show();
                break;
            case 3:
                if (!(res instanceof UserProfileResponseInfo)) return;
                UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) res;
                if (code != 200) return;
                if (apiResponse.getStatus() == 1) {
                    // otherUser is replaced before bindUserHeader and loadChatId run, so both work
                    // with the freshly loaded profile.
                    this.activity.otherUser = apiResponse.getUserInfo();
                    this.activity.bindUserHeader();
                    this.activity.loadChatId();
                    return;
                }
                Toast.makeText(this.activity.context, "" + apiResponse.getMsg(), 0).show();
                break;
            case 4:
                if (!(res instanceof ChatIDResponseInfo)) return;
                ChatIDResponseInfo r1 = (ChatIDResponseInfo) res;
                if (code != 200) return;
                if (r1.getStatus() == 1) {
                    // Both fields are assigned before refreshOnUi and loadChatHistory run, so the
                    // redraw and the history request see the new chat id and frozen state.
                    this.activity.chatId = r1.getChatID();
                    this.activity.chatStatus = r1.getIsFrozen();
                    this.activity.refreshOnUi();
                    this.activity.loadChatHistory();
                    return;
                }
                if (r1.getMsg() == null) return;
                Toast.makeText(this.activity, "" + r1.getMsg(), 0).show();
                break;
            default:
                if (!(res instanceof UploadFileResponseInfo)) return;
                UploadFileResponseInfo r2 = (UploadFileResponseInfo) res;
                if (code != 200) return;
                if (r2.getStatus() == 1) {
                    // The URL returned by the server is sent as a message of type 1, not the local
                    // path that was uploaded.
                    String str = r2.getUrl();
                    this.activity.sendMessage(1, str);
                    return;
                }
                if (r2.getMsg() == null) return;
                Toast.makeText(this.activity, "" + r2.getMsg(), 0).show();
                break;
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        // Every kind only prints the stack trace; no branch updates the screen or tells the user.
        switch (this.kind) {
            case 0:
                error.printStackTrace();
                break;
            case 1:
                error.printStackTrace();
                break;
            case 2:
                error.printStackTrace();
                break;
            case 3:
                error.printStackTrace();
                break;
            case 4:
                error.printStackTrace();
                break;
            default:
                error.printStackTrace();
                break;
        }
    }
}

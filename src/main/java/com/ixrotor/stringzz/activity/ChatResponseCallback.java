package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.ChatIdResponse;
import com.ixrotor.stringzz.model.TokenResponse;

import app.api.ApiCallback;

/**
 * kind selects how a chat response is handled. 0 and 2 close the screen on success, 1 resets the
 * plan type, 3 loads the other user, 4 loads the chat id, and any other kind sends the token
 * value.
 */
public final class ChatResponseCallback implements ApiCallback {

    public final int kind;

    public final ChatActivity activity;

    public ChatResponseCallback(ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.activity = chatActivity;
    }

    @Override // app.api.ApiCallback
    public final void onResponse(int code, Object res) {
        switch (this.kind) {
            case 0:
                if (!(res instanceof ApiResponse4)) return;
                ApiResponse4 r = (ApiResponse4) res;
                // Codes other than 200 return silently. A toast appears only for a 200 response
                // whose status is not 1 and whose message is non-null.
                if (code != 200) return;
                if (r.getStatus() == 1) {
                    // -1 is Activity.RESULT_OK, so the calling screen receives success before this
                    // one finishes.
                    this.activity.setResult(-1);
                    this.activity.finish();
                    return;
                }
                if (r.getMessage() == null) return;
                Toast.makeText(this.activity, "" + r.getMessage(), 0).show();
                break;
            case 1:
                if (!(res instanceof ApiResponse4)) return;
                r = (ApiResponse4) res;
                if (code != 200) return;
                if (r.getStatus() == 1) {
                    // The plan type is cleared on both otherUser and planType before the screen
                    // refreshes.
                    this.activity.otherUser.setPlanType(0);
                    this.activity.planType = 0;
                    this.activity.refreshOnUi();
                    return;
                }
                if (r.getMessage() == null) return;
                Toast.makeText(this.activity, "" + r.getMessage(), 0).show();
                break;
            case 2:
                if (!(res instanceof ApiResponse4)) return;
                r = (ApiResponse4) res;
                if (code != 200) return;
                if (r.getStatus() == 1) {
                    this.activity.setResult(-1);
                    this.activity.finish();
                    return;
                }
                if (r.getMessage() == null) return;
                Toast.makeText(this.activity, "" + r.getMessage(), 0).show();
                break;
            case 3:
                if (!(res instanceof ApiResponse)) return;
                ApiResponse apiResponse = (ApiResponse) res;
                if (code != 200) return;
                if (apiResponse.getStatus() == 1) {
                    // otherUser is replaced and the header bound before loadChatId runs.
                    this.activity.otherUser = apiResponse.getUser();
                    this.activity.bindUserHeader();
                    this.activity.loadChatId();
                    return;
                }
                // Unlike the other kinds, this one toasts on any status other than 1 without
                // checking the message. It uses context rather than the activity.
                Toast.makeText(this.activity.context, "" + apiResponse.getMessage(), 0).show();
                break;
            case 4:
                if (!(res instanceof ChatIdResponse)) return;
                ChatIdResponse r1 = (ChatIdResponse) res;
                if (code != 200) return;
                if (r1.getStatus() == 1) {
                    // chatId and chatStatus are stored before refreshOnUi and loadChatHistory,
                    // which run after them.
                    this.activity.chatId = r1.getChatId();
                    this.activity.chatStatus = r1.getChatStatus();
                    this.activity.refreshOnUi();
                    this.activity.loadChatHistory();
                    return;
                }
                if (r1.getMessage() == null) return;
                Toast.makeText(this.activity, "" + r1.getMessage(), 0).show();
                break;
            default:
                if (!(res instanceof TokenResponse)) return;
                TokenResponse r2 = (TokenResponse) res;
                if (code != 200) return;
                if (r2.getStatus() == 1) {
                    String str = r2.getValue();
                    // The value from the response is passed to sendMessage with 1 as its first
                    // argument.
                    this.activity.sendMessage(1, str);
                    return;
                }
                if (r2.getMessage() == null) return;
                Toast.makeText(this.activity, "" + r2.getMessage(), 0).show();
                break;
        }
    }

    @Override // app.api.ApiCallback
    public final void onFailure(Throwable error) {
        // Every kind only prints the failure. The screen is never updated on failure.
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

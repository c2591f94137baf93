package com.ixrotor.stringzz.api;

import com.ixrotor.stringzz.model.BlockedUserListResponseInfo;
import com.ixrotor.stringzz.model.ChatIDResponseInfo;
import com.ixrotor.stringzz.model.ChatListResponseInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.NoteResponseInfo;
import com.ixrotor.stringzz.model.ProposalsListResponseInfo;
import com.ixrotor.stringzz.model.UploadFileResponseInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.Utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each server endpoint in the same sequence: check connectivity, show a progress HUD, read
 * the auth token from preferences, enqueue the Retrofit call, then dismiss the HUD and report
 * back. Results reach callers only through APIResponseCallBack, and no method returns data
 * directly. A non-2xx response other than 500 reaches neither onSuccess nor onFailure, so callers
 * get no callback in that case.
 */
public class APIManager {

    // Command Approval

    public void approveCommand(int id, final APIResponseCallBack apiResponseCallBack) {
        // Approves the command with the given id. The try covers only building and enqueuing the
        // request. The callbacks below run later on another call stack, so an exception thrown
        // inside them is not caught here.
        try {
            // Connectivity is checked first, so no HUD is shown and no token is read while
            // offline.
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // When offline, the request is not sent and the method name and its arguments go
                // to the dialog instead. The array is untyped, so its order and contents must be
                // kept in step with this method's parameters by hand.
                showConnectionDialog("approveCommand", new Object[]{id, apiResponseCallBack});
            } else {
                // The HUD is shown before the call is enqueued, so every later path (success,
                // server error or failure) has to dismiss it. The token is read fresh for every
                // request, so a token replaced in preferences applies to the next call.
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().approveCommand(token, id);
                // enqueue is asynchronous. This method returns before the server answers, and
                // exactly one of onResponse or onFailure runs afterwards.
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        // The HUD is dismissed before branching so it goes away for every status
                        // code, including the codes that produce no callback.
                        dismissPD(pd);
                        // isSuccessful covers status codes 200 to 299. The body handed on can be
                        // null, for example on a 204 or 205 reply, so onSuccess must handle a null
                        // body.
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                // Any 500 is treated as an invalidated token, whatever the
                                // server's reason. Other error codes are dropped without notifying
                                // the caller.
                                tokenBecameInvalid();
                            }
                        }
                    }

                    // Runs for transport problems and for cancelled calls. Transport problems
                    // include no route to the server, a timeout, an unreadable upload file, or a
                    // response body that cannot be converted.
                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        // The HUD is dismissed first so the caller's failure handling can show its
                        // own UI on a clear screen.
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            // Only synchronous exceptions land here, such as one thrown while building the
            // request. The caller is not told, so neither callback fires.
            e.printStackTrace();
        }
    }


    // Delete Command

    public void deleteCommand(int id, final APIResponseCallBack apiResponseCallBack) {
        // Deletes the command with the given id. The connectivity, HUD and callback rules are the
        // same as in approveCommand.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // The argument order matches the parameter order: id, then the callback.
                showConnectionDialog("deleteCommand", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().deleteCommand(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Deny Command

    public void denyCommand(int id, String message, final APIResponseCallBack apiResponseCallBack) {
        // Denies the command with the given id and sends message along with the denial.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // Three elements, in the same order as the parameters.
                showConnectionDialog("denyCommand", new Object[]{id, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().denyCommand(token, id, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Command Completion

    public void completeCommand(int id, String imageUri, final APIResponseCallBack apiResponseCallBack) {
        // Marks the command as complete. A null imageUri sends only the id. Any other value is
        // read as a file path, and that file is uploaded as proof alongside the id.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("completeCommand", new Object[]{id, imageUri, imageUri, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // The null check picks the endpoint. An empty string is not null, so it takes the
                // upload branch, where it names no file.
                if (imageUri == null) {
                    // The id goes as a multipart text part, so 42 is sent as the string "42".
                    RequestBody commandID = RequestBody.create(id + "", MediaType.parse("text/html"));
                    //server API endpoint
                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().completeCommandWithoutProof(token, commandID);
                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                            dismissPD(pd);
                            if (response.isSuccessful()) {
                                // task was successful and we have the data
                                apiResponseCallBack.onSuccess(response.code(), response.body());
                            } else {
                                // got an error from the server
                                if (response.code() == 500) {
                                    tokenBecameInvalid();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                            dismissPD(pd);
                            apiResponseCallBack.onFailure(t);
                        }
                    });
                } else {
                    // Built the same way as in the branch above, because both endpoints take the
                    // id as a part.
                    RequestBody commandID = RequestBody.create(id + "", MediaType.parse("text/html"));

                    // imageUri must be a filesystem path. new File takes the string literally and
                    // does not resolve content or file scheme strings.
                    File file = new File(imageUri);
                    // The file is not read here. OkHttp reads it when the request is written, so a
                    // missing or unreadable file shows up in onFailure rather than in the catch
                    // below.
                    RequestBody requestFile = RequestBody.create(file, MediaType.parse("*/*"));
                    // "proof_pic" is the form field name the server receives. file.getName() drops
                    // the directories, so "/sdcard/DCIM/p1.jpg" is sent as "p1.jpg".
                    MultipartBody.Part proofPic = MultipartBody.Part.createFormData("proof_pic", file.getName(), requestFile);

                    //server API endpoint
                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().completeCommandWithProof(token, commandID, proofPic);
                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                            dismissPD(pd);
                            if (response.isSuccessful()) {
                                // task was successful and we have the data
                                apiResponseCallBack.onSuccess(response.code(), response.body());
                            } else {
                                // got an error from the server
                                if (response.code() == 500) {
                                    tokenBecameInvalid();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                            dismissPD(pd);
                            apiResponseCallBack.onFailure(t);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Give feedback to a command

    public void giveFeedbackToCommand(int id, float rating, String review, final APIResponseCallBack apiResponseCallBack) {
        // Sends a rating and review text for the command. rating goes through unchanged as a
        // float, with no range check on this side.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // The float rating is boxed into the array, so it is handed over as a Float
                // object.
                showConnectionDialog("giveFeedbackToCommand", new Object[]{id, rating, review, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().giveFeedbackToCommand(token, id, rating, review);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Proposal creation

    public void propose(int id, int isExclusive, String message, final APIResponseCallBack apiResponseCallBack) {
        // Creates a proposal for id. isExclusive and message are forwarded unchanged.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("propose", new Object[]{id, isExclusive, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().propose(token, id, isExclusive, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Making an exclusive connection

    public void makeAnExlusiveConnection(int id, String message, final APIResponseCallBack apiResponseCallBack) {
        // Requests an exclusive connection for id with a message. The dialog receives the name
        // spelled exactly as this method is.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("makeAnExlusiveConnection", new Object[]{id, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().makeAnExclusive(token, id, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get Notes

    public void getNotes(int id, final APIResponseCallBack apiResponseCallBack) {
        // Fetches the notes for id. The body handed to onSuccess is a NoteResponseInfo rather than
        // a CommonResponseInfo, so callers must cast accordingly.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getNotes", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<NoteResponseInfo> call = MyApplication.getAppInstance().getAPI().getNotes(token, id);
                call.enqueue(new Callback<NoteResponseInfo>() {
                    @Override
                    public void onResponse(Call<NoteResponseInfo> call, Response<NoteResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoteResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get List of Proposals

    public void getProposalList(final APIResponseCallBack apiResponseCallBack) {
        // Fetches the proposal list. It takes no id, so the offline argument array holds only the
        // callback.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getProposalList", new Object[]{apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<ProposalsListResponseInfo> call = MyApplication.getAppInstance().getAPI().getProposalList(token);
                // The body handed on is a ProposalsListResponseInfo.
                call.enqueue(new Callback<ProposalsListResponseInfo>() {
                    @Override
                    public void onResponse(Call<ProposalsListResponseInfo> call, Response<ProposalsListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProposalsListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Accept a Proposal

    public void acceptProposal(int id, final APIResponseCallBack apiResponseCallBack) {
        // Accepts the proposal with the given id. The flow and callback rules are the same as in
        // the other command calls.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("acceptProposal", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().acceptProposal(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Reject a Proposal

    public void rejectProposal(int id, final APIResponseCallBack apiResponseCallBack) {
        // Rejects the proposal with the given id. The flow and callback rules are the same as in
        // acceptProposal.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("rejectProposal", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().rejectProposal(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get list of Blocked users

    public void getBlockedUsers(final APIResponseCallBack apiResponseCallBack) {
        // Fetches the list of blocked users. Like getProposalList, it needs only the token.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getBlockedUsers", new Object[]{apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<BlockedUserListResponseInfo> call = MyApplication.getAppInstance().getAPI().getBlockedList(token);
                // The body handed on is a BlockedUserListResponseInfo.
                call.enqueue(new Callback<BlockedUserListResponseInfo>() {
                    @Override
                    public void onResponse(Call<BlockedUserListResponseInfo> call, Response<BlockedUserListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BlockedUserListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Add note

    public void addNotes(int id, String message, final APIResponseCallBack apiResponseCallBack) {
        // Adds a note with the text message to the item with the given id.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("addNotes", new Object[]{id, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().addNotes(token, id, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get Chat List

    public void getChatList(int page, final APIResponseCallBack apiResponseCallBack) {
        // Fetches one page of the chat list. page is passed through with no bounds check on this
        // side.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getChatList", new Object[]{page, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<ChatListResponseInfo> call = MyApplication.getAppInstance().getAPI().getChatList(token, page);
                // The body handed on is a ChatListResponseInfo.
                call.enqueue(new Callback<ChatListResponseInfo>() {
                    @Override
                    public void onResponse(Call<ChatListResponseInfo> call, Response<ChatListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get Chat ID

    public void getChatID(int userId, final APIResponseCallBack apiResponseCallBack) {
        // Looks up the chat id for userId. The body handed on is a ChatIDResponseInfo.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getChatID", new Object[]{userId, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<ChatIDResponseInfo> call = MyApplication.getAppInstance().getAPI().getChatID(token, userId);
                call.enqueue(new Callback<ChatIDResponseInfo>() {
                    @Override
                    public void onResponse(Call<ChatIDResponseInfo> call, Response<ChatIDResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatIDResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Add media within chat

    public void addMediaToChat(String filePath, final APIResponseCallBack apiResponseCallBack) {
        // Uploads a file for use in chat. The body handed on is an UploadFileResponseInfo.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("addMediaToChat", new Object[]{filePath, apiResponseCallBack});
            } else {
                // Here the HUD is shown before the file part is built, whereas the other calls
                // read the token first.
                final ProgressHUD pd = showPD(null);
                // filePath must be a filesystem path, because new File takes the string literally.
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
                // "file" is the form field name the server receives. file.getName() keeps only the
                // last path segment, so "/sdcard/Pictures/c.png" is sent as "c.png".
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<UploadFileResponseInfo> call = MyApplication.getAppInstance().getAPI().addMediaToChat(token, body);
                call.enqueue(new Callback<UploadFileResponseInfo>() {
                    @Override
                    public void onResponse(Call<UploadFileResponseInfo> call, Response<UploadFileResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadFileResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

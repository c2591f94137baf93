package com.ixrotor.stringzz.api;

import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.GetAllQuestionsInfo;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.model.NearestCommandDeadlineInfo;
import com.ixrotor.stringzz.model.NotificationDetailResponseInfo;
import com.ixrotor.stringzz.model.NotificationListResponseInfo;
import com.ixrotor.stringzz.model.UserPhotoResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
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
 * Thin wrapper over the backend endpoints. Each public method runs the same sequence: check
 * connectivity, show a progress HUD, read the stored auth token, enqueue the Retrofit call, then
 * route the outcome to the caller's APIResponseCallBack. The class holds no fields, so one
 * instance behaves the same as another.
 */
public class APIManager {

    /**
     * Uploads the file at path as the multipart field "avatar". path must be non-null: new
     * File(null) throws, the exception lands in the catch below, and the callback is never called.
     */
    public void updateAvatar(String path, APIResponseCallBack apiResponseCallBack)  {
        try {
            // When offline, no request is made, no HUD is shown and the callback is not called
            // here. The method name and its arguments go to showConnectionDialog instead.
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                // Keep this array in the same order as the method's parameters if the signature
                // changes.
                Object[] objs = {path,apiResponseCallBack};
                showConnectionDialog("updateAvatar",objs);

            } else {
                // The HUD reference is local to this call, so overlapping requests each dismiss
                // only their own HUD.
                ProgressHUD pd = showPD(null);
                File file = new File(path);
                // RequestBody.create(File, ...) reads the file only when the request is written. A
                // missing or unreadable file therefore does not throw here; it reaches onFailure
                // as an IOException.
                RequestBody requestFile =RequestBody.create(file, MediaType.parse("image/*"));

                MultipartBody.Part body =MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
                // The token is read on every call rather than cached, so a token saved or cleared
                // in preferences takes effect on the next request.
                String authToken= PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserProfileResponseInfo> call = MyApplication.getAppInstance().getAPI().updateAvatar(authToken, body);

                // enqueue is asynchronous, so this method returns before any response arrives.
                call.enqueue(new Callback<UserProfileResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                        // The HUD is dismissed before the caller's callback runs, so it is already
                        // gone even if the callback throws.
                        dismissPD(pd);
                                // A 2xx status calls onSuccess with the status and body, and the
                                // body may be null, for example on 204. A 500 calls
                                // tokenBecameInvalid and not the caller's callback. Any other
                                // status, such as 401 or 404, reaches neither onSuccess nor
                                // onFailure.
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                    }
                    @Override
                    public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        // Retrofit reports both transport errors and failures to convert the
                        // response body through onFailure.
                        apiResponseCallBack.onFailure(t);

                    }
                });
            }
        }catch (Exception e){
            // This catch covers only the synchronous setup above. Exceptions thrown later inside
            // onResponse or onFailure are not caught here.
            e.printStackTrace();
        }
    }


    /**
     * Same flow as updateAvatar, but the file goes in the multipart field "photo" and the response
     * is parsed as UserPhotoResponseInfo. path must be non-null.
     */
    public void addPhotoToProfile(String path,APIResponseCallBack apiResponseCallBack)  {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {path,apiResponseCallBack};
                showConnectionDialog("addPhotoToProfile",objs);

            }else {

                ProgressHUD pd = showPD(null);

                File file = new File(path);
                RequestBody requestFile =RequestBody.create(file, MediaType.parse("image/*"));

                MultipartBody.Part body =MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserPhotoResponseInfo> call = MyApplication.getAppInstance().getAPI().addPhotoToProfile(authToken, body);
                call.enqueue(new Callback<UserPhotoResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserPhotoResponseInfo> call,Response<UserPhotoResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }


                    @Override
                    public void onFailure(Call<UserPhotoResponseInfo> call, Throwable t) {

                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);

                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs only the stored token. Same outcome rules as updateAvatar: 2xx goes to onSuccess, 500
     * goes to tokenBecameInvalid, other statuses get no callback.
     */
    public void getUserPhotos(APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {apiResponseCallBack};
                showConnectionDialog("getUserPhotos",objs);

            }else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserPhotoResponseInfo> call = MyApplication.getAppInstance().getAPI().getUserPhotos(authToken);
                call.enqueue(new Callback<UserPhotoResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserPhotoResponseInfo> call,
                                           Response<UserPhotoResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());

                        else if (response.code() == 500)
                            tokenBecameInvalid();
                    }

                    @Override
                    public void onFailure(Call<UserPhotoResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Needs only the stored token. The result is parsed as NearestCommandDeadlineInfo, with the
     * same outcome rules as the other calls.
     */
    public void nearestCommandDeadLine(APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {apiResponseCallBack};
                showConnectionDialog("nearestCommandDeadLine",objs);

            }else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<NearestCommandDeadlineInfo> call = MyApplication.getAppInstance().getAPI().nearestCommandDeadLine(authToken);
                call.enqueue(new Callback<NearestCommandDeadlineInfo>() {
                    @Override
                    public void onResponse(Call<NearestCommandDeadlineInfo> call,
                                           Response<NearestCommandDeadlineInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());

                        else if (response.code() == 500)
                            tokenBecameInvalid();
                    }

                    @Override
                    public void onFailure(Call<NearestCommandDeadlineInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * otherUserID is passed to the API unchanged, with no range or sign check here.
     */
    public void getOtherUserPhotos(int otherUserID,APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {apiResponseCallBack};
                showConnectionDialog("getOtherUserPhotos",objs);

            } else{

                ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserPhotoResponseInfo> call = MyApplication.getAppInstance().getAPI().getOtherUserPhotos(authToken,otherUserID);
                call.enqueue(new Callback<UserPhotoResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserPhotoResponseInfo> call,Response<UserPhotoResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }


                    @Override
                    public void onFailure(Call<UserPhotoResponseInfo> call, Throwable t) {

                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);

                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs only the stored token. The result is parsed as GetAllQuestionsInfo.
     */
    public void getBDSMQuestions(APIResponseCallBack apiResponseCallBack) {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {apiResponseCallBack};
                showConnectionDialog("getBDSMQuestions",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<GetAllQuestionsInfo> call = MyApplication.getAppInstance().getAPI().getBDSMQuestions(authToken);
                call.enqueue(new Callback<GetAllQuestionsInfo>() {
                    @Override
                    public void onResponse(Call<GetAllQuestionsInfo> call,Response<GetAllQuestionsInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }
                    @Override
                    public void onFailure(Call<GetAllQuestionsInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The caller builds the request body, and it is sent unchanged. The response is parsed as
     * LoginResponseInfo.
     */
    public void saveQueAnswers(RequestBody body,final APIResponseCallBack apiResponseCallBack){
            try {
                if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                    Object[] objs = {body, apiResponseCallBack};
                    showConnectionDialog("saveQueAnswers", objs);

                } else {
                    final ProgressHUD pd = showPD(null);
                    String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                    Call<LoginResponseInfo> call = MyApplication.getAppInstance().getAPI().saveQueAnswers(authToken,
                            body);
                    call.enqueue(new Callback<LoginResponseInfo>() {

                        @Override
                        public void onResponse(Call<LoginResponseInfo> call, Response<LoginResponseInfo> response) {
                                        dismissPD(pd);
                                        if (response.isSuccessful())
                                            apiResponseCallBack.onSuccess(response.code(), response.body());

                                        else if (response.code() == 500)
                                            tokenBecameInvalid();
                                    }
                            @Override
                            public void onFailure(Call<LoginResponseInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);

                            }
                        });
                    }
            }catch (Exception e){
                e.printStackTrace();
            }
    }
    /**
     * The caller builds the request body, and it is sent unchanged. The response is parsed as
     * CommonResponseInfo.
     */
    public void saveBDSMSuggestion(RequestBody body,final APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {body, apiResponseCallBack};
                showConnectionDialog("saveBDSMSuggestion", objs);

            } else {
                final ProgressHUD pd = showPD(null);

                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().saveBDSMSuggestion(authToken,
                        body);
                call.enqueue(new Callback<CommonResponseInfo>() {

                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends feedback either with or without an attachment. subject and body must be non-null on
     * both paths, because OkHttp rejects null text content and null form values.
     */
    public void saveFeedback(String subject,String body, String path, APIResponseCallBack apiResponseCallBack)  {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {subject, body, path, apiResponseCallBack};
                showConnectionDialog("saveFeedback", objs);

            } else {
                final ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // A null path selects the plain form request. Any non-null path is treated as a
                // file to attach.
                if (path != null) {

                    // The media type has no charset, so OkHttp encodes the text as UTF-8 and the
                    // header becomes "text/html; charset=utf-8".
                    RequestBody requestSubject = RequestBody.create(subject,
                            MediaType.parse("text/html"));
                    RequestBody requestBody = RequestBody.create(body,
                            MediaType.parse("text/html"));

                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(file,MediaType.parse("*/*"));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("attachment", file.getName(), requestFile);

                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().saveFeedbackWithAttachment(authToken,
                            requestSubject, requestBody, part);

                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());
                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);

                        }
                    });
                } else {

                    // Without an attachment the form is built here. The body argument travels
                    // under the field name "description", not "body".
                    RequestBody body1 = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("subject", subject)
                                    .addFormDataPart("description", body)
                                    .build();

                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().saveFeedback(authToken,
                            body1);
                    call.enqueue(new Callback<CommonResponseInfo>() {

                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());

                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);

                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a pitch to receiver_user_id, with an optional media file. title and receiver_user_id
     * must be non-null on both paths.
     */
    public void sendMyPitch(String title,String receiver_user_id, String path, APIResponseCallBack apiResponseCallBack) {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {title, receiver_user_id, path, apiResponseCallBack};
                showConnectionDialog("sendMyPitch", objs);

            } else {
                final ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // A null path selects the plain form request. A non-null path is uploaded as
                // "pitch_media".
                if (path != null) {

                    // The text parts get "text/html; charset=utf-8", since OkHttp appends UTF-8
                    // when the media type names no charset.
                    RequestBody requestTitle = RequestBody.create(title,
                            MediaType.parse("text/html"));

                    RequestBody requestId = RequestBody.create(receiver_user_id,
                            MediaType.parse("text/html"));

                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(file,MediaType.parse("*/*"));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("pitch_media", file.getName(), requestFile);

                    // The id is passed before the title here, the reverse of this method's own
                    // parameters. The order must match the API interface's parameter order.
                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().sendMyPitchWithAttachment(authToken,
                            requestId, requestTitle, part);

                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());

                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);
                        }
                    });
                } else {

                    // Form field names are "receiver_user_id" and "title". receiver_user_id is
                    // sent as text, exactly as given.
                    RequestBody body1 = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("receiver_user_id", receiver_user_id)
                            .addFormDataPart("title", title)
                            .build();

                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().sendMyPitch(authToken,
                            body1);
                    call.enqueue(new Callback<CommonResponseInfo>() {

                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());
                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);

                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * otherUserID is passed unchanged. The result is parsed as UserProfileResponseInfo.
     */
    public void getMatchDetails(int otherUserID, APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                // The int is autoboxed to Integer to fit the Object array.
                Object[] objs = {otherUserID,apiResponseCallBack};
                showConnectionDialog("getMatchDetails",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserProfileResponseInfo> call = MyApplication.getAppInstance().getAPI().getMatchDetails(authToken, otherUserID);
                call.enqueue(new Callback<UserProfileResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserProfileResponseInfo> call,Response<UserProfileResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }


                    @Override
                    public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {

                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);

                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * currentPage is passed to the API unchanged, with no bounds check here. Each page costs a
     * separate request and shows its own HUD.
     */
    public void getNotificationList(int currentPage,APIResponseCallBack apiResponseCallBack) {

        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {currentPage,apiResponseCallBack};
                showConnectionDialog("getNotificationList",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<NotificationListResponseInfo> call = MyApplication.getAppInstance().getAPI().getNotificationList(authToken, currentPage);

                call.enqueue(new Callback<NotificationListResponseInfo>() {
                    @Override
                    public void onResponse(Call<NotificationListResponseInfo> call,Response<NotificationListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());

                        else if (response.code() == 500)
                            tokenBecameInvalid();
                    }

                    @Override
                    public void onFailure(Call<NotificationListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * appNotificationID is passed unchanged. The result is parsed as
     * NotificationDetailResponseInfo.
     */
    public void getNotificationDetail(int appNotificationID,APIResponseCallBack apiResponseCallBack)   {

        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {appNotificationID,apiResponseCallBack};
                showConnectionDialog("getNotificationDetail",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<NotificationDetailResponseInfo> call = MyApplication.getAppInstance().getAPI().getNotificationDetail(authToken, appNotificationID);

                call.enqueue(new Callback<NotificationDetailResponseInfo>() {
                    @Override
                    public void onResponse(Call<NotificationDetailResponseInfo> call,Response<NotificationDetailResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();

                            }
                    @Override
                    public void onFailure(Call<NotificationDetailResponseInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Needs only the stored token. The result is parsed as BaseResponse, with the same outcome
     * rules: 2xx goes to onSuccess, 500 goes to tokenBecameInvalid, other statuses get no
     * callback.
     */
    public void markAllNotificationToRead(APIResponseCallBack apiResponseCallBack){
       try {
           if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
               Object[] objs = {apiResponseCallBack};
               showConnectionDialog("markAllNotificationToRead", objs);

           } else {

               ProgressHUD pd = showPD(null);
               String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

               Call<BaseResponse> call = MyApplication.getAppInstance().getAPI().markAllNotificationToRead(authToken);
               call.enqueue(new Callback<BaseResponse>() {
                   @Override
                   public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                               dismissPD(pd);
                               if (response.isSuccessful())
                                   apiResponseCallBack.onSuccess(response.code(), response.body());
                               else if (response.code() == 500)
                                   tokenBecameInvalid();
                           }
                   @Override
                   public void onFailure(Call<BaseResponse> call, Throwable t) {
                               dismissPD(pd);
                               apiResponseCallBack.onFailure(t);
                   }
               });
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }

}

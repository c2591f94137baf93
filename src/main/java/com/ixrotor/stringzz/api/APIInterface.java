/*
 * Declares the Retrofit service contract for the app's backend. Each abstract method maps one HTTP
 * endpoint, resolved against the base URL the Retrofit builder is given, and returns a Call that
 * sends nothing until the caller runs execute or enqueue. Authenticated methods take the session
 * token as an Authorization header argument on every call rather than from shared state, so
 * callers must pass it each time. Registration, the phone code send and verify, the version check,
 * feels, translations and reference sources are sent without it. Requests carry form fields, GET
 * query parameters, or multipart or raw RequestBody bodies the caller assembles, and several
 * methods share one path while sending different field subsets.
 */
package com.ixrotor.stringzz.api;

import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.BlockedUserListResponseInfo;
import com.ixrotor.stringzz.model.ChatIDResponseInfo;
import com.ixrotor.stringzz.model.ChatListResponseInfo;
import com.ixrotor.stringzz.model.CheckExclusivelyConnectionResponseInfo;
import com.ixrotor.stringzz.model.CommandDetailInfo;
import com.ixrotor.stringzz.model.CommandListResponseInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.DominasListResponseInfo;
import com.ixrotor.stringzz.model.FavoritesListResponseInfo;
import com.ixrotor.stringzz.model.FeelsAPIResponseInfo;
import com.ixrotor.stringzz.model.GetAllQuestionsInfo;
import com.ixrotor.stringzz.model.GetLovenseDevicesResponseInfo;
import com.ixrotor.stringzz.model.GetPunishmentHistoryResponseInfo;
import com.ixrotor.stringzz.model.GetPunishmentPointsResponse;
import com.ixrotor.stringzz.model.LanguageTranslationsResponseInfo;
import com.ixrotor.stringzz.model.LastSentPitchResponseInfo;
import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;
import com.ixrotor.stringzz.model.LovenseDeviceRequestsResponseInfo;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.model.MyDeviceRequestStatusResponseInfo;
import com.ixrotor.stringzz.model.MyLovenseDeviceControlByOthersResponseInfo;
import com.ixrotor.stringzz.model.MyPatchesListResponseInfo;
import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.model.NearestCommandDeadlineInfo;
import com.ixrotor.stringzz.model.NoteResponseInfo;
import com.ixrotor.stringzz.model.NotificationDetailResponseInfo;
import com.ixrotor.stringzz.model.NotificationListResponseInfo;
import com.ixrotor.stringzz.model.GetShopTokenResponse;
import com.ixrotor.stringzz.model.PayForGiftVoucherResponseInfo;
import com.ixrotor.stringzz.model.PayForGiftVoucherTransactionResponseInfo;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.ProposalsListResponseInfo;
import com.ixrotor.stringzz.model.PunishmentDetailResponse;
import com.ixrotor.stringzz.model.ReferenceSourceResponse;
import com.ixrotor.stringzz.model.RegisterResponseInfo;
import com.ixrotor.stringzz.model.RejectedMatchesListResponseInfo;
import com.ixrotor.stringzz.model.RejectedProposalsListResponseInfo;
import com.ixrotor.stringzz.model.RelationshipDataResponse;
import com.ixrotor.stringzz.model.SavedCommandListResponseInfo;
import com.ixrotor.stringzz.model.SavedPunishmentListResponseInfo;
import com.ixrotor.stringzz.model.SubscribePlanResponseInfo;
import com.ixrotor.stringzz.model.SubscriptionPlanResponseInfo;
import com.ixrotor.stringzz.model.UnreadCountResponseInfo;
import com.ixrotor.stringzz.model.UploadFileResponseInfo;
import com.ixrotor.stringzz.model.UserLocationResponse;
import com.ixrotor.stringzz.model.UserPhotoResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.model.ZonesResponseInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.ixrotor.stringzz.model.BuyPresentStatusResponse;
import com.ixrotor.stringzz.model.GiftCardShopModel;
import com.ixrotor.stringzz.model.GiftCardsResponseInfo;
import com.ixrotor.stringzz.model.PackageListResponse;
import com.ixrotor.stringzz.model.PackageStatusResponse;
import com.ixrotor.stringzz.model.PresentListResponse;
import com.ixrotor.stringzz.model.PurchaseLinkResponse;
import com.ixrotor.stringzz.model.ReceivedSentGiftCardResponseInfo;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations via Retrofit.create. Each
 * Call it returns can be executed only once, so a retry needs clone(). Wire names come from the
 * annotation strings, not from the Java parameter names.
 */
public interface APIInterface {
    //Register
    @FormUrlEncoded
    @POST("api/user_register_dominant_female")
    Call<RegisterResponseInfo> registerDominantFemale(
            @Field("nick_name") String nickName,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode);

    @FormUrlEncoded
    @POST("api/user_register_submissive_male")
    Call<RegisterResponseInfo> registerSubmissiveMale(
            @Field("nick_name") String nickName,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode);

    /**
     * The int fields gender and isExclusive can never be null, so they are always sent as decimal
     * text (1 becomes "1"). The String fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/user_register_dominant_sub_couple1")
    Call<RegisterResponseInfo> registerSubCouple1(
            @Field("gender") int gender,
            @Field("nick_name") String nickName,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode,
            @Field("is_exclusive") int isExclusive);

    /**
     * Sends the same fields as registerSubCouple1 to a different path, but carries couple_code
     * where that method sends is_exclusive.
     */
    @FormUrlEncoded
    @POST("api/user_register_dominant_sub_couple2")
    Call<RegisterResponseInfo> registerSubCouple2(
            @Field("gender") int gender,
            @Field("nick_name") String nickName,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode,
            @Field("couple_code") String coupleCode);

    //Login
    @FormUrlEncoded
    @POST("api/user_verification_code")
    Call<LoginResponseInfo> verifyPhoneCode(
            @Field("mobile_number") String mobileNumber,
            @Field("otp") String otp
    );

    /**
     * This is the first call in the file that needs the token, so it can only run once a login
     * response has supplied one.
     */
    @GET("api/question_get_all")
    Call<GetAllQuestionsInfo> getBDSMQuestions(
            @Header("Authorization") String token
    );

    /**
     * The RequestBody is sent exactly as built, with its own media type. Retrofit applies no
     * converter or form encoding to it, so the caller decides both format and content type.
     */
    @POST("api/question_save_suggestion_bdsm_profile")
    Call<CommonResponseInfo> saveBDSMSuggestion(
            @Header("Authorization") String token,
            @Body RequestBody data
    );

    /**
     * Returns LoginResponseInfo rather than CommonResponseInfo, so the caller parses the
     * answer-save response with the same model as verifyPhoneCode.
     */
    @POST("api/question_save_answer")
    Call<LoginResponseInfo> saveQueAnswers(
            @Header("Authorization") String token,
            @Body RequestBody data
    );

    /**
     * Null String fields are dropped from the form, but language and the three privacy ints are
     * always sent, so every call rewrites them too. updateAvatar, updateLanguage,
     * updateLocationFrequency, updatePrivacy and updateAddress post to this same path with smaller
     * field sets.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<UserProfileResponseInfo> updateProfile(
            @Header("Authorization") String token,
            @Field("nick_name") String nickName,
            @Field("language") int language,
            @Field("birthdate") String birthdate,
            @Field("country_code") String countryCode,
            @Field("country") String country,
            @Field("place_residence") String placeResidence,
            @Field("city") String city,
            @Field("post_code") String postCode,
            @Field("street") String street,
            @Field("house_no") String houseNo,
            @Field("feel") String feel,
            @Field("about_me") String aboutMe,
            @Field("privacy1") int privacy1,
            @Field("privacy2") int privacy2,
            @Field("privacy3") int privacy3);

    /**
     * First half of email verification; it sends only the address. The code sent back is then
     * submitted through verifyEmailCode.
     */
    @FormUrlEncoded
    @POST("api/user_send_verification_code_email")
    Call<CommonResponseInfo> sendVerificationCode(
            @Header("Authorization") String token,
            @Field("email") String email
    );

    /**
     * Submits only email_otp, not the address. verifyCodeForNewEmail, by contrast, sends both.
     */
    @FormUrlEncoded
    @POST("api/user_verification_code_email")
    Call<CommonResponseInfo> verifyEmailCode(
            @Header("Authorization") String token,
            @Field("email_otp") String emailCode
    );

    /**
     * Sent without a token, since it runs before login. The code it triggers is checked by
     * verifyPhoneCode with the same mobile_number.
     */
    @FormUrlEncoded
    @POST("api/user_send_verification_code")
    Call<CommonResponseInfo> sendVerificationCodeToMobile(
            @Field("mobile_number") String mobile_number
    );

    /**
     * Returns the same UserProfileResponseInfo model that the profile update calls return.
     */
    @GET("api/user_my_profile")
    Call<UserProfileResponseInfo> getProfile(@Header("Authorization") String token);

    /**
     * The payment type strings read from this response are what the payment_type query parameters
     * elsewhere expect as text.
     */
    @GET("api/subscribe_paymenttypes")
    Call<PaymentMethodResponseInfo> getPaymentMethods(@Header("Authorization") String token);

    /**
     * All three identifiers travel as query parameters on a GET. The two ints are always present,
     * while a null paymentType is omitted from the URL.
     */
    @GET("api/get-gift-card-purchase-link")
    Call<PayForGiftVoucherResponseInfo> payForVoucher(
            @Header("Authorization") String token,
            @Query("gift_card_type_id") int giftCardTypeID,
            @Query("user_id") int userID,
            @Query("payment_type") String paymentType
    );

    /**
     * Takes a single integer transaction ID as a query parameter and returns a
     * transaction-specific model.
     */
    @GET("api/get-gift-card-purchase-status")
    Call<PayForGiftVoucherTransactionResponseInfo> checkStatusOfPayment(
            @Header("Authorization") String token,
            @Query("gift_card_transaction_id") int giftCardTransactionID
    );

    /**
     * buy_present_id is typed String here, while getBuyPresentPurchaseLink and getBuyPresentStatus
     * send it as int. A null value here is omitted from the query.
     */
    @GET("api/get-shop-token")
    Call<GetShopTokenResponse> getShopToken(
            @Header("Authorization") String token,
            @Query("buy_present_id") String buyPresentID
    );

    @Multipart
    @POST("api/upload_file_chat")
    Call<UploadFileResponseInfo> addMediaToChat(
            @Header("Authorization") String token,
            @Part MultipartBody.Part image);

    /**
     * Posts multipart to the same path that updateProfile posts as a form. Only the image part is
     * sent, so no text profile field goes with it.
     */
    @Multipart
    @POST("api/user_update_profile")
    Call<UserProfileResponseInfo> updateAvatar(
            @Header("Authorization") String token,
            @Part MultipartBody.Part image);

    /**
     * Uses the same unnamed-part rule as addMediaToChat, so the caller chooses the part name. The
     * response is a photo list model, not a profile.
     */
    @Multipart
    @POST("api/user_add_photo")
    Call<UserPhotoResponseInfo> addPhotoToProfile(
            @Header("Authorization") String token,
            @Part MultipartBody.Part image);

    /**
     * The photo id goes as a form field. The response is a full profile, so the caller can refresh
     * the avatar from it.
     */
    @FormUrlEncoded
    @POST("api/user_make_photo_to_avatart")
    Call<UserProfileResponseInfo> makePhotoToAvatar(
            @Header("Authorization") String token,
            @Field("id") int id);

    /**
     * Removes the photo by id, passed as a query parameter on a GET.
     */
    @GET("api/delete_my_photo")
    Call<CommonResponseInfo> deletePhoto(
            @Header("Authorization") String token,
            @Query("id") int id
    );

    /**
     * Needs only the token. The counts come back in UnreadCountResponseInfo.
     */
    @GET("api/get_count")
    Call<UnreadCountResponseInfo> getUnreadCounts(@Header("Authorization") String token);


    /**
     * page is a primitive int, so it is always present in the query. The caller keeps the page
     * counter between calls.
     */
    @GET("api/get_chat_list")
    Call<ChatListResponseInfo> getChatList(
            @Header("Authorization") String token,
            @Query("page") int page);

    /**
     * Maps a user id to a chat id through the user_id query parameter.
     */
    @GET("api/get_chat_id")
    Call<ChatIDResponseInfo> getChatID(
            @Header("Authorization") String token,
            @Query("user_id") int userID);

    /**
     * Takes the chat id, for example one returned by getChatID, as a query parameter.
     */
    @GET("api/delete_chat")
    Call<CommonResponseInfo> deleteChat(
            @Header("Authorization") String token,
            @Query("chat_id") int chatID
    );

    /**
     * Lists the caller's own photos. getOtherUserPhotos returns the same model for another
     * user_id.
     */
    @GET("api/user_my_photo")
    Call<UserPhotoResponseInfo> getUserPhotos(@Header("Authorization") String token);

    /**
     * Shares MyPatchesListResponseInfo with getMyPitchesBySubmissives but hits a different path,
     * so the list contents depend on which of the two is called.
     */
    @GET("api/pitch_sent")
    Call<MyPatchesListResponseInfo> getMyPitches(@Header("Authorization") String token);

    /**
     * Sends the same user_id query as getUserProfile and returns the same model, but from a
     * different path.
     */
    @GET("api/user_match_detail")
    Call<UserProfileResponseInfo> getMatchDetails(
            @Header("Authorization") String token,
            @Query("user_id") int id);

    @GET("api/user_other_profile")
    Call<UserProfileResponseInfo> getUserProfile(
            @Header("Authorization") String token,
            @Query("user_id") int id);

    @GET("api/user_other_photo")
    Call<UserPhotoResponseInfo> getOtherUserPhotos(
            @Header("Authorization") String token,
            @Query("user_id") int id);

    /**
     * searchKeyword and orderType are omitted when null, which lets an unfiltered list be
     * requested. page is always sent.
     */
    @GET("api/user_list_proposed_matches")
    Call<MatchesListResponseInfo> getMatchesList(
            @Header("Authorization") String token,
            @Query("search_keyword") String searchKeyword,
            @Query("order_type") String orderType,
            @Query("page") int page);

    /**
     * Uses the same query shape as getMatchesList but returns FavoritesListResponseInfo.
     */
    @GET("api/favorite_list")
    Call<FavoritesListResponseInfo> getFavoriteProposedMatchesList(
            @Header("Authorization") String token,
            @Query("search_keyword") String searchKeyword,
            @Query("order_type") String orderType,
            @Query("page") int page);

    /**
     * The user to block is sent as a blocked_user_id query on a GET.
     */
    @GET("api/block_user")
    Call<CommonResponseInfo> blockUser(
            @Header("Authorization") String token,
            @Query("blocked_user_id") int blocked_user_id
    );

    /**
     * Mirrors blockUser with the same parameter. getBlockedList returns the current blocked set.
     */
    @GET("api/unblock_user")
    Call<CommonResponseInfo> unblockUser(
            @Header("Authorization") String token,
            @Query("blocked_user_id") int blocked_user_id
    );

    @GET("api/block_list")
    Call<BlockedUserListResponseInfo> getBlockedList(@Header("Authorization") String token);

    /**
     * Paired with removeFromFavorite through the same favorite_user_id query name.
     */
    @GET("api/favorite_add")
    Call<CommonResponseInfo> addToFavorite(
            @Header("Authorization") String token,
            @Query("favorite_user_id") int favorite_user_id
    );


    @GET("api/favorite_remove")
    Call<CommonResponseInfo> removeFromFavorite(
            @Header("Authorization") String token,
            @Query("favorite_user_id") int favorite_user_id
    );

    /**
     * Form version of note_add, which returns CommonResponseInfo. addNotePhoto posts multipart to
     * the same path and gets NoteResponseInfo back.
     */
    @FormUrlEncoded
    @POST("api/note_add")
    Call<CommonResponseInfo> addNotes(
            @Header("Authorization") String token,
            @Field("note_user_id") int note_user_id,
            @Field("note") String note
    );

    /**
     * Reads notes for the user named by note_user_id.
     */
    @GET("api/note_get")
    Call<NoteResponseInfo> getNotes(
            @Header("Authorization") String token,
            @Query("note_user_id") int note_user_id
    );

    /**
     * The Java parameter is named note_user_id, but the query goes out as user_id, as the
     * annotation says.
     */
    @GET("api/relationship")
    Call<RelationshipDataResponse> checkRelationship(
            @Header("Authorization") String token,
            @Query("user_id") int note_user_id
    );

    @GET("api/propose_list")
    Call<ProposalsListResponseInfo> getProposalList(@Header("Authorization") String token);

    @GET("api/user_is_exclusively_connected")
    Call<CheckExclusivelyConnectionResponseInfo> checkUserIsExclusivelyConnected(@Header("Authorization") String token);

    /**
     * Takes only a page number. The response model is DominasListResponseInfo.
     */
    @GET("api/favorite_list_by_other")
    Call<DominasListResponseInfo> getFavoriteListByOther(
            @Header("Authorization") String token,
            @Query("page") int page);

    /**
     * Uses the same optional keyword and order plus the required page as getMatchesList.
     */
    @GET("api/propose_rejected_list_by_other")
    Call<RejectedMatchesListResponseInfo> getRejectedProposedMatchesListByOthers(
            @Header("Authorization") String token,
            @Query("search_keyword") String searchKeyword,
            @Query("order_type") String orderType,
            @Query("page") int page);

    @GET("api/propose_rejected_list_by_me")
    Call<RejectedProposalsListResponseInfo> getRejectedProposalsListByMe(@Header("Authorization") String token);

    /**
     * Both ints are always sent. propose_message is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("api/propose_send")
    Call<CommonResponseInfo> propose(
            @Header("Authorization") String token,
            @Field("propose_user_id") int propose_user_id,
            @Field("is_exclusive") int is_exclusive,
            @Field("propose_message") String propose_message
    );

    /**
     * app_version is an int, so any version label has to be reduced to a number before the call.
     * The OS and device fields are free text and omitted when null.
     */
    @FormUrlEncoded
    @POST("api/user_push_notification_token_save")
    Call<CommonResponseInfo> saveFCMTokenAndDeviceInformation(
            @Header("Authorization") String token,
            @Field("token_val") String tokenVal,
            @Field("os_name") String osName,
            @Field("os_version") String osVersion,
            @Field("device_information") String deviceInformation,
            @Field("app_version") int appVersion
    );

    /**
     * Sends token_val alongside the Authorization header, the same field name used when the push
     * token was saved.
     */
    @FormUrlEncoded
    @POST("api/user_logout")
    Call<CommonResponseInfo> logout(
            @Header("Authorization") String token,
            @Field("token_val") String tokenVal
    );

    /**
     * Raw-body variant of feedback_save. saveFeedbackWithAttachment posts multipart to the same
     * path.
     */
    @POST("api/feedback_save")
    Call<CommonResponseInfo> saveFeedback(
            @Header("Authorization") String token,
            @Body RequestBody requestBody
    );

    @Multipart
    @POST("api/feedback_save")
    Call<CommonResponseInfo> saveFeedbackWithAttachment(
            @Header("Authorization") String token,
            @Part("subject") RequestBody subject,
            @Part("description") RequestBody description,
            @Part MultipartBody.Part image
    );

    /**
     * Sent without any header, so it can run before login.
     */
    @GET("api/current_version")
    Call<LatestAppVersionInfo> getCurrentVerson();

    @GET("api/pitch_receive")
    Call<MyPatchesListResponseInfo> getMyPitchesBySubmissives(@Header("Authorization") String token);

    /**
     * Rejects the proposal from the user given by propose_user_id, sent as a GET query.
     */
    @GET("api/propose_reject")
    Call<CommonResponseInfo> rejectProposal(
            @Header("Authorization") String token,
            @Query("propose_user_id") int propose_user_id
    );

    /**
     * orderType is omitted when null. getMyConnectionsAndChatHistoryUsers sends the same
     * parameters to a different path.
     */
    @GET("api/my_connection")
    Call<MyConnectionsResponseInfo> getMyConnections(
            @Header("Authorization") String token,
            @Query("order_type") String orderType,
            @Query("page") int page
    );

    /**
     * type is a String and disappears from the query when null. page is always sent.
     */
    @GET("api/get_notification_list")
    Call<NotificationListResponseInfo> getNotificationList(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("type") String type
    );

    /**
     * Returns the generic BaseResponse rather than a list model.
     */
    @GET("api/read_all_notification")
    Call<BaseResponse> markAllNotificationToRead(
            @Header("Authorization") String token);

    /**
     * Fetches a single notification by its integer id.
     */
    @GET("api/get_notification_detail")
    Call<NotificationDetailResponseInfo> getNotificationDetail(
            @Header("Authorization") String token,
            @Query("notification_id") int notification_id
    );

    /**
     * Lists zones for the user named by for_user_id, which need not be the caller. page is always
     * sent.
     */
    @GET("api/get-zone")
    Call<ZonesResponseInfo> getZones(
            @Header("Authorization") String token,
            @Query("for_user_id") int for_user_id,
            @Query("page") int page
    );

    /**
     * Multipart version of pitch: receiver and title are named text parts, and the image part
     * names itself.
     */
    @Multipart
    @POST("api/pitch")
    Call<CommonResponseInfo> sendMyPitchWithAttachment(
            @Header("Authorization") String token,
            @Part("receiver_user_id") RequestBody receiverUserID,
            @Part("title") RequestBody titleOtExplanation,
            @Part MultipartBody.Part image
    );

    /**
     * Raw-body version of the same pitch path, used when there is no attachment.
     */
    @POST("api/pitch")
    Call<CommonResponseInfo> sendMyPitch(
            @Header("Authorization") String token,
            @Body RequestBody requestBody
    );

    /**
     * is_last_pitch is an int flag sent as query text, for example 1 becomes "1".
     */
    @GET("api/pitch_last")
    Call<LastSentPitchResponseInfo> lastSentPitchDetails(
            @Header("Authorization") String token,
            @Query("is_last_pitch") int is_last_pitch
    );

    /**
     * Both ids are required ints, so the request always names a user and a punishment.
     */
    @GET("api/delete_punishment_history")
    Call<CommonResponseInfo> deletePunishmentHistory(
            @Header("Authorization") String token,
            @Query("punishment_user_id") int punishment_user_id,
            @Query("punishment_id") int punishment_id
    );

    /**
     * Sends the push token as token_val, like logout.
     */
    @FormUrlEncoded
    @POST("api/close_account")
    Call<CommonResponseInfo> closeAccount(
            @Header("Authorization") String token,
            @Field("token_val") String androidToken
    );

    /**
     * deadline and minutes_before are sent as strings in whatever format the caller builds. The
     * four int fields are always present, so the caller must supply save_command_id even when
     * save_command_list is off.
     */
    @FormUrlEncoded
    @POST("api/command_send")
    Call<CommonResponseInfo> sendCommand(
            @Header("Authorization") String token,
            @Field("command_user_id") int command_user_id,
            @Field("title") String title,
            @Field("description") String description,
            @Field("proof") int proof,
            @Field("deadline") String deadline,
            @Field("alert") int alert,
            @Field("minutes_before") String minutes_before,
            @Field("save_command_list") int save_command_list,
            @Field("save_command_id") int save_command_id
    );

    /**
     * Sends the same save-list pair pattern as sendCommand, with punishment_points as an
     * always-sent int.
     */
    @FormUrlEncoded
    @POST("api/punishment_send")
    Call<CommonResponseInfo> sendPunishment(
            @Header("Authorization") String token,
            @Field("punishment_user_id") int punishment_user_id,
            @Field("punishment_points") int punishment_points,
            @Field("title") String title,
            @Field("reason") String reason,
            @Field("save_punishment_list") int save_punishment_list,
            @Field("save_punishment_id") int save_punishment_id
    );

    /**
     * Lists the punishment history for the user given by punishment_user_id.
     */
    @GET("api/get_punishment_history")
    Call<GetPunishmentHistoryResponseInfo> getPunishmentHistory(
            @Header("Authorization") String token,
            @Query("punishment_user_id") int punishment_user_id
    );

    /**
     * Same query as getPunishmentHistory, but the answer is the point total model.
     */
    @GET("api/punishment_point_get")
    Call<GetPunishmentPointsResponse> getPunishmentPoints(
            @Header("Authorization") String token,
            @Query("punishment_user_id") int punishment_user_id
    );

    /**
     * point_type is a required int that selects which saved punishments come back.
     */
    @GET("api/get_saved_punishment")
    Call<SavedPunishmentListResponseInfo> getSavedPunishmentList(
            @Header("Authorization") String token,
            @Query("point_type") int point_type
    );

    /**
     * Fetches one punishment by its integer id.
     */
    @GET("api/punishment_detail")
    Call<PunishmentDetailResponse> getPunishmentDetails(
            @Header("Authorization") String token,
            @Query("punishment_id") int punishment_id);

    /**
     * receiveCommands and sentCommands send identical query parameters and share
     * CommandListResponseInfo. Only the path decides direction.
     */
    @GET("api/command_list_receive")
    Call<CommandListResponseInfo> receiveCommands(
            @Header("Authorization") String token,
            @Query("user_id") int userID,
            @Query("command_status") int commandStatus,
            @Query("page") int pageIndex
    );

    /**
     * Same query shape as receiveCommands, sent to the sent-command path.
     */
    @GET("api/command_list_sent")
    Call<CommandListResponseInfo> sentCommands(
            @Header("Authorization") String token,
            @Query("user_id") int userID,
            @Query("command_status") int commandStatus,
            @Query("page") int pageIndex
    );

    /**
     * Fetches one command's details by command_id.
     */
    @GET("api/command_detail")
    Call<CommandDetailInfo> getCommandDetails(
            @Header("Authorization") String token,
            @Query("command_id") int commandID
    );

    /**
     * Marks the command as seen. It carries only command_id on a GET and returns no detail.
     */
    @GET("api/command_see")
    Call<CommonResponseInfo> seeCommand(
            @Header("Authorization") String token,
            @Query("command_id") int commandID
    );

    /**
     * Only command_id goes in the form. denyCommand adds a reason.
     */
    @FormUrlEncoded
    @POST("api/command_approve")
    Call<CommonResponseInfo> approveCommand(
            @Header("Authorization") String token,
            @Field("command_id") int commandID
    );

    /**
     * deny_reason is omitted when null, leaving just command_id.
     */
    @FormUrlEncoded
    @POST("api/command_deny")
    Call<CommonResponseInfo> denyCommand(
            @Header("Authorization") String token,
            @Field("command_id") int commandID,
            @Field("deny_reason") String denyReason
    );

    /**
     * The whole setting travels as one hide_val string. The response is the updated profile.
     */
    @FormUrlEncoded
    @POST("api/user_hide_val_save")
    Call<UserProfileResponseInfo> saveHideSettings(
            @Header("Authorization") String token,
            @Field("hide_val") String hideValue
    );

    /**
     * battery is an int, so a fractional reading must be rounded by the caller before sending.
     */
    @FormUrlEncoded
    @POST("api/user_update_battery")
    Call<CommonResponseInfo> userUpdateBattery(
            @Header("Authorization") String token,
            @Field("my_device_name") String deviceName,
            @Field("battery") int batteryPercentage
    );

    /**
     * Lists the caller's saved commands, which sendCommand can refer to through save_command_id.
     */
    @GET("api/command_list_saved")
    Call<SavedCommandListResponseInfo> getSavedCommandList(
            @Header("Authorization") String token
    );

    /**
     * The float rating is turned into text with its decimal part, so 4.5f goes as "4.5" and 4f as
     * "4.0".
     */
    @FormUrlEncoded
    @POST("api/command_feedback")
    Call<CommonResponseInfo> giveFeedbackToCommand(
            @Header("Authorization") String token,
            @Field("command_id") int commandID,
            @Field("ratting") float ratting,
            @Field("ratting_desc") String description
    );

    /**
     * command_complete with proof: command_id travels as a named text part and the image as a
     * self-named part.
     */
    @Multipart
    @POST("api/command_complete")
    Call<CommonResponseInfo> completeCommandWithProof(
            @Header("Authorization") String token,
            @Part("command_id") RequestBody commandID,
            @Part MultipartBody.Part image);


    /**
     * Same path without the image part, so only the command_id part is sent.
     */
    @Multipart
    @POST("api/command_complete")
    Call<CommonResponseInfo> completeCommandWithoutProof(
            @Header("Authorization") String token,
            @Part("command_id") RequestBody commandID);

    /**
     * Takes only the token and returns one deadline model.
     */
    @GET("api/command_nearest_deadline")
    Call<NearestCommandDeadlineInfo> nearestCommandDeadLine(@Header("Authorization") String token);

    /**
     * Deletes a command by id. deleteSavedCommand takes the same query name on a different path.
     */
    @GET("api/command_delete")
    Call<CommonResponseInfo> deleteCommand(
            @Header("Authorization") String token,
            @Query("command_id") int commandID
    );

    @GET("api/command_delete_saved")
    Call<CommonResponseInfo> deleteSavedCommand(
            @Header("Authorization") String token,
            @Query("command_id") int commandID
    );

    /**
     * All parameters are query strings on a GET. A null voucherCode or planDuration is left out,
     * while plan_id and user_id are always present.
     */
    @GET("api/subscribe_plan")
    Call<SubscribePlanResponseInfo> subscribePlan(
            @Header("Authorization") String token,
            @Query("plan_id") int plan_id,
            @Query("user_id") int userID,
            @Query("plan_days") String planDuration,
            @Query("payment_type") String paymentMethodName,
            @Query("voucher_code") String voucherCode
    );

    /**
     * A null voucherCode drops the query, so the plan list is requested without one.
     */
    @GET("api/list_subscription_plan")
    Call<SubscriptionPlanResponseInfo> listSubscriptionPlans(
            @Header("Authorization") String token,
            @Query("voucher_code") String voucherCode
    );

    /**
     * Posts to the profile update path with just language and notify_me, both always sent.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<UserProfileResponseInfo> updateLanguage(
            @Header("Authorization") String token,
            @Field("language") int languageID,
            @Field("notify_me") int notifyMe
    );

    /**
     * The two longs are sent as plain decimal text. The time unit is whatever the caller passes.
     */
    @GET("api/my_plan_detail")
    Call<MyPlanLimitResponse> myPlanDetails(
            @Header("Authorization") String token,
            @Query("start_date_time") long startDate,
            @Query("end_date_time") long endDate
    );

    /**
     * Needs no token, so it can load before login.
     */
    @GET("api/list_of_feels")
    Call<FeelsAPIResponseInfo> getFeels();

    /**
     * Also needs no token.
     */
    @GET("api/language_translation")
    Call<LanguageTranslationsResponseInfo> getLanguageTranslations();

    /**
     * Edits by command_id. Unlike sendCommand it sends no command_user_id and no save_command_id.
     */
    @FormUrlEncoded
    @POST("api/command_edit")
    Call<CommonResponseInfo> updateCommand(
            @Header("Authorization") String token,
            @Field("command_id") int commandID,
            @Field("title") String title,
            @Field("description") String description,
            @Field("proof") int proof,
            @Field("deadline") String deadline,
            @Field("alert") int alert,
            @Field("minutes_before") String minutes_before,
            @Field("save_command_list") int save_command_list
    );

    /**
     * current_app is an int. The time zone goes as the string the caller supplies.
     */
    @FormUrlEncoded
    @POST("api/user_update_current_app")
    Call<CommonResponseInfo> updateCurrentAppVersion(
            @Header("Authorization") String token,
            @Field("current_app") int current_app,
            @Field("current_timezone") String timezoneLongName
    );

    /**
     * Reuses the propose_user_id and propose_message field names from propose, on a different
     * path.
     */
    @FormUrlEncoded
    @POST("api/request_for_exclusive")
    Call<CommonResponseInfo> makeAnExclusive(
            @Header("Authorization") String token,
            @Field("propose_user_id") int user_id,
            @Field("propose_message") String description
    );

    /**
     * Ends the connection with the user given by propose_user_id, sent as a GET query.
     */
    @GET("api/end_connection")
    Call<CommonResponseInfo> endConnection(
            @Header("Authorization") String token,
            @Query("propose_user_id") int user_id
    );

    /**
     * Accepts with the same query name that rejectProposal uses.
     */
    @GET("api/propose_accept")
    Call<CommonResponseInfo> acceptProposal(
            @Header("Authorization") String token,
            @Query("propose_user_id") int user_id
    );

    /**
     * Carries only the token. Any follow-up happens outside this call.
     */
    @GET("api/user_forgot_pin")
    Call<CommonResponseInfo> forgotPIN(
            @Header("Authorization") String token
    );

    /**
     * pin is sent as a string form field. The response is the updated profile.
     */
    @FormUrlEncoded
    @POST("api/user_pin_save")
    Call<UserProfileResponseInfo> storeUserPin(
            @Header("Authorization") String token,
            @Field("pin") String pin);


    /**
     * Latitude and longitude are primitive doubles, so numbers are sent even when
     * has_location_permission says no permission.
     */
    @FormUrlEncoded
    @POST("api/user_update_location")
    Call<CommonResponseInfo> updateUserLocation(
            @Header("Authorization") String token,
            @Field("has_location_permission") int has_location_permission,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude
    );

    /**
     * Reads the stored location of the user named by user_id.
     */
    @GET("api/user_location")
    Call<UserLocationResponse> getUserLocation(
            @Header("Authorization") String token,
            @Query("user_id") int user_id
    );

    /**
     * Profile update path with a single always-sent int field.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<UserProfileResponseInfo> updateLocationFrequency(
            @Header("Authorization") String token,
            @Field("location_frequency") int location_frequency
    );

    /**
     * Same three privacy ints that updateProfile sends, without the other profile fields.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<UserProfileResponseInfo> updatePrivacy(
            @Header("Authorization") String token,
            @Field("privacy1") int privacy1,
            @Field("privacy2") int privacy2,
            @Field("privacy3") int privacy3
    );

    /**
     * note_user_id is a named text part here, and the photo part supplies its own name.
     */
    @Multipart
    @POST("api/note_add")
    Call<NoteResponseInfo> addNotePhoto(
            @Header("Authorization") String token,
            @Part("note_user_id") RequestBody noteUserId,
            @Part MultipartBody.Part photo
    );

    /**
     * is_address_update is always sent with the address fields. Null address strings are dropped.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<UserProfileResponseInfo> updateAddress(
            @Header("Authorization") String token,
            @Field("is_address_update") int isAddressUpdate,
            @Field("country_code") String countryCode,
            @Field("country") String country,
            @Field("place_residence") String placeResidence,
            @Field("city") String city,
            @Field("post_code") String postCode,
            @Field("street") String street,
            @Field("house_no") String houseNo
    );

    /**
     * Every field after the title is a primitive, so all are sent. Doubles and the float distance
     * go as decimal text, for example 12.5f becomes "12.5".
     */
    @FormUrlEncoded
    @POST("api/save-zone")
    Call<BaseResponse> saveZone(
            @Header("Authorization") String token,
            @Field("for_user_id") int for_user_id,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("title") String title,
            @Field("distance") float distance,
            @Field("type") int type,
            @Field("action_type") int action_type,
            @Field("when") int when,
            @Field("frequency") int frequency,
            @Field("frequency_unit_time") int frequency_unit_time,
            @Field("frequency_unit_type") int frequency_unit_type
    );

    /**
     * Same field set as saveZone plus zone_id, so an edit resends every zone value, not just the
     * changed ones.
     */
    @FormUrlEncoded
    @POST("api/edit-zone")
    Call<BaseResponse> editZone(
            @Header("Authorization") String token,
            @Field("zone_id") int zone_id,
            @Field("for_user_id") int for_user_id,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("title") String title,
            @Field("distance") float distance,
            @Field("type") int type,
            @Field("action_type") int action_type,
            @Field("when") int when,
            @Field("frequency") int frequency,
            @Field("frequency_unit_time") int frequency_unit_time,
            @Field("frequency_unit_type") int frequency_unit_type
    );

    /**
     * Removes a zone by zone_id with a GET.
     */
    @GET("api/remove-zone")
    Call<BaseResponse> deleteZone(
            @Header("Authorization") String token,
            @Query("zone_id") int zone_id
    );

    /**
     * First step of changing the phone number. The code is then checked with
     * verifyCodeForNewMobile, which resends the same number.
     */
    @FormUrlEncoded
    @POST("api/send_verification_code_for_new_mobile")
    Call<CommonResponseInfo> sendVerificationCodeToNewMobile(
            @Header("Authorization") String token,
            @Field("mobile_number") String mobileNumber
    );

    /**
     * Sends both the number and the code, so the caller must keep the number from the first step.
     */
    @FormUrlEncoded
    @POST("api/verify_code_for_new_mobile")
    Call<CommonResponseInfo> verifyCodeForNewMobile(
            @Header("Authorization") String token,
            @Field("mobile_number") String mobileNumber,
            @Field("otp") String verificationCode
    );

    /**
     * First step of changing the email address, followed by verifyCodeForNewEmail.
     */
    @FormUrlEncoded
    @POST("api/send_verification_code_for_new_email")
    Call<CommonResponseInfo> sendVerificationCodeToNewEmail(
            @Header("Authorization") String token,
            @Field("email") String email
    );

    /**
     * Sends the code and the email address together, so the address from the first step must be
     * kept.
     */
    @FormUrlEncoded
    @POST("api/verify_code_for_new_email")
    Call<CommonResponseInfo> verifyCodeForNewEmail(
            @Header("Authorization") String token,
            @Field("otp") String verificationCode,
            @Field("email") String email
    );

    /**
     * Both user_id and page are required query ints.
     */
    @GET("api/get_others_lovedevice_controlled_by_me")
    Call<LovenseDeviceListControlByMeResponseInfo> getLovenseDeviceUserListControlByMe(
            @Header("Authorization") String token,
            @Query("user_id") int user_id,
            @Query("page") int page
    );

    /**
     * Shares the device given by lovesense_device_id with user_id. Both fields are always sent.
     */
    @FormUrlEncoded
    @POST("api/share_lovedevice")
    Call<BaseResponse> shareLovenseDevice(
            @Header("Authorization") String token,
            @Field("user_id") int user_id,
            @Field("lovesense_device_id") int lovesense_device_id
    );

    /**
     * Lists incoming device control requests, one page at a time.
     */
    @GET("api/get_lovedevice_request_recieve")
    Call<LovenseDeviceRequestsResponseInfo> getLovenseDeviceControlRequests(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * Filters by device id with a page number. The query name is lovesense_device_id, as in the
     * other device calls.
     */
    @GET("api/get_lovedevice_request_sent")
    Call<MyDeviceRequestStatusResponseInfo> getDeviceSentControlRequest(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int DeviceID,
            @Query("page") int page
    );

    /**
     * Uses the same device and page query as getDeviceSentControlRequest but returns a different
     * model.
     */
    @GET("api/my_lovedevice_controlled_by_others")
    Call<MyLovenseDeviceControlByOthersResponseInfo> getMyLovenseDeviceControlledByOthers(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int DeviceID,
            @Query("page") int page
    );

    /**
     * Returns MyConnectionsResponseInfo, the model used by getMyConnections, filtered by device
     * id.
     */
    @GET("api/my_connection_for_lovedevice")
    Call<MyConnectionsResponseInfo> getUsersWhoNotRequestedForDevice(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int DeviceID,
            @Query("page") int page
    );

    /**
     * Lists the caller's devices using only the token.
     */
    @GET("api/lovedevice_list")
    Call<GetLovenseDevicesResponseInfo> getLovenseDevices(
            @Header("Authorization") String token
    );

    /**
     * The int fields is_activated, toy_battry and toy_version are always sent. Null strings such
     * as mac_address are dropped.
     */
    @FormUrlEncoded
    @POST("api/lovedevice_save")
    Call<BaseResponse> addLovenseDevice(
            @Header("Authorization") String token,
            @Field("lovesense_device_id") int lovesense_device_id,
            @Field("is_activated") int is_activated,
            @Field("device_name") String device_name,
            @Field("device_type") String device_type,
            @Field("mac_address") String mac_address,
            @Field("toy_id") String toy_id,
            @Field("toy_type") String toy_type,
            @Field("toy_battry") int toy_battry,
            @Field("toy_version") int toy_version,
            @Field("toy_status") String toy_status,
            @Field("toy_uuid") String toy_uuid
    );

    /**
     * Deletes the device given by lovesense_device_id with a GET.
     */
    @GET("api/lovedevice_delete")
    Call<BaseResponse> deleteLovedevice(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int lovesense_device_id
    );

    /**
     * request_status is an int that picks accept or cancel. Both fields are always sent.
     */
    @FormUrlEncoded
    @POST("api/accept_or_cancel_lovedevice_request")
    Call<BaseResponse> acceptOrCancelLovenseDeviceRequest(
            @Header("Authorization") String token,
            @Field("share_lovesense_device_id") int share_lovesense_device_id,
            @Field("request_status") int request_status
    );

    /**
     * Accepts or rejects a package request, as status says.
     */
    @GET("api/send-package-request-accept-reject")
    Call<CommonResponseInfo> packageRequestAcceptOrReject(
            @Header("Authorization") String token,
            @Query("package_id") int packageId,
            @Query("status") int status
    );

    /**
     * Accepts or rejects a request to buy a present, as status says.
     */
    @GET("api/buy-present-request-accept-reject")
    Call<CommonResponseInfo> buyPresentRequestAcceptOrReject(
            @Header("Authorization") String token,
            @Query("buy_presents_id") int requestId,
            @Query("status") int status
    );

    // region Shop: gift cards, presents and packages (the paths of app.api.ApiService)
    @GET("api/get-gift-card-shops-list")
    Call<GiftCardShopModel> getGiftCardShopsList(@Header("Authorization") String token);

    /**
     * The Java parameter is named shopId, but it goes out as gift_card_title_id.
     */
    @GET("api/get-gift-card-code-type-by-title-id")
    Call<GiftCardsResponseInfo> getGiftCardCodes(
            @Header("Authorization") String token,
            @Query("gift_card_title_id") int shopId
    );

    /**
     * The sent and received gift card lists share ReceivedSentGiftCardResponseInfo and differ only
     * by path.
     */
    @GET("api/get-sent-gift-card-list")
    Call<ReceivedSentGiftCardResponseInfo> getSentGiftCards(@Header("Authorization") String token, @Query("page") int page);

    @GET("api/get-recieve-gift-card-list")
    Call<ReceivedSentGiftCardResponseInfo> getReceivedGiftCards(@Header("Authorization") String token, @Query("page") int page);

    /**
     * The sent and received presents lists share PresentListResponse.
     */
    @GET("api/get-sent-presents-list")
    Call<PresentListResponse> getSentPresents(@Header("Authorization") String token, @Query("page") int page);

    @GET("api/get-recieved-presents-list")
    Call<PresentListResponse> getReceivedPresents(@Header("Authorization") String token, @Query("page") int page);

    /**
     * The sent and received package lists share PackageListResponse, each paged by an always-sent
     * page int.
     */
    @GET("api/get-sent-package-list")
    Call<PackageListResponse> getSentPackages(@Header("Authorization") String token, @Query("page") int page);

    @GET("api/get-recieve-package-list")
    Call<PackageListResponse> getReceivedPackages(@Header("Authorization") String token, @Query("page") int page);

    /**
     * A null size is left out of the query.
     */
    @GET("api/send-buy-present-request")
    Call<CommonResponseInfo> sendBuyPresentRequest(
            @Header("Authorization") String token,
            @Query("present_for_user_id") int userId,
            @Query("product_id_from_woocommerce") int productId,
            @Query("size") String size
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL, unlike the relative api/ paths. For example, a base URL path of
     * v1/ is kept for api/x but lost for /api/x.
     */
    @GET("/api/get-buy-present-purchase-link")
    Call<PurchaseLinkResponse> getBuyPresentPurchaseLink(
            @Header("Authorization") String token,
            @Query("buy_present_id") int buyPresentId,
            @Query("payment_type") String paymentType
    );

    /**
     * Also begins with a slash, so it resolves from the host root like getBuyPresentPurchaseLink.
     */
    @GET("/api/get-buy-present-status")
    Call<BuyPresentStatusResponse> getBuyPresentStatus(@Header("Authorization") String token, @Query("buy_present_id") int buyPresentId);

    /**
     * Sends only the target user as package_for_user_id.
     */
    @GET("api/send-package-request")
    Call<CommonResponseInfo> sendPackageRequest(@Header("Authorization") String token, @Query("package_for_user_id") int userId);

    /**
     * package_id is always sent. A null paymentType is omitted from the query.
     */
    @GET("api/get-send-package-purchase-link")
    Call<PurchaseLinkResponse> getSendPackagePurchaseLink(
            @Header("Authorization") String token,
            @Query("package_id") int packageId,
            @Query("payment_type") String paymentType
    );

    /**
     * Same order and page query as getMyConnections, sent to a path whose response model is also
     * MyConnectionsResponseInfo.
     */
    @GET("api/user_list_connection_and_chat")
    Call<MyConnectionsResponseInfo> getMyConnectionsAndChatHistoryUsers(
            @Header("Authorization") String token,
            @Query("order_type") String orderType,
            @Query("page") int page
    );

    /**
     * Checks a package by its integer package_id.
     */
    @GET("api/get-send-package-status")
    Call<PackageStatusResponse> getSendPackageStatus(@Header("Authorization") String token, @Query("package_id") int packageId);
    // endregion

    @GET("api/reference_source")
    Call<ReferenceSourceResponse> getReferenceSources();

    /**
     * Submits the chosen reference_source_id, an id taken from getReferenceSources, which itself
     * needs no token.
     */
    @FormUrlEncoded
    @POST("api/submit_reference_source")
    Call<CommonResponseInfo> submitReferenceSource(
            @Header("Authorization") String token,
            @Field("reference_source_id") int referenceSourceId
    );
}

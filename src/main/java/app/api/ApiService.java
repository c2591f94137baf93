/*
 * Declares the app's HTTP API as a Retrofit service interface, one annotated method per request,
 * with no logic of its own. Retrofit builds the implementation at runtime, joins each path onto
 * the base URL set on its builder, and maps each argument into a header, query string, form field,
 * multipart part or raw body as its annotation says. A method call only builds a Call; nothing
 * goes on the wire until the caller executes or enqueues it, and the response is turned into the
 * declared model type by the converter configured on the Retrofit instance. Most methods take the
 * caller's Authorization value as their first argument. Several paths, such as
 * user_update_profile, feedback_save and pitch, are shared by more than one method, each sending a
 * different set of keys.
 */
package app.api;

import presents.BuyPresentStatusResponse;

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

import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.model.ApiResponse2;
import com.ixrotor.stringzz.model.ApiResponse3;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.BlockListResponse;
import com.ixrotor.stringzz.model.ChatIdResponse;
import com.ixrotor.stringzz.model.ChatListResponse;
import com.ixrotor.stringzz.model.CommandDetailResponse;
import com.ixrotor.stringzz.model.CommandListResponse;
import com.ixrotor.stringzz.model.ConnectionListResponse;
import com.ixrotor.stringzz.model.ControlledByOthersResponse;
import com.ixrotor.stringzz.model.ControlledDevicesResponse;
import com.ixrotor.stringzz.model.CountResponse;
import com.ixrotor.stringzz.model.ExclusiveStatusResponse;
import com.ixrotor.stringzz.model.FavoriteListResponse;
import com.ixrotor.stringzz.model.FeelsData;
import com.ixrotor.stringzz.model.GiftCard2;
import com.ixrotor.stringzz.model.GiftCardListResponse;
import com.ixrotor.stringzz.model.GiftCardListResponse2;
import com.ixrotor.stringzz.model.GiftCardShopModel;
import com.ixrotor.stringzz.model.GiftCardStatusResponse;
import com.ixrotor.stringzz.model.LanguageTranslationResponse;
import com.ixrotor.stringzz.model.LastPitchResponse;
import com.ixrotor.stringzz.model.LoginInfo;
import com.ixrotor.stringzz.model.LovedeviceListResponse;
import com.ixrotor.stringzz.model.LovedeviceRequestSentResponse;
import com.ixrotor.stringzz.model.ListResponse;
import com.ixrotor.stringzz.model.MatchesResponse;
import com.ixrotor.stringzz.model.NearestDeadlineResponse;
import com.ixrotor.stringzz.model.NoteAddResponse;
import com.ixrotor.stringzz.model.NoteResponse;
import com.ixrotor.stringzz.model.NotificationDetailResponse;
import com.ixrotor.stringzz.model.NotificationListResponse;
import com.ixrotor.stringzz.model.PackageListResponse;
import com.ixrotor.stringzz.model.PackageStatusResponse;
import com.ixrotor.stringzz.model.PhotoResponse;
import com.ixrotor.stringzz.model.PhotoUploadResponse;
import com.ixrotor.stringzz.model.PitchListResponse;
import com.ixrotor.stringzz.model.PresentListResponse;
import com.ixrotor.stringzz.model.ProposeListResponse;
import com.ixrotor.stringzz.model.PunishmentDetailResponse;
import com.ixrotor.stringzz.model.PunishmentHistoryResponse;
import com.ixrotor.stringzz.model.PunishmentPointResponse;
import com.ixrotor.stringzz.model.PurchaseLinkResponse;
import com.ixrotor.stringzz.model.QuestionListResponse;
import com.ixrotor.stringzz.model.ReferenceSourceResponse;
import com.ixrotor.stringzz.model.RegisterResponse;
import com.ixrotor.stringzz.model.RejectedByMeResponse;
import com.ixrotor.stringzz.model.RejectedByOtherResponse;
import com.ixrotor.stringzz.model.RelationshipResponse;
import com.ixrotor.stringzz.model.SavedCommandListResponse;
import com.ixrotor.stringzz.model.SavedPunishmentResponse;
import com.ixrotor.stringzz.model.SubscribePlanResponse;
import com.ixrotor.stringzz.model.SubscriptionPlanListResponse;
import com.ixrotor.stringzz.model.TokenResponse;
import com.ixrotor.stringzz.model.UserLocationResponse;
import com.ixrotor.stringzz.model.ZoneListResponse;
import com.ixrotor.stringzz.model.AppVersionInfo;
import com.ixrotor.stringzz.model.DominasPaging;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit.create turns this interface into a proxy, so a method can't hold code here. Each
 * returned Call can be run only once, either with execute(), which blocks, or with enqueue(),
 * which runs on a background thread. A retry needs clone().
 */
public interface ApiService {

    /**
     * Sends eleven form fields plus the header. Every int is sent as its decimal text, and a null
     * String argument drops that key from the body entirely. The annotation strings, spellings
     * included, are the keys on the wire, so renaming a Java parameter changes nothing on the wire
     * while editing an annotation does.
     */
    @FormUrlEncoded
    @POST("api/lovedevice_save")
    Call<ApiResponse3> saveLovedevice(
            @Header("Authorization") String token,
            @Field("lovesense_device_id") int lovesenseDeviceId,
            @Field("is_activated") int isActivated,
            @Field("device_name") String deviceName,
            @Field("device_type") String deviceType,
            @Field("mac_address") String macAddress,
            @Field("toy_id") String toyId,
            @Field("toy_type") String toyType,
            @Field("toy_battry") int toyBattery,
            @Field("toy_version") int toyVersion,
            @Field("toy_status") String toyStatus,
            @Field("toy_uuid") String toyUuid
    );

    /**
     * The battery int is form-encoded as decimal text, so 87 becomes battery=87. The device name
     * key is my_device_name, not device_name as in saveLovedevice.
     */
    @FormUrlEncoded
    @POST("api/user_update_battery")
    Call<ApiResponse4> updateBattery(
            @Header("Authorization") String token,
            @Field("my_device_name") String deviceName,
            @Field("battery") int battery
    );

    /**
     * The proof, alert and save flags are primitives and so are always present in the body. The
     * deadline and minutes_before are Strings the caller formats, and either one is left out when
     * null. editCommand sends the same shape but keys on command_id and has no receiver or
     * saved-command id.
     */
    @FormUrlEncoded
    @POST("api/command_send")
    Call<ApiResponse4> sendCommand(
            @Header("Authorization") String token,
            @Field("command_user_id") int receiverId,
            @Field("title") String title,
            @Field("description") String description,
            @Field("proof") int proof,
            @Field("deadline") String deadline,
            @Field("alert") int alert,
            @Field("minutes_before") String minutesBefore,
            @Field("save_command_list") int saveToList,
            @Field("save_command_id") int commandId
    );

    /**
     * The exclusivity flag is always sent because it is an int. requestExclusive posts to a
     * different path with only the user id and the message.
     */
    @FormUrlEncoded
    @POST("api/propose_send")
    Call<ApiResponse4> sendPropose(
            @Header("Authorization") String token,
            @Field("propose_user_id") int proposeUserId,
            @Field("is_exclusive") int isExclusive,
            @Field("propose_message") String message
    );

    /**
     * Sends only a URL string in a form field. No file bytes travel with this request.
     */
    @FormUrlEncoded
    @POST("api/user_add_photo")
    Call<PhotoResponse> addPhoto(
            @Header("Authorization") String token,
            @Field("photo_url") String photoUrl
    );

    /**
     * The media arrives as one String and is form-encoded like any other field. Characters outside
     * the unreserved set, such as '+', '/' and '=', are percent-escaped, so the body ends up
     * longer than the string passed in.
     */
    @FormUrlEncoded
    @POST("api/upload-content")
    Call<PhotoUploadResponse> uploadContent(
            @Header("Authorization") String token,
            @Field("media") String base64
    );

    /**
     * Takes no Authorization argument, so the request carries nothing but the mobile number field.
     */
    @FormUrlEncoded
    @POST("api/user_send_verification_code")
    Call<ApiResponse4> sendVerificationCode(@Field("mobile_number") String mobile);

    /**
     * A bare GET whose only input is the header.
     */
    @GET("api/user_my_profile")
    Call<ApiResponse> getMyProfile(@Header("Authorization") String token);

    /**
     * One of six methods posting to user_update_profile. Each sends only its own keys, and this
     * one sends just the three privacy ints.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<ApiResponse> updateProfilePrivacy(
            @Header("Authorization") String token,
            @Field("privacy1") int privacy1,
            @Field("privacy2") int privacy2,
            @Field("privacy3") int privacy3
    );

    /**
     * A multipart request. Subject and description are named parts whose content type comes from
     * the RequestBody the caller builds. The file part carries its own part name and filename, and
     * a null part is left out of the body. saveFeedbackJson posts to the same path with a single
     * raw body.
     */
    @Multipart
    @POST("api/feedback_save")
    Call<ApiResponse4> saveFeedback(
            @Header("Authorization") String token,
            @Part("subject") RequestBody subject,
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    /**
     * command_id goes in the query string. There is no body.
     */
    @GET("api/command_see")
    Call<ApiResponse4> seeCommand(
            @Header("Authorization") String token,
            @Query("command_id") int commandId
    );

    /**
     * The delete is a GET with the id as a query parameter. deleteSavedCommand uses a separate
     * path for saved entries.
     */
    @GET("api/command_delete")
    Call<ApiResponse4> deleteCommand(
            @Header("Authorization") String token,
            @Query("command_id") int commandId
    );

    /**
     * Mirrors sendCommand. The save flag and the saved id are ints, so both are always sent even
     * when the save flag is off.
     */
    @FormUrlEncoded
    @POST("api/punishment_send")
    Call<ApiResponse4> sendPunishment(
            @Header("Authorization") String token,
            @Field("punishment_user_id") int receiverId,
            @Field("punishment_points") int points,
            @Field("title") String title,
            @Field("reason") String reason,
            @Field("save_punishment_list") int saveToList,
            @Field("save_punishment_id") int punishmentId
    );

    /**
     * The flag goes as an int query parameter and is never omitted.
     */
    @GET("api/pitch_last")
    Call<LastPitchResponse> getLastPitch(
            @Header("Authorization") String token,
            @Query("is_last_pitch") int isLastPitch
    );

    /**
     * app_version is an int, so the caller passes a numeric code, not dotted version text. A null
     * os or device String removes its key from the body.
     */
    @FormUrlEncoded
    @POST("api/user_push_notification_token_save")
    Call<ApiResponse4> savePushNotificationToken(
            @Header("Authorization") String token,
            @Field("token_val") String tokenValue,
            @Field("os_name") String osName,
            @Field("os_version") String osVersion,
            @Field("device_information") String deviceInfo,
            @Field("app_version") int appVersion
    );

    /**
     * Same query key as blockUser, so the two calls differ only in path.
     */
    @GET("api/unblock_user")
    Call<ApiResponse4> unblockUser(
            @Header("Authorization") String token,
            @Query("blocked_user_id") int blockedUserId
    );

    /**
     * A registration call with no Authorization argument. A null voucher code leaves the
     * voucher_code key out.
     */
    @FormUrlEncoded
    @POST("api/user_register_dominant_female")
    Call<RegisterResponse> registerDominantFemale(
            @Field("nick_name") String nickname,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode
    );

    /**
     * Sends the caller's RequestBody verbatim with its own content type. Retrofit throws when it
     * builds the request if the body is null.
     */
    @POST("api/feedback_save")
    Call<ApiResponse4> saveFeedbackJson(
            @Header("Authorization") String token,
            @Body RequestBody jsonBody
    );

    /**
     * Takes no page argument, unlike most list calls here, so the whole result comes back in one
     * response.
     */
    @GET("api/pitch_receive")
    Call<PitchListResponse> getReceivedPitches(@Header("Authorization") String token);

    /**
     * A header-only GET for the saved commands, distinct from the sent and received lists.
     */
    @GET("api/command_list_saved")
    Call<SavedCommandListResponse> getSavedCommandList(@Header("Authorization") String token);

    /**
     * A header-only GET for a CountResponse.
     */
    @GET("api/get_count")
    Call<CountResponse> getCount(@Header("Authorization") String token);

    /**
     * One endpoint covers both outcomes, chosen by the int status. acceptRejectPackageRequest
     * follows the same pattern for packages.
     */
    @GET("api/buy-present-request-accept-reject")
    Call<ApiResponse4> acceptRejectBuyPresentRequest(
            @Header("Authorization") String token,
            @Query("buy_presents_id") int requestId,
            @Query("status") int status
    );

    /**
     * Gender and is_exclusive are ints and always sent, while a null voucher drops its key. This
     * call takes no Authorization argument.
     */
    @FormUrlEncoded
    @POST("api/user_register_dominant_sub_couple1")
    Call<RegisterResponse> registerDominantSubCouple1(
            @Field("gender") int gender,
            @Field("nick_name") String nickname,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode,
            @Field("is_exclusive") int isExclusive
    );

    /**
     * Same as the first couple registration, except that a couple_code String replaces
     * is_exclusive.
     */
    @FormUrlEncoded
    @POST("api/user_register_dominant_sub_couple2")
    Call<RegisterResponse> registerDominantSubCouple2(
            @Field("gender") int gender,
            @Field("nick_name") String nickname,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode,
            @Field("couple_code") String coupleCode
    );

    /**
     * Posts a single reference_source_id. getReferenceSources returns the ReferenceSourceResponse
     * type.
     */
    @FormUrlEncoded
    @POST("api/submit_reference_source")
    Call<ApiResponse3> submitReferenceSource(
            @Header("Authorization") String token,
            @Field("reference_source_id") int referenceSourceId
    );

    /**
     * Sends the new address in the email field. verifyNewEmailCode posts the otp together with the
     * email.
     */
    @FormUrlEncoded
    @POST("api/send_verification_code_for_new_email")
    Call<ApiResponse4> sendEmailVerificationForNewEmail(
            @Header("Authorization") String token,
            @Field("email") String email
    );

    /**
     * Sends the same fields as saveZone plus zone_id. The doubles are turned into text by Java's
     * default conversion, so 48.137 becomes "48.137", but a magnitude below 0.001 switches to
     * exponent form, so 0.0005 becomes "5.0E-4". The float distance 2.5f becomes "2.5".
     */
    @FormUrlEncoded
    @POST("api/edit-zone")
    Call<ApiResponse3> editZone(
            @Header("Authorization") String token,
            @Field("zone_id") int zoneId,
            @Field("for_user_id") int forUserId,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("title") String title,
            @Field("distance") float distance,
            @Field("type") int type,
            @Field("action_type") int actionType,
            @Field("when") int when,
            @Field("frequency") int frequency,
            @Field("frequency_unit_time") int frequencyUnitTime,
            @Field("frequency_unit_type") int frequencyUnitType
    );

    /**
     * point_type is an int query parameter and is always present.
     */
    @GET("api/get_saved_punishment")
    Call<SavedPunishmentResponse> getSavedPunishment(
            @Header("Authorization") String token,
            @Query("point_type") int pointType
    );

    /**
     * A public GET with no header and no parameters.
     */
    @GET("api/reference_source")
    Call<ReferenceSourceResponse> getReferenceSources();

    /**
     * Sends the new mobile number. verifyNewMobileOtp submits it again together with the otp.
     */
    @FormUrlEncoded
    @POST("api/send_verification_code_for_new_mobile")
    Call<ApiResponse4> sendVerificationForNewMobile(
            @Header("Authorization") String token,
            @Field("mobile_number") String mobileNumber
    );

    /**
     * A null order_type is dropped from the query, while page is a primitive and is always sent.
     */
    @GET("api/user_list_connection_and_chat")
    Call<ConnectionListResponse> listConnectionsAndChat(
            @Header("Authorization") String token,
            @Query("order_type") String orderType,
            @Query("page") int page
    );

    /**
     * A header-only GET returning the NearestDeadlineResponse type.
     */
    @GET("api/command_nearest_deadline")
    Call<NearestDeadlineResponse> getNearestCommandDeadline(@Header("Authorization") String token);

    /**
     * The leading slash makes Retrofit resolve this path against the host root. If the base URL
     * carries a path segment, the relative paths keep that segment but this one loses it.
     * getBuyPresentStatus has the same leading slash.
     */
    @GET("/api/get-buy-present-purchase-link")
    Call<PurchaseLinkResponse> getBuyPresentPurchaseLink(
            @Header("Authorization") String token,
            @Query("buy_present_id") int buyPresentId,
            @Query("payment_type") String paymentType
    );

    /**
     * Both for_user_id and page are ints, so both are always in the query.
     */
    @GET("api/get-zone")
    Call<ZoneListResponse> getZones(
            @Header("Authorization") String token,
            @Query("for_user_id") int forUserId,
            @Query("page") int page
    );

    /**
     * The float rating goes as plain decimal text, so 4.5f becomes "4.5". Both keys are spelled
     * "ratting", and those strings are what the body carries.
     */
    @FormUrlEncoded
    @POST("api/command_feedback")
    Call<ApiResponse4> sendCommandFeedback(
            @Header("Authorization") String token,
            @Field("command_id") int commandId,
            @Field("ratting") float rating,
            @Field("ratting_desc") String feedback
    );

    /**
     * Removal keyed by chat_id through a GET query. There is no body.
     */
    @GET("api/delete_chat")
    Call<ApiResponse4> deleteChat(
            @Header("Authorization") String token,
            @Query("chat_id") int chatId
    );

    /**
     * Reads status for one package_id.
     */
    @GET("api/get-send-package-status")
    Call<PackageStatusResponse> getSendPackageStatus(
            @Header("Authorization") String token,
            @Query("package_id") int packageId
    );

    /**
     * Sent without an Authorization header.
     */
    @GET("api/language_translation")
    Call<LanguageTranslationResponse> getLanguageTranslations();

    /**
     * Looks up one record by punishment_id.
     */
    @GET("api/punishment_detail")
    Call<PunishmentDetailResponse> getPunishmentDetail(
            @Header("Authorization") String token,
            @Query("punishment_id") int punishmentId
    );

    /**
     * Uses the propose_user_id key, the same key as acceptPropose and rejectPropose.
     */
    @GET("api/end_connection")
    Call<ApiResponse4> endConnection(
            @Header("Authorization") String token,
            @Query("propose_user_id") int proposeUserId
    );

    /**
     * Unlike getBuyPresentPurchaseLink, this path is relative and keeps any path segment of the
     * base URL.
     */
    @GET("api/get-send-package-purchase-link")
    Call<PurchaseLinkResponse> getSendPackagePurchaseLink(
            @Header("Authorization") String token,
            @Query("package_id") int packageId,
            @Query("payment_type") String paymentType
    );

    /**
     * Sends only the user id and the message. There is no exclusivity flag field here.
     */
    @FormUrlEncoded
    @POST("api/request_for_exclusive")
    Call<ApiResponse4> requestExclusive(
            @Header("Authorization") String token,
            @Field("propose_user_id") int proposeUserId,
            @Field("propose_message") String message
    );

    /**
     * The caller supplies the whole body. The reply is parsed as LoginInfo, the same type
     * verifyMobileOtp returns.
     */
    @POST("api/question_save_answer")
    Call<LoginInfo> saveQuestionAnswer(
            @Header("Authorization") String token,
            @Body RequestBody jsonBody
    );

    /**
     * History for one punishment_user_id. deletePunishmentHistory needs both that id and a
     * punishment_id.
     */
    @GET("api/get_punishment_history")
    Call<PunishmentHistoryResponse> getPunishmentHistory(
            @Header("Authorization") String token,
            @Query("punishment_user_id") int punishmentUserId
    );

    /**
     * Paged by the page int and filtered by the device id.
     */
    @GET("api/get_lovedevice_request_sent")
    Call<LovedeviceRequestSentResponse> getLovedeviceRequestSent(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int lovesenseDeviceId,
            @Query("page") int page
    );

    /**
     * Same request shape as logout: the header plus a token_val form field, on a different path.
     */
    @FormUrlEncoded
    @POST("api/close_account")
    Call<ApiResponse4> closeAccount(
            @Header("Authorization") String token,
            @Field("token_val") String tokenValue
    );

    /**
     * Three query parameters. A null payment_type is left out while both int ids are always sent.
     */
    @GET("api/get-gift-card-purchase-link")
    Call<PurchaseLinkResponse> getGiftCardPurchaseLink(
            @Header("Authorization") String token,
            @Query("gift_card_type_id") int giftCardTypeId,
            @Query("user_id") int userId,
            @Query("payment_type") String paymentType
    );

    /**
     * A header-only GET returning the ExclusiveStatusResponse type.
     */
    @GET("api/user_is_exclusively_connected")
    Call<ExclusiveStatusResponse> getExclusiveStatus(@Header("Authorization") String token);

    /**
     * The photo id is sent under the key "id". deleteMyPhoto uses the same key, as a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("api/user_make_photo_to_avatart")
    Call<ApiResponse> makePhotoAvatar(
            @Header("Authorization") String token,
            @Field("id") int photoId
    );

    /**
     * command_id is a String here, whereas the other command calls take an int, so the caller
     * passes 42 as "42". A null id removes the key.
     */
    @FormUrlEncoded
    @POST("api/command_complete")
    Call<ApiResponse4> completeCommand(
            @Header("Authorization") String token,
            @Field("command_id") String commandId,
            @Field("proof_pic_url") String proofPicUrl
    );

    /**
     * The path spelling, "recieve" included, is what the request uses.
     */
    @GET("api/get-recieve-package-list")
    Call<PackageListResponse> getReceivedPackageList(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * Asks for the location of the user_id given. updateLocation posts the caller's own
     * coordinates.
     */
    @GET("api/user_location")
    Call<UserLocationResponse> getUserLocation(
            @Header("Authorization") String token,
            @Query("user_id") int userId
    );

    /**
     * Returns the same PhotoResponse type as getOtherUserPhotos, which adds a user_id query.
     */
    @GET("api/user_my_photo")
    Call<PhotoResponse> getMyPhotos(@Header("Authorization") String token);

    /**
     * Counterpart of unblockUser, with the same blocked_user_id key.
     */
    @GET("api/block_user")
    Call<ApiResponse4> blockUser(
            @Header("Authorization") String token,
            @Query("blocked_user_id") int blockedUserId
    );

    /**
     * Looks up a single command by command_id.
     */
    @GET("api/command_detail")
    Call<CommandDetailResponse> getCommandDetail(
            @Header("Authorization") String token,
            @Query("command_id") int commandId
    );

    /**
     * The pin is a String, so leading zeros survive: "0042" is sent as four characters, while an
     * int would have sent 42.
     */
    @FormUrlEncoded
    @POST("api/user_pin_save")
    Call<ApiResponse> savePin(
            @Header("Authorization") String token,
            @Field("pin") String pin
    );

    /**
     * Filters connections by the device id and paginates with page.
     */
    @GET("api/my_connection_for_lovedevice")
    Call<ConnectionListResponse> getMyConnectionForLovedevice(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int lovesenseDeviceId,
            @Query("page") int page
    );

    /**
     * Sends an int current_app code and the timezone as text. A null timezone drops that key.
     */
    @FormUrlEncoded
    @POST("api/user_update_current_app")
    Call<ApiResponse4> updateCurrentApp(
            @Header("Authorization") String token,
            @Field("current_app") int currentApp,
            @Field("current_timezone") String timezone
    );

    /**
     * The fullest user_update_profile variant. Its four int keys are always in the body. A String
     * key appears only when non-null, so passing null leaves the key out instead of sending an
     * empty value.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<ApiResponse> updateAddressProfile(
            @Header("Authorization") String token,
            @Field("is_address_update") int isAddressUpdate,
            @Field("nick_name") String nickname,
            @Field("language") int languageId,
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
            @Field("privacy3") int privacy3
    );

    /**
     * Looks up one notification by notification_id.
     */
    @GET("api/get_notification_detail")
    Call<NotificationDetailResponse> getNotificationDetail(
            @Header("Authorization") String token,
            @Query("notification_id") int notificationId
    );

    /**
     * Reads the note kept for note_user_id. addNote and deleteNotePhoto use the same key.
     */
    @GET("api/note_get")
    Call<NoteResponse> getNote(
            @Header("Authorization") String token,
            @Query("note_user_id") int noteUserId
    );

    /**
     * A paged list, with the same shape as getReceivedPresents.
     */
    @GET("api/get-sent-presents-list")
    Call<PresentListResponse> getSentPresents(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * Fetches the RelationshipResponse for the given user_id.
     */
    @GET("api/relationship")
    Call<RelationshipResponse> getRelationship(
            @Header("Authorization") String token,
            @Query("user_id") int userId
    );

    /**
     * Unpaged and unfiltered, unlike getRejectedByOther, which takes a search keyword, an order
     * and a page.
     */
    @GET("api/propose_rejected_list_by_me")
    Call<RejectedByMeResponse> getRejectedByMe(@Header("Authorization") String token);

    /**
     * Posts a single hide_val string to its own path.
     */
    @FormUrlEncoded
    @POST("api/user_hide_val_save")
    Call<ApiResponse> updateHideValue(
            @Header("Authorization") String token,
            @Field("hide_val") String hideVal
    );

    /**
     * Sends the code under the key email_otp, while the other verify calls use "otp".
     */
    @FormUrlEncoded
    @POST("api/user_verification_code_email")
    Call<ApiResponse4> verifyEmailOtp(
            @Header("Authorization") String token,
            @Field("email_otp") String otp
    );

    /**
     * Posts the user id and the device id as two form ints.
     */
    @FormUrlEncoded
    @POST("api/share_lovedevice")
    Call<ApiResponse3> shareLovedevice(
            @Header("Authorization") String token,
            @Field("user_id") int userId,
            @Field("lovesense_device_id") int lovesenseDeviceId
    );

    /**
     * The delete is a GET with the device id in the query.
     */
    @GET("api/lovedevice_delete")
    Call<ApiResponse3> deleteLovedevice(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int lovesenseDeviceId
    );

    /**
     * A multipart twin of sendPitch on the same path. The receiver id is a RequestBody, so the
     * caller wraps the number as text before passing it.
     */
    @Multipart
    @POST("api/pitch")
    Call<ApiResponse4> sendPitchWithFile(
            @Header("Authorization") String token,
            @Part("receiver_user_id") RequestBody receiverId,
            @Part("title") RequestBody title,
            @Part MultipartBody.Part file
    );

    /**
     * The type query is a String and is dropped when null. markAllNotificationsRead takes the same
     * key.
     */
    @GET("api/get_notification_list")
    Call<NotificationListResponse> getNotificationList(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("type") String type
    );

    /**
     * Looks up status by gift_card_transaction_id.
     */
    @GET("api/get-gift-card-purchase-status")
    Call<GiftCardStatusResponse> getGiftCardPurchaseStatus(
            @Header("Authorization") String token,
            @Query("gift_card_transaction_id") int giftCardTransactionId
    );

    /**
     * A header-only GET returning the LovedeviceListResponse type.
     */
    @GET("api/lovedevice_list")
    Call<LovedeviceListResponse> getLovedeviceList(@Header("Authorization") String token);

    /**
     * Sent without an Authorization header.
     */
    @GET("api/list_of_feels")
    Call<FeelsData> getFeelsList();

    /**
     * Retrofit percent-encodes the query values, so the caller passes raw keyword text. A null
     * keyword or order_type is omitted and page is always sent.
     */
    @GET("api/favorite_list")
    Call<FavoriteListResponse> getFavoriteList(
            @Header("Authorization") String token,
            @Query("search_keyword") String keyword,
            @Query("order_type") String orderType,
            @Query("page") int page
    );

    /**
     * The received counterpart of getSentPresents.
     */
    @GET("api/get-recieved-presents-list")
    Call<PresentListResponse> getReceivedPresents(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * A single package_for_user_id query parameter.
     */
    @GET("api/send-package-request")
    Call<ApiResponse4> sendPackageRequest(
            @Header("Authorization") String token,
            @Query("package_for_user_id") int userId
    );

    /**
     * The leading slash resolves against the host root, as in getBuyPresentPurchaseLink. The
     * response type comes from the presents package, not from the model package the other calls
     * use.
     */
    @GET("/api/get-buy-present-status")
    Call<BuyPresentStatusResponse> getBuyPresentStatus(
            @Header("Authorization") String token,
            @Query("buy_present_id") int buyPresentId
    );

    /**
     * The status int is always sent, so every request filters by some status value.
     * getCommandListReceived has the same parameters.
     */
    @GET("api/command_list_sent")
    Call<CommandListResponse> getCommandListSent(
            @Header("Authorization") String token,
            @Query("user_id") int userId,
            @Query("command_status") int status,
            @Query("page") int page
    );

    /**
     * Looks up by title id and returns the GiftCard2 type.
     */
    @GET("api/get-gift-card-code-type-by-title-id")
    Call<GiftCard2> getGiftCardCodeTypeByTitle(
            @Header("Authorization") String token,
            @Query("gift_card_title_id") int titleId
    );

    /**
     * The two ids are always sent, while a null size is left out of the query.
     */
    @GET("api/send-buy-present-request")
    Call<ApiResponse4> sendBuyPresentRequest(
            @Header("Authorization") String token,
            @Query("present_for_user_id") int userId,
            @Query("product_id_from_woocommerce") int productId,
            @Query("size") String size
    );

    /**
     * Sends the address keys and the update flag only, leaving out the name, language, birthdate,
     * feel, about-me and privacy keys that updateAddressProfile includes.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<ApiResponse> updateAddressProfileShort(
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
     * Like sendCommand but keyed by command_id. It has no receiver and no saved-command id.
     */
    @FormUrlEncoded
    @POST("api/command_edit")
    Call<ApiResponse4> editCommand(
            @Header("Authorization") String token,
            @Field("command_id") int commandId,
            @Field("title") String title,
            @Field("description") String description,
            @Field("proof") int proof,
            @Field("deadline") String deadline,
            @Field("alert") int alert,
            @Field("minutes_before") String minutesBefore,
            @Field("save_command_list") int saveToList
    );

    /**
     * A header-only GET returning the QuestionListResponse type.
     */
    @GET("api/question_get_all")
    Call<QuestionListResponse> getQuestions(@Header("Authorization") String token);

    /**
     * A paged call whose reply is the DominasPaging type.
     */
    @GET("api/favorite_list_by_other")
    Call<DominasPaging> getFavoriteListByOther(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * Takes no Authorization argument. Only the mobile number and the otp are posted, and the
     * reply is LoginInfo.
     */
    @FormUrlEncoded
    @POST("api/user_verification_code")
    Call<LoginInfo> verifyMobileOtp(
            @Field("mobile_number") String mobile,
            @Field("otp") String otp
    );

    /**
     * Posts only the location_frequency int to user_update_profile.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<ApiResponse> updateLocationFrequency(
            @Header("Authorization") String token,
            @Field("location_frequency") int frequency
    );

    /**
     * Same fields as editZone without zone_id. The same double and float text conversion applies
     * to the coordinates and the distance.
     */
    @FormUrlEncoded
    @POST("api/save-zone")
    Call<ApiResponse3> saveZone(
            @Header("Authorization") String token,
            @Field("for_user_id") int forUserId,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("title") String title,
            @Field("distance") float distance,
            @Field("type") int type,
            @Field("action_type") int actionType,
            @Field("when") int when,
            @Field("frequency") int frequency,
            @Field("frequency_unit_time") int frequencyUnitTime,
            @Field("frequency_unit_type") int frequencyUnitType
    );

    /**
     * A GET that sends favorite_user_id. removeFavorite takes the same key on its own path.
     */
    @GET("api/favorite_add")
    Call<ApiResponse4> addFavorite(
            @Header("Authorization") String token,
            @Query("favorite_user_id") int favoriteUserId
    );

    /**
     * Mirrors addFavorite, with only the path differing.
     */
    @GET("api/favorite_remove")
    Call<ApiResponse4> removeFavorite(
            @Header("Authorization") String token,
            @Query("favorite_user_id") int favoriteUserId
    );

    /**
     * Posts only avatar_url to user_update_profile.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<ApiResponse> updateAvatar(
            @Header("Authorization") String token,
            @Field("avatar_url") String avatarUrl
    );

    /**
     * Mirrors acceptPropose, keyed by the same propose_user_id.
     */
    @GET("api/propose_reject")
    Call<ApiResponse4> rejectPropose(
            @Header("Authorization") String token,
            @Query("propose_user_id") int proposeUserId
    );

    /**
     * A GET carrying propose_user_id as a query parameter.
     */
    @GET("api/propose_accept")
    Call<ApiResponse4> acceptPropose(
            @Header("Authorization") String token,
            @Query("propose_user_id") int proposeUserId
    );

    /**
     * Takes the same order_type and page parameters as listConnectionsAndChat, on a different
     * path.
     */
    @GET("api/my_connection")
    Call<ConnectionListResponse> getMyConnections(
            @Header("Authorization") String token,
            @Query("order_type") String orderType,
            @Query("page") int page
    );

    /**
     * Sent without an Authorization header.
     */
    @GET("api/current_version")
    Call<AppVersionInfo> getCurrentVersion();

    /**
     * One endpoint for both outcomes, chosen by the int status, as in
     * acceptRejectBuyPresentRequest.
     */
    @GET("api/send-package-request-accept-reject")
    Call<ApiResponse4> acceptRejectPackageRequest(
            @Header("Authorization") String token,
            @Query("package_id") int packageId,
            @Query("status") int status
    );

    /**
     * Posts the email address on its own path, apart from sendEmailVerificationForNewEmail.
     */
    @FormUrlEncoded
    @POST("api/user_send_verification_code_email")
    Call<ApiResponse4> sendEmailVerificationCode(
            @Header("Authorization") String token,
            @Field("email") String email
    );

    /**
     * Posts both the otp and the email. A null in either drops that key.
     */
    @FormUrlEncoded
    @POST("api/verify_code_for_new_email")
    Call<ApiResponse4> verifyNewEmailCode(
            @Header("Authorization") String token,
            @Field("otp") String otp,
            @Field("email") String email
    );

    /**
     * The caller builds the whole body. sendPitchWithFile targets the same path as multipart.
     */
    @POST("api/pitch")
    Call<ApiResponse4> sendPitch(
            @Header("Authorization") String token,
            @Body RequestBody jsonBody
    );

    /**
     * A null type is left out of the query, while page is always sent.
     */
    @GET("api/user_list_for_pitch")
    Call<MatchesResponse> listUsersForPitch(
            @Header("Authorization") String token,
            @Query("type") String type,
            @Query("page") int page
    );

    /**
     * Filters by user_id and paginates with page.
     */
    @GET("api/get_others_lovedevice_controlled_by_me")
    Call<ControlledDevicesResponse> getOthersLovedeviceControlled(
            @Header("Authorization") String token,
            @Query("user_id") int userId,
            @Query("page") int page
    );

    /**
     * A null keyword or order_type is omitted. Retrofit encodes the values it does send.
     */
    @GET("api/propose_rejected_list_by_other")
    Call<RejectedByOtherResponse> getRejectedByOther(
            @Header("Authorization") String token,
            @Query("search_keyword") String keyword,
            @Query("order_type") String orderType,
            @Query("page") int page
    );

    /**
     * All three values are primitives and always sent, so a caller without permission still has to
     * pass some coordinates. The doubles use the same text conversion as in the zone calls.
     */
    @FormUrlEncoded
    @POST("api/user_update_location")
    Call<ApiResponse4> updateLocation(
            @Header("Authorization") String token,
            @Field("has_location_permission") int hasLocationPermission,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude
    );

    /**
     * A distinct path from deleteCommand, for saved entries keyed by command_id.
     */
    @GET("api/command_delete_saved")
    Call<ApiResponse4> deleteSavedCommand(
            @Header("Authorization") String token,
            @Query("command_id") int commandId
    );

    /**
     * A header-only GET returning the ProposeListResponse type.
     */
    @GET("api/propose_list")
    Call<ProposeListResponse> getProposeList(@Header("Authorization") String token);

    /**
     * Sends the caller's RequestBody as is, with its own content type.
     */
    @POST("api/question_save_suggestion_bdsm_profile")
    Call<ApiResponse4> saveBdsmSuggestion(
            @Header("Authorization") String token,
            @Body RequestBody jsonBody
    );

    /**
     * Sends the mobile number together with the otp.
     */
    @FormUrlEncoded
    @POST("api/verify_code_for_new_mobile")
    Call<ApiResponse4> verifyNewMobileOtp(
            @Header("Authorization") String token,
            @Field("mobile_number") String mobile,
            @Field("otp") String otp
    );

    /**
     * A GET that sends zone_id, the same key editZone uses.
     */
    @GET("api/remove-zone")
    Call<ApiResponse3> removeZone(
            @Header("Authorization") String token,
            @Query("zone_id") int zoneId
    );

    /**
     * Filters by the device id and paginates with page.
     */
    @GET("api/my_lovedevice_controlled_by_others")
    Call<ControlledByOthersResponse> getMyLovedeviceControlledByOthers(
            @Header("Authorization") String token,
            @Query("lovesense_device_id") int lovesenseDeviceId,
            @Query("page") int page
    );

    /**
     * A header-only GET returning the BlockListResponse type.
     */
    @GET("api/block_list")
    Call<BlockListResponse> getBlockList(@Header("Authorization") String token);

    /**
     * A header-only GET with no parameters.
     */
    @GET("api/user_forgot_pin")
    Call<ApiResponse4> forgotPin(@Header("Authorization") String token);

    /**
     * A header-only GET returning the GiftCardShopModel type.
     */
    @GET("api/get-gift-card-shops-list")
    Call<GiftCardShopModel> getGiftCardShops(@Header("Authorization") String token);

    /**
     * The reply is parsed as GiftCardListResponse, the type this interface also uses for this
     * call's result.
     */
    @GET("api/subscribe_paymenttypes")
    Call<GiftCardListResponse> getSubscriptionPaymentTypes(@Header("Authorization") String token);

    /**
     * Same parameters as getCommandListSent, on the receive path.
     */
    @GET("api/command_list_receive")
    Call<CommandListResponse> getCommandListReceived(
            @Header("Authorization") String token,
            @Query("user_id") int userId,
            @Query("command_status") int status,
            @Query("page") int page
    );

    /**
     * Posts the language and notify_me ints to user_update_profile.
     */
    @FormUrlEncoded
    @POST("api/user_update_profile")
    Call<ApiResponse> updateLanguageNotify(
            @Header("Authorization") String token,
            @Field("language") int languageId,
            @Field("notify_me") int notifyMe
    );

    /**
     * Needs both the user id and the punishment id. Both are ints and always in the query.
     */
    @GET("api/delete_punishment_history")
    Call<ApiResponse4> deletePunishmentHistory(
            @Header("Authorization") String token,
            @Query("punishment_user_id") int punishmentUserId,
            @Query("punishment_id") int punishmentId
    );

    /**
     * A paged chat list keyed only by page.
     */
    @GET("api/get_chat_list")
    Call<ChatListResponse> getChatList(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * The received counterpart of getSentGiftCards, with the same response type.
     */
    @GET("api/get-recieve-gift-card-list")
    Call<GiftCardListResponse2> getReceivedGiftCards(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * Returns the ListResponse type, paged by page.
     */
    @GET("api/get_lovedevice_request_recieve")
    Call<ListResponse> getLovedeviceRequestsReceived(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * A null keyword or order_type is omitted from the query, while page is always present.
     */
    @GET("api/user_list_proposed_matches")
    Call<MatchesResponse> getProposedMatches(
            @Header("Authorization") String token,
            @Query("search_keyword") String keyword,
            @Query("order_type") String orderType,
            @Query("page") int page
    );

    /**
     * A header-only GET, unpaged like getReceivedPitches.
     */
    @GET("api/pitch_sent")
    Call<PitchListResponse> getPitchesSent(@Header("Authorization") String token);

    /**
     * Five query parameters on a GET. A null plan_days, payment_type or voucher_code is left out,
     * while both ids are always sent.
     */
    @GET("api/subscribe_plan")
    Call<SubscribePlanResponse> subscribePlan(
            @Header("Authorization") String token,
            @Query("plan_id") int planId,
            @Query("user_id") int userId,
            @Query("plan_days") String planDays,
            @Query("payment_type") String paymentType,
            @Query("voucher_code") String voucherCode
    );

    /**
     * A null voucher_code leaves the request with no query string at all.
     */
    @GET("api/list_subscription_plan")
    Call<SubscriptionPlanListResponse> getSubscriptionPlans(
            @Header("Authorization") String token,
            @Query("voucher_code") String voucherCode
    );

    /**
     * The sent counterpart of getReceivedPackageList.
     */
    @GET("api/get-sent-package-list")
    Call<PackageListResponse> getSentPackages(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * The two longs go as full decimal digits, with no grouping or exponent.
     */
    @GET("api/my_plan_detail")
    Call<ApiResponse2> getPlanDetail(
            @Header("Authorization") String token,
            @Query("start_date_time") long startTime,
            @Query("end_date_time") long endTime
    );

    /**
     * Posts the command_id together with a deny_reason string.
     */
    @FormUrlEncoded
    @POST("api/command_deny")
    Call<ApiResponse4> denyCommand(
            @Header("Authorization") String token,
            @Field("command_id") int commandId,
            @Field("deny_reason") String reason
    );

    /**
     * Posts only the command_id.
     */
    @FormUrlEncoded
    @POST("api/command_approve")
    Call<ApiResponse4> approveCommand(
            @Header("Authorization") String token,
            @Field("command_id") int commandId
    );

    /**
     * Sends the photo id as the "id" query parameter.
     */
    @GET("api/delete_my_photo")
    Call<ApiResponse4> deleteMyPhoto(
            @Header("Authorization") String token,
            @Query("id") int photoId
    );

    /**
     * Same shape as closeAccount: the header plus a token_val form field.
     */
    @FormUrlEncoded
    @POST("api/user_logout")
    Call<ApiResponse4> logout(
            @Header("Authorization") String token,
            @Field("token_val") String tokenValue
    );

    /**
     * A GET with a String type query, omitted when null.
     */
    @GET("api/read_all_notification")
    Call<ApiResponse3> markAllNotificationsRead(
            @Header("Authorization") String token,
            @Query("type") String type
    );

    /**
     * Keyed by the share request id, with an int request_status that is always sent.
     */
    @FormUrlEncoded
    @POST("api/accept_or_cancel_lovedevice_request")
    Call<ApiResponse3> acceptOrCancelLovedeviceRequest(
            @Header("Authorization") String token,
            @Field("share_lovesense_device_id") int shareRequestId,
            @Field("request_status") int requestStatus
    );

    /**
     * Names the photo by its URL string rather than by a numeric id, together with note_user_id.
     */
    @FormUrlEncoded
    @POST("api/delete-note-photo")
    Call<ApiResponse4> deleteNotePhoto(
            @Header("Authorization") String token,
            @Field("photo") String photoUrl,
            @Field("note_user_id") int noteUserId
    );

    /**
     * A null photo_url drops that key, so a text-only note is sent without it.
     */
    @FormUrlEncoded
    @POST("api/note_add")
    Call<NoteAddResponse> addNote(
            @Header("Authorization") String token,
            @Field("note_user_id") int noteUserId,
            @Field("note") String note,
            @Field("photo_url") String photoUrl
    );

    /**
     * The sent counterpart of getReceivedGiftCards.
     */
    @GET("api/get-sent-gift-card-list")
    Call<GiftCardListResponse2> getSentGiftCards(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    /**
     * Returns ApiResponse, the same type getUserMatchDetail and getMyProfile return.
     */
    @GET("api/user_other_profile")
    Call<ApiResponse> getOtherUserProfile(
            @Header("Authorization") String token,
            @Query("user_id") int userId
    );

    /**
     * Same fields as registerDominantFemale on another path, sent without an Authorization header.
     */
    @FormUrlEncoded
    @POST("api/user_register_submissive_male")
    Call<RegisterResponse> registerSubmissiveMale(
            @Field("nick_name") String nickname,
            @Field("mobile_number") String mobileNumber,
            @Field("voucher_code") String voucherCode
    );

    /**
     * Multipart with a single file part, parsed as TokenResponse.
     */
    @Multipart
    @POST("api/upload_file_chat")
    Call<TokenResponse> uploadChatFile(
            @Header("Authorization") String token,
            @Part MultipartBody.Part file
    );

    /**
     * Returns the PhotoResponse type for the given user_id.
     */
    @GET("api/user_other_photo")
    Call<PhotoResponse> getOtherUserPhotos(
            @Header("Authorization") String token,
            @Query("user_id") int userId
    );

    /**
     * Looks up the points for one punishment_user_id.
     */
    @GET("api/punishment_point_get")
    Call<PunishmentPointResponse> getPunishmentPoints(
            @Header("Authorization") String token,
            @Query("punishment_user_id") int punishmentUserId
    );

    /**
     * Looks up the match detail for one user_id and parses it as ApiResponse.
     */
    @GET("api/user_match_detail")
    Call<ApiResponse> getUserMatchDetail(
            @Header("Authorization") String token,
            @Query("user_id") int userId
    );

    /**
     * Looks up the ChatIdResponse for the given user_id.
     */
    @GET("api/get_chat_id")
    Call<ChatIdResponse> getChatId(
            @Header("Authorization") String token,
            @Query("user_id") int userId
    );


}

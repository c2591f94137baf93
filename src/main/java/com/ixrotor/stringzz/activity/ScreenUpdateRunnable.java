/*
 * Copies model data that an activity already holds into that activity's views, with one switch
 * branch per screen. run casts the stored BaseActivity to the subclass that its caseId stands for,
 * then sets text, visibility, icons, Glide image loads and, for a video proof, an ExoPlayer media
 * source. Case 12 passes the profile-edit form to populateProfileFields, and the default branch
 * ends by asking the activity's apiManager for match details. Apart from case 2's check on user,
 * the user and command objects read below are dereferenced without null tests, so they must be set
 * before run executes.
 */
package com.ixrotor.stringzz.activity;

import android.net.Uri;
import android.view.Menu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.FeelInfo;
import com.ixrotor.stringzz.model.LocationFrequencyModel;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import helpers.IoUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Fills in the views of the activity selected by caseId.
 */
public final class ScreenUpdateRunnable implements Runnable {
    /**
     * Chooses the branch in run and so the subclass the stored activity is cast to; values 0 to 12
     * have their own branch and every other value is treated as a UserProfileActivity. A caseId
     * that does not match the real activity type makes run throw ClassCastException.
     */
    public final int caseId;
    /**
     * Held as the shared BaseActivity type and cast inside each branch; run and
     * populateProfileFields read its public view and model fields directly.
     */
    public final BaseActivity activity;

    public ScreenUpdateRunnable(BaseActivity baseActivity, int caseId) {
        this.caseId = caseId;
        this.activity = baseActivity;
    }

    /**
     * Called only from case 12. Fills the profile-edit form of an UpdateProfileActivity from its
     * userDetails, which must be non-null, then lines up its calendar, country spinner and three
     * privacy labels with the stored values.
     */
    private final void populateProfileFields() {
        UpdateProfileActivity updateProfileActivity = (UpdateProfileActivity) this.activity;
        
        // Set language preference
        if (updateProfileActivity.userDetails.getLanguage() == 0) {
            // A language value of 0 selects English; every other value, including unexpected ones,
            // selects Dutch, and the two buttons are always set opposite to each other.
            updateProfileActivity.rbEnglish.setChecked(true);
            updateProfileActivity.rbDutch.setChecked(false);
        } else {
            updateProfileActivity.rbEnglish.setChecked(false);
            updateProfileActivity.rbDutch.setChecked(true);
        }
        
        // Populate basic user information
        updateProfileActivity.tvBirthdate.setText("" + updateProfileActivity.userDetails.getBirthdate());
        // Objects.toString with an empty default shows a null field as blank, whereas the "" +
        // concatenation used for the birth date just above shows a null as the text "null".
        updateProfileActivity.etPlaceOfResidence.setText(Objects.toString(updateProfileActivity.userDetails.getPlaceResidence(), ""));
        updateProfileActivity.etCity.setText(Objects.toString(updateProfileActivity.userDetails.getCity(), ""));
        updateProfileActivity.etNumber.setText(Objects.toString(updateProfileActivity.userDetails.getHouseNo(), ""));
        updateProfileActivity.etPostcode.setText(Objects.toString(updateProfileActivity.userDetails.getPostCode(), ""));
        
        // Handle nickname
        if (updateProfileActivity.userDetails.getNickName() != null && updateProfileActivity.userDetails.getNickName().length() > 0) {
            // Reached only for a non-null, non-empty nickname; a null or empty one clears the
            // field rather than leaving earlier text in it.
            updateProfileActivity.etNickName.setText("" + updateProfileActivity.userDetails.getNickName());
        } else {
            updateProfileActivity.etNickName.setText("");
        }
        
        updateProfileActivity.etAboutMe.setText("" + updateProfileActivity.userDetails.getAbout_me());
        updateProfileActivity.etStreet.setText(Objects.toString(updateProfileActivity.userDetails.getStreet(), ""));
        
        // Select feel from spinner
        for (int i = 0; i < updateProfileActivity.feelsList.size(); i++) {
            // The stored feel is the feel's id, as AppUtils.getFeelLabel reads it. With no match,
            // the spinner keeps its current selection.
            if (("" + ((FeelInfo) updateProfileActivity.feelsList.get(i)).getId()).equalsIgnoreCase(updateProfileActivity.userDetails.getFeel())) {
                // The loop has no break, so if several feels share the stored id the last one
                // wins; the comparison ignores case, and a null stored feel never matches because
                // equalsIgnoreCase returns false for null.
                updateProfileActivity.spinFeel.setSelection(i);
            }
        }
        
        // Load profile image
        Glide.with(updateProfileActivity).load(updateProfileActivity.userDetails.getAvatar()).placeholder(R.drawable.placeholder).into(updateProfileActivity.ivProfile);
        
        // Set birth date in calendar
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // With the "yyyy-MM-dd" pattern above, a birth date of "1990-04-15" parses to 15 April
        // 1990.
        Date birthDate;
        try {
            // Any exception from parsing, such as text that does not fit the pattern, is printed
            // and swallowed, leaving birthDate null.
            birthDate = dateFormat.parse(updateProfileActivity.userDetails.getBirthdate());
        } catch (Exception e) {
            e.printStackTrace();
            birthDate = null;
        }
        // On a failed parse the calendar is not touched, so it keeps whatever date it already
        // held.
        if (birthDate != null) {
            updateProfileActivity.calendar.setTime(birthDate);
        }
        // Runs after the calendar update, so anything it reads from the activity's calendar
        // already reflects the parsed birth date.
        UpdateProfileActivity.refreshBirthdate(updateProfileActivity);
        
        // Set country phone code
        if (updateProfileActivity.userDetails.getCountryCode() != null) {
            // A null country code leaves the spinner as it is; a non-numeric code such as an empty
            // string makes Integer.parseInt throw NumberFormatException, which nothing here
            // catches.
            updateProfileActivity.spinCountry.setCountryForPhoneCode(Integer.parseInt(updateProfileActivity.userDetails.getCountryCode()));
        }
        
        // Configure privacy settings for different fields
        updateProfileActivity.dobPrivacy = updateProfileActivity.userDetails.getPrivacy1();
        ((TextView) updateProfileActivity.viewPrivacyDob.findViewById(R.id.tvPrivacy)).setText("" + Utils.getPrivacyText(updateProfileActivity, updateProfileActivity.dobPrivacy));
        
        // Like privacy1 for the birth date just above, privacy2 is kept in the activity's
        // cityPrivacy field and also shown through Utils.getPrivacyText in the city row's
        // tvPrivacy label.
        updateProfileActivity.cityPrivacy = updateProfileActivity.userDetails.getPrivacy2();
        ((TextView) updateProfileActivity.viewPrivacyCity.findViewById(R.id.tvPrivacy)).setText("" + Utils.getPrivacyText(updateProfileActivity, updateProfileActivity.cityPrivacy));
        
        // privacy3 pairs with the street row in the same way; each row view is searched for its
        // own tvPrivacy child, so the three labels stay separate.
        updateProfileActivity.streetPrivacy = updateProfileActivity.userDetails.getPrivacy3();
        ((TextView) updateProfileActivity.viewPrivacyStreet.findViewById(R.id.tvPrivacy)).setText("" + Utils.getPrivacyText(updateProfileActivity, updateProfileActivity.streetPrivacy));
    }

    /**
     * Dispatches on caseId; each branch casts the activity, fills its views from its model object
     * and returns. The local text starts empty, seeds the name builders in several cases and is
     * reused by the default branch to hold the looked-up location-frequency label.
     */
    @Override
    public final void run() {
        TextView textView;
        StringBuilder sb;
        int caseId = this.caseId;
        String text = "";
        switch (caseId) {
            // Cases 0, 7, 9 and 10 share one layout: name through IoUtils.bindUserName, feel
            // label, age label, city and avatar; they differ only in activity type and in reading
            // user or currentUser.
            case 0:
                AddNotesActivity addNotesActivity = (AddNotesActivity) this.activity;
                TextView notesNameView = addNotesActivity.tvName;
                StringBuilder notesNameBuilder = new StringBuilder(text);
                IoUtils.bindUserName(addNotesActivity.user, notesNameBuilder, notesNameView);
                addNotesActivity.tvFeel.setText("" + AppUtils.getFeelLabel(addNotesActivity.context, addNotesActivity.user.getFeel()));
                // Age comes straight from the user's getAge and is joined to the lbl_age string
                // with a space, so an age of 27 reads as that label, a space and 27.
                addNotesActivity.tvAge.setText(addNotesActivity.getString(R.string.lbl_age) + " " + addNotesActivity.user.getAge());
                // A null city is shown as the text "null", since the empty-string prefix only
                // forces conversion to String.
                addNotesActivity.tvCity.setText("" + addNotesActivity.user.getCity());
                // Glide shows R.drawable.placeholder in ivProfile until the avatar has loaded.
                Glide.with(addNotesActivity).load(addNotesActivity.user.getAvatar()).placeholder(R.drawable.placeholder).into(addNotesActivity.ivProfile);
                return;
            case 1:
                ChatActivity chatActivity = (ChatActivity) this.activity;
                // optionsMenu may still be null, so the report item is only toggled when a menu is
                // stored; planType 0 shows it and any other plan type hides it.
                Menu menu = chatActivity.optionsMenu;
                if (menu != null) {
                    if (chatActivity.planType == 0) {
                        menu.findItem(R.id.chat_report).setVisible(true);
                    } else {
                        menu.findItem(R.id.chat_report).setVisible(false);
                    }
                }
                // The panels follow a priority order: planType 1 shows the blocked panel with an
                // unblock link, otherwise messageLimit 1 shows it without the link, otherwise
                // chatStatus 1 shows the frozen panel, and only when none applies is the send bar
                // visible. For example planType 0, messageLimit 1 and chatStatus 1 give the
                // blocked panel without unblock while the frozen panel stays hidden. The numbers
                // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
                if (chatActivity.planType == 1) {
                    chatActivity.llFrozen.setVisibility(8);
                    chatActivity.llUpgradePlan.setVisibility(8);
                    chatActivity.llBlocked.setVisibility(0);
                    chatActivity.llSendMessage.setVisibility(8);
                    chatActivity.tvUnblockUser.setVisibility(0);
                    chatActivity.tvBlockMessage.setText("" + chatActivity.getString(R.string.lbl_blocked_unblock_user));
                } else if (chatActivity.messageLimit == 1) {
                    chatActivity.llFrozen.setVisibility(8);
                    chatActivity.llUpgradePlan.setVisibility(8);
                    chatActivity.llBlocked.setVisibility(0);
                    chatActivity.llSendMessage.setVisibility(8);
                    chatActivity.tvUnblockUser.setVisibility(8);
                    chatActivity.tvBlockMessage.setText("" + chatActivity.getString(R.string.lbl_blocked));
                } else if (chatActivity.chatStatus == 1) {
                    chatActivity.llFrozen.setVisibility(0);
                    chatActivity.llUpgradePlan.setVisibility(8);
                    chatActivity.llBlocked.setVisibility(8);
                    chatActivity.llSendMessage.setVisibility(8);
                    // The frozen text depends on the logged-in user's gender: 0 gets
                    // lbl_chat_freeze_status, any other value the male frozen message.
                    if (chatActivity.loggedInUser.getGender() == 0) {
                        chatActivity.tvFrozenMessage.setText("" + chatActivity.getString(R.string.lbl_chat_freeze_status));
                    } else {
                        chatActivity.tvFrozenMessage.setText("" + chatActivity.getString(R.string.lbl_male_frozen_message));
                    }
                } else {
                    chatActivity.llFrozen.setVisibility(8);
                    chatActivity.llUpgradePlan.setVisibility(8);
                    chatActivity.llBlocked.setVisibility(8);
                    chatActivity.llSendMessage.setVisibility(0);
                }
                return;
            case 2:
                ChatMediaActivity chatMediaActivity = (ChatMediaActivity) this.activity;
                // With no user loaded the branch changes nothing; both paths simply return.
                if (chatMediaActivity.user != null) {
                    TextView mediaNameView = chatMediaActivity.tvName;
                    StringBuilder mediaNameBuilder = new StringBuilder(text);
                    IoUtils.bindUserName(chatMediaActivity.user, mediaNameBuilder, mediaNameView);
                    // Unlike most branches this loads through the activity's context field rather
                    // than the activity itself.
                    Glide.with(chatMediaActivity.context).load(chatMediaActivity.user.getAvatar()).placeholder(R.drawable.placeholder).into(chatMediaActivity.ivProfile);
                    return;
                }
                return;
            case 3:
                CommandDetailActivity commandDetailActivity = (CommandDetailActivity) this.activity;
                // Always switches to the picture proof layout: hides the document and video views,
                // loads attachmentKey into ivProofPicture and shows both the upload-or-change link
                // and the complete button.
                commandDetailActivity.llProofDocument.setVisibility(8);
                commandDetailActivity.playerView.setVisibility(8);
                commandDetailActivity.llProofPicture.setVisibility(0);
                Glide.with(commandDetailActivity).load(commandDetailActivity.attachmentKey).placeholder(R.drawable.placeholder).into(commandDetailActivity.ivProofPicture);
                commandDetailActivity.tvUploadChangeProof.setVisibility(0);
                commandDetailActivity.tvUploadChangeProof.setText("" + commandDetailActivity.getString(R.string.lbl_upload_change_proof));
                commandDetailActivity.tvComplete.setVisibility(0);
                return;
            case 4:
                // Fills the user header of a ControlPhoneDetailsActivity: name, favourite heart,
                // exclusive badge, plan icon and battery level. The birth date must have at least
                // ten characters laid out as yyyy-MM-dd, or substring throws
                // StringIndexOutOfBoundsException.
                Calendar phoneCalendar = Calendar.getInstance();
                ControlPhoneDetailsActivity controlPhoneDetailsActivity = (ControlPhoneDetailsActivity) this.activity;
                // From "1990-04-15" the substrings are "1990" (characters 0 to 3), "15" (8 to 9)
                // and "04" (5 to 6).
                String phoneYear = controlPhoneDetailsActivity.user.getBirthdate().substring(0, 4);
                String phoneDay = controlPhoneDetailsActivity.user.getBirthdate().substring(8, 10);
                String phoneMonth = controlPhoneDetailsActivity.user.getBirthdate().substring(5, 7);
                // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH.
                phoneCalendar.set(1, Integer.parseInt(phoneYear));
                phoneCalendar.set(2, Integer.parseInt(phoneMonth));
                phoneCalendar.set(5, Integer.parseInt(phoneDay));
                TextView phoneNameView = controlPhoneDetailsActivity.tvUsername;
                StringBuilder phoneNameBuilder = new StringBuilder("");
                IoUtils.bindUserName(controlPhoneDetailsActivity.user, phoneNameBuilder, phoneNameView);
                // isFavorite 1 picks the filled heart; 0 or any other value picks the unfilled
                // one.
                if (controlPhoneDetailsActivity.user.getIsFavorite() == 1) {
                    controlPhoneDetailsActivity.ivFavorite.setImageResource(R.drawable.ic_filled_heart);
                } else {
                    controlPhoneDetailsActivity.ivFavorite.setImageResource(R.drawable.ic_unfilled_heart);
                }
                // The exclusive badge is shown only for isExclusive 1 and otherwise removed from
                // the layout with GONE.
                if (controlPhoneDetailsActivity.user.getIsExclusive() == 1) {
                    controlPhoneDetailsActivity.ivExclusive.setVisibility(0);
                } else {
                    controlPhoneDetailsActivity.ivExclusive.setVisibility(8);
                }
                // The null check runs first, so getPlanName is only called on an existing
                // subscription. With no plan the icon is INVISIBLE (4), keeping its space, rather
                // than GONE.
                if (controlPhoneDetailsActivity.user.getSubscription() == null || controlPhoneDetailsActivity.user.getSubscription().getPlanName().length() <= 0) {
                    controlPhoneDetailsActivity.ivSubscription.setVisibility(4);
                } else {
                    controlPhoneDetailsActivity.ivSubscription.setVisibility(0);
                    // AppUtils.getPlanIcon turns the plan name into the drawable resource id given
                    // to setImageResource.
                    controlPhoneDetailsActivity.ivSubscription.setImageResource(AppUtils.getPlanIcon(controlPhoneDetailsActivity.user.getSubscription().getPlanName()));
                }
                // A battery value of 80 shows as "80%".
                controlPhoneDetailsActivity.tvBatteryPercentage.setText(controlPhoneDetailsActivity.user.getBattery() + "%");
                return;
            case 5:
                DenyCommandActivity denyCommandActivity = (DenyCommandActivity) this.activity;
                // The proof type text is shown only while the command is not complete (isComplete
                // 0); any other value hides it.
                if (denyCommandActivity.command.getIsComplete() == 0) {
                    denyCommandActivity.tvProof.setText("" + Utils.getProofType(denyCommandActivity.context, denyCommandActivity.command.getProof()));
                    denyCommandActivity.tvProof.setVisibility(0);
                } else {
                    denyCommandActivity.tvProof.setVisibility(8);
                }
                denyCommandActivity.tvCommand.setText("" + denyCommandActivity.command.getTitle());
                denyCommandActivity.tvDeadline.setText("" + AppUtils.formatLocalDate(denyCommandActivity.command.getDeadline()));
                denyCommandActivity.tvDescription.setText("" + denyCommandActivity.command.getDescription());
                // When the command has a sender, that sender's nickname and avatar are shown;
                // otherwise the receiving user's are, and getToUser must then be non-null.
                if (denyCommandActivity.command.getFromuser() != null) {
                    denyCommandActivity.tvName.setText("" + denyCommandActivity.command.getFromuser().getNickName());
                    Glide.with(denyCommandActivity.context).load(denyCommandActivity.command.getFromuser().getAvatar()).placeholder(R.drawable.placeholder).into(denyCommandActivity.ivProfile);
                } else {
                    denyCommandActivity.tvName.setText("" + denyCommandActivity.command.getToUser().getNickName());
                    Glide.with(denyCommandActivity.context).load(denyCommandActivity.command.getToUser().getAvatar()).placeholder(R.drawable.placeholder).into(denyCommandActivity.ivProfile);
                }
                // The proof code picks the panel: 0 hides all three proof views, 1 shows a
                // picture, 2 a document row and 3 a video. For any nonzero code a null or empty
                // proofPic returns at once and leaves the three views as they were, and codes
                // other than 0 to 3 also return with them unchanged.
                if (denyCommandActivity.command.getProof() == 0) {
                    denyCommandActivity.llProofDocument.setVisibility(8);
                    denyCommandActivity.playerView.setVisibility(8);
                    denyCommandActivity.llProofPicture.setVisibility(8);
                } else if (denyCommandActivity.command.getProofPic() == null || denyCommandActivity.command.getProofPic().isEmpty()) {
                    return;
                } else {
                    if (denyCommandActivity.command.getProof() == 1) {
                        denyCommandActivity.llProofDocument.setVisibility(8);
                        denyCommandActivity.playerView.setVisibility(8);
                        denyCommandActivity.llProofPicture.setVisibility(0);
                        Glide.with(denyCommandActivity.context).load(denyCommandActivity.command.getProofPic()).into(denyCommandActivity.ivProofPicture);
                        // The picture's click listener is a BackPressClickListener2 built with
                        // case 12 and this runnable.
                        denyCommandActivity.llProofPicture.setOnClickListener(new BackPressClickListener2(12, this));
                        return;
                    } else if (denyCommandActivity.command.getProof() == 2) {
                        denyCommandActivity.llProofDocument.setVisibility(0);
                        denyCommandActivity.playerView.setVisibility(8);
                        denyCommandActivity.llProofPicture.setVisibility(8);
                        denyCommandActivity.tvCheckDocument.setVisibility(0);
                        return;
                    } else if (denyCommandActivity.command.getProof() == 3) {
                        denyCommandActivity.llProofDocument.setVisibility(8);
                        denyCommandActivity.playerView.setVisibility(0);
                        denyCommandActivity.llProofPicture.setVisibility(8);
                        // The video is read from the proofPic URI through a progressive source
                        // whose user agent is built from the app name; prepare starts loading but
                        // setPlayWhenReady(false) keeps it paused until playback is started
                        // elsewhere.
                        String userAgent = Util.getUserAgent(denyCommandActivity.context, denyCommandActivity.context.getString(R.string.ApplicationName));
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(denyCommandActivity.context, userAgent);
                        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(denyCommandActivity.command.getProofPic())));
                        denyCommandActivity.player.setMediaSource(mediaSource);
                        denyCommandActivity.player.prepare();
                        denyCommandActivity.player.setPlayWhenReady(false);
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only when the proof code is 0.
                return;
            case 6:
                MyAccountActivity myAccountActivity = (MyAccountActivity) this.activity;
                TextView accountNameView = myAccountActivity.tvUsername;
                StringBuilder accountNameBuilder = new StringBuilder("");
                IoUtils.bindUserName(myAccountActivity.currentUser, accountNameBuilder, accountNameView);
                myAccountActivity.tvFeel.setText("" + AppUtils.getFeelLabel(myAccountActivity.context, myAccountActivity.currentUser.getFeel()));
                TextView genderView = myAccountActivity.tvGender;
                int genderResId;
                // Gender 0 shows the female string and any other value the male string.
                if (myAccountActivity.currentUser.getGender() == 0) {
                    genderResId = R.string.female;
                } else {
                    genderResId = R.string.male;
                }
                genderView.setText(myAccountActivity.getString(genderResId));
                myAccountActivity.tvDob.setText("" + myAccountActivity.currentUser.getBirthdate());
                myAccountActivity.tvContact.setText("" + myAccountActivity.currentUser.getMobileNumber());
                myAccountActivity.tvEmail.setText("" + myAccountActivity.currentUser.getEmail());
                myAccountActivity.tvCountry.setText("" + myAccountActivity.currentUser.getCountry());
                TextView cityPostCodeView = myAccountActivity.tvCityPostCode;
                // Joins city and post code with " - ", so "Alpha" and "1234" read "Alpha - 1234";
                // a null part appears as "null".
                cityPostCodeView.setText(myAccountActivity.currentUser.getCity() + " - " + myAccountActivity.currentUser.getPostCode());
                TextView streetView = myAccountActivity.tvStreet;
                streetView.setText(myAccountActivity.currentUser.getStreet() + " - " + myAccountActivity.currentUser.getHouseNo());
                myAccountActivity.tvPlaceResidence.setText("" + myAccountActivity.currentUser.getPlaceResidence());
                myAccountActivity.tvAboutMe.setText("" + myAccountActivity.currentUser.getAbout_me());
                Glide.with(myAccountActivity).load(myAccountActivity.currentUser.getAvatar()).placeholder(R.drawable.placeholder).into(myAccountActivity.ivProfile);
                // The label counts one photo fewer than getTotalPhotos: 4 photos give "+3" and
                // "Photos" on two lines, while 1 or 0 leave just "+".
                if (myAccountActivity.currentUser.getTotalPhotos() > 1) {
                    TextView photosView = myAccountActivity.tvPhotos;
                    StringBuilder photosBuilder = new StringBuilder("+");
                    photosBuilder.append(myAccountActivity.currentUser.getTotalPhotos() - 1);
                    photosBuilder.append("\nPhotos");
                    photosView.setText(photosBuilder.toString());
                } else {
                    myAccountActivity.tvPhotos.setText("+");
                }
                // Age is worked out from the birth date, which must be at least ten characters in
                // yyyy-MM-dd form. Calendar months start at 0, hence the minus one: "1990-04-15"
                // sets year 1990, month 3 (April) and day 15 before AppUtils.getAge reads the
                // calendar.
                Calendar accountCalendar = Calendar.getInstance();
                String accountYear = myAccountActivity.currentUser.getBirthdate().substring(0, 4);
                String accountDay = myAccountActivity.currentUser.getBirthdate().substring(8, 10);
                String accountMonth = myAccountActivity.currentUser.getBirthdate().substring(5, 7);
                accountCalendar.set(1, Integer.parseInt(accountYear));
                accountCalendar.set(2, Integer.parseInt(accountMonth) - 1);
                accountCalendar.set(5, Integer.parseInt(accountDay));
                myAccountActivity.tvAge.setText(AppUtils.getAge(accountCalendar) + " " + myAccountActivity.getString(R.string.lbl_years));
                return;
            case 7:
                NewCommandActivity newCommandActivity = (NewCommandActivity) this.activity;
                TextView commandNameView = newCommandActivity.tvName;
                StringBuilder commandNameBuilder = new StringBuilder(text);
                IoUtils.bindUserName(newCommandActivity.user, commandNameBuilder, commandNameView);
                newCommandActivity.tvFeel.setText("" + AppUtils.getFeelLabel(newCommandActivity.context, newCommandActivity.user.getFeel()));
                newCommandActivity.tvAge.setText(newCommandActivity.getString(R.string.lbl_age) + " " + newCommandActivity.user.getAge());
                newCommandActivity.tvCity.setText("" + newCommandActivity.user.getCity());
                Glide.with(newCommandActivity).load(newCommandActivity.user.getAvatar()).placeholder(R.drawable.placeholder).into(newCommandActivity.ivProfile);
                return;
            case 8:
                // Starts like case 0 with name, feel, age, city and avatar, then adds an exclusive
                // checkbox and the proposal message.
                NewRequestDetailActivity newRequestDetailActivity = (NewRequestDetailActivity) this.activity;
                TextView requestNameView = newRequestDetailActivity.tvName;
                StringBuilder requestNameBuilder = new StringBuilder(text);
                IoUtils.bindUserName(newRequestDetailActivity.user, requestNameBuilder, requestNameView);
                newRequestDetailActivity.tvFeel.setText("" + AppUtils.getFeelLabel(newRequestDetailActivity.context, newRequestDetailActivity.user.getFeel()));
                newRequestDetailActivity.tvAge.setText(newRequestDetailActivity.getString(R.string.lbl_age) + " " + newRequestDetailActivity.user.getAge());
                newRequestDetailActivity.tvCity.setText("" + newRequestDetailActivity.user.getCity());
                Glide.with(newRequestDetailActivity).load(newRequestDetailActivity.user.getAvatar()).placeholder(R.drawable.placeholder).into(newRequestDetailActivity.ivProfile);
                // The exclusive row appears, checked, when the user is exclusive (1) or is not
                // exclusive (0) but asked to be (requestForExclusive 1); every other combination,
                // such as isExclusive 2, hides it. The checkbox is never unchecked here, so a
                // hidden row keeps its previous state.
                if (newRequestDetailActivity.user.getIsExclusive() == 1) {
                    newRequestDetailActivity.llExclusive.setVisibility(0);
                    newRequestDetailActivity.chkExclusive.setChecked(true);
                } else if (newRequestDetailActivity.user.getIsExclusive() != 0 || newRequestDetailActivity.user.getRequestForExclusive() != 1) {
                    newRequestDetailActivity.llExclusive.setVisibility(8);
                } else {
                    newRequestDetailActivity.llExclusive.setVisibility(0);
                    newRequestDetailActivity.chkExclusive.setChecked(true);
                }
                // Disabled in every case, so the checkbox only displays the state and the user
                // cannot change it.
                newRequestDetailActivity.chkExclusive.setEnabled(false);
                // A null or empty proposal message hides the message row and ends the branch;
                // otherwise the row is shown with the text.
                if (newRequestDetailActivity.user.getProposeMessage() == null || newRequestDetailActivity.user.getProposeMessage().length() <= 0) {
                    newRequestDetailActivity.llMessage.setVisibility(8);
                    return;
                }
                newRequestDetailActivity.llMessage.setVisibility(0);
                newRequestDetailActivity.tvProposalMessage.setText("" + newRequestDetailActivity.user.getProposeMessage());
                return;
            case 9:
                PitchYourselfActivity pitchYourselfActivity = (PitchYourselfActivity) this.activity;
                TextView pitchNameView = pitchYourselfActivity.tvName;
                StringBuilder pitchNameBuilder = new StringBuilder(text);
                IoUtils.bindUserName(pitchYourselfActivity.currentUser, pitchNameBuilder, pitchNameView);
                pitchYourselfActivity.tvFeel.setText("" + AppUtils.getFeelLabel(pitchYourselfActivity.context, pitchYourselfActivity.currentUser.getFeel()));
                pitchYourselfActivity.tvAge.setText(pitchYourselfActivity.getString(R.string.lbl_age) + " " + pitchYourselfActivity.currentUser.getAge());
                pitchYourselfActivity.tvCity.setText("" + pitchYourselfActivity.currentUser.getCity());
                Glide.with(pitchYourselfActivity).load(pitchYourselfActivity.currentUser.getAvatar()).placeholder(R.drawable.placeholder).into(pitchYourselfActivity.ivProfile);
                return;
            case 10:
                ProposeDetailActivity proposeDetailActivity = (ProposeDetailActivity) this.activity;
                TextView proposeNameView = proposeDetailActivity.tvName;
                StringBuilder proposeNameBuilder = new StringBuilder(text);
                IoUtils.bindUserName(proposeDetailActivity.currentUser, proposeNameBuilder, proposeNameView);
                proposeDetailActivity.tvFeel.setText("" + AppUtils.getFeelLabel(proposeDetailActivity.context, proposeDetailActivity.currentUser.getFeel()));
                proposeDetailActivity.tvAge.setText(proposeDetailActivity.getString(R.string.lbl_age) + " " + proposeDetailActivity.currentUser.getAge());
                proposeDetailActivity.tvCity.setText("" + proposeDetailActivity.currentUser.getCity());
                Glide.with(proposeDetailActivity).load(proposeDetailActivity.currentUser.getAvatar()).placeholder(R.drawable.placeholder).into(proposeDetailActivity.ivProfile);
                return;
            case 11:
                // Same header as case 4, read from a SubmissiveWithDevicesToControlActivity's
                // userInfo and without the battery line; the birth date has the same ten-character
                // yyyy-MM-dd requirement.
                Calendar controlCalendar = Calendar.getInstance();
                SubmissiveWithDevicesToControlActivity submissiveWithDevicesToControlActivity = (SubmissiveWithDevicesToControlActivity) this.activity;
                String controlYear = submissiveWithDevicesToControlActivity.userInfo.getBirthdate().substring(0, 4);
                String controlDay = submissiveWithDevicesToControlActivity.userInfo.getBirthdate().substring(8, 10);
                String controlMonth = submissiveWithDevicesToControlActivity.userInfo.getBirthdate().substring(5, 7);
                controlCalendar.set(1, Integer.parseInt(controlYear));
                controlCalendar.set(2, Integer.parseInt(controlMonth));
                controlCalendar.set(5, Integer.parseInt(controlDay));
                TextView controlNameView = submissiveWithDevicesToControlActivity.tvUsername;
                StringBuilder controlNameBuilder = new StringBuilder("");
                IoUtils.bindUserName(submissiveWithDevicesToControlActivity.userInfo, controlNameBuilder, controlNameView);
                if (submissiveWithDevicesToControlActivity.userInfo.getIsFavorite() == 1) {
                    submissiveWithDevicesToControlActivity.ivFavorite.setImageResource(R.drawable.ic_filled_heart);
                } else {
                    submissiveWithDevicesToControlActivity.ivFavorite.setImageResource(R.drawable.ic_unfilled_heart);
                }
                if (submissiveWithDevicesToControlActivity.userInfo.getIsExclusive() == 1) {
                    submissiveWithDevicesToControlActivity.ivExclusive.setVisibility(0);
                } else {
                    submissiveWithDevicesToControlActivity.ivExclusive.setVisibility(8);
                }
                // No subscription or an empty plan name leaves the icon INVISIBLE and ends the
                // branch early.
                if (submissiveWithDevicesToControlActivity.userInfo.getSubscription() == null || submissiveWithDevicesToControlActivity.userInfo.getSubscription().getPlanName().length() <= 0) {
                    submissiveWithDevicesToControlActivity.ivSubscription.setVisibility(4);
                    return;
                }
                submissiveWithDevicesToControlActivity.ivSubscription.setVisibility(0);
                submissiveWithDevicesToControlActivity.ivSubscription.setImageResource(AppUtils.getPlanIcon(submissiveWithDevicesToControlActivity.userInfo.getSubscription().getPlanName()));
                return;
            case 12:
                // The profile-edit form is filled by populateProfileFields from the
                // UpdateProfileActivity's userDetails.
                populateProfileFields();
                return;
            default:
                // Every caseId outside 0 to 12, such as 13 or -1, lands here and needs a
                // UserProfileActivity with loggedInUser and profileUser set.
                UserProfileActivity userProfileActivity = (UserProfileActivity) this.activity;
                // A logged-in user of gender 1 viewing a profile that is not connected loses the
                // start-message link; in every other case its visibility is left as it was.
                if (userProfileActivity.loggedInUser.getGender() == 1 && userProfileActivity.profileUser.getIsConnected() == 0) {
                    userProfileActivity.tvStartMessage.setVisibility(8);
                }
                // Location frequency is shown only for profiles of gender 1; other profiles hide
                // the row.
                if (userProfileActivity.profileUser.getGender() == 1) {
                    // With no planned locations the text says so, and the row's visibility is left
                    // unchanged.
                    if (userProfileActivity.profileUser.getPlannedLocationCount() == 0) {
                        userProfileActivity.tvLocationFrequency.setText(userProfileActivity.getString(R.string.no_planned_locations));
                    } else {
                        // Label and seconds arrays are paired by index; the int array must have at
                        // least as many entries as the label array, or values[index] throws
                        // ArrayIndexOutOfBoundsException.
                        List labels = Arrays.asList(userProfileActivity.getResources().getStringArray(R.array.location_frequency_values));
                        int[] values = userProfileActivity.getResources().getIntArray(R.array.location_frequency_values_int_array);
                        ArrayList options = new ArrayList();
                        for (int index = 0; index < labels.size(); index++) {
                            options.add(new LocationFrequencyModel((String) labels.get(index), values[index]));
                        }
                        // A stored frequency of 0 hides the row; any other value is searched for
                        // among the option seconds.
                        if (userProfileActivity.profileUser.getLocation_frequency() != 0) {
                            userProfileActivity.llLocationFrequency.setVisibility(0);
                            int position = 0;
                            // Linear search for the first option whose seconds equal the stored
                            // frequency; for a stored 300 and an option of 300 seconds, that
                            // option's label becomes text. With no match text is null, which
                            // TextView shows as empty text.
                            while (true) {
                                if (position >= options.size()) {
                                    text = null;
                                    break;
                                } else if (userProfileActivity.profileUser.getLocation_frequency() != ((LocationFrequencyModel) options.get(position)).frequncyInSecond) {
                                    position++;
                                } else {
                                    text = ((LocationFrequencyModel) options.get(position)).frequncylLabel;
                                    break;
                                }
                            }
                            userProfileActivity.tvLocationFrequency.setText(text);
                        } else {
                            userProfileActivity.llLocationFrequency.setVisibility(8);
                        }
                    }
                } else {
                    userProfileActivity.llLocationFrequency.setVisibility(8);
                }
                // For a profile neither proposed nor connected, the photo label is shown only to a
                // logged-in user of gender 0; once proposed or connected it is always shown.
                // Either way 4 photos read "+3" and "Photos" on two lines, and 1 or 0 read "No"
                // and "Photos".
                if (userProfileActivity.profileUser.getIsProposed() != 1 && userProfileActivity.profileUser.getIsConnected() != 1) {
                    if (userProfileActivity.loggedInUser.getGender() == 0) {
                        userProfileActivity.tvPhotos.setVisibility(0);
                        if (userProfileActivity.profileUser.getTotalPhotos() > 1) {
                            textView = userProfileActivity.tvPhotos;
                            sb = new StringBuilder("+");
                            sb.append(userProfileActivity.profileUser.getTotalPhotos() - 1);
                            sb.append("\nPhotos");
                        } else {
                            textView = userProfileActivity.tvPhotos;
                            sb = new StringBuilder("No\nPhotos");
                        }
                        textView.setText(sb.toString());
                    } else {
                        userProfileActivity.tvPhotos.setVisibility(8);
                    }
                } else {
                    userProfileActivity.tvPhotos.setVisibility(0);
                    if (userProfileActivity.profileUser.getTotalPhotos() > 1) {
                        TextView profilePhotosView = userProfileActivity.tvPhotos;
                        StringBuilder profilePhotosBuilder = new StringBuilder("+");
                        profilePhotosBuilder.append(userProfileActivity.profileUser.getTotalPhotos() - 1);
                        profilePhotosBuilder.append("\nPhotos");
                        profilePhotosView.setText(profilePhotosBuilder.toString());
                    } else {
                        userProfileActivity.tvPhotos.setText("No\nPhotos");
                    }
                }
                // Plan icon as in case 4: INVISIBLE without a subscription or plan name, otherwise
                // the icon from AppUtils.getPlanIcon.
                if (userProfileActivity.profileUser.getSubscription() == null || userProfileActivity.profileUser.getSubscription().getPlanName().length() <= 0) {
                    userProfileActivity.ivSubscription.setVisibility(4);
                } else {
                    userProfileActivity.ivSubscription.setVisibility(0);
                    userProfileActivity.ivSubscription.setImageResource(AppUtils.getPlanIcon(userProfileActivity.profileUser.getSubscription().getPlanName()));
                }
                userProfileActivity.tvFeel.setText("" + AppUtils.getFeelLabel(userProfileActivity.context, userProfileActivity.profileUser.getFeel()));
                userProfileActivity.tvAboutMe.setText("" + userProfileActivity.profileUser.getAbout_me());
                // Same ten-character yyyy-MM-dd parse and zero-based month as case 6, but the age
                // is shown after the lbl_age label.
                Calendar profileCalendar = Calendar.getInstance();
                String profileYear = userProfileActivity.profileUser.getBirthdate().substring(0, 4);
                String profileDay = userProfileActivity.profileUser.getBirthdate().substring(8, 10);
                String profileMonth = userProfileActivity.profileUser.getBirthdate().substring(5, 7);
                profileCalendar.set(1, Integer.parseInt(profileYear));
                profileCalendar.set(2, Integer.parseInt(profileMonth) - 1);
                profileCalendar.set(5, Integer.parseInt(profileDay));
                userProfileActivity.tvAge.setText(userProfileActivity.getString(R.string.lbl_age) + " " + AppUtils.getAge(profileCalendar));
                // A null or empty place of residence shows "-" in the city view.
                if (userProfileActivity.profileUser.getPlaceResidence() == null || userProfileActivity.profileUser.getPlaceResidence().length() <= 0) {
                    userProfileActivity.tvCity.setText("-");
                } else {
                    userProfileActivity.tvCity.setText("" + userProfileActivity.profileUser.getPlaceResidence());
                }
                // The connection count is shown only to a logged-in user of gender 0: exactly 1
                // uses the singular string, while 0, 2 and other counts use the plural; other
                // users get an INVISIBLE view.
                if (userProfileActivity.loggedInUser.getGender() == 0) {
                    if (userProfileActivity.profileUser.getMyConnectionCount() == 1) {
                        userProfileActivity.tvConnections.setText(userProfileActivity.profileUser.getMyConnectionCount() + " " + userProfileActivity.getString(R.string.user_connection));
                    } else {
                        userProfileActivity.tvConnections.setText(userProfileActivity.profileUser.getMyConnectionCount() + " " + userProfileActivity.getString(R.string.user_connections));
                    }
                } else {
                    userProfileActivity.tvConnections.setVisibility(4);
                }
                TextView profileNameView = userProfileActivity.tvUsername;
                StringBuilder profileNameBuilder = new StringBuilder("");
                IoUtils.bindUserName(userProfileActivity.profileUser, profileNameBuilder, profileNameView);
                // A match of 85 shows as "85%".
                userProfileActivity.tvMatchPercentage.setText(userProfileActivity.profileUser.getMatchPercent() + "%");
                if (userProfileActivity.profileUser.getIsFavorite() == 1) {
                    userProfileActivity.ivFavorite.setImageResource(R.drawable.ic_filled_heart);
                } else {
                    userProfileActivity.ivFavorite.setImageResource(R.drawable.ic_unfilled_heart);
                }
                if (userProfileActivity.profileUser.getIsExclusive() == 1) {
                    userProfileActivity.ivExclusive.setVisibility(0);
                } else {
                    userProfileActivity.ivExclusive.setVisibility(8);
                }
                // A proposed profile gets the after-propose colour and background; with no
                // proposal date it reads proposal_sent, otherwise revoke_proposal formatted with
                // the date converted by the activity's dateFormat.
                if (userProfileActivity.profileUser.getIsProposed() == 1) {
                    if (userProfileActivity.profileUser.getProposalDate() == null || userProfileActivity.profileUser.getProposalDate().length() <= 0) {
                        userProfileActivity.tvPropose.setText(userProfileActivity.context.getString(R.string.proposal_sent));
                    } else {
                        userProfileActivity.tvPropose.setText(String.format(userProfileActivity.context.getString(R.string.revoke_proposal), AppUtils.convertDateFormat(userProfileActivity.profileUser.getProposalDate(), userProfileActivity.dateFormat)));
                    }
                    userProfileActivity.tvPropose.setTextColor(ContextCompat.getColor(userProfileActivity, R.color.txv_xilic));
                    userProfileActivity.tvPropose.setBackgroundResource(R.drawable.after_propose_button_bg);
                } else {
                    // -1 is 0xFFFFFFFF, opaque white. Profiles that allow negotiation
                    // (canNegotiate 1) get the start-negotiation text on the green background; any
                    // other value gets start chat.
                    userProfileActivity.tvPropose.setTextColor(-1);
                    if (userProfileActivity.profileUser.getCanNegotiate() == 1) {
                        userProfileActivity.tvPropose.setText(userProfileActivity.context.getString(R.string.start_negotiation));
                        userProfileActivity.tvPropose.setBackgroundResource(R.drawable.green_propose_button_bg);
                    } else {
                        userProfileActivity.tvPropose.setText(userProfileActivity.context.getString(R.string.strt_chat));
                        userProfileActivity.tvPropose.setBackgroundResource(R.drawable.propose_button_bg);
                    }
                }
                // Runs last, after the views are filled, asking apiManager for match details by
                // the profile's id with a UserProfileCallback built with this activity and case 3.
                userProfileActivity.apiManager.getMatchDetails(userProfileActivity.profileUser.getId(), new UserProfileCallback(userProfileActivity, 3));
                return;
        }
    }
}

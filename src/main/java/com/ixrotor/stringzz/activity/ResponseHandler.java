package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import actions.DialogAction;
import adapters.TopMatchDominasAdapter;
import app.api.ApiCallback;
import listeners.DialogCallback;
import timers.RefreshTask;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.DominasMenuAdapter;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.adapter.MyConnectionsAdapter;
import com.ixrotor.stringzz.model.AnswerOption;
import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.model.ApiResponse3;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.AppVersionInfo;
import com.ixrotor.stringzz.model.BlockListResponse;
import com.ixrotor.stringzz.model.CommandDetailResponse;
import com.ixrotor.stringzz.model.ConnectionListResponse;
import com.ixrotor.stringzz.model.ControlledDevicesResponse;
import com.ixrotor.stringzz.model.ExclusiveStatusResponse;
import com.ixrotor.stringzz.model.GiftCard2;
import com.ixrotor.stringzz.model.GiftCardListResponse;
import com.ixrotor.stringzz.model.GiftCardShopModel;
import com.ixrotor.stringzz.model.HeaderItem;
import com.ixrotor.stringzz.model.LoginInfo;
import com.ixrotor.stringzz.model.LovenseDevice;
import com.ixrotor.stringzz.model.NoteAddResponse;
import com.ixrotor.stringzz.model.Pitch;
import com.ixrotor.stringzz.model.PitchResponse;
import com.ixrotor.stringzz.model.Question;
import com.ixrotor.stringzz.model.QuestionListResponse;
import com.ixrotor.stringzz.model.ReferenceSourceResponse;
import com.ixrotor.stringzz.model.SubscriptionPlanListResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.DialogDismissListener;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.ProfileSpinnerAdapter;
import com.ixrotor.stringzz.util.ProfileSpinnerClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * One ApiCallback routes each API result to the screen that made the request. requestCode picks
 * the branch, and that branch casts activity to one fixed screen class. A mismatched pair throws
 * ClassCastException at the cast. Any code outside 0 to 26 falls through to
 * UserPhotosForNotesActivity.
 */
public final class ResponseHandler implements ApiCallback {

    /**
     * Chosen once at construction. It selects the branch in both onResponse and onError.
     */
    public final int requestCode;

    /**
     * Every branch writes straight into this screen's fields and views, so the callback has to
     * arrive on the main thread while the screen still exists.
     */
    public final AppBaseActivity activity;

    public ResponseHandler(AppBaseActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    /**
     * Most branches pass three gates in turn: the body must be the expected model type, the HTTP
     * code must be 200, and status 1 means success. Any other outcome either shows the server
     * message or is dropped. Codes 5, 16 and 25 skip the status check, and code 16 also skips the
     * HTTP code.
     */
    @Override
    public void onResponse(int responseCode, Object response) {
        // Blocked users. A successful load replaces the whole list. A missing or empty list shows
        // the "no blocked users" label instead.
        if (requestCode == 0) {
            BlockedListActivity currentActivity = (BlockedListActivity) activity;
            if (response instanceof BlockListResponse) {
                BlockListResponse blockListResponse = (BlockListResponse) response;
                if (responseCode == 200) {
                    if (blockListResponse.getStatus() == 1) {
                        // A null data object, a null list and an empty list all land in the empty
                        // state rather than throwing.
                        if (blockListResponse.getData() != null && blockListResponse.getData().getBlockedUsers() != null && blockListResponse.getData().getBlockedUsers().size() > 0) {
                            currentActivity.rvBlockedUsers.setVisibility(View.VISIBLE);
                            currentActivity.tvNoBlockUsers.setVisibility(View.GONE);
                            MultiTypeAdapter adapter = currentActivity.blockedUsersAdapter;
                            List list = blockListResponse.getData().getBlockedUsers();
                            // Clearing and refilling the adapter's own list keeps the instance the
                            // adapter already holds.
                            ArrayList items = adapter.items;
                            try {
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.d();
                        } else {
                            currentActivity.tvNoBlockUsers.setVisibility(View.VISIBLE);
                            currentActivity.rvBlockedUsers.setVisibility(View.GONE);
                        }
                    } else if (blockListResponse.getMessage() != null) {
                        Toast.makeText(currentActivity, "" + blockListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else if (requestCode == 1) {
            CommandDeadlineActivity currentActivity = (CommandDeadlineActivity) activity;
            if (response instanceof CommandDetailResponse) {
                CommandDetailResponse commandDetailResponse = (CommandDetailResponse) response;
                if (responseCode == 200) {
                    if (commandDetailResponse.getStatus() == 1) {
                        // Stored on the screen first because every later line reads the command
                        // from this field.
                        currentActivity.commandInfo = commandDetailResponse.getCommand();
                        Date currentDate = new Date();
                        Date deadlineDate = AppUtils.parseLocalDate(currentActivity.commandInfo.getDeadline());
                        // Milliseconds left until the deadline. The value is negative once the
                        // deadline has passed. Example: a 10:00 deadline at 09:58 gives 120000.
                        long diff = deadlineDate.getTime() - currentDate.getTime();

                        // A new timer starts on every successful load, so reloading the command
                        // starts another one.
                        new CommandDeadlineTimer(currentActivity, diff).start();

                        // Shows the receiver when one is set, and falls back to the sender
                        // otherwise.
                        if (currentActivity.commandInfo.getReceiver() != null) {
                            currentActivity.tvName.setText("" + currentActivity.commandInfo.getReceiver().getUsername());
                            ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.e(currentActivity.context).n(currentActivity.commandInfo.getReceiver().getProfilePic())
                                    .l(R.drawable.user_profile_thumb)).C(currentActivity.ivProfile);
                        } else {
                            currentActivity.tvName.setText("" + currentActivity.commandInfo.getSender().getUsername());
                            ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.e(currentActivity.context).n(currentActivity.commandInfo.getSender().getProfilePic())
                                    .l(R.drawable.user_profile_thumb)).C(currentActivity.ivProfile);
                        }
                        currentActivity.tvCommand.setText("" + currentActivity.commandInfo.getCommandText());

                        // The deadline is first turned into a local date string, then converted to
                        // the display pattern.
                        String strDate1 = AppUtils.formatLocalDate(currentActivity.commandInfo.getDeadline());
                        String validDate = "";
                        validDate = validDate + strDate1;
                        currentActivity.tvDeadline.setText(AppUtils.convertDateFormat(validDate, AppUtils.getDateTimePattern()));

                        // Default proof label. It is overwritten below for type 0 and hidden when
                        // a proof URL exists.
                        currentActivity.tvProof.setText("" + AppUtils.getLabelForLevel(currentActivity.context, currentActivity.commandInfo.getProofType()));

                        // Proof types: 0 shows the mutual-discretion text and no proof views. Any
                        // other type with a null or empty URL shows only its label. With a URL, 1
                        // shows the picture frame, 2 the document row and 3 the player.
                        if (currentActivity.commandInfo.getProofType() == 0) {
                            currentActivity.tvProof.setVisibility(View.VISIBLE);
                            currentActivity.tvProof.setText("" + currentActivity.context.getString(R.string.at_mutial_discretion));
                            currentActivity.llProofDocument.setVisibility(View.GONE);
                            currentActivity.playerView.setVisibility(View.GONE);
                            currentActivity.flProofPicture.setVisibility(View.GONE);

                        } else if (currentActivity.commandInfo.getProofUrl() == null || currentActivity.commandInfo.getProofUrl().isEmpty()) {
                            currentActivity.tvProof.setText("" + AppUtils.getLabelForLevel(currentActivity.context, currentActivity.commandInfo.getProofType()));
                            currentActivity.tvProof.setVisibility(View.VISIBLE);
                            currentActivity.llProofDocument.setVisibility(View.GONE);
                            currentActivity.playerView.setVisibility(View.GONE);
                            currentActivity.flProofPicture.setVisibility(View.GONE);

                        } else {
                            // With a URL present the text label is hidden. A type outside 1 to 3
                            // then shows no proof view at all.
                            currentActivity.tvProof.setVisibility(View.GONE);

                            if (currentActivity.commandInfo.getProofType() == 1) {
                                currentActivity.llProofDocument.setVisibility(View.GONE);
                                currentActivity.playerView.setVisibility(View.GONE);

                                if (currentActivity.commandInfo.getProofUrl() != null && !currentActivity.commandInfo.getProofUrl().isEmpty()) {
                                    currentActivity.flProofPicture.setVisibility(View.VISIBLE);
                                    // The progress bar is made visible before the image load. The
                                    // CommandImageLoadCallback below is handed the result of that
                                    // load.
                                    currentActivity.progressbarCommandImage.setVisibility(View.VISIBLE);
                                    com.bumptech.glide.b_2.e(currentActivity.context)
                                            .n(currentActivity.commandInfo.getProofUrl())
                                            .E(new CommandImageLoadCallback(currentActivity, 0))
                                            .C(currentActivity.ivProofPicture);
                                } else {
                                    currentActivity.flProofPicture.setVisibility(View.GONE);
                                }
                                // The picture click listener is attached even when the frame is
                                // hidden.
                                currentActivity.ivProofPicture.setOnClickListener(new CommandChatClickListener(currentActivity, 0));
                            } else if (currentActivity.commandInfo.getProofType() == 2) {
                                currentActivity.llProofDocument.setVisibility(View.VISIBLE);
                                currentActivity.playerView.setVisibility(View.GONE);
                                currentActivity.flProofPicture.setVisibility(View.GONE);
                                currentActivity.tvCheckDocument.setVisibility(View.VISIBLE);
                            } else if (currentActivity.commandInfo.getProofType() == 3) {
                                currentActivity.llProofDocument.setVisibility(View.GONE);
                                currentActivity.playerView.setVisibility(View.VISIBLE);
                                currentActivity.flProofPicture.setVisibility(View.GONE);
                                AppBaseActivity playerContext = currentActivity.context;
                                T1.e_2 dataSourceFactory = new T1.e_2(playerContext, V2.D_2.v(playerContext, playerContext.getString(R.string.app_name)));
                                G2.E mediaSource = new G2.D_2(dataSourceFactory).l(d2.X_2.a(Uri.parse(currentActivity.commandInfo.getProofUrl())));
                                currentActivity.player.Y(mediaSource);
                                currentActivity.player.T();
                                currentActivity.player.a0(false);
                            }
                        }

                        // All three rows are hidden first, so each reload starts clean and only
                        // the rules below turn one back on.
                        currentActivity.llGivenFeedback.setVisibility(View.GONE);
                        currentActivity.llFeedback.setVisibility(View.GONE);
                        currentActivity.llApproval.setVisibility(View.GONE);

                        // A rating above 0 means feedback has already been given.
                        if (currentActivity.commandInfo.getRating() > 0) {
                            currentActivity.llGivenFeedback.setVisibility(View.VISIBLE);
                            currentActivity.ratingBar.setRating(currentActivity.commandInfo.getRating());
                        } else {
                            currentActivity.llGivenFeedback.setVisibility(View.GONE);
                        }

                        // For status 1, the command's owner (userId equal to the current user)
                        // sees the feedback form only while the command is unrated. For any other
                        // status, the owner sees the approval row only when approval is required.
                        // If approval is not required, the approval row stays hidden from the
                        // reset above.
                        if (currentActivity.commandInfo.getStatus() == 1) {
                            if (currentActivity.commandInfo.getUserId() == currentActivity.currentUser.getId()) {
                                if (currentActivity.commandInfo.getRating() <= 0) {
                                    currentActivity.llFeedback.setVisibility(View.VISIBLE);
                                } else {
                                    currentActivity.llFeedback.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (currentActivity.commandInfo.getApprovalRequired() == 1) {
                                if (currentActivity.commandInfo.getUserId() == currentActivity.currentUser.getId()) {
                                    currentActivity.llApproval.setVisibility(View.VISIBLE);
                                } else {
                                    currentActivity.llApproval.setVisibility(View.GONE);
                                }
                            }
                        }

                        // The "open now" label appears only for status 0.
                        if (currentActivity.commandInfo.getStatus() == 0) {
                            currentActivity.tvOpenNow.setVisibility(View.VISIBLE);
                        } else {
                            currentActivity.tvOpenNow.setVisibility(View.GONE);
                        }

                        // The alert row is shown only to the owner. Alert type 1 puts the minimum
                        // count before the text, so a count of 3 reads "3 " followed by the
                        // requirement message.
                        if (currentActivity.commandInfo.getUserId() == currentActivity.currentUser.getId()) {
                            currentActivity.llAlert.setVisibility(View.VISIBLE);

                            if (currentActivity.commandInfo.getAlertType() == 1) {
                                currentActivity.tvAlert.setText(currentActivity.commandInfo.getMinimumCount() + " " + currentActivity.context.getString(R.string.requirement_alert));
                            } else {
                                currentActivity.tvAlert.setText("" + currentActivity.context.getString(R.string.minimum_rule_note));
                            }

                        } else {
                            currentActivity.llAlert.setVisibility(View.GONE);
                        }

                        // The denial reason appears only while the status is 0 and the reason is
                        // non-empty.
                        if (currentActivity.commandInfo.getStatus() == 0
                                && (currentActivity.commandInfo.getDenyReason() != null && currentActivity.commandInfo.getDenyReason().length() > 0)) {
                            currentActivity.llDenied.setVisibility(View.VISIBLE);
                            currentActivity.tvDeniedReason.setText("" + currentActivity.commandInfo.getDenyReason());
                        } else {
                            currentActivity.llDenied.setVisibility(View.GONE);
                        }

                        // The attachment date appears only when a proof type is set and a proof
                        // date exists.
                        if (currentActivity.commandInfo.getProofType() != 0 && currentActivity.commandInfo.getProofDate() != null) {
                            currentActivity.tvProofAttachmentDate.setVisibility(View.VISIBLE);
                            String strDate = AppUtils.formatLocalDate(currentActivity.commandInfo.getProofDate());
                            currentActivity.tvProofAttachmentDate.setText(currentActivity.context.getString(R.string.proof_attachment_colan) + " " + AppUtils.convertDateFormat(strDate, AppUtils.getDateTimePattern()));
                        } else {
                            currentActivity.tvProofAttachmentDate.setVisibility(View.GONE);
                        }
                    } else if (commandDetailResponse.getMessage() != null) {
                        Toast.makeText(currentActivity, "" + commandDetailResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == 2) {
            CommandFeedbackActivity currentActivity = (CommandFeedbackActivity) activity;
            if (response instanceof ApiResponse4) {
                ApiResponse4 apiResponse = (ApiResponse4) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + apiResponse.getMessage(), Toast.LENGTH_SHORT).show();

                        // The submitted rating and text are copied into commandInfo before it is
                        // returned. The caller then receives the updated command under
                        // "command_info" without fetching it again.
                        currentActivity.commandInfo.setRating(currentActivity.ratingBar.getRating());
                        currentActivity.commandInfo.setFeedback(currentActivity.feedbackText);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("command_info", currentActivity.commandInfo);
                        // setResult must run before finish for the result to reach the caller.
                        currentActivity.setResult(Activity.RESULT_OK, returnIntent);
                        currentActivity.finish();
                    } else {
                        // A failure is shown inline in tvError. A null message leaves the screen
                        // unchanged.
                        if (apiResponse.getMessage() != null) {
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMessage());
                        }
                    }
                }
            }
        } else if (requestCode == 3) {
            FeedbackActivity currentActivity = (FeedbackActivity) activity;
            if (response instanceof ApiResponse4) {
                ApiResponse4 apiResponse = (ApiResponse4) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMessage() != null) {
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMessage());
                        }
                    }
                }
            }
        } else if (requestCode == 4) {
            MyBDSMCompletionActivity currentActivity = (MyBDSMCompletionActivity) activity;
            if (response instanceof LoginInfo) {
                LoginInfo loginInfo = (LoginInfo) response;
                if (responseCode == 200) {
                    if (loginInfo.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + loginInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        // The user is saved before any navigation, so the next screen reads the
                        // updated profile.
                        AppUtils.saveUserInfo(currentActivity.context, loginInfo.getUser());

                        // A non-null from returns a result to the caller. The one exception is
                        // MoreFragment with the suggest box checked, which opens the suggestion
                        // screen for a result instead.
                        if (currentActivity.from != null) {
                            if (currentActivity.from.equalsIgnoreCase("MoreFragment")) {
                                if (currentActivity.chkSuggest.isChecked()) {
                                    Intent intent = new Intent(currentActivity, SuggestBDSMDesireActivity.class);
                                    intent.putExtra("from", "MoreFragment");
                                    currentActivity.startActivityForResult(intent, 737);
                                } else {
                                    currentActivity.setResult(Activity.RESULT_OK);
                                    currentActivity.finish();
                                }
                            } else {
                                currentActivity.setResult(Activity.RESULT_OK);
                                currentActivity.finish();
                            }
                        } else {
                            // With no from extra, the next screen is started and finishAffinity
                            // clears the task, so back does not return here.
                            Intent intent = null;
                            if (currentActivity.chkSuggest.isChecked()) {
                                intent = new Intent(currentActivity, SuggestBDSMDesireActivity.class);
                            } else {
                                // The dashboard opens only once a hide-button config is saved.
                                // Otherwise the configuration screen comes first.
                                intent = AppUtils.getUserInfo(currentActivity) != null
                                        && AppUtils.getUserInfo(currentActivity).getHideButtonConfig() != null
                                        ? new Intent(currentActivity, DashboardActivity.class)
                                        : new Intent(currentActivity, ConfigureHideButtonActivity.class);
                            }
                            currentActivity.startActivity(intent);
                            currentActivity.finishAffinity();
                        }
                    } else {
                        if (loginInfo.getMessage() != null) {
                            Toast.makeText(currentActivity.context, "" + loginInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 5) {
            MyBDSMProfileActivity currentActivity = (MyBDSMProfileActivity) activity;
            if (response instanceof QuestionListResponse) {
                QuestionListResponse questionListResponse = (QuestionListResponse) response;
                if (responseCode == 200) {
                    // Any HTTP 200 body replaces the question list, with no status check. The quiz
                    // restarts at the first question.
                    currentActivity.list = questionListResponse.getQuestions();
                    currentActivity.qno = 0;
                    currentActivity.tvTotalQuestion.setText(" " + currentActivity.list.size());

                    // Saved answers are applied by question id. If an id appears twice, the last
                    // saved answer wins. Integer.parseInt throws NumberFormatException on a
                    // non-numeric answer.
                    for (int i = 0; i < currentActivity.list.size(); i++) {
                        for (int j = 0; j < currentActivity.savedAnswers.size(); j++) {
                            if (((Question) currentActivity.list.get(i)).getId() == ((AnswerOption) currentActivity.savedAnswers.get(j)).getQuestionId()) {
                                ((Question) currentActivity.list.get(i)).setAnswer(Integer.parseInt(((AnswerOption) currentActivity.savedAnswers.get(j)).getAnswer()));
                            }
                        }
                    }
                    currentActivity.showQuestion();
                }
            }
        } else if (requestCode == 6) {
            MyConnectionsActivity currentActivity = (MyConnectionsActivity) activity;
            // The loading flag is cleared first, whatever the body or HTTP code, so the next
            // request can start.
            currentActivity.loading = false;
            if (response instanceof ConnectionListResponse) {
                currentActivity.connectionsResponse = (ConnectionListResponse) response;
                if (responseCode == 200) {
                    if (currentActivity.connectionsResponse.getStatus() == 1) {
                        MyConnectionsAdapter adapter = currentActivity.adapter;
                        List list = currentActivity.connectionsResponse.getData().getUsers();
                        try {
                            // New users are appended, not replaced, so every response adds to both
                            // items and filteredItems. A repeated response adds duplicates.
                            adapter.items.addAll(list);
                            adapter.filteredItems.addAll(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.d();
                    } else {
                        if (currentActivity.connectionsResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.connectionsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // The empty state is chosen from filteredItems after every response, including
            // failures.
            if (currentActivity.adapter.filteredItems.size() == 0) {
                currentActivity.rvConnections.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvConnections.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }

        } else if (requestCode == 7) {
            OperateDevicesActivity currentActivity = (OperateDevicesActivity) activity;
            if (response instanceof ControlledDevicesResponse) {
                // In this branch the loading flag is cleared only when the body has the expected
                // type.
                currentActivity.loading = false;
                currentActivity.devicesResponse = (ControlledDevicesResponse) response;
                if (responseCode == 200) {
                    if (currentActivity.devicesResponse.getStatus() == 1) {
                        // The list is cleared before the try, so a failing addAll leaves an empty
                        // list rather than stale users.
                        currentActivity.adapter.users.clear();
                        OperateDevicesAdapter adapter = currentActivity.adapter;
                        List list = currentActivity.devicesResponse.getUsers();
                        try {
                            adapter.users.addAll(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.d();
                    } else {
                        if (currentActivity.devicesResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.devicesResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // The empty state is refreshed after every response, including failures.
            if (currentActivity.adapter.users.size() == 0) {
                currentActivity.rvConnected.setVisibility(View.GONE);
                currentActivity.tvNoUsers.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvConnected.setVisibility(View.VISIBLE);
                currentActivity.tvNoUsers.setVisibility(View.GONE);
            }

        } else if (requestCode == 8) {
            PitchYourselfActivity currentActivity = (PitchYourselfActivity) activity;
            if (response instanceof ApiResponse4) {
                ApiResponse4 apiResponse = (ApiResponse4) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMessage() != null) {
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMessage());
                        }
                    }
                }
            }
        } else if (requestCode == 9) {
            SelectUserActivity currentActivity = (SelectUserActivity) activity;
            currentActivity.loading = false;
            if (response instanceof ConnectionListResponse) {
                currentActivity.connectionsResponse = (ConnectionListResponse) response;
                if (responseCode == 200) {
                    if (currentActivity.connectionsResponse.getStatus() == 1) {
                        // Only users whose block status and hide status are both 0 are kept. They
                        // are appended to the existing items, so earlier results stay.
                        ArrayList<UserInfo> kinksters = new ArrayList<>();
                        for (int i = 0; i < currentActivity.connectionsResponse.getData().getUsers().size(); i++) {
                            UserInfo obj = (UserInfo) currentActivity.connectionsResponse.getData().getUsers().get(i);
                            if (obj.getBlockStatus() == 0 && obj.getHideStatus() == 0) {
                                kinksters.add(obj);
                            }
                        }
                        MultiTypeAdapter adapter = currentActivity.adapter;
                        try {
                            adapter.items.addAll(kinksters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.d();
                    } else {
                        if (currentActivity.connectionsResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.connectionsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // The empty state is chosen from items after every response.
            if (currentActivity.adapter.items.size() == 0) {
                currentActivity.rvSubmissives.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvSubmissives.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }

        } else if (requestCode == 10) {
            SelectUserForPresentsActivity currentActivity = (SelectUserForPresentsActivity) activity;
            currentActivity.loading = false;
            if (response instanceof ConnectionListResponse) {
                currentActivity.lastUser = (ConnectionListResponse) response;
                if (responseCode == 200) {
                    if (currentActivity.lastUser.getStatus() == 1) {
                        // Same filter as the user picker: both block status and hide status must
                        // be 0. Results are appended.
                        ArrayList<UserInfo> kinksters = new ArrayList<>();
                        for (int i = 0; i < currentActivity.lastUser.getData().getUsers().size(); i++) {
                            UserInfo obj = (UserInfo) currentActivity.lastUser.getData().getUsers().get(i);
                            if (obj.getBlockStatus() == 0 && obj.getHideStatus() == 0) {
                                kinksters.add(obj);
                            }
                        }
                        MultiTypeAdapter adapter = currentActivity.adapter;
                        try {
                            adapter.items.addAll(kinksters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.d();
                    } else {
                        if (currentActivity.lastUser.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.lastUser.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            if (currentActivity.adapter.items.size() == 0) {
                currentActivity.rvSubmissives.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvSubmissives.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }

        } else if (requestCode == 11) {
            SuggestBDSMDesireActivity currentActivity = (SuggestBDSMDesireActivity) activity;
            if (response instanceof ApiResponse4) {
                ApiResponse4 apiResponse = (ApiResponse4) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        int dimension = SuggestBDSMDesireActivity.dimension;
                        f.h alertBuilder = new f.h(currentActivity);
                        alertBuilder.a.k = false;
                        ViewGroup viewGroup = currentActivity.findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_suggest_success, viewGroup, false);
                        alertBuilder.setView(dialogView);
                        ButterKnife.a(dialogView, currentActivity.new SuccessDialogViews());
                        currentActivity.successDialog = alertBuilder.create();
                        currentActivity.successDialog.show();

                    } else {
                        if (apiResponse.getMessage() != null) {
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMessage());
                        }
                    }
                }
            }
        } else if (requestCode == 12) {
            ConfigureHideButtonActivity currentActivity = (ConfigureHideButtonActivity) activity;
            if (response instanceof ApiResponse) {
                ApiResponse apiResponse = (ApiResponse) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        AppUtils.saveUserInfo(currentActivity, apiResponse.getUser());

                        // Only a SettingsFragment caller gets a result back. Every other path
                        // makes the dashboard the new root and clears the task.
                        if (currentActivity.from != null && currentActivity.from.equalsIgnoreCase("SettingsFragment")) {
                            currentActivity.setResult(Activity.RESULT_OK);
                            currentActivity.finish();
                        } else {
                            Intent intent = new Intent(currentActivity, DashboardActivity.class);
                            currentActivity.startActivity(intent);
                            currentActivity.finishAffinity();
                        }
                    } else {
                        // There is no null check here, so "" + null shows the text "null".
                        Toast.makeText(currentActivity.context, "" + apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == 13) {
            ControlDeviceActivity currentActivity = (ControlDeviceActivity) activity;
            if (response instanceof ApiResponse3) {
                ApiResponse3 apiResponse = (ApiResponse3) response;
                if (responseCode == 200) {
                    // Only success is handled. The caller receives the device details with the
                    // event "giveup". Failures leave the screen as it was.
                    if (apiResponse.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, currentActivity.getString(R.string.cancelled_device), Toast.LENGTH_SHORT).show();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("lovense_device_details", currentActivity.deviceDetails);
                        returnIntent.putExtra("event", "giveup");
                        currentActivity.setResult(Activity.RESULT_OK, returnIntent);
                        currentActivity.finish();
                    }
                }
            }
        } else if (requestCode == 14) {
            ControlPhoneActivity currentActivity = (ControlPhoneActivity) activity;
            currentActivity.loading = false;
            if (response instanceof ConnectionListResponse) {
                currentActivity.connectionsResponse = (ConnectionListResponse) response;
                if (responseCode == 200) {
                    if (currentActivity.connectionsResponse.getStatus() == 1) {
                        // Same block and hide filter. This branch refreshes no empty-state views.
                        ArrayList<UserInfo> user = new ArrayList<>();
                        for (int i = 0; i < currentActivity.connectionsResponse.getData().getUsers().size(); i++) {
                            UserInfo obj = (UserInfo) currentActivity.connectionsResponse.getData().getUsers().get(i);
                            if (obj.getBlockStatus() == 0 && obj.getHideStatus() == 0) {
                                user.add(obj);
                            }
                        }
                        MultiTypeAdapter adapter = currentActivity.adapter;
                        try {
                            adapter.items.addAll(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.d();
                    } else {
                        if (currentActivity.connectionsResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.connectionsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 15) {
            Activity currentActivity = (DenyCommandActivity) activity;
            if (response instanceof ApiResponse4) {
                ApiResponse4 apiResponse = (ApiResponse4) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 16) {
            DominasActivity currentActivity = (DominasActivity) activity;
            // Any body of this type updates the menu, whatever the HTTP code or status.
            if (response instanceof ExclusiveStatusResponse) {
                currentActivity.exclusiveStatus = (ExclusiveStatusResponse) response;
                DominasMenuAdapter adapter = currentActivity.adapter;
                adapter.exclusiveStatus = currentActivity.exclusiveStatus.getData();
                adapter.d();
            }
        } else if (requestCode == 17) {
            GiftCardShopsActivity currentActivity = (GiftCardShopsActivity) activity;
            if (response instanceof GiftCardShopModel) {
                currentActivity.shopModel = (GiftCardShopModel) response;
                if (responseCode == 200) {
                    if (currentActivity.shopModel.getStatus() == 1) {
                        // A null shop list keeps the previous items. A failure status is ignored
                        // without a message.
                        if (currentActivity.shopModel.getShops() != null) {
                            MultiTypeAdapter adapter = currentActivity.adapter;
                            List list = currentActivity.shopModel.getShops();
                            ArrayList items = adapter.items;
                            try {
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.d();
                        }
                    }
                }
            }
        } else if (requestCode == 18) {
            GiftCardsActivity currentActivity = (GiftCardsActivity) activity;
            if (response instanceof GiftCard2) {
                currentActivity.giftCard = (GiftCard2) response;
                if (responseCode == 200) {
                    if (currentActivity.giftCard.getStatus() == 1) {
                        // A null gift card list keeps the previous items. A failure status is
                        // ignored without a message.
                        if (currentActivity.giftCard.getGiftCards() != null) {
                            MultiTypeAdapter adapter = currentActivity.adapter;
                            List list = currentActivity.giftCard.getGiftCards();
                            ArrayList items = adapter.items;
                            try {
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.d();
                        }
                    }
                }
            }
        } else if (requestCode == 19) {
            MatchingDetailsActivity currentActivity = (MatchingDetailsActivity) activity;
            if (response instanceof ApiResponse) {
                ApiResponse apiResponse = (ApiResponse) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        // The fetched user replaces the screen's user before updateUi redraws it.
                        currentActivity.user = apiResponse.getUser();
                        currentActivity.updateUi(true);
                    } else {
                        if (apiResponse.getMessage() != null) {
                            Toast.makeText(currentActivity.context, "" + apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 20) {
            PaymentMethodsActivity currentActivity = (PaymentMethodsActivity) activity;
            if (response instanceof GiftCardListResponse) {
                GiftCardListResponse giftCardListResponse = (GiftCardListResponse) response;
                if (responseCode == 200) {
                    if (giftCardListResponse.getStatus() == 1) {
                        currentActivity.adapter.setItems(giftCardListResponse.getGiftCards());
                    } else {
                        if (giftCardListResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + giftCardListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 21) {
            PrivacySettingsActivity currentActivity = (PrivacySettingsActivity) activity;
            if (response instanceof ApiResponse) {
                ApiResponse apiResponse = (ApiResponse) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        // The user is saved before the toast and finish, so the caller sees the
                        // new settings.
                        AppUtils.saveUserInfo(currentActivity.context, apiResponse.getUser());

                        currentActivity.showToast(apiResponse.getMessage());

                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMessage() != null) {
                            // A failure opens an alert with only an OK button, and only when the
                            // server sent a message.
                            AppUtils.showAlertDialog(
                                    currentActivity,
                                    0,
                                    currentActivity.getString(R.string.profile_not_updated),
                                    apiResponse.getMessage(),
                                    currentActivity.getString(R.string.ok),
                                    null,
                                    new DialogCallback(27, new DialogAction(9))
                            );

                        }
                    }
                }
            }
        } else if (requestCode == 22) {
            StartUpdateProfileActivity currentActivity = (StartUpdateProfileActivity) activity;
            if (response instanceof ReferenceSourceResponse) {
                ReferenceSourceResponse referenceSourceResponse = (ReferenceSourceResponse) response;
                if (responseCode == 200) {
                    if (referenceSourceResponse.getStatus() == 1) {
                        // A placeholder header sits at index 0 with the "select" text, so the
                        // spinner opens on an entry that is not a real source.
                        HeaderItem headerItem = new HeaderItem(0);
                        headerItem.setDefaultId();
                        headerItem.setName(currentActivity.getString(R.string.select));

                        ArrayList hint = new ArrayList<>();
                        hint.add(headerItem);
                        // The server's sources follow the placeholder in server order.
                        hint.addAll(referenceSourceResponse.getSources());
                        ArrayList list = hint;
                        ProfileUpdateHandler spinnerClickListener = new ProfileUpdateHandler(currentActivity);

                        f.h builder = new f.h(currentActivity);
                        LayoutInflater inflater = currentActivity.getLayoutInflater();
                        View dialog = inflater.inflate(R.layout.dialog_spinner_item, null);
                        builder.setView(dialog);
                        f.i_2 alertDialog = builder.create();
                        AppCompatSpinner spinner = (AppCompatSpinner) dialog.findViewById(R.id.spinner);
                        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
                        TextView btnUpdate = (TextView) dialog.findViewById(R.id.btn_update);

                        Context context = currentActivity;
                        // The same list is passed as both list arguments.
                        ProfileSpinnerAdapter adapter = new ProfileSpinnerAdapter(context, list, list, 0);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                        btnUpdate.setVisibility(View.VISIBLE);
                        btnUpdate.setOnClickListener(new ProfileSpinnerClickListener(spinner, currentActivity, alertDialog, spinnerClickListener));

                        btnCancel.setVisibility(View.VISIBLE);
                        btnCancel.setOnClickListener(new DialogDismissListener(alertDialog, 1));
                        builder.a.k = false;
                        alertDialog.show();
                    }
                }
            }
        } else if (requestCode == 23) {
            SubmissiveWithDevicesToControlActivity currentActivity = (SubmissiveWithDevicesToControlActivity) activity;
            if (response instanceof ControlledDevicesResponse) {
                currentActivity.selectedDevice = (ControlledDevicesResponse) response;
                if (responseCode == 200) {
                    if (currentActivity.selectedDevice.getStatus() == 1) {
                        // Adapter items and the user's device list are both cleared on every
                        // success, so stale devices never survive a reload.
                        currentActivity.deviceAdapter.items.clear();
                        // The device list is created when null so that clear, addAll and the loop
                        // below always have a list to work on.
                        if (currentActivity.userInfo.getDevices() == null) {
                            currentActivity.userInfo.setDevices(new ArrayList<LovenseDevice>());
                        }
                        currentActivity.userInfo.getDevices().clear();

                        // Only the first returned user's devices are used. With no users, both the
                        // local device list and the adapter items stay empty after the clears
                        // above.
                        if (currentActivity.selectedDevice.getUsers() != null && currentActivity.selectedDevice.getUsers().size() > 0) {
                            currentActivity.userInfo.getDevices().addAll(((UserInfo) currentActivity.selectedDevice.getUsers().get(0)).getDevices());
                            MultiTypeAdapter adapter = currentActivity.deviceAdapter;
                            List list = ((UserInfo) currentActivity.selectedDevice.getUsers().get(0)).getDevices();
                            ArrayList items = adapter.items;
                            try {
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.d();
                        } else {
                            currentActivity.deviceAdapter.d();
                        }
                    } else {
                        if (currentActivity.selectedDevice.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.selectedDevice.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // This loop runs after every response, including failures and other body types. It
            // registers, connects and saves each device id in that order. It counts from
            // userInfo.getDevices() but reads ids from deviceAdapter.items. On success both are
            // filled from the same device list above, so the counts match.
            for (int i = 0; i < currentActivity.userInfo.getDevices().size(); i++) {
                MyApplication.instance.addDeviceId("" + ((LovenseDevice) currentActivity.deviceAdapter.items.get(i)).getDeviceId());
                MyApplication.toyManager.connect("" + ((LovenseDevice) currentActivity.deviceAdapter.items.get(i)).getDeviceId(), MyApplication.instance.connectionListener);
                MyApplication.saveDeviceId("" + ((LovenseDevice) currentActivity.deviceAdapter.items.get(i)).getDeviceId());
            }

        } else if (requestCode == 24) {
            SubscriptionsActivity currentActivity = (SubscriptionsActivity) activity;
            if (response instanceof SubscriptionPlanListResponse) {
                currentActivity.plansResponse = (SubscriptionPlanListResponse) response;
                if (responseCode == 200) {
                    if (currentActivity.plansResponse.getStatus() == 1) {
                        // The notice dialog opens only for a non-empty notice. The plans are still
                        // loaded and shown either way.
                        if (currentActivity.plansResponse.getNotice().length() > 0) {
                            AppUtils.showInputDialog(currentActivity, currentActivity.plansResponse.getNotice(), new ActionDispatcher(24, this));
                        }

                        SubscriptionPlansAdapter adapter = currentActivity.plansAdapter;
                        List list = currentActivity.plansResponse.getPlans();
                        ArrayList plans = adapter.plans;
                        try {
                            // The plans are replaced in place in the adapter's own list before
                            // refresh and showPlans run.
                            plans.clear();
                            plans.addAll(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.refresh();

                        currentActivity.showPlans();
                    } else {
                        if (currentActivity.plansResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.plansResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 25) {
            TopMatchDominasActivity currentActivity = (TopMatchDominasActivity) activity;
            if (response instanceof PitchResponse) {
                PitchResponse pitchResponse = (PitchResponse) response;
                if (responseCode == 200) {
                    // Without a pitch, no expiry times are recomputed. The refresh timer is still
                    // scheduled.
                    if (pitchResponse.getPitch() != null) {
                        Pitch pitch = pitchResponse.getPitch();
                        for (int i = 0; i < currentActivity.adapter.users.size(); i++) {
                            long timeStamp = 0;
                            if (pitch.getUserId() == ((UserInfo) currentActivity.adapter.users.get(i)).getId()) {
                                // Expiry is counted in milliseconds. A user who owns the pitch
                                // gets the pitch date plus 7776000000 ms, which is 90 days (90 ×
                                // 86400000). The value resets to 0 for each user, so every user is
                                // computed fresh.
                                long pitchTime = AppUtils.getTimeInMillis(pitch.getDate());
                                timeStamp = Long.parseLong("7776000000") + pitchTime;
                            } else {
                                // A user with no payment time gets the pitch date plus 2592000000
                                // ms, which is 30 days. A user with a payment time gets the later
                                // of two values: the payment plus 90 days, or the pitch plus 30
                                // days.
                                if (((UserInfo) currentActivity.adapter.users.get(i)).getPaymentTime() == null || ((UserInfo) currentActivity.adapter.users.get(i)).getPaymentTime().length() == 0) {
                                    timeStamp = AppUtils.getTimeInMillis(pitch.getDate()) + Long.parseLong("2592000000");
                                } else {
                                    if (((UserInfo) currentActivity.adapter.users.get(i)).getPaymentTime() != null && ((UserInfo) currentActivity.adapter.users.get(i)).getPaymentTime().length() > 0) {
                                        // The payment time is parsed as seconds since the epoch,
                                        // so it is multiplied by 1000 to get milliseconds.
                                        // Long.parseLong throws NumberFormatException on a
                                        // non-numeric string. Example: a payment of 1000000 s is
                                        // 1000000000 ms, plus 7776000000 gives 8776000000. A pitch
                                        // at 5000000000 ms plus 2592000000 gives 7592000000, so
                                        // 8776000000 is kept.
                                        Date paymentDate = new Date(Long.parseLong(((UserInfo) currentActivity.adapter.users.get(i)).getPaymentTime()) * 1000L);
                                        timeStamp = Long.parseLong("7776000000") + paymentDate.getTime();
                                        long pitchTime = Long.parseLong("2592000000") + AppUtils.getTimeInMillis(pitch.getDate());
                                        // Ties go to the pitch value. Either way the result is
                                        // never earlier than pitch plus 30 days.
                                        if (timeStamp <= pitchTime) {
                                            timeStamp = pitchTime;
                                        }
                                    }
                                }
                            }
                            ((UserInfo) currentActivity.adapter.users.get(i)).expiryTime = timeStamp;
                        }
                        TopMatchDominasAdapter adapter = currentActivity.adapter;
                        // Each response schedules a new java.util.Timer that first runs after 1000
                        // ms and then every 1000 ms, whether or not a pitch came back. Nothing
                        // here cancels earlier timers, so repeated loads add more of them. The
                        // tasks run on each Timer's own background thread.
                        new Timer().schedule(new RefreshTask(1, adapter), 1000L, 1000L);
                        adapter.d();
                    } else {
                        TopMatchDominasAdapter adapter = currentActivity.adapter;
                        new Timer().schedule(new RefreshTask(1, adapter), 1000L, 1000L);
                        adapter.d();
                    }
                }
            }
        } else if (requestCode == 26) {
            AppBaseActivity appBaseActivity = activity;
            // The whole branch sits inside try, so any failure while reading the info or
            // navigating is only logged.
            try {
                if (response instanceof AppVersionInfo) {
                    appBaseActivity.latestAppInfo = (AppVersionInfo) response;
                    if (responseCode == 200) {
                        if (appBaseActivity.latestAppInfo.getStatus() == 1) {
                            // Only a version code above 40 saves the release notes and opens the
                            // update screen. finishAffinity then clears the task.
                            if (appBaseActivity.latestAppInfo.getVersionCode() > 40) {
                                AppUtils.saveReleaseNotes(appBaseActivity, appBaseActivity.latestAppInfo);

                                Intent intent = new Intent(appBaseActivity, NewAppUpdateAvailableActivity.class);
                                intent.putExtra("LATEST_APP_INFO", appBaseActivity.latestAppInfo);
                                appBaseActivity.startActivity(intent);
                                appBaseActivity.finishAffinity();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This branch catches every request code not handled above.
            UserPhotosForNotesActivity currentActivity = (UserPhotosForNotesActivity) activity;
            if (response instanceof NoteAddResponse) {
                NoteAddResponse noteResponse = (NoteAddResponse) response;
                if (responseCode == 200) {
                    if (noteResponse.getStatus() == 1) {
                        currentActivity.adapter.setItems(noteResponse.getPhotos());
                    } else {
                        if (noteResponse.getMessage() != null) {
                            Toast.makeText(currentActivity, "" + noteResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0, 5 and 21 ignore errors silently. Codes 6, 7, 9, 10 and 14 clear the loading flag,
     * and all of them except 14 refresh the empty state so the list never stays stuck hidden.
     * Every other code only logs the error.
     */
    @Override
    public void onError(Throwable throwable) {
        if (requestCode == 0 || requestCode == 5 || requestCode == 21) {
            return;
        } else if (requestCode == 14) {
            ControlPhoneActivity currentActivity = (ControlPhoneActivity) activity;
            currentActivity.loading = false;
            throwable.printStackTrace();
        } else if (requestCode == 6) {
            MyConnectionsActivity currentActivity = (MyConnectionsActivity) activity;
            currentActivity.loading = false;
            throwable.printStackTrace();

            if (currentActivity.adapter.filteredItems.size() == 0) {
                currentActivity.rvConnections.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvConnections.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }

        } else if (requestCode == 9) {
            SelectUserActivity currentActivity = (SelectUserActivity) activity;
            currentActivity.loading = false;
            throwable.printStackTrace();

            if (currentActivity.adapter.items.size() == 0) {
                currentActivity.rvSubmissives.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvSubmissives.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }
        } else if (requestCode == 10) {
            SelectUserForPresentsActivity currentActivity = (SelectUserForPresentsActivity) activity;
            currentActivity.loading = false;
            throwable.printStackTrace();

            if (currentActivity.adapter.items.size() == 0) {
                currentActivity.rvSubmissives.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvSubmissives.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }
        } else if (requestCode == 7) {
            OperateDevicesActivity currentActivity = (OperateDevicesActivity) activity;
            currentActivity.loading = false;
            throwable.printStackTrace();

            if (currentActivity.adapter.users.size() == 0) {
                currentActivity.rvConnected.setVisibility(View.GONE);
                currentActivity.tvNoUsers.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvConnected.setVisibility(View.VISIBLE);
                currentActivity.tvNoUsers.setVisibility(View.GONE);
            }
        } else if (requestCode == 23) {
            // Only logged. The device loop in onResponse does not run on errors.
            throwable.printStackTrace();

        } else {
            // Default: just print stack trace
            throwable.printStackTrace();
        }
    }
}

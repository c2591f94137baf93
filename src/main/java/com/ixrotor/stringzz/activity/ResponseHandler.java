/*
 * Routes the result of each network call to the screen that made it. A ResponseHandler is built
 * with the requesting activity and an integer request code, and onSuccess and onFailure branch on
 * that code, cast the activity to its concrete screen type and write into that screen's public
 * fields, adapters and views. Most success branches follow one pattern: test the body's type with
 * instanceof, require HTTP 200, act on status 1, and otherwise show the server message as a toast
 * or in an error view. Because the handler reaches straight into those fields, each screen must
 * have its adapters and views ready before its response arrives. A request code outside 0 to 26 is
 * treated as the notes-photo screen.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.api.APIResponseCallBack;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.DominasMenuAdapter;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.adapter.MyConnectionsAdapter;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.model.BlockedUserListResponseInfo;
import com.ixrotor.stringzz.model.CheckExclusivelyConnectionResponseInfo;
import com.ixrotor.stringzz.model.LastSentPitchResponseInfo;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.model.PitchesInfo;
import com.ixrotor.stringzz.model.CommandDetailInfo;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;
import com.ixrotor.stringzz.model.GiftCardsResponseInfo;
import com.ixrotor.stringzz.model.GiftCardShopModel;
import com.ixrotor.stringzz.model.HeaderItem;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.lovense.sdklibrary.Lovense;
import com.ixrotor.stringzz.model.NoteResponseInfo;
import com.ixrotor.stringzz.model.GetAllQuestionsInfo;
import com.ixrotor.stringzz.model.QuestionAnswer;
import com.ixrotor.stringzz.model.QuestionInfo;
import com.ixrotor.stringzz.model.ReferenceSourceResponse;
import com.ixrotor.stringzz.model.SubscriptionPlanResponseInfo;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;
import com.ixrotor.stringzz.util.DialogDismissListener;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProfileSpinnerAdapter;
import com.ixrotor.stringzz.util.ProfileSpinnerClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Pairs one requesting screen with one request code. The pairing alone picks the branch, so the
 * activity passed in must be the concrete class that the matching branch casts to, or the cast
 * throws ClassCastException when the response arrives.
 */
public final class ResponseHandler implements APIResponseCallBack {

    /**
     * Selects the branch in both callbacks. Values 0 to 26 have their own success branch, and any
     * other value reaches the final notes-photo branch.
     */
    public final int requestCode;

    /**
     * Held as the shared base screen type and downcast in each branch. Code 26 is the one branch
     * that uses it without a cast, so the version check can run from any screen.
     */
    public final UnAuthBaseActivity activity;

    /**
     * Both values are stored as given. Nothing checks that the code matches the activity type, so
     * a mismatch only shows up when a callback runs.
     */
    public ResponseHandler(UnAuthBaseActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    /**
     * Receives the HTTP code and the parsed body. Every branch except 26 casts the activity before
     * it tests the body's type, so the activity cast runs even when the body turns out to be of
     * another type and is then ignored.
     */
    @Override
    public void onSuccess(int responseCode, Object response) {
        // Blocked-users screen. On status 1 with a non-empty list, that list replaces the adapter
        // items. A missing or empty list shows the no-blocked-users text instead.
        if (requestCode == 0) {
            BlockedListActivity currentActivity = (BlockedListActivity) activity;
            if (response instanceof BlockedUserListResponseInfo) {
                BlockedUserListResponseInfo blockListResponse = (BlockedUserListResponseInfo) response;
                if (responseCode == 200) {
                    if (blockListResponse.getStatus() == 1) {
                        // The three-part check covers a null wrapper, a null inner list and a
                        // zero-size list. Any of them leads to the empty-state branch rather than
                        // a NullPointerException.
                        if (blockListResponse.getListBlockedUsers() != null && blockListResponse.getListBlockedUsers().getListBlockedUsers() != null && blockListResponse.getListBlockedUsers().getListBlockedUsers().size() > 0) {
                            currentActivity.rvBlockedUsers.setVisibility(View.VISIBLE);
                            currentActivity.tvNoBlockUsers.setVisibility(View.GONE);
                            MultiTypeAdapter adapter = currentActivity.blockedUsersAdapter;
                            List list = blockListResponse.getListBlockedUsers().getListBlockedUsers();
                            ArrayList items = adapter.items;
                            // clear followed by addAll replaces the items instead of appending, so
                            // a reload shows only the latest list. An exception while copying is
                            // printed, and the adapter is still notified below.
                            try {
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The whole list is redrawn because its contents were swapped
                            // wholesale.
                            adapter.notifyDataSetChanged();
                        } else {
                            // The adapter keeps any items from an earlier load, but hiding the
                            // RecyclerView keeps them off screen.
                            currentActivity.tvNoBlockUsers.setVisibility(View.VISIBLE);
                            currentActivity.rvBlockedUsers.setVisibility(View.GONE);
                        }
                    } else if (blockListResponse.getMsg() != null) {
                        // A status other than 1 with a null message shows nothing and leaves the
                        // views as they were.
                        Toast.makeText(currentActivity, "" + blockListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else if (requestCode == 1) {
            // Command detail screen. The command from the body is stored on the activity, a
            // countdown is started, and the name, avatar, title, deadline, proof section,
            // feedback, approval, alert, denial and proof date are all filled from that stored
            // object.
            CommandDeadlineActivity currentActivity = (CommandDeadlineActivity) activity;
            if (response instanceof CommandDetailInfo) {
                CommandDetailInfo commandDetailResponse = (CommandDetailInfo) response;
                if (responseCode == 200) {
                    if (commandDetailResponse.getStatus() == 1) {
                        currentActivity.commandInfo = commandDetailResponse.getData();
                        // A deadline that fails to parse falls back to now, so diff becomes 0.
                        // Example: a deadline parsed as 10:30 when it is 10:00 gives diff =
                        // 1,800,000 ms, and a deadline already passed gives a negative diff.
                        Date currentDate = new Date();
                        Date deadlineDate = AppUtils.parseLocalDate(currentActivity.commandInfo.getDeadline());
                        if (deadlineDate == null) deadlineDate = currentDate;
                        long diff = deadlineDate.getTime() - currentDate.getTime();

                        // A new CommandDeadlineTimer is created on every successful response. This
                        // handler does not stop a timer started by an earlier response.
                        new CommandDeadlineTimer(currentActivity, diff).start();

                        // The person shown is the recipient when getToUser is set. Otherwise the
                        // sender from getFromuser is shown. Either way, Glide falls back to the
                        // user_profile_thumb placeholder while the avatar loads.
                        if (currentActivity.commandInfo.getToUser() != null) {
                            currentActivity.tvName.setText("" + currentActivity.commandInfo.getToUser().getNickName());
                            Glide.with(currentActivity.context).load(currentActivity.commandInfo.getToUser().getAvatar())
                                    .placeholder(R.drawable.user_profile_thumb).into(currentActivity.ivProfile);
                        } else {
                            currentActivity.tvName.setText("" + currentActivity.commandInfo.getFromuser().getNickName());
                            Glide.with(currentActivity.context).load(currentActivity.commandInfo.getFromuser().getAvatar())
                                    .placeholder(R.drawable.user_profile_thumb).into(currentActivity.ivProfile);
                        }
                        currentActivity.tvCommand.setText("" + currentActivity.commandInfo.getTitle());

                        // Concatenating onto "" turns a null result from formatLocalDate into the
                        // text null before convertDateFormat applies the device's date-time
                        // pattern.
                        String strDate1 = AppUtils.formatLocalDate(currentActivity.commandInfo.getDeadline());
                        String validDate = "";
                        validDate = validDate + strDate1;
                        currentActivity.tvDeadline.setText(AppUtils.convertDateFormat(validDate, AppUtils.getDateTimePattern()));

                        // This proof-type text is provisional. The branches below overwrite or
                        // hide it depending on proof and proofPic.
                        currentActivity.tvProof.setText("" + Utils.getProofType(currentActivity.context, currentActivity.commandInfo.getProof()));

                        // Proof 0 shows the at_mutial_discretion text. A non-zero proof with no
                        // uploaded file shows the proof type. Otherwise the file is shown as an
                        // image (1), a document row (2) or a video (3). Example: proof 3 with a
                        // non-empty proofPic hides the text and shows the player.
                        if (currentActivity.commandInfo.getProof() == 0) {
                            currentActivity.tvProof.setVisibility(View.VISIBLE);
                            currentActivity.tvProof.setText("" + currentActivity.context.getString(R.string.at_mutial_discretion));
                            currentActivity.llProofDocument.setVisibility(View.GONE);
                            currentActivity.playerView.setVisibility(View.GONE);
                            currentActivity.flProofPicture.setVisibility(View.GONE);

                        } else if (currentActivity.commandInfo.getProofPic() == null || currentActivity.commandInfo.getProofPic().isEmpty()) {
                            currentActivity.tvProof.setText("" + Utils.getProofType(currentActivity.context, currentActivity.commandInfo.getProof()));
                            currentActivity.tvProof.setVisibility(View.VISIBLE);
                            currentActivity.llProofDocument.setVisibility(View.GONE);
                            currentActivity.playerView.setVisibility(View.GONE);
                            currentActivity.flProofPicture.setVisibility(View.GONE);

                        } else {
                            // From here, proofPic is known to be non-null and non-empty. A proof
                            // value other than 1, 2 or 3 leaves the document row, the player and
                            // the picture frame as they were before this response.
                            currentActivity.tvProof.setVisibility(View.GONE);

                            if (currentActivity.commandInfo.getProof() == 1) {
                                currentActivity.llProofDocument.setVisibility(View.GONE);
                                currentActivity.playerView.setVisibility(View.GONE);

                                if (currentActivity.commandInfo.getProofPic() != null && !currentActivity.commandInfo.getProofPic().isEmpty()) {
                                    currentActivity.flProofPicture.setVisibility(View.VISIBLE);
                                    currentActivity.progressbarCommandImage.setVisibility(View.VISIBLE);
                                    // Nothing in this handler hides progressbarCommandImage after
                                    // showing it here.
                                    Glide.with(currentActivity.context)
                                            .load(currentActivity.commandInfo.getProofPic())
                                            .listener(new CommandImageLoadCallback(currentActivity, 0))
                                            .into(currentActivity.ivProofPicture);
                                } else {
                                    currentActivity.flProofPicture.setVisibility(View.GONE);
                                }
                                currentActivity.ivProofPicture.setOnClickListener(new CommandChatClickListener(currentActivity, 0));
                            } else if (currentActivity.commandInfo.getProof() == 2) {
                                // Document proof reveals the document row and its check link only.
                                // The file itself is not loaded in this branch.
                                currentActivity.llProofDocument.setVisibility(View.VISIBLE);
                                currentActivity.playerView.setVisibility(View.GONE);
                                currentActivity.flProofPicture.setVisibility(View.GONE);
                                currentActivity.tvCheckDocument.setVisibility(View.VISIBLE);
                            } else if (currentActivity.commandInfo.getProof() == 3) {
                                currentActivity.llProofDocument.setVisibility(View.GONE);
                                currentActivity.playerView.setVisibility(View.VISIBLE);
                                currentActivity.flProofPicture.setVisibility(View.GONE);
                                // For video proof, an ExoPlayer progressive source is built from
                                // the proofPic URI, with a user agent derived from the app name.
                                // The existing currentActivity.player gets the new source. prepare
                                // starts buffering, and setPlayWhenReady(false) keeps playback
                                // paused until it is started elsewhere.
                                Context playerContext = currentActivity.context;
                                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(playerContext, Util.getUserAgent(playerContext, playerContext.getString(R.string.app_name)));
                                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(currentActivity.commandInfo.getProofPic())));
                                currentActivity.player.setMediaSource(mediaSource);
                                currentActivity.player.prepare();
                                currentActivity.player.setPlayWhenReady(false);
                            }
                        }

                        // All three feedback sections are hidden first, so only the ones reopened
                        // by the checks below are visible. Without this reset, a second response
                        // could leave sections showing from the first.
                        currentActivity.llGivenFeedback.setVisibility(View.GONE);
                        currentActivity.llFeedback.setVisibility(View.GONE);
                        currentActivity.llApproval.setVisibility(View.GONE);

                        // A rating above 0 means feedback already exists, and its value fills the
                        // rating bar. A rating of 0 or below keeps the given-feedback section
                        // hidden.
                        if (currentActivity.commandInfo.getRatting() > 0) {
                            currentActivity.llGivenFeedback.setVisibility(View.VISIBLE);
                            currentActivity.ratingBar.setRating(currentActivity.commandInfo.getRatting());
                        } else {
                            currentActivity.llGivenFeedback.setVisibility(View.GONE);
                        }

                        // With command status 1, the owner (userId equal to the current user's id)
                        // sees the feedback form only while the rating is 0 or below. With any
                        // other status, the owner sees the approval row when isComplete is 1.
                        // Example: status 1, owner, rating 0 shows feedback; status 2, owner,
                        // isComplete 1 shows approval.
                        if (currentActivity.commandInfo.getCommandStatus() == 1) {
                            if (currentActivity.commandInfo.getUserId() == currentActivity.currentUser.getId()) {
                                if (currentActivity.commandInfo.getRatting() <= 0) {
                                    currentActivity.llFeedback.setVisibility(View.VISIBLE);
                                } else {
                                    currentActivity.llFeedback.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (currentActivity.commandInfo.getIsComplete() == 1) {
                                if (currentActivity.commandInfo.getUserId() == currentActivity.currentUser.getId()) {
                                    currentActivity.llApproval.setVisibility(View.VISIBLE);
                                } else {
                                    currentActivity.llApproval.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Status 0 shows the open-now label, and every other status hides it.
                        if (currentActivity.commandInfo.getCommandStatus() == 0) {
                            currentActivity.tvOpenNow.setVisibility(View.VISIBLE);
                        } else {
                            currentActivity.tvOpenNow.setVisibility(View.GONE);
                        }

                        // The alert row is visible to the owner alone. With alert 1 it reads
                        // minutesBefore followed by the requirement_alert text, and otherwise it
                        // shows the minimum_rule_note text.
                        if (currentActivity.commandInfo.getUserId() == currentActivity.currentUser.getId()) {
                            currentActivity.llAlert.setVisibility(View.VISIBLE);

                            if (currentActivity.commandInfo.getAlert() == 1) {
                                currentActivity.tvAlert.setText(currentActivity.commandInfo.getMinutesBefore() + " " + currentActivity.context.getString(R.string.requirement_alert));
                            } else {
                                currentActivity.tvAlert.setText("" + currentActivity.context.getString(R.string.minimum_rule_note));
                            }

                        } else {
                            currentActivity.llAlert.setVisibility(View.GONE);
                        }

                        // The denied box appears only when status is 0 and the deny reason is
                        // non-empty. A status-0 command with a null or empty reason keeps it
                        // hidden.
                        if (currentActivity.commandInfo.getCommandStatus() == 0
                                && (currentActivity.commandInfo.getDenyReason() != null && currentActivity.commandInfo.getDenyReason().length() > 0)) {
                            currentActivity.llDenied.setVisibility(View.VISIBLE);
                            currentActivity.tvDeniedReason.setText("" + currentActivity.commandInfo.getDenyReason());
                        } else {
                            currentActivity.llDenied.setVisibility(View.GONE);
                        }

                        // The proof date is shown only for a non-zero proof type with a completion
                        // time. It goes through the same two-step formatting as the deadline.
                        if (currentActivity.commandInfo.getProof() != 0 && currentActivity.commandInfo.getCompletedDateTime() != null) {
                            currentActivity.tvProofAttachmentDate.setVisibility(View.VISIBLE);
                            String strDate = AppUtils.formatLocalDate(currentActivity.commandInfo.getCompletedDateTime());
                            currentActivity.tvProofAttachmentDate.setText(currentActivity.context.getString(R.string.proof_attachment_colan) + " " + AppUtils.convertDateFormat(strDate, AppUtils.getDateTimePattern()));
                        } else {
                            currentActivity.tvProofAttachmentDate.setVisibility(View.GONE);
                        }
                    } else if (commandDetailResponse.getMsg() != null) {
                        Toast.makeText(currentActivity, "" + commandDetailResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == 2) {
            // Command feedback submit. On success, the local command object takes the rating and
            // text the user entered and is handed back to the caller with RESULT_OK before this
            // screen closes.
            CommandFeedbackActivity currentActivity = (CommandFeedbackActivity) activity;
            if (response instanceof CommonResponseInfo) {
                CommonResponseInfo apiResponse = (CommonResponseInfo) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();

                        // The rating and description come from the screen's rating bar and
                        // feedbackText, not from the response body.
                        currentActivity.commandInfo.setRatting(currentActivity.ratingBar.getRating());
                        currentActivity.commandInfo.setRattingDescription(currentActivity.feedbackText);

                        Intent returnIntent = new Intent();
                        // The command travels back under the key command_info, so its type must be
                        // one that Intent.putExtra accepts.
                        returnIntent.putExtra("command_info", currentActivity.commandInfo);
                        currentActivity.setResult(Activity.RESULT_OK, returnIntent);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMsg() != null) {
                            // Failures go to the inline error view rather than a toast. With a
                            // null message the screen stays unchanged and stays open.
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMsg());
                        }
                    }
                }
            }
        } else if (requestCode == 3) {
            // General feedback submit. Success shows the server message, sets RESULT_OK with no
            // data and closes. Failure puts the message in tvError.
            FeedbackActivity currentActivity = (FeedbackActivity) activity;
            if (response instanceof CommonResponseInfo) {
                CommonResponseInfo apiResponse = (CommonResponseInfo) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMsg() != null) {
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMsg());
                        }
                    }
                }
            }
        } else if (requestCode == 4) {
            // Profile completion. The returned user is saved locally before any navigation, so the
            // next screen reads the updated user.
            MyBDSMCompletionActivity currentActivity = (MyBDSMCompletionActivity) activity;
            if (response instanceof LoginResponseInfo) {
                LoginResponseInfo loginInfo = (LoginResponseInfo) response;
                if (responseCode == 200) {
                    if (loginInfo.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + loginInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        AppUtils.saveUserInfo(currentActivity.context, loginInfo.getUserInfo());

                        // fromScreen decides how the screen exits. From MoreFragment with the
                        // suggest box checked, the suggestion screen opens. Any other non-null
                        // fromScreen returns RESULT_OK. A null fromScreen starts the next step of
                        // a fresh flow and clears the task.
                        if (currentActivity.fromScreen != null) {
                            if (currentActivity.fromScreen.equalsIgnoreCase("MoreFragment")) {
                                if (currentActivity.chkSuggest.isChecked()) {
                                    Intent intent = new Intent(currentActivity, SuggestBDSMDesireActivity.class);
                                    intent.putExtra("from", "MoreFragment");
                                    // The suggestion screen is started for result with code 737,
                                    // so this screen stays open underneath it to receive the
                                    // result.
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
                            // In the fresh flow, a checked suggest box leads to the suggestion
                            // screen. Otherwise a stored user with a non-null hideVal goes to the
                            // dashboard, and anyone else goes to the hide-button setup.
                            // getUserInfo reads the user saved just above.
                            Intent intent = null;
                            if (currentActivity.chkSuggest.isChecked()) {
                                intent = new Intent(currentActivity, SuggestBDSMDesireActivity.class);
                            } else {
                                intent = AppUtils.getUserInfo(currentActivity) != null
                                        && AppUtils.getUserInfo(currentActivity).getHideVal() != null
                                        ? new Intent(currentActivity, DashboardActivity.class)
                                        : new Intent(currentActivity, ConfigureHideButtonActivity.class);
                            }
                            currentActivity.startActivity(intent);
                            // finishAffinity closes this screen and those below it in the task, so
                            // Back does not return into the completion flow.
                            currentActivity.finishAffinity();
                        }
                    } else {
                        if (loginInfo.getMsg() != null) {
                            Toast.makeText(currentActivity.context, "" + loginInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 5) {
            MyBDSMProfileActivity currentActivity = (MyBDSMProfileActivity) activity;
            if (response instanceof GetAllQuestionsInfo) {
                GetAllQuestionsInfo questionListResponse = (GetAllQuestionsInfo) response;
                // A non-200 code or a body without a question list leaves the previous questions
                // and index untouched and shows nothing.
                if (responseCode == 200 && questionListResponse.getListQuestions() != null) {
                    // Any HTTP 200 body that carries a question list replaces it, with no status
                    // check. The quiz restarts at the first question.
                    currentActivity.questions = questionListResponse.getListQuestions();
                    currentActivity.questionIndex = 0;
                    // The count gets a leading space, so twelve questions display as " 12".
                    currentActivity.tvTotalQuestion.setText(" " + currentActivity.questions.size());

                    // The user's saved answers are applied by question id. If an id appears twice,
                    // the last saved answer wins.
                    for (int i = 0; i < currentActivity.questions.size(); i++) {
                        // Each profile item is cast to QuestionAnswer, so an item of another type
                        // throws ClassCastException. The nested loops make questions ×
                        // profileItems comparisons, for example 20 × 15 = 300.
                        for (int j = 0; j < currentActivity.profileItems.size(); j++) {
                            if (currentActivity.questions.get(i).getId() == ((QuestionAnswer) currentActivity.profileItems.get(j)).getQuestionId()) {
                                currentActivity.questions.get(i).setAnswer(((QuestionAnswer) currentActivity.profileItems.get(j)).getAnswer());
                            }
                        }
                    }
                    // showQuestion runs after the merge, so the first question appears with its
                    // saved answer.
                    currentActivity.showQuestion();
                }
            }
        } else if (requestCode == 6) {
            // loading is cleared before any check, so it resets even for a non-200 code or a body
            // of another type.
            MyConnectionsActivity currentActivity = (MyConnectionsActivity) activity;
            currentActivity.loading = false;
            if (response instanceof MyConnectionsResponseInfo) {
                // The whole response is kept on the activity even when the code is not 200 or the
                // status is not 1.
                currentActivity.connectionsResponse = (MyConnectionsResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.connectionsResponse.getStatus() == 1) {
                        MyConnectionsAdapter adapter = currentActivity.adapter;
                        List list = currentActivity.connectionsResponse.getMyConnectionInfo().getListConnections();
                        try {
                            // New users are appended, not replaced, so every response adds to both
                            // allItems and filteredItems. A repeated response adds duplicates.
                            adapter.allItems.addAll(list);
                            adapter.filteredItems.addAll(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (currentActivity.connectionsResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.connectionsResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // The empty-state toggle runs after every response, successful or not. It reads
            // filteredItems rather than allItems.
            if (currentActivity.adapter.filteredItems.size() == 0) {
                currentActivity.rvConnections.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvConnections.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }

        } else if (requestCode == 7) {
            // Devices-I-control screen. Unlike the connections screen, loading resets only when
            // the body has the expected type, and status 1 replaces the items instead of
            // appending.
            OperateDevicesActivity currentActivity = (OperateDevicesActivity) activity;
            if (response instanceof LovenseDeviceListControlByMeResponseInfo) {
                currentActivity.loading = false;
                currentActivity.devicesResponse = (LovenseDeviceListControlByMeResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.devicesResponse.getStatus() == 1) {
                        // The items are cleared outside the try block, so if the copy throws, the
                        // list is left empty rather than showing the previous devices.
                        currentActivity.adapter.items.clear();
                        OperateDevicesAdapter adapter = currentActivity.adapter;
                        List list = currentActivity.devicesResponse.getUserInfo();
                        try {
                            adapter.items.addAll(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (currentActivity.devicesResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.devicesResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // After a failed status, the previous devices remain in the adapter and this toggle
            // keeps them visible.
            if (currentActivity.adapter.items.size() == 0) {
                currentActivity.rvConnected.setVisibility(View.GONE);
                currentActivity.tvNoUsers.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvConnected.setVisibility(View.VISIBLE);
                currentActivity.tvNoUsers.setVisibility(View.GONE);
            }

        } else if (requestCode == 8) {
            // Self-pitch submit. It follows the same success and failure handling as general
            // feedback: RESULT_OK and close on status 1, otherwise tvError.
            PitchYourselfActivity currentActivity = (PitchYourselfActivity) activity;
            if (response instanceof CommonResponseInfo) {
                CommonResponseInfo apiResponse = (CommonResponseInfo) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        Toast.makeText(currentActivity.context, "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMsg() != null) {
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMsg());
                        }
                    }
                }
            }
        } else if (requestCode == 9) {
            SelectUserActivity currentActivity = (SelectUserActivity) activity;
            // loading is cleared before the type check, as on the connections screen.
            currentActivity.loading = false;
            if (response instanceof MyConnectionsResponseInfo) {
                currentActivity.connectionsResponse = (MyConnectionsResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.connectionsResponse.getStatus() == 1) {
                        // Only users who are not blocked either way are kept. They
                        // are appended to the existing items, so earlier results stay.
                        ArrayList<UserInfo> kinksters = new ArrayList<>();
                        // Example: three connections with (isBlocked, isBlockedYou) of (0,0),
                        // (1,0) and (0,1). Only the first is added.
                        for (int i = 0; i < currentActivity.connectionsResponse.getMyConnectionInfo().getListConnections().size(); i++) {
                            UserInfo obj = (UserInfo) currentActivity.connectionsResponse.getMyConnectionInfo().getListConnections().get(i);
                            if (obj.getIsBlocked() == 0 && obj.getIsBlockedYou() == 0) {
                                kinksters.add(obj);
                            }
                        }
                        MultiTypeAdapter adapter = currentActivity.adapter;
                        try {
                            adapter.items.addAll(kinksters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (currentActivity.connectionsResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.connectionsResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // The list is shown whenever any items exist, including items kept from earlier
            // responses when this one failed.
            if (currentActivity.adapter.items.size() == 0) {
                currentActivity.rvSubmissives.setVisibility(View.GONE);
                currentActivity.tvNoConnections.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvSubmissives.setVisibility(View.VISIBLE);
                currentActivity.tvNoConnections.setVisibility(View.GONE);
            }

        } else if (requestCode == 10) {
            // Gift-recipient picker. It resets loading, filters and appends exactly like code 9.
            // The whole connections response is stored in lastUser.
            SelectUserForPresentsActivity currentActivity = (SelectUserForPresentsActivity) activity;
            currentActivity.loading = false;
            if (response instanceof MyConnectionsResponseInfo) {
                currentActivity.lastUser = (MyConnectionsResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.lastUser.getStatus() == 1) {
                        // Same filter as the user picker: users blocked either way are left
                        // out. Results are appended.
                        ArrayList<UserInfo> kinksters = new ArrayList<>();
                        for (int i = 0; i < currentActivity.lastUser.getMyConnectionInfo().getListConnections().size(); i++) {
                            UserInfo obj = (UserInfo) currentActivity.lastUser.getMyConnectionInfo().getListConnections().get(i);
                            if (obj.getIsBlocked() == 0 && obj.getIsBlockedYou() == 0) {
                                kinksters.add(obj);
                            }
                        }
                        MultiTypeAdapter adapter = currentActivity.adapter;
                        try {
                            adapter.items.addAll(kinksters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (currentActivity.lastUser.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.lastUser.getMsg(), Toast.LENGTH_SHORT).show();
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
            // Suggestion submit. On status 1, the screen shows a non-cancelable dialog inflated
            // from dialog_suggest_success, and the dialog is kept in successDialog.
            SuggestBDSMDesireActivity currentActivity = (SuggestBDSMDesireActivity) activity;
            if (response instanceof CommonResponseInfo) {
                CommonResponseInfo apiResponse = (CommonResponseInfo) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        int dimension = SuggestBDSMDesireActivity.dimension;
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(currentActivity);
                        alertBuilder.setCancelable(false);
                        // The content view is passed only as the parent for layout parameters.
                        // With attachToRoot false, the inflated view stays detached so the dialog
                        // can take it.
                        ViewGroup viewGroup = currentActivity.findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_suggest_success, viewGroup, false);
                        alertBuilder.setView(dialogView);
                        // currentActivity.new creates a SuccessDialogViews instance tied to this
                        // activity. Binding runs before show, so its fields are set by the time
                        // the dialog appears.
                        ButterKnife.bind(currentActivity.new SuccessDialogViews(), dialogView);
                        // Unlike the other submit branches, this screen is not finished here and
                        // stays open behind the dialog.
                        currentActivity.successDialog = alertBuilder.create();
                        currentActivity.successDialog.show();

                    } else {
                        if (apiResponse.getMsg() != null) {
                            currentActivity.tvError.setVisibility(View.VISIBLE);
                            currentActivity.tvError.setText(apiResponse.getMsg());
                        }
                    }
                }
            }
        } else if (requestCode == 12) {
            // Hide-button setup. The returned user is saved first. Opened from SettingsFragment
            // (matched case-insensitively), the screen returns RESULT_OK. From anywhere else it
            // opens the dashboard and clears the task.
            ConfigureHideButtonActivity currentActivity = (ConfigureHideButtonActivity) activity;
            if (response instanceof UserProfileResponseInfo) {
                UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        // Saving before either exit means whichever screen comes next reads the
                        // updated user.
                        AppUtils.saveUserInfo(currentActivity, apiResponse.getUserInfo());

                        if (currentActivity.from != null && currentActivity.from.equalsIgnoreCase("SettingsFragment")) {
                            currentActivity.setResult(Activity.RESULT_OK);
                            currentActivity.finish();
                        } else {
                            Intent intent = new Intent(currentActivity, DashboardActivity.class);
                            currentActivity.startActivity(intent);
                            currentActivity.finishAffinity();
                        }
                    } else {
                        // The message is shown only when the server sent one.
                        if (apiResponse.getMsg() != null) {
                            Toast.makeText(currentActivity.context, "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 13) {
            // Giving up a device. Success returns the device details with event giveup and closes.
            // Any other status or code does nothing and shows no message.
            ControlDeviceActivity currentActivity = (ControlDeviceActivity) activity;
            if (response instanceof BaseResponse) {
                BaseResponse apiResponse = (BaseResponse) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        // The toast text comes from the cancelled_device resource, not from the
                        // server message.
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
            // Phone-control picker. Its filter differs from codes 9 and 10: it keeps users with
            // isBlocked 0 and hideConnections 0 and does not look at isBlockedYou. Example:
            // (isBlocked 0, hideConnections 1) is dropped. Results are appended, and no
            // empty-state view is toggled here.
            ControlPhoneActivity currentActivity = (ControlPhoneActivity) activity;
            currentActivity.loading = false;
            if (response instanceof MyConnectionsResponseInfo) {
                currentActivity.connectionsResponse = (MyConnectionsResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.connectionsResponse.getStatus() == 1) {
                        ArrayList<UserInfo> user = new ArrayList<>();
                        for (int i = 0; i < currentActivity.connectionsResponse.getMyConnectionInfo().getListConnections().size(); i++) {
                            UserInfo obj = (UserInfo) currentActivity.connectionsResponse.getMyConnectionInfo().getListConnections().get(i);
                            if (obj.getIsBlocked() == 0 && obj.getHideConnections() == 0) {
                                user.add(obj);
                            }
                        }
                        MultiTypeAdapter adapter = currentActivity.adapter;
                        try {
                            adapter.items.addAll(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (currentActivity.connectionsResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.connectionsResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 15) {
            // The cast to DenyCommandActivity still checks the screen type, but only Activity
            // methods are used. Success closes with RESULT_OK and shows no message.
            Activity currentActivity = (DenyCommandActivity) activity;
            if (response instanceof CommonResponseInfo) {
                CommonResponseInfo apiResponse = (CommonResponseInfo) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 16) {
            // Exclusive-connection check. There is no HTTP code or status check here, so any body
            // of this type sets the adapter's viewMode from getIsExclusivelyConnected and redraws
            // the menu.
            DominasActivity currentActivity = (DominasActivity) activity;
            if (response instanceof CheckExclusivelyConnectionResponseInfo) {
                currentActivity.exclusiveStatus = (CheckExclusivelyConnectionResponseInfo) response;
                DominasMenuAdapter adapter = currentActivity.adapter;
                adapter.viewMode = currentActivity.exclusiveStatus.getIsExclusivelyConnected();
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 17) {
            // Gift-card shops. On status 1 with a non-null list, the shops replace the adapter
            // items. Every other outcome is silent, though the body is still stored in shopModel.
            GiftCardShopsActivity currentActivity = (GiftCardShopsActivity) activity;
            if (response instanceof GiftCardShopModel) {
                currentActivity.shopModel = (GiftCardShopModel) response;
                if (responseCode == 200) {
                    if (currentActivity.shopModel.getStatus() == 1) {
                        if (currentActivity.shopModel.getShops() != null) {
                            MultiTypeAdapter adapter = currentActivity.adapter;
                            List list = currentActivity.shopModel.getShops();
                            ArrayList items = adapter.items;
                            try {
                                // Clearing before adding means a reload shows only the current
                                // shops.
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (requestCode == 18) {
            // Gift cards. Same handling as the shops: the list replaces the items on status 1, the
            // body is stored in giftCard, and failures show nothing.
            GiftCardsActivity currentActivity = (GiftCardsActivity) activity;
            if (response instanceof GiftCardsResponseInfo) {
                currentActivity.giftCard = (GiftCardsResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.giftCard.getStatus() == 1) {
                        if (currentActivity.giftCard.getListGiftcards() != null) {
                            MultiTypeAdapter adapter = currentActivity.adapter;
                            List list = currentActivity.giftCard.getListGiftcards();
                            ArrayList items = adapter.items;
                            try {
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (requestCode == 19) {
            MatchingDetailsActivity currentActivity = (MatchingDetailsActivity) activity;
            if (response instanceof UserProfileResponseInfo) {
                UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) response;
                if (responseCode == 200) {
                    // On a status other than 1, matchedUser keeps its previous value and only a
                    // toast appears, when there is a message.
                    if (apiResponse.getStatus() == 1) {
                        // The fetched user replaces the screen's user before loadProfile redraws it.
                        currentActivity.matchedUser = apiResponse.getUserInfo();
                        currentActivity.loadProfile(true);
                    } else {
                        if (apiResponse.getMsg() != null) {
                            Toast.makeText(currentActivity.context, "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 20) {
            // Payment methods. The list goes to the adapter's addAll on status 1, and a failure
            // with a message shows a toast.
            PaymentMethodsActivity currentActivity = (PaymentMethodsActivity) activity;
            if (response instanceof PaymentMethodResponseInfo) {
                PaymentMethodResponseInfo giftCardListResponse = (PaymentMethodResponseInfo) response;
                if (responseCode == 200) {
                    if (giftCardListResponse.getStatus() == 1) {
                        currentActivity.adapter.addAll(giftCardListResponse.getListPaymentMethods());
                    } else {
                        if (giftCardListResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + giftCardListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else if (requestCode == 21) {
            // Privacy settings. Success saves the user, shows the message through showToast and
            // returns RESULT_OK. Failure with a message shows an alert titled profile_not_updated
            // with an OK button.
            PrivacySettingsActivity currentActivity = (PrivacySettingsActivity) activity;
            if (response instanceof UserProfileResponseInfo) {
                UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) response;
                if (responseCode == 200) {
                    if (apiResponse.getStatus() == 1) {
                        AppUtils.saveUserInfo(currentActivity.context, apiResponse.getUserInfo());

                        currentActivity.showToast(apiResponse.getMsg());

                        currentActivity.setResult(Activity.RESULT_OK);
                        currentActivity.finish();
                    } else {
                        if (apiResponse.getMsg() != null) {
                            // The callback's body is empty, so pressing OK triggers no further
                            // action from this handler.
                            AppUtils.showAlertDialog(
                                    currentActivity,
                                    0,
                                    currentActivity.getString(R.string.profile_not_updated),
                                    apiResponse.getMsg(),
                                    currentActivity.getString(R.string.ok),
                                    null,
                                    new AlertMessages.AlertDialogCallback() {
                                        @Override
                                        public void clickedButtonText(String buttonText) {
                                        }
                                    }
                            );

                        }
                    }
                }
            }
        } else if (requestCode == 22) {
            // Reference sources. A spinner dialog lists a Select header followed by the server's
            // sources, so position 0 is a placeholder rather than a real source.
            StartUpdateProfileActivity currentActivity = (StartUpdateProfileActivity) activity;
            if (response instanceof ReferenceSourceResponse) {
                ReferenceSourceResponse referenceSourceResponse = (ReferenceSourceResponse) response;
                if (responseCode == 200) {
                    if (referenceSourceResponse.getStatus() == 1) {
                        // The header is built with 0, given setDefaultId and labelled with the
                        // select string before it is put first in the list.
                        HeaderItem headerItem = new HeaderItem(0);
                        headerItem.setDefaultId();
                        headerItem.setName(currentActivity.getString(R.string.select));

                        // A raw ArrayList lets the HeaderItem and the source objects share one
                        // list.
                        ArrayList hint = new ArrayList<>();
                        hint.add(headerItem);
                        hint.addAll(referenceSourceResponse.getSources());
                        ArrayList list = hint;
                        ProfileUpdateHandler spinnerClickListener = new ProfileUpdateHandler(currentActivity);

                        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                        LayoutInflater inflater = currentActivity.getLayoutInflater();
                        // Inflating with a null root is allowed here because the dialog becomes
                        // the view's parent through setView.
                        View dialog = inflater.inflate(R.layout.dialog_spinner_item, null);
                        builder.setView(dialog);
                        AlertDialog alertDialog = builder.create();
                        AppCompatSpinner spinner = (AppCompatSpinner) dialog.findViewById(R.id.spinner);
                        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
                        TextView btnUpdate = (TextView) dialog.findViewById(R.id.btn_update);

                        Context context = currentActivity;
                        ProfileSpinnerAdapter adapter = new ProfileSpinnerAdapter(context, list, list, 0);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                        btnUpdate.setVisibility(View.VISIBLE);
                        // The update button's listener gets the spinner, the screen, the dialog
                        // and a ProfileUpdateHandler, so the chosen entry is handled there rather
                        // than in this branch.
                        btnUpdate.setOnClickListener(new ProfileSpinnerClickListener(spinner, currentActivity, alertDialog, spinnerClickListener));

                        btnCancel.setVisibility(View.VISIBLE);
                        btnCancel.setOnClickListener(new DialogDismissListener(alertDialog, 1));
                        // Because setCancelable(false) blocks Back and outside taps, the cancel
                        // and update buttons made visible above are the ways out of the dialog
                        // shown here.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                }
            }
        } else if (requestCode == 23) {
            // A submissive's devices. selectedDevice holds the whole response. On status 1, the
            // adapter items and userInfo's device list are both cleared and then filled from the
            // first returned user's devices. When no user comes back, both stay empty.
            SubmissiveWithDevicesToControlActivity currentActivity = (SubmissiveWithDevicesToControlActivity) activity;
            if (response instanceof LovenseDeviceListControlByMeResponseInfo) {
                currentActivity.selectedDevice = (LovenseDeviceListControlByMeResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.selectedDevice.getStatus() == 1) {
                        currentActivity.deviceAdapter.items.clear();
                        // The list is created when null so that the clear and addAll calls below
                        // have something to act on.
                        if (currentActivity.userInfo.getListLoveDevices() == null) {
                            currentActivity.userInfo.setListLoveDevices(new ArrayList<LovenseToyInfo>());
                        }
                        currentActivity.userInfo.getListLoveDevices().clear();

                        if (currentActivity.selectedDevice.getUserInfo() != null && currentActivity.selectedDevice.getUserInfo().size() > 0) {
                            // Example: if the first returned user has devices A and B, userInfo
                            // gets [A, B], the adapter shows [A, B], and the loop below registers,
                            // connects and saves A and then B.
                            currentActivity.userInfo.getListLoveDevices().addAll(((UserInfo) currentActivity.selectedDevice.getUserInfo().get(0)).getListLoveDevices());
                            MultiTypeAdapter adapter = currentActivity.deviceAdapter;
                            List list = ((UserInfo) currentActivity.selectedDevice.getUserInfo().get(0)).getListLoveDevices();
                            ArrayList items = adapter.items;
                            try {
                                items.clear();
                                items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // With no user returned, the adapter is still notified, so the cleared
                            // list is drawn empty.
                            currentActivity.deviceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (currentActivity.selectedDevice.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.selectedDevice.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // This loop runs only after a successful response. It
            // registers, connects and saves each device id in that order. It counts from
            // userInfo.getDevices() but reads ids from deviceAdapter.items. On success both are
            // filled from the same device list above, so the counts match.
            if (response instanceof LovenseDeviceListControlByMeResponseInfo && responseCode == 200 && currentActivity.selectedDevice.getStatus() == 1) {
                for (int i = 0; i < currentActivity.userInfo.getListLoveDevices().size(); i++) {
                    MyApplication.getAppInstance().addDeviceId("" + ((LovenseToyInfo) currentActivity.deviceAdapter.items.get(i)).getShareLovenseDeviceID());
                    Lovense.getInstance(MyApplication.getAppInstance()).connectToy("" + ((LovenseToyInfo) currentActivity.deviceAdapter.items.get(i)).getShareLovenseDeviceID(), MyApplication.getAppInstance().connectionListener);
                    MyApplication.saveDeviceId("" + ((LovenseToyInfo) currentActivity.deviceAdapter.items.get(i)).getShareLovenseDeviceID());
                }
            }

        } else if (requestCode == 24) {
            // Subscription plans. On status 1, a notice is shown when present, the plans replace
            // the pager's items and showPlans runs. On failure, any stored coupon is cleared and
            // the plans are requested again.
            SubscriptionsActivity currentActivity = (SubscriptionsActivity) activity;
            if (response instanceof SubscriptionPlanResponseInfo) {
                currentActivity.plansResponse = (SubscriptionPlanResponseInfo) response;
                if (responseCode == 200) {
                    if (currentActivity.plansResponse.getStatus() == 1) {
                        // A non-empty notice opens an input dialog whose callback is an
                        // ActionDispatcher built with 24 and this handler. The plans below load at
                        // the same time rather than waiting for the dialog.
                        if (currentActivity.plansResponse.getNotice().length() > 0) {
                            AppUtils.showInputDialog(currentActivity, currentActivity.plansResponse.getNotice(), new ActionDispatcher(24, this));
                        }

                        SubscriptionPagerAdapter adapter = currentActivity.pagerAdapter;
                        List list = currentActivity.plansResponse.getListPlans();
                        // plans is the pager adapter's own list, so clearing and refilling it
                        // changes what the pager shows.
                        ArrayList plans = adapter.items;
                        try {
                            plans.clear();
                            plans.addAll(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // dataChanged is true only for the duration of this notifyDataSetChanged
                        // call.
                        adapter.dataChanged = true;
                        adapter.notifyDataSetChanged();
                        adapter.dataChanged = false;

                        // showPlans runs after the pager already holds the new list.
                        currentActivity.showPlans();
                    } else {
                        if (currentActivity.plansResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.plansResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // A refused coupon is dropped and the plans are asked again without it.
                        if (currentActivity.getCouponCode().length() > 0) {
                            PreferenceUtils.saveStringToPreferences(currentActivity, "coupon_code", "");
                            currentActivity.loadPlans();
                        }
                    }
                }
            }
        } else if (requestCode == 25) {
            // Pitch timing for top matches. Each match gets a next-pitch time computed from the
            // last sent pitch and its own payment time, and then the adapter's timer restarts.
            TopMatchDominasActivity currentActivity = (TopMatchDominasActivity) activity;
            if (response instanceof LastSentPitchResponseInfo) {
                LastSentPitchResponseInfo pitchResponse = (LastSentPitchResponseInfo) response;
                if (responseCode == 200) {
                    if (pitchResponse.getPitchInfo() != null) {
                        PitchesInfo pitch = pitchResponse.getPitchInfo();
                        // Per match: the pitch's receiver gets pitch time + 7776000000 ms. A match
                        // with no payment time gets pitch time + 2592000000. A match with a
                        // payment time gets the later of payment ms + 7776000000 and pitch time +
                        // 2592000000. Example: a pitch at 1,000,000,000,000 and a payment at
                        // 999,000,000 s give 1,006,776,000,000 against 1,002,592,000,000, so
                        // 1,006,776,000,000 is kept.
                        for (int i = 0; i < currentActivity.adapter.listMatches.size(); i++) {
                            long timeStamp = 0;
                            if (pitch.getReceiverUserID() == currentActivity.adapter.listMatches.get(i).getId()) {
                                long pitchTime = AppUtils.parseToMillis(pitch.getCreatedAt());
                                timeStamp = Long.parseLong("7776000000") + pitchTime;
                            } else {
                                if (currentActivity.adapter.listMatches.get(i).getPaymentTime() == null || currentActivity.adapter.listMatches.get(i).getPaymentTime().length() == 0) {
                                    timeStamp = AppUtils.parseToMillis(pitch.getCreatedAt()) + Long.parseLong("2592000000");
                                } else {
                                    if (currentActivity.adapter.listMatches.get(i).getPaymentTime() != null && currentActivity.adapter.listMatches.get(i).getPaymentTime().length() > 0) {
                                        // The payment time is a string of seconds, and multiplying
                                        // by 1000L gives milliseconds. A non-numeric string throws
                                        // NumberFormatException.
                                        Date paymentDate = new Date(Long.parseLong(currentActivity.adapter.listMatches.get(i).getPaymentTime()) * 1000L);
                                        timeStamp = Long.parseLong("7776000000") + paymentDate.getTime();
                                        long pitchTime = Long.parseLong("2592000000") + AppUtils.parseToMillis(pitch.getCreatedAt());
                                        if (timeStamp <= pitchTime) {
                                            timeStamp = pitchTime;
                                        }
                                    }
                                }
                            }
                            // The time is written into the match objects in the adapter's
                            // listMatches, so the adapter sees it without being handed a new list.
                            currentActivity.adapter.listMatches.get(i).setNextPitchTime(timeStamp);
                        }
                        // Each response schedules a new java.util.Timer that first runs after 1000
                        // ms and then every 1000 ms, whether or not a pitch came back. The adapter
                        // cancels its earlier timer first. The task runs on the Timer's own
                        // background thread.
                        currentActivity.adapter.startTimerAndNotifyDataChanged();
                    } else {
                        // No match is updated here, so existing next-pitch times stay as they
                        // were.
                        currentActivity.adapter.startTimerAndNotifyDataChanged();
                    }
                }
            }
        } else if (requestCode == 26) {
            // App version check. On any screen, a status-1 version above 40 saves the release
            // notes, opens the update screen with the info under LATEST_APP_INFO and clears the
            // task. Example: 41 opens the update screen, and 40 does nothing. Any exception in
            // this branch is only printed.
            UnAuthBaseActivity appBaseActivity = activity;
            try {
                if (response instanceof LatestAppVersionInfo) {
                    appBaseActivity.latestAppVersionInfo = (LatestAppVersionInfo) response;
                    if (responseCode == 200) {
                        if (appBaseActivity.latestAppVersionInfo.getStatus() == 1) {
                            if (appBaseActivity.latestAppVersionInfo.getAppVersion() > 40) {
                                AppUtils.saveReleaseNotes(appBaseActivity, appBaseActivity.latestAppVersionInfo);

                                Intent intent = new Intent(appBaseActivity, NewAppUpdateAvailableActivity.class);
                                intent.putExtra("LATEST_APP_INFO", appBaseActivity.latestAppVersionInfo);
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
            // Notes photos. On status 1 the photos go to replaceItems, and a failure with a
            // message shows a toast.
            UserPhotosForNotesActivity currentActivity = (UserPhotosForNotesActivity) activity;
            if (response instanceof NoteResponseInfo) {
                NoteResponseInfo noteResponse = (NoteResponseInfo) response;
                if (responseCode == 200) {
                    if (noteResponse.getStatus() == 1) {
                        currentActivity.adapter.replaceItems(noteResponse.getPhotos());
                    } else {
                        if (noteResponse.getMsg() != null) {
                            Toast.makeText(currentActivity, "" + noteResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with the error instead of a body. For the list screens, it clears the loading flag
     * and re-runs the empty-state toggle so the screen reflects the items it already holds.
     */
    @Override
    public void onFailure(Throwable throwable) {
        // Codes 0, 5 and 21 return without printing the error or changing any view.
        if (requestCode == 0 || requestCode == 5 || requestCode == 21) {
            return;
        } else if (requestCode == 14) {
            // Code 14 clears loading but does not toggle an empty-state view, just as its success
            // branch does not.
            ControlPhoneActivity currentActivity = (ControlPhoneActivity) activity;
            currentActivity.loading = false;
            throwable.printStackTrace();
        } else if (requestCode == 6) {
            // Same toggle as the code 6 success path. Items loaded earlier stay, so the list
            // remains visible when it already had entries.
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
            // Same reset as the code 9 success path, applied to the user picker after an error.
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
            // Same reset for the gift-recipient picker after an error.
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
            // Same reset for the devices-I-control screen. Here loading is cleared whatever the
            // error, unlike the success path, which clears it only for the expected body type.
            OperateDevicesActivity currentActivity = (OperateDevicesActivity) activity;
            currentActivity.loading = false;
            throwable.printStackTrace();

            if (currentActivity.adapter.items.size() == 0) {
                currentActivity.rvConnected.setVisibility(View.GONE);
                currentActivity.tvNoUsers.setVisibility(View.VISIBLE);
            } else {
                currentActivity.rvConnected.setVisibility(View.VISIBLE);
                currentActivity.tvNoUsers.setVisibility(View.GONE);
            }
        } else if (requestCode == 23) {
            // Code 23 only prints the error. The device lists and any devices connected earlier
            // stay as they were.
            throwable.printStackTrace();

        } else {
            // Default: just print stack trace
            throwable.printStackTrace();
        }
    }
}

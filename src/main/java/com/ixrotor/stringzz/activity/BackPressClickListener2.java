/*
 * Dispatches a view click to one of many screens, chosen by an integer kind fixed at construction;
 * the target object is cast to the activity type that kind expects. Most kinds step back from
 * their screen through onBackPressed. Kind 25 calls finish instead, and kind 12 opens a command's
 * proof picture. Any kind above 28, or a negative one, falls to the default and expects a
 * MyPitchesDominantActivity. A target of the wrong type for its kind throws ClassCastException
 * when clicked, so whoever builds the listener must choose kind and target together.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrotor.stringzz.activity.registration.RegisterVerifyEmailActivity;
import com.ixrotor.stringzz.model.CommandInfo;

import java.util.ArrayList;

public final class BackPressClickListener2 implements View.OnClickListener {
    /**
     * Selects the case in onClick; values 0 to 28 each have their own case.
     */
    public final int kind;
    /**
     * Held as Object because its concrete type depends on kind.
     */
    public final Object target;

    public BackPressClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AddNotesActivity) this.target).onBackPressed();
                return;
            case 1:
                ((BlockedListActivity) this.target).onBackPressed();
                return;
            case 2:
                ((ChangeEmailAddressActivity) this.target).onBackPressed();
                return;
            case 3:
                ((ChangePhoneNoActivity) this.target).onBackPressed();
                return;
            case 4:
                ((ChatActivity) this.target).onBackPressed();
                return;
            case 5:
                ((ChatMediaActivity) this.target).onBackPressed();
                return;
            case 6:
                ((CommandActivity) this.target).onBackPressed();
                return;
            case 7:
                ((CommandFeedbackActivity) this.target).onBackPressed();
                return;
            case 8:
                ((ConfigureHideButtonActivity) this.target).onBackPressed();
                return;
            case 9:
                ((ControlDeviceActivity) this.target).onBackPressed();
                return;
            case 10:
                ((ControlPhoneActivity) this.target).onBackPressed();
                return;
            case 11:
                ((ControlPhoneDetailsActivity) this.target).onBackPressed();
                return;
            case 12:
                // Opens the command's media in the media viewer
                DenyCommandActivity denyCommandActivity = (DenyCommandActivity) ((ScreenUpdateRunnable) this.target).activity;
                CommandInfo command = denyCommandActivity.command;
                // The list holds only the proof picture, so the viewer gets one item, and position
                // 0 below points at it.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(command.getProofPic());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("media_list", arrayList);
                // The recipient is preferred as the viewer's user info; the sender is used only
                // when the command has no recipient.
                if (command.getToUser() != null) {
                    bundle.putSerializable("userinfo", command.getToUser());
                } else {
                    bundle.putSerializable("userinfo", command.getFromuser());
                }
                bundle.putInt("position", 0);
                // ChatMediaActivity receives the bundle as intent extras under the keys
                // media_list, userinfo and position.
                Intent intent = new Intent(denyCommandActivity, ChatMediaActivity.class);
                intent.putExtras(bundle);
                denyCommandActivity.startActivity(intent);
                return;
            case 13:
                ((DenyCommandActivity) this.target).onBackPressed();
                return;
            case 14:
                ((DominasActivity) this.target).onBackPressed();
                return;
            case 15:
                ((DominasWhoMadeFavActivity) this.target).onBackPressed();
                return;
            case 16:
                ((RegisterVerifyEmailActivity) this.target).onBackPressed();
                return;
            case 17:
                ((FeedbackActivity) this.target).onBackPressed();
                return;
            case 18:
                ((GiftCardShopsActivity) this.target).onBackPressed();
                return;
            case 19:
                ((GiftCardsActivity) this.target).onBackPressed();
                return;
            case 20:
                ((LovenseToyInformationActivity) this.target).onBackPressed();
                return;
            case 21:
                ((MatchesActivity) this.target).onBackPressed();
                return;
            case 22:
                ((MatchingDetailsActivity) this.target).onBackPressed();
                return;
            case 23:
                ((MyAccountActivity) this.target).onBackPressed();
                return;
            case 24:
                ((MyBDSMCompletionActivity) this.target).onBackPressed();
                return;
            case 25:
                ((MyBDSMProfileActivity) this.target).finish();
                return;
            case 26:
                ((MyCommandsActivity) this.target).onBackPressed();
                return;
            case 27:
                ((MyConnectionsActivity) this.target).onBackPressed();
                return;
            case 28:
                ((MyPitchesActivity) this.target).onBackPressed();
                return;
            // Every kind not matched above lands here.
            default:
                ((MyPitchesDominantActivity) this.target).onBackPressed();
                return;
        }
    }
}

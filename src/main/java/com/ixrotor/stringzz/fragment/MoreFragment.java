/*
 * Inflates the More tab and binds it with ButterKnife, then turns a tap on an entry into an action
 * in submit. Most entries build one Intent that is started at the end. The support entry opens an
 * e-mail chooser itself, and logout goes to apiManager with a callback. submit reads userInfo and
 * calls apiManager, both inherited from BaseFragment.
 */
package com.ixrotor.stringzz.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BlockedListActivity;
import com.ixrotor.stringzz.activity.FeedbackActivity;
import com.ixrotor.stringzz.activity.MyAccountActivity;
import com.ixrotor.stringzz.activity.MyBDSMProfileActivity;
import com.ixrotor.stringzz.activity.MyPitchesActivity;
import com.ixrotor.stringzz.activity.MyPitchesDominantActivity;
import com.ixrotor.stringzz.activity.PrivacySettingsActivity;
import com.ixrotor.stringzz.activity.SubscriptionsActivity;
import com.ixrotor.stringzz.activity.SuggestBDSMDesireActivity;
import com.ixrotor.stringzz.util.PreferenceUtils;

import location.LocationResultCallback;

/**
 * "More" tab of the dashboard: the account, profile and app entries, support e-mail and logout.
 * The screens that check a "from" extra get "MoreFragment".
 */
public class MoreFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding attaches the entries' click listeners, so without it no entry reacts to a tap.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    public Context getHostContext() {
        return getActivity();
    }

    public void submit(View view) {
        // Stays null for the support and logout entries and for any id not listed, so only the
        // screen cases reach the final startActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.llMyAccount:
                intent = new Intent(getActivity(), MyAccountActivity.class);
                break;
            case R.id.llMyBDSMProfile:
                intent = new Intent(getActivity(), MyBDSMProfileActivity.class);
                intent.putExtra("from", "MoreFragment");
                break;
            case R.id.llPrivacySettings:
                intent = new Intent(getActivity(), PrivacySettingsActivity.class);
                break;
            case R.id.llSubscriptions:
                intent = new Intent(getActivity(), SubscriptionsActivity.class);
                break;
            case R.id.llBlockedUsers:
                intent = new Intent(getActivity(), BlockedListActivity.class);
                break;
            case R.id.llFeedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.llMyPitches:
                // A user type of 2 opens MyPitchesActivity; every other value, for example 1 or 0,
                // opens MyPitchesDominantActivity.
                intent = new Intent(getActivity(), userInfo.getUserType() == 2 ? MyPitchesActivity.class : MyPitchesDominantActivity.class);
                break;
            case R.id.llSuggestDesire:
                intent = new Intent(getActivity(), SuggestBDSMDesireActivity.class);
                intent.putExtra("from", "MoreFragment");
                break;
            case R.id.llSupport:
                // The chooser lets the user pick a mail app; if no activity can take the intent,
                // the catch shows a short toast instead of letting the exception escape.
                try {
                    Intent mail = new Intent(Intent.ACTION_SEND);
                    mail.setData(Uri.parse("mailto:"));
                    mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"members@contact.example"});
                    // The subject comes from a string resource, so it follows the app's current
                    // locale.
                    mail.putExtra(Intent.EXTRA_SUBJECT, getString(2131951779));
                    mail.setType("message/rfc822");
                    startActivity(Intent.createChooser(mail, "Choose an Email client :"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            // The logout request sends the Firebase token saved in preferences; this case starts
            // no screen itself.
            case R.id.llLogout:
                // The result ends the session (LocationResultCallback's MoreFragment kind).
                apiManager.logout(PreferenceUtils.getFirebaseTokenFromPreferences(getActivity()), new LocationResultCallback(8, this));
                break;
        }
        // Starting once here serves all screen entries; each case above only picks the target
        // activity and its extras.
        if (intent != null) {
            startActivity(intent);
        }
    }
}

/*
 * Runs the matching features end to end against the backend: proposing and accepting, favourites
 * and blocks, paging and sorting of matches, notes, pitches, exclusive connections and the Free
 * plan's connection limit. Each test gets a fresh dominant and submissive tagged with a clock
 * suffix, made by a local signUp that adds the birthdate and questionnaire answers the match lists
 * show. The local signIn stores the token and profile, then waits for the plan limits in Constants
 * and stores the feels in preferences, so screens opened afterwards act for that user. Other
 * helpers open activities by class, wait on searches and read the connections screen, while some
 * tests insert proposal and favourite rows straight into the store.
 */
package com.ixrotor.stringzz.matching;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.next;
import static com.ixrotor.stringzz.TestSupport.row;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.AddNotesActivity;
import com.ixrotor.stringzz.activity.BlockedListActivity;
import com.ixrotor.stringzz.activity.DominasWhoMadeFavActivity;
import com.ixrotor.stringzz.activity.MatchesActivity;
import com.ixrotor.stringzz.activity.MyConnectionsActivity;
import com.ixrotor.stringzz.activity.MyPitchesDominantActivity;
import com.ixrotor.stringzz.activity.NewMatchingProposalsActivity;
import com.ixrotor.stringzz.activity.NewRequestDetailActivity;
import com.ixrotor.stringzz.activity.PitchDetailsActivity;
import com.ixrotor.stringzz.activity.PitchYourselfActivity;
import com.ixrotor.stringzz.activity.ProposeDetailActivity;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import backend.AccountRoutes;
import backend.Backend;

/**
 * Matching between a dominant and a submissive on the backend stand-in, through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingTest {
    /**
     * The clock suffix as text, added to nicknames and phone numbers so a search finds only this
     * test's users.
     */
    private String n;
    private String domToken;
    private String subToken;

    @Before
    public void setUp() {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        Backend.start();
        n = String.valueOf(System.nanoTime() % 100000000L);
        // The local signUp, so both users carry a birthdate and answers.
        domToken = signUp(1, 0, "Dom" + n, "+3171" + n);
        subToken = signUp(2, 1, "Sub" + n, "+3172" + n);
    }

    @Test
    public void proposalIsSeenAcceptedAndBothSeeTheConnection() {
        signIn(domToken);
        // search waits for the match lists before querying, so the first proposed row is the
        // submissive.
        MatchesActivity matches = search(open(MatchesActivity.class, new Intent()), "Sub" + n);
        row(matches.rvProposedMatches, 0).findViewById(R.id.tv_propose).performClick();
        ProposeDetailActivity propose = (ProposeDetailActivity) next(matches);
        ((TextView) propose.findViewById(R.id.etProposalMessage)).setText("Kneel");
        propose.findViewById(R.id.tvPropose).performClick();
        // The screen finishes once the proposal is sent.
        waitUntil(propose::isFinishing);

        signIn(subToken);
        NewMatchingProposalsActivity proposals = open(NewMatchingProposalsActivity.class, new Intent());
        // The one request is the proposal just sent.
        waitUntil(() -> proposals.requestsAdapter.getItemCount() == 1);
        row(proposals.rvRequests, 0).findViewById(R.id.tv_see_proposal).performClick();
        NewRequestDetailActivity request = (NewRequestDetailActivity) next(proposals);
        // The message typed by the dominant reaches the request detail.
        assertEquals("Kneel", request.tvProposalMessage.getText().toString());
        request.findViewById(R.id.tvAccept).performClick();
        waitUntil(request::isFinishing);

        // connections() opens the connections screen as whoever is signed in, so the two checks
        // show the connection from each side.
        assertEquals("Dom" + n, connections().get(0).getNickName());
        signIn(domToken);
        assertEquals("Sub" + n, connections().get(0).getNickName());
    }

    @Test
    public void favouriteUnfavouriteBlockAndUnblockChangeTheLists() {
        signIn(domToken);
        MatchesActivity matches = search(open(MatchesActivity.class, new Intent()), "Sub" + n);
        // The favourite flag changes on the proposed row itself.
        row(matches.rvProposedMatches, 0).findViewById(R.id.iv_favorite).performClick();
        waitUntil(() -> ((UserInfo) matches.proposedAdapter.filteredItems.get(0)).getIsFavorite() == 1);
        // Searching again makes the favourites list pick up the new favourite.
        search(matches, "Sub" + n);
        waitUntil(() -> matches.favoritesAdapter.items.size() == 1);
        row(matches.rvFavorites, 0).findViewById(R.id.iv_favorite).performClick();
        waitUntil(() -> matches.favoritesAdapter.items.isEmpty());
        // The backend keeps no favourites row for the dominant after the unfavourite.
        assertTrue(Backend.store.find("favorites", f -> f.get("user_id").getAsInt() == id(domToken)).isEmpty());

        // Blocking goes through the row's options popup and then a confirm dialog, whose
        // mBtnPositive confirms.
        row(matches.rvProposedMatches, 0).findViewById(R.id.iv_options).performClick();
        shadowOf(MyApplication.getAppInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.blockUserContainer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnPositive).performClick();
        // The blocked user stays in the proposed list, now flagged as blocked.
        waitUntil(() -> ((UserInfo) matches.proposedAdapter.filteredItems.get(0)).getIsBlocked() == 1);

        // Opened as the same dominant, who has one blocked user.
        BlockedListActivity blocked = open(BlockedListActivity.class, new Intent());
        waitUntil(() -> blocked.blockedUsersAdapter.getItemCount() == 1);
        row(blocked.rvBlockedUsers, 0).findViewById(R.id.tv_unblock).performClick();
        // Unblocking also asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnPositive).performClick();
        waitUntil(() -> blocked.blockedUsersAdapter.getItemCount() == 0);
        assertTrue(Backend.store.find("blocks", b -> b.get("user_id").getAsInt() == id(domToken)).isEmpty());
    }

    @Test
    public void anOptionOfAFavouriteDominasRowIsTaken() {
        // A favourites row from the dominant to the submissive, inserted directly, gives the
        // submissive's list one domina.
        JsonObject favorite = new JsonObject();
        favorite.addProperty("user_id", id(domToken));
        favorite.addProperty("favorite_user_id", id(subToken));
        Backend.store.insert("favorites", favorite);

        signIn(subToken);
        DominasWhoMadeFavActivity dominas = open(DominasWhoMadeFavActivity.class, new Intent());
        waitUntil(() -> dominas.adapter.getItemCount() == 1);
        row(dominas.rvDominas, 0).findViewById(R.id.iv_options).performClick();
        // Picks proceedsBtn from the options popup of that domina's row.
        shadowOf(MyApplication.getAppInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.proceedsBtn).performClick();
    }

    @Test
    public void matchesAreSortedAndPaged() {
        // Signs up twelve users, L first and A last, so creation order and name order run opposite
        // ways.
        for (char c = 'L'; c >= 'A'; c--) {
            signUp(2, 1, "Pg" + n + c, "+3173" + n + c);
        }
        signIn(domToken);
        MatchesActivity matches = search(open(MatchesActivity.class, new Intent()), "Pg" + n);
        // Only 10 of the 12 arrive in the first page, led by L, the first signed up.
        assertEquals(10, matches.proposedAdapter.getItemCount());
        assertEquals("Pg" + n + "L", ((UserInfo) matches.proposedAdapter.filteredItems.get(0)).getNickName());

        RecyclerView list = matches.rvProposedMatches;
        // row lays the list out so it can scroll; scrolling far past the end loads the next page,
        // after which all 12 are listed.
        row(list, 0);
        list.scrollBy(0, 100000);
        waitUntil(() -> matches.proposedAdapter.getItemCount() == 12);

        shadowOf(matches).clickMenuItem(R.id.action_sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_sort_name).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sort_apply).performClick();
        // Waiting also for loading to end reads the first row from the sorted result, where A
        // leads by name.
        waitUntil(() -> !matches.loading && "Pg".concat(n).concat("A").equals(((UserInfo) matches.proposedAdapter.filteredItems.get(0)).getNickName()));
    }

    @Test
    public void noteIsAddedAndShownAgain() {
        signIn(domToken);
        // The submissive's profile as the dominant sees it.
        Intent intent = new Intent().putExtra("userinfo", user(subToken, domToken));
        AddNotesActivity notes = open(AddNotesActivity.class, intent);
        notes.etNote.setText("Loves rope");
        notes.findViewById(R.id.tvSubmit).performClick();
        waitUntil(notes::isFinishing);

        // A fresh screen for the same user must load the note back from the backend.
        AddNotesActivity again = open(AddNotesActivity.class, new Intent().putExtra("userinfo", user(subToken, domToken)));
        waitUntil(() -> again.etNote.getText().toString().equals("Loves rope"));
    }

    @Test
    public void pitchIsSentAndSeen() {
        signIn(subToken);
        // The dominant's profile as the submissive sees it, the one being pitched to.
        PitchYourselfActivity pitch = open(PitchYourselfActivity.class, new Intent().putExtra("userinfo", user(domToken, subToken)));
        ((TextView) pitch.findViewById(R.id.etFeedbackDescription)).setText("I am yours");
        pitch.findViewById(R.id.tvSubmit).performClick();
        waitUntil(pitch::isFinishing);

        signIn(domToken);
        MyPitchesDominantActivity pitches = open(MyPitchesDominantActivity.class, new Intent());
        waitUntil(() -> pitches.adapter.getItemCount() == 1);
        // Tapping the pitch opens its details.
        row(pitches.rvPitches, 0).performClick();
        PitchDetailsActivity details = (PitchDetailsActivity) next(pitches);
        assertEquals("I am yours", ((TextView) details.findViewById(R.id.tvPitchDescription)).getText().toString());
    }

    @Test
    public void exclusiveConnectionIsAskedAndAnswered() {
        // proposal stores a pending row; state 1 turns it into an existing connection, and the
        // check on is_exclusive below reads this same object.
        JsonObject connection = proposal(domToken, subToken);
        connection.addProperty("state", 1);

        signIn(domToken);
        // proposal_type 1 asks the existing connection to become exclusive.
        Intent intent = new Intent().putExtra("userinfo", user(subToken, domToken)).putExtra("proposal_type", 1);
        ProposeDetailActivity ask = open(ProposeDetailActivity.class, intent);
        ask.findViewById(R.id.tvPropose).performClick();
        waitUntil(ask::isFinishing);

        signIn(subToken);
        NewMatchingProposalsActivity proposals = open(NewMatchingProposalsActivity.class, new Intent());
        waitUntil(() -> proposals.requestsAdapter.getItemCount() == 1);
        row(proposals.rvRequests, 0).findViewById(R.id.tv_see_proposal).performClick();
        NewRequestDetailActivity request = (NewRequestDetailActivity) next(proposals);
        // The request detail shows the exclusive box already ticked.
        assertTrue(request.chkExclusive.isChecked());
        request.findViewById(R.id.tvAccept).performClick();
        waitUntil(request::isFinishing);

        // Accepting sets is_exclusive on the existing connection row instead of adding another.
        assertEquals(1, connection.get("is_exclusive").getAsInt());
        assertEquals(1, connections().get(0).getIsExclusive());
    }

    @Test
    public void proposalsAndAcceptsPastTheFreePlansConnectionsAreRefused() {
        // The limits and usage are read at sign-in; the three proposals of the Free plan are sent afterwards.
        signIn(domToken);
        // Three pending proposals to other new users use up the Free plan's three connections, so
        // unanswered proposals count against the limit.
        for (int i = 0; i < 3; i++) {
            proposal(domToken, signUp(2, 1, "Other" + n + i, "+3174" + n + i));
        }
        ProposeDetailActivity propose = open(ProposeDetailActivity.class, new Intent().putExtra("userinfo", user(subToken, domToken)));
        propose.findViewById(R.id.tvPropose).performClick();
        // The refusal shows as a toast and leaves the screen open.
        waitUntil(() -> "Your plan allows 3 connections. Choose another plan than FREE to propose more.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(propose.isFinishing());

        // A pending proposal from the submissive, which the signed-in dominant then tries to
        // accept.
        JsonObject asked = proposal(subToken, domToken);
        NewRequestDetailActivity request = open(NewRequestDetailActivity.class, new Intent().putExtra("userinfo", user(subToken, domToken)));
        request.findViewById(R.id.tvAccept).performClick();
        waitUntil(() -> "Your plan allows 3 connections. Choose another plan than FREE to accept more.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused accept leaves the proposal pending at state 0.
        assertEquals(0, asked.get("state").getAsInt());
    }

    /** A proposal that the user of fromToken has sent to that of toToken and that waits for an answer. */
    private static JsonObject proposal(String fromToken, String toToken) {
        // Stored with state 0 for pending and an empty message; the object insert returns is
        // handed back to the caller.
        JsonObject proposal = new JsonObject();
        proposal.addProperty("from_user_id", id(fromToken));
        proposal.addProperty("to_user_id", id(toToken));
        proposal.addProperty("is_exclusive", 0);
        proposal.addProperty("propose_message", "");
        proposal.addProperty("state", 0);
        return Backend.store.insert("proposals", proposal);
    }

    /** A signed-up user whose questionnaire and birth date the match lists show. */
    private static String signUp(int userType, int gender, String nickName, String mobile) {
        String token = AccountRoutes.signUp(userType, gender, nickName, mobile);
        JsonObject user = Backend.store.userByToken(token);
        user.addProperty("birthdate", "1990-05-01");
        JsonObject answers = new JsonObject();
        // Answers to questions 1 to 5, each 7 for user type 2 and 8 for any other type.
        for (int i = 1; i <= 5; i++) {
            answers.addProperty(String.valueOf(i), userType == 2 ? 7 : 8);
        }
        user.add("_answers", answers);
        return token;
    }

    /** Signs in and loads the plan's limits and the feels, as the dashboard does. */
    private static void signIn(String token) {
        PreferenceUtils.saveTokenToPreferences(MyApplication.getAppInstance(), token);
        PreferenceUtils.saveUserInfoToPreferences(MyApplication.getAppInstance(), user(token, token));
        // Cleared first so the wait below sees the limits fetched for this token, not those left
        // by the previous user.
        Constants.myPlanLimitResponse = null;
        // APIManager needs an activity, so a blank one is built; the callbacks stay empty because
        // the wait below watches Constants instead.
        new APIManager(Robolectric.buildActivity(Activity.class).setup().get()).myPlanDetails(0, System.currentTimeMillis(), new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        waitUntil(() -> Constants.myPlanLimitResponse != null);
        try {
            // The screens name a user's feel from the list the dashboard keeps.
            PreferenceUtils.saveStringToPreferences(MyApplication.getAppInstance(), "feels",
                    new Gson().toJson(MyApplication.getAppInstance().getAPI().getFeels().execute().body().getListFeels()));
        } catch (IOException e) {
            // A failed synchronous feels request fails the test.
            throw new AssertionError(e);
        }
    }

    /** The user of token as the user of viewerToken sees it. */
    private static UserInfo user(String token, String viewerToken) {
        // profile renders the target record from the viewer's side, and Gson maps that JSON onto
        // UserInfo.
        return new Gson().fromJson(AccountRoutes.profile(Backend.store.userByToken(token), Backend.store.userByToken(viewerToken)), UserInfo.class);
    }

    private static int id(String token) {
        return Backend.store.userByToken(token).get("id").getAsInt();
    }

    /** The signed-in user's connections, as the connections screen lists them. */
    private static List<UserInfo> connections() {
        MyConnectionsActivity connections = open(MyConnectionsActivity.class, new Intent());
        // Waits for the loading flag rather than a count, so an empty list can be returned too.
        waitUntil(() -> !connections.loading);
        return connections.adapter.filteredItems;
    }

    /** Searches the match lists for a name and waits for the proposed matches found. */
    private static MatchesActivity search(MatchesActivity matches, String name) {
        // The query is set only once the search view and the match, rejected and favourites
        // replies have all arrived.
        waitUntil(() -> matches.searchView != null && matches.matchesResponse != null && matches.rejectedResponse != null && matches.favoritesResponse != null);
        matches.searchView.setQuery(name, true);
        // Also waits until the first row's nickname starts with the query, so rows shown before
        // the search don't count.
        waitUntil(() -> !matches.proposedAdapter.filteredItems.isEmpty()
                && ((UserInfo) matches.proposedAdapter.filteredItems.get(0)).getNickName().startsWith(name));
        return matches;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass fills in the component, so callers pass an Intent with only extras.
        intent.setClass(MyApplication.getAppInstance(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

}

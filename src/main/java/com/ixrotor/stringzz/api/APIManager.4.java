package com.ixrotor.stringzz.api;
import com.ixrotor.stringzz.model.CommandDetailInfo;
import com.ixrotor.stringzz.model.CommandListResponseInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.DominasListResponseInfo;
import com.ixrotor.stringzz.model.FavoritesListResponseInfo;
import com.ixrotor.stringzz.model.LastSentPitchResponseInfo;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.model.MyPatchesListResponseInfo;
import com.ixrotor.stringzz.model.RejectedMatchesListResponseInfo;
import com.ixrotor.stringzz.model.RejectedProposalsListResponseInfo;
import com.ixrotor.stringzz.model.SavedCommandListResponseInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests command, pitch, match and connection lists and performs the command
 * operations, routing each call through the shared connection check, progress
 * indicator and response handling.
 */
public class APIManager {

    /**
     * Loads one page of proposed matches filtered by searchText and ordered by orderFilter, and
     * passes the parsed MatchesListResponseInfo to apiResponseCallBack. The call is asynchronous:
     * this method returns as soon as the request is queued.
     */
    public void getProposedMatches(String searchText, String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            // This check runs before anything is shown or sent, so an offline call never opens the
            // progress indicator and never reads the token.
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // Passes this method's name and its arguments in declaration order, with
                // currentPage boxed to Integer. Renaming the method or reordering its parameters
                // means updating both the name and the array here.
                showConnectionDialog("getProposedMatches", new Object[]{searchText, orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            // The indicator is shown before enqueueing so it covers the whole request. Both
            // callback paths below dismiss it.
            final ProgressHUD pd = showPD(null);
            // The token is read on every call rather than cached, so a token stored after login is
            // used by the next request.
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMatchesList(token, searchText, orderFilter, currentPage);
            // enqueue returns at once. The callbacks run later, after this method and its try
            // block have finished.
            callResult.enqueue(new Callback<MatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<MatchesListResponseInfo> call, Response<MatchesListResponseInfo> response) {
                    // The indicator is dismissed first, so it is gone before the caller's code
                    // runs. This happens on the error branch as well.
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        // Any 2xx status counts as success. The body can still be null, for
                        // example on a 204, so the callback has to allow for that.
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        // Only a 500 status is acted on here, and it goes to tokenBecameInvalid().
                        // Other error statuses end in this branch without calling
                        // apiResponseCallBack.
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    // Retrofit reaches this for transport or conversion problems, such as no
                    // connection, a timeout or a body that fails to parse. HTTP error statuses
                    // arrive in onResponse instead.
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            // This covers only building and enqueueing the call. An exception thrown inside a
            // callback happens after this method has returned and is not caught here.
            e.printStackTrace();
        }
    }


    /**
     * Fetches the current user's pitch list as MyPatchesListResponseInfo. It takes no paging or
     * filter arguments, so the connection dialog receives only the callback. The connection check,
     * progress indicator and status handling are the same as in getProposedMatches.
     */
    public void getMyPitchesList(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getMyPitchesList", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyPatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMyPitches(token);
            callResult.enqueue(new Callback<MyPatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<MyPatchesListResponseInfo> call, Response<MyPatchesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyPatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the last sent pitch for the given offerStatus, which is forwarded to the API
     * unchanged. The result is a LastSentPitchResponseInfo.
     */
    public void lastSentPitchDetails(int offerStatus, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("lastSentPitchDetails", new Object[]{offerStatus, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<LastSentPitchResponseInfo> callResult = MyApplication.getAppInstance().getAPI().lastSentPitchDetails(token, offerStatus);
            callResult.enqueue(new Callback<LastSentPitchResponseInfo>() {
                @Override
                public void onResponse(Call<LastSentPitchResponseInfo> call, Response<LastSentPitchResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LastSentPitchResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works like getMyPitchesList and parses into the same MyPatchesListResponseInfo type, but
     * requests the list through getMyPitchesBySubmissives.
     */
    public void getMyPitchesListBySubmissives(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getMyPitchesListBySubmissives", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyPatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMyPitchesBySubmissives(token);
            callResult.enqueue(new Callback<MyPatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<MyPatchesListResponseInfo> call, Response<MyPatchesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyPatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads one page of the favorites list by others. The result is parsed as
     * DominasListResponseInfo, so callers must expect that type in onSuccess.
     */
    public void getFavoriteListByOther(int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getFavoriteListByOther", new Object[]{currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<DominasListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getFavoriteListByOther(token, currentPage);
            callResult.enqueue(new Callback<DominasListResponseInfo>() {
                @Override
                public void onResponse(Call<DominasListResponseInfo> call, Response<DominasListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DominasListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the same search, order and page parameters as getProposedMatches, in the same order.
     * It requests rejected proposed matches and yields RejectedMatchesListResponseInfo.
     */
    public void getRejectedProposedMatches(String searchText, String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getRejectedProposedMatches", new Object[]{searchText, orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<RejectedMatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getRejectedProposedMatchesListByOthers(token, searchText, orderFilter, currentPage);
            callResult.enqueue(new Callback<RejectedMatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<RejectedMatchesListResponseInfo> call, Response<RejectedMatchesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RejectedMatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the proposals rejected by the current user in one unpaged request, as
     * RejectedProposalsListResponseInfo.
     */
    public void getRejectedProposalsByMe(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getRejectedProposalsByMe", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<RejectedProposalsListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getRejectedProposalsListByMe(token);
            callResult.enqueue(new Callback<RejectedProposalsListResponseInfo>() {
                @Override
                public void onResponse(Call<RejectedProposalsListResponseInfo> call, Response<RejectedProposalsListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RejectedProposalsListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns paged, searchable favorites among proposed matches, with the same parameter order as
     * getProposedMatches. The result is a FavoritesListResponseInfo.
     */
    public void getFavoritesProposedMatches(String searchText, String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getFavoritesProposedMatches", new Object[]{searchText, orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<FavoritesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getFavoriteProposedMatchesList(token, searchText, orderFilter, currentPage);
            callResult.enqueue(new Callback<FavoritesListResponseInfo>() {
                @Override
                public void onResponse(Call<FavoritesListResponseInfo> call, Response<FavoritesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavoritesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads one page of the user's connections, ordered by orderFilter. Unlike the match lists, it
     * takes no search text.
     */
    public void getMyConnections(String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getMyConnections", new Object[]{orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyConnectionsResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMyConnections(token, orderFilter, currentPage);
            callResult.enqueue(new Callback<MyConnectionsResponseInfo>() {
                @Override
                public void onResponse(Call<MyConnectionsResponseInfo> call, Response<MyConnectionsResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyConnectionsResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a command, forwarding every field in the order the API's sendCommand takes them, and
     * yields CommonResponseInfo. The dialog's argument array must list the same ten values in the
     * same order.
     */
    public void sendCommand(int dominationStringId, String commandTitle, String commandDetails, int privacy, String submissionDate, int inviteType, String submissionTime, int isSaved, int saveCmdId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("sendCommand", new Object[]{dominationStringId, commandTitle, commandDetails, privacy, submissionDate, inviteType, submissionTime, isSaved, saveCmdId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> callResult = MyApplication.getAppInstance().getAPI().sendCommand(token, dominationStringId, commandTitle, commandDetails, privacy, submissionDate, inviteType, submissionTime, isSaved, saveCmdId);
            callResult.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the command identified by commandId. The arguments mirror sendCommand, except that
     * submissionTimeType sits in the position of inviteType, and commandId takes the place of
     * isSaved and saveCmdId.
     */
    public void updateCommand(int dominationStringId, String commandTitle, String commandDetails, int privacy, String submissionDate, int submissionTimeType, String submissionTime, int commandId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("updateCommand", new Object[]{dominationStringId, commandTitle, commandDetails, privacy, submissionDate, submissionTimeType, submissionTime, commandId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> callResult = MyApplication.getAppInstance().getAPI().updateCommand(token, dominationStringId, commandTitle, commandDetails, privacy, submissionDate, submissionTimeType, submissionTime, commandId);
            callResult.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the saved commands in one unpaged request, as SavedCommandListResponseInfo.
     */
    public void savedCommandList(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("savedCommandList", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<SavedCommandListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getSavedCommandList(token);
            callResult.enqueue(new Callback<SavedCommandListResponseInfo>() {
                @Override
                public void onResponse(Call<SavedCommandListResponseInfo> call, Response<SavedCommandListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SavedCommandListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads one page of received commands. userIdToFilterBy and isArchived are forwarded
     * unchanged, and the result is a CommandListResponseInfo, the same type sentCommandList
     * returns.
     */
    public void receiveCommandList(int userIdToFilterBy, int isArchived, int currentPageNumber, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("receiveCommandList", new Object[]{userIdToFilterBy, isArchived, currentPageNumber, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommandListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().receiveCommands(token, userIdToFilterBy, isArchived, currentPageNumber);
            callResult.enqueue(new Callback<CommandListResponseInfo>() {
                @Override
                public void onResponse(Call<CommandListResponseInfo> call, Response<CommandListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommandListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the counterpart of receiveCommandList for sent commands, with the same parameters
     * and response type. Its error branch calls nothing: a 500 here does not reach
     * tokenBecameInvalid(), and no error status reaches the callback.
     */
    public void sentCommandList(int userIdToFilterBy, int isArchived, int currentPageNumber, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("sentCommandList", new Object[]{userIdToFilterBy, isArchived, currentPageNumber, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommandListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().sentCommands(token, userIdToFilterBy, isArchived, currentPageNumber);
            callResult.enqueue(new Callback<CommandListResponseInfo>() {
                @Override
                public void onResponse(Call<CommandListResponseInfo> call, Response<CommandListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        response.code();
                    }
                }

                @Override
                public void onFailure(Call<CommandListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the full record of one command as CommandDetailInfo.
     */
    public void getCommandDetails(int commandId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getCommandDetails", new Object[]{commandId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommandDetailInfo> callResult = MyApplication.getAppInstance().getAPI().getCommandDetails(token, commandId);
            callResult.enqueue(new Callback<CommandDetailInfo>() {
                @Override
                public void onResponse(Call<CommandDetailInfo> call, Response<CommandDetailInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommandDetailInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls the API's seeCommand for commandId and yields a CommonResponseInfo. Unlike
     * getCommandDetails, it returns no command data.
     */
    public void seeCommand(int commandId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("seeCommand", new Object[]{commandId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> callResult = MyApplication.getAppInstance().getAPI().seeCommand(token, commandId);
            callResult.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

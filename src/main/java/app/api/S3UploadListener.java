package app.api;

import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.AmazonS3Client;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.concurrent.Executors;

import tasks.IndexedRunnable;

/**
 * On COMPLETED, reports filePath to the API. The callback then receives that call's outcome, a
 * FAILED state, or a transfer error.
 */
public final class S3UploadListener implements TransferListener {
    public final APIManager owner;
    public final String key;
    public final AmazonS3Client s3Client;
    public final String filePath;
    public final APIResponseCallBack callback;

    public S3UploadListener(APIManager owner, String key, AmazonS3Client s3Client, String filePath, APIResponseCallBack callback) {
        this.owner = owner;
        this.key = key;
        this.s3Client = s3Client;
        this.filePath = filePath;
        this.callback = callback;
    }

    /**
     * Only COMPLETED and FAILED are acted on; every other state is ignored.
     */
    @Override
    public final void onStateChanged(int id, TransferState state) {
        TransferState t = TransferState.COMPLETED;
        APIResponseCallBack resultCallback = this.callback;
        if (state == t) {
            // A new single-thread executor is created on each completion to run this runnable,
            // separately from the calling thread.
            Executors.newSingleThreadExecutor().execute(new IndexedRunnable(22, this));
            APIManager manager = this.owner;
            try {
                boolean connected = AppUtils.isNetworkAvailable(MyApplication.getAppInstance());
                String path = this.filePath;
                try {
                    if (connected) {
                        String token = AppUtils.getToken(MyApplication.getAppInstance());
                        // Under ResponseHandler kind 0, resultCallback gets onSuccess only when the call
                        // succeeded. A 500 ends the session instead.
                        MyApplication.getAppInstance().getAPI().uploadContentFilePath(token, path).enqueue(new ResponseHandler(0, resultCallback));
                    } else {
                        // When offline, the call is queued under the API method name, with
                        // arguments ordered path, then callback.
                        manager.showConnectionDialog("uploadContentFilePath", new Object[]{path, resultCallback});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (state == TransferState.FAILED) {
            resultCallback.onFailure(new Throwable(state.toString()));
        }
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception e) {
        // fillInStackTrace replaces the exception's recorded stack with the current one before it
        // is passed on.
        this.callback.onFailure(e.fillInStackTrace());
        e.getMessage();
    }
}

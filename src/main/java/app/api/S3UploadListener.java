/*
 * Reacts to state changes of an S3 transfer for one file. On completion it runs an IndexedRunnable
 * on a one-shot thread. It then reports the file path to the server through a kind-0
 * ResponseHandler, or queues that report with the owner when there is no network. Failed states
 * and errors go straight to callback.
 */
package app.api;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.AmazonS3Client;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.IndexedRunnable;

public final class S3UploadListener implements TransferListener {
    public final SessionManager owner;
    public final String key;
    public final AmazonS3Client s3Client;
    public final String filePath;
    public final ResultCallback callback;

    public S3UploadListener(SessionManager owner, String key, AmazonS3Client s3Client, String filePath, ResultCallback callback) {
        this.owner = owner;
        this.key = key;
        this.s3Client = s3Client;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public final void a(TransferState state) {
        TransferState t = TransferState.COMPLETED;
        ResultCallback resultCallback = this.callback;
        if (state == t) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new IndexedRunnable(22, this));
            // shutdown lets the submitted task run to its end and then lets the thread exit;
            // nothing more can be submitted.
            executor.shutdown();
            SessionManager manager = this.owner;
            try {
                boolean connected = AppUtils.isNetworkAvailable(MyApplication.instance);
                String path = this.filePath;
                try {
                    if (connected) {
                        String token = AppUtils.getToken(MyApplication.instance);
                        MyApplication.apiService.uploadContentFilePath(token, path).g(new ResponseHandler(0, resultCallback));
                    } else {
                        // Offline, the operation name, the path and the callback are handed to the
                        // owner instead of the API being called.
                        manager.queueOfflineRequest("uploadContentFilePath", new Object[]{path, resultCallback});
                    }
                } catch (Exception e) {
                    // Exceptions from the request are only printed, so callback hears nothing in
                    // that case.
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (state == TransferState.FAILED) {
            // Any state other than COMPLETED or FAILED is ignored.
            resultCallback.onFailure(new Throwable(state.toString()));
        }
    }

    @Override
    public final void b(long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void c(Exception e) {
        // fillInStackTrace returns the same exception object, with its recorded stack replaced by
        // the current one.
        this.callback.onFailure(e.fillInStackTrace());
        e.getMessage();
    }
}

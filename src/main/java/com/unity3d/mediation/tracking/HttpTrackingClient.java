package com.unity3d.mediation.tracking;

import com.unity3d.mediation.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * This class is Client for sending HTTP events for tracking purpose.
 *
 */
public class HttpTrackingClient implements TrackingClient {

    public final OkHttpClient okHttpClient;

    /**
     * Constructor for HttpTrackingClient.
     *
     * Initializes the OK Http Client.
     */
    public HttpTrackingClient() {
        // This shared client is built once. postAsync uses it directly, while postSync copies its
        // settings into a per-call client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        okHttpClient = builder.build();
    }

    /**
     * Method that posts a request and returns the response in a blocking style.
     *
     * @param eventRequestData the data to send as an array of byte
     * @param url String representation of the URL to send the request
     * @param timeoutInMillis long representation of the length of time in millis until the call is
     *     aborted.
     * @return the okHttp encapsulation of the http return of the request.
     */
    public Response postSync(byte[] eventRequestData, String url, long timeoutInMillis)
            throws IOException {
        // A null or empty url is logged and answered with a null return instead of an exception.
        // Callers must handle a null response.
        if (url == null || url.isEmpty()) {
            Logger.error(
                    "Diagnostic url is null or missing for sending request.",
                    null);
            return null;
        }

        // Construct HTTP request
        MediaType mediaType = MediaType.get("application/protobuf; charset=utf-8");

        // The body spans the whole array, from offset 0 for length bytes. A null array throws
        // here, before any check runs.
        int length = eventRequestData.length;
        Intrinsics.checkNotNullParameter(eventRequestData, "$this$toRequestBody");
        RequestBody requestBody = RequestBody.create(eventRequestData, mediaType, 0, length);
        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(url);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();

        // Copy the shared client's settings into a new builder that gets the call's timeout.
        OkHttpClient client = this.okHttpClient;
        Intrinsics.checkNotNullParameter(client, "okHttpClient");
        // Copying every setting into a fresh builder leaves the shared client untouched. A
        // per-call timeout therefore never leaks into other calls.
        OkHttpClient.Builder timeoutBuilder = client.newBuilder();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Examples: -1 throws IllegalStateException, 5000 is stored as 5000, and 2147483648 throws
        // IllegalArgumentException.
        if (timeoutInMillis < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        // The unit is milliseconds, so toMillis returns timeoutInMillis unchanged.
        long timeout = unit.toMillis(timeoutInMillis);
        if (timeout > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (timeout == 0L && timeoutInMillis > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        // Only the call timeout differs from the shared client's settings.
        timeoutBuilder.callTimeout(timeout, TimeUnit.MILLISECONDS);

        // Submit the request with the provided timeout and wait for the response
        return timeoutBuilder.build().newCall(request).execute();
    }

    /**
     * Post a request asynchronously and report the outcome to the callback.
     *
     * @param eventRequestData the data to send as an array of byte
     * @param url String representation of the URL to send the request
     * @param callback the callback notified of the response or failure
     */
    public void postAsync(byte[] eventRequestData,
                          String url,
                          TrackingClient.Callback callback) {
        // Unlike postSync, an empty url is reported through the callback, synchronously, on the
        // calling thread.
        if (url.isEmpty() || url.equals("")) {
            Logger.warning("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }

        MediaType mediaType = MediaType.get("application/protobuf; charset=utf-8");

        int length = eventRequestData.length;
        Intrinsics.checkNotNullParameter(eventRequestData, "$this$toRequestBody");
        RequestBody requestBody = RequestBody.create(eventRequestData, mediaType, 0, length);

        // An IllegalArgumentException while building or submitting the call (reported as an
        // invalid url) goes to the callback first and is logged afterwards.
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();
            Call httpCall = okHttpClient.newCall(request);

            // The outcome of the call reaches the caller only through this wrapper. This method
            // returns before any response arrives.
            ResponseCallback responseCallback = new ResponseCallback(callback);
            httpCall.enqueue(responseCallback);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            Logger.info("Url is invalid for sending event. " + e);
        }
    }

    /**
     * Hands OkHttp's outcome of an asynchronous post to the TrackingClient callback, then closes the
     * response.
     */
    public static final class ResponseCallback implements okhttp3.Callback {
        public final TrackingClient.Callback callback;

        public ResponseCallback(TrackingClient.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callback.onFailure(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            try (response) {
                callback.onResponse(response);
            }
        }
    }
}

package com.unity3d.mediation.tracking;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.a0;
import okhttp3.b0;
import okhttp3.d0;
import okhttp3.x;
import okhttp3.y;

/**
 * This class is Client for sending HTTP events for tracking purpose.
 *
 */
public class HttpTrackingClient implements TrackingClient {

    public final y okHttpClient;

    /**
     * Constructor for HttpTrackingClient.
     *
     * Initializes the OK Http Client.
     */
    public HttpTrackingClient() {
        // This shared client is built once. postAsync uses it directly, while postSync copies its
        // settings into a per-call client.
        y.a builder = new y.a();
        builder.f = true;
        okHttpClient = new y(builder);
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
    public d0 postSync(byte[] eventRequestData, String url, long timeoutInMillis)
            throws IOException {
        // A null or empty url is logged and answered with a null return instead of an exception.
        // Callers must handle a null response.
        if (url == null || url.isEmpty()) {
            com.google.android.play.core.appupdate.i.i(
                    "Diagnostic url is null or missing for sending request.",
                    null);
            return null;
        }

        // Construct HTTP request
        x mediaType = x.e.b("application/protobuf; charset=utf-8");

        // The body spans the whole array, from offset 0 for length bytes. A null array throws
        // here, before any check runs.
        int length = eventRequestData.length;
        com.google.ads.mediation.unity.b.i(eventRequestData, "$this$toRequestBody");
        long dataLength = eventRequestData.length;
        okhttp3.internal.c.b(dataLength, 0, length);
        b0 requestBody = new b0(eventRequestData, mediaType, length, 0);
        a0.a requestBuilder = new a0.a();

        requestBuilder.e(url);
        requestBuilder.c("POST", requestBody);
        a0 request = requestBuilder.a();

        // Copy the shared client's settings into a new builder that gets the call's timeout.
        y client = this.okHttpClient;
        com.google.ads.mediation.unity.b.i(client, "okHttpClient");
        // Copying every setting into a fresh builder leaves the shared client untouched. A
        // per-call timeout therefore never leaks into other calls.
        y.a timeoutBuilder = new y.a();
        timeoutBuilder.a = client.a_5;
        timeoutBuilder.b_3 = client.b_3;
        kotlin.collections.g.u(timeoutBuilder.c_3, client.c_3);
        kotlin.collections.g.u(timeoutBuilder.d_3, client.d_3);
        timeoutBuilder.e = client.e;
        timeoutBuilder.f = client.f;
        timeoutBuilder.g = client.g;
        timeoutBuilder.h_2 = client.h_2;
        timeoutBuilder.i = client.i;
        timeoutBuilder.j = client.j;
        timeoutBuilder.k = client.k_3;
        timeoutBuilder.l = client.l;
        timeoutBuilder.m = client.m;
        timeoutBuilder.n_2 = client.n_2;
        timeoutBuilder.o = client.o;
        timeoutBuilder.p = client.p;
        timeoutBuilder.q_2 = client.q_2;
        timeoutBuilder.r_2 = client.r_2;
        timeoutBuilder.s = client.s;
        timeoutBuilder.t = client.t;
        timeoutBuilder.u = client.u;
        timeoutBuilder.v = client.v;
        timeoutBuilder.w = client.w;
        timeoutBuilder.x = client.x;
        timeoutBuilder.y_2 = client.y_2;
        timeoutBuilder.z = client.z_2;
        timeoutBuilder.A = client.A;
        timeoutBuilder.B = client.B;
        timeoutBuilder.C = client.C;
        timeoutBuilder.D = client.D;

        TimeUnit unit = TimeUnit.MILLISECONDS;
        com.google.ads.mediation.unity.b.i(unit, "unit");
        byte[] emptyBytes = okhttp3.internal.c.a_5;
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
        // Only x differs from the shared client's settings.
        timeoutBuilder.x = (int) timeout;

        // Submit the request with the provided timeout and wait for the response
        return ((okhttp3.internal.connection.e) new y(timeoutBuilder).a(request)).f();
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
            com.google.android.play.core.appupdate.i.j("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }

        x mediaType = x.e.b("application/protobuf; charset=utf-8");

        int length = eventRequestData.length;
        com.google.ads.mediation.unity.b.i(eventRequestData, "$this$toRequestBody");
        okhttp3.internal.c.b(eventRequestData.length, 0, length);
        b0 requestBody = new b0(eventRequestData, mediaType, length, 0);

        // An IllegalArgumentException while building or submitting the call (reported as an
        // invalid url) goes to the callback first and is logged afterwards.
        try {
            a0.a requestBuilder = new a0.a();
            requestBuilder.e(url);
            requestBuilder.c("POST", requestBody);
            a0 request = requestBuilder.a();
            okhttp3.f httpCall = okHttpClient.a(request);

            // The outcome of the call reaches the caller only through this wrapper. This method
            // returns before any response arrives.
            HttpTrackingClient$ResponseCallback responseCallback = new HttpTrackingClient$ResponseCallback(callback);
            ((okhttp3.internal.connection.e) httpCall).e(responseCallback);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            com.google.android.play.core.appupdate.i.h("Url is invalid for sending event. " + e);
        }
    }
}

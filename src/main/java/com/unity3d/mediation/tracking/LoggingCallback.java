/*
 * Implements TrackingClient.Callback by turning either outcome of a post into one log line: a
 * debug line with the HTTP status when a response arrives, or a warning with the exception message
 * when it fails, both naming the post by description.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.Logger;

import okhttp3.Response;

/** Logs the outcome of a post that no caller waits for. */
public final class LoggingCallback implements TrackingClient.Callback {
    public final String description;

    public LoggingCallback(String description) {
        this.description = description;
    }

    @Override
    public void onResponse(Response response) {
        Logger.debug("Sent " + description + ", HTTP " + response.code());
    }

    @Override
    public void onFailure(Exception e) {
        Logger.warning("Failed to send " + description + ": " + e.getMessage());
    }
}

/*
 * Defers serializing and posting one tracking event until invoke is called with a
 * TrackingClient.Callback. Each constructor stores a protobuf builder of one event type and sets
 * kind to match it. invoke switches on kind, casts the builder back, builds and serializes the
 * message, and passes the bytes, the tag and the callback to postAsync on the dispatcher's
 * tracking client. The message is built during invoke, so each call builds and sends it again from
 * the builder's current state.
 */
package com.unity3d.mediation.tracking;

import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function that serializes a tracking event builder and posts it with the given callback.
 */
public final class EventUploadFunction implements Function1 {
    // 0 = ad unit, 1 = waterfall, 2 = line item, 3 = initialization event
    public final int kind;
    public final DefaultTrackingSender dispatcher;
    /**
     * Held as Object so one field fits all four builder types. Only kind tells invoke which cast
     * is valid, so kind and builder must stay paired as the constructors set them.
     */
    public final Object eventBuilder;
    /**
     * Passed to postAsync as its url argument, so it is the address the event is posted to. An
     * empty value ends in the callback's onFailure rather than a post.
     */
    public final String tag;

    public EventUploadFunction(DefaultTrackingSender dispatcher, TrackingEvents.InitializationEvent.Builder eventBuilder, String tag) {
        this.kind = 3;
        this.dispatcher = dispatcher;
        this.eventBuilder = (Object) eventBuilder;
        this.tag = tag;
    }

    public EventUploadFunction(DefaultTrackingSender dispatcher, TrackingEvents.LineItemEvent.Builder eventBuilder, String tag) {
        this.kind = 2;
        this.dispatcher = dispatcher;
        this.eventBuilder = (Object) eventBuilder;
        this.tag = tag;
    }

    public EventUploadFunction(DefaultTrackingSender dispatcher, TrackingEvents.WaterfallEvent.Builder eventBuilder, String tag) {
        this.kind = 1;
        this.dispatcher = dispatcher;
        this.eventBuilder = (Object) eventBuilder;
        this.tag = tag;
    }

    public EventUploadFunction(DefaultTrackingSender dispatcher, TrackingEvents.AdUnitEvent.Builder eventBuilder, String tag) {
        this.kind = 0;
        this.dispatcher = dispatcher;
        this.eventBuilder = (Object) eventBuilder;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.kind) {

            // Only kind 0 reaches this branch, since the constructors set nothing outside 0 to 3.
            default: {
                DefaultTrackingSender tracker = this.dispatcher;
                GeneratedMessageLite.Builder builder = (TrackingEvents.AdUnitEvent.Builder) this.eventBuilder;
                String tag = this.tag;
                // Throws ClassCastException if the argument is not a TrackingClient.Callback.
                TrackingClient.Callback callback = (TrackingClient.Callback) argument;
                // The trackingClient cast after this line throws ClassCastException if the sender
                // holds another TrackingClient implementation.
                byte[] bytes = ((TrackingEvents.AdUnitEvent) builder.build()).toByteArray();
                ((HttpTrackingClient) tracker.trackingClient).postAsync(bytes, tag, callback);
                // Returns Unit right after enqueueing; the post's outcome reaches only the
                // callback.
                return Unit.INSTANCE;
            }
            case 1: {
                DefaultTrackingSender tracker = this.dispatcher;
                GeneratedMessageLite.Builder builder = (TrackingEvents.WaterfallEvent.Builder) this.eventBuilder;
                String tag = this.tag;
                TrackingClient.Callback callback = (TrackingClient.Callback) argument;
                byte[] bytes = ((TrackingEvents.WaterfallEvent) builder.build()).toByteArray();
                ((HttpTrackingClient) tracker.trackingClient).postAsync(bytes, tag, callback);
                return Unit.INSTANCE;
            }
            case 2: {
                DefaultTrackingSender tracker = this.dispatcher;
                GeneratedMessageLite.Builder builder = (TrackingEvents.LineItemEvent.Builder) this.eventBuilder;
                String tag = this.tag;
                TrackingClient.Callback callback = (TrackingClient.Callback) argument;
                byte[] bytes = ((TrackingEvents.LineItemEvent) builder.build()).toByteArray();
                ((HttpTrackingClient) tracker.trackingClient).postAsync(bytes, tag, callback);
                return Unit.INSTANCE;
            }
            case 3: {
                DefaultTrackingSender tracker = this.dispatcher;
                GeneratedMessageLite.Builder builder = (TrackingEvents.InitializationEvent.Builder) this.eventBuilder;
                String tag = this.tag;
                TrackingClient.Callback callback = (TrackingClient.Callback) argument;
                byte[] bytes = ((TrackingEvents.InitializationEvent) builder.build()).toByteArray();
                ((HttpTrackingClient) tracker.trackingClient).postAsync(bytes, tag, callback);
                return Unit.INSTANCE;
            }
        }
    }
}

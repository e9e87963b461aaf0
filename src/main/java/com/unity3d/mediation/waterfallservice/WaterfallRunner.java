package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.AdObjectData;
import com.unity3d.mediation.LoadCallback;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.tracking.TrackingEventLogger;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.concurrent.ExecutorService;

/**
 * Loads the line items of a waterfall one after the other, in the order given. The first that
 * loads ends the waterfall; a failure falls through to the next line item on the executor.
 */
public class WaterfallRunner {
    public final ExecutorService executor;
    public final TrackingEventLogger trackingReporter;

    public WaterfallRunner(ExecutorService executor, TrackingEventLogger trackingReporter) {
        this.executor = executor;
        this.trackingReporter = trackingReporter;
    }

    public <T> void run(AdObjectData<T> data, Sdk.ConfigurationResponse waterfall, LoadCallback<T> callback) {
        loadLineItem(data, waterfall, 0, callback, "");
    }

    /** After the last line item has failed, the load fails with NO_FILL and every line item's reason. */
    public <T> void loadLineItem(AdObjectData<T> data, Sdk.ConfigurationResponse waterfall, int index,
                                 LoadCallback<T> callback, String failures) {
        if (index >= waterfall.getLineItemsCount()) {
            callback.onLoadFailed(LoadError.NO_FILL, "No line item of ad unit " + data.adUnitId + " loaded an ad." + failures);
            return;
        }
        Sdk.ConfigurationResponse.LineItem lineItem = waterfall.getLineItems(index);
        WaterfallCallback<T> lineItemCallback = new WaterfallCallback<T>() {
            @Override
            public void onAdLoaded(T ad) {
                callback.onLoaded(ad, new LoadInfo(waterfall.getAuctionId(), lineItem));
            }

            @Override
            public void onAdFailedToLoad(AdapterLoadError errorCode, String message) {
                String reason = failures + " " + lineItem.getId() + ": " + errorCode + " " + message;
                executor.execute(() -> loadLineItem(data, waterfall, index + 1, callback, reason));
            }
        };
        WaterfallAdapter<T> adapter;
        try {
            adapter = data.adapterFactory.createAdapter(
                    SdkHelpers.adNetwork(lineItem.getAdnetworkName()));
        } catch (IllegalArgumentException e) {
            lineItemCallback.onAdFailedToLoad(AdapterLoadError.ADAPTER_PARAM_FAILURE, e.getMessage());
            return;
        }
        adapter.load(lineItemCallback, lineItem.getParametersMap());
    }
}

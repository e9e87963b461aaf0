/*
 * Adapts an AdapterLoader to the AdapterWrapper contract. initialize records the parameters, moves
 * state to INITIALIZING and starts the loader with a wrapping listener. That listener sets
 * INITIALIZED, or UNINITIALIZED on failure, before passing the outcome on, so state is already
 * updated when the caller's listener runs. Token requests go straight to the loader with the
 * stored context.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterLoader;
import com.unity3d.mediation.mediationadapter.InitializationListener;
import com.unity3d.mediation.mediationadapter.TokenListener;
import com.unity3d.mediation.mediationadapter.TokenRequest;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps an initialization adapter and keeps its state and the parameters it was initialized with.
 */
public class InitializationAdapterWrapper implements AdapterWrapper {

    public final AdapterContext adapterContext;
    public final AdapterLoader adapter;
    public final AdNetwork adNetwork;
    public final AtomicReference<InitializationState> state =
            new AtomicReference<>(InitializationState.UNINITIALIZED);
    public volatile Map<String, String> initParameters = new HashMap<>();

    public InitializationAdapterWrapper(AdapterContext adapterContext, AdapterLoader adapter,
                                        AdNetwork adNetwork) {
        this.adapterContext = adapterContext;
        this.adapter = adapter;
        this.adNetwork = adNetwork;
    }

    @Override
    public Enums.AdNetworkName getAdNetworkName() {
        // valueOf needs an Enums.AdNetworkName constant with the same name as the AdNetwork
        // constant; a name missing there throws IllegalArgumentException.
        return Enums.AdNetworkName.valueOf(adNetwork.name());
    }

    @Override
    public InitializationState getInitializationState() {
        return state.get();
    }

    @Override
    public Map<String, String> getInitParameters() {
        return initParameters;
    }

    @Override
    public void initialize(Map<String, String> parameters, InitializationListener listener) {
        // Stored before the loader starts, so getInitParameters reflects this call while
        // initializing and after a failure.
        initParameters = parameters;
        state.set(InitializationState.INITIALIZING);
        // The loader gets a copy of the parameters plus the consents read from preferences at this
        // moment, so later changes to the caller's map do not reach the adapter.
        adapter.initialize(adapterContext.context, new InitializationListener() {
            @Override
            public void onInitialized() {
                state.set(InitializationState.INITIALIZED);
                listener.onInitialized();
            }

            @Override
            public void onFailed(AdapterInitializationError error, String message) {
                state.set(InitializationState.UNINITIALIZED);
                listener.onFailed(error, message);
            }
        }, new AdapterParameters(new HashMap<>(parameters), DataPrivacy.consents(adapterContext.context)));
    }

    @Override
    public void fetchBiddingToken(TokenListener listener, TokenRequest request, long timeoutMillis) {
        adapter.getToken(adapterContext.context, request, listener);
    }
}

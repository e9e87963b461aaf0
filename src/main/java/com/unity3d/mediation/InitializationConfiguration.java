/*
 * The Builder collects a game id and an initialization listener, both null unless set, and build
 * copies them into a new configuration; options starts as an empty map.
 */
package com.unity3d.mediation;

import java.util.HashMap;
import java.util.Map;

/**
 * Immutable settings for UnityMediation.initialize, made with builder().
 */
public final class InitializationConfiguration {

    public final String gameId;
    public final Map<String, String> options = new HashMap<>();
    public final IInitializationListener initializationListener;

    /**
     * Package-private, so code outside the package can only get instances through
     * builder().build().
     */
    InitializationConfiguration(Builder builder) {
        this.gameId = builder.gameId;
        this.initializationListener = builder.initializationListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String gameId;
        private IInitializationListener initializationListener;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            // Returning this allows chained calls such as
            // builder().setGameId(id).setInitializationListener(l).build().
            return this;
        }

        public Builder setInitializationListener(IInitializationListener initializationListener) {
            this.initializationListener = initializationListener;
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration(this);
        }
    }
}

/*
 * Immutable options for a put, built through the nested builder. An untouched builder gives the
 * default policy, lasting 240 seconds, and no callback, which is what DEFAULT holds.
 */
package com.huawei.hms.nearby.message;

/**
 * Options of a put: its policy and the callback told when the message expires.
 */
public final class PutOption {
    public static final PutOption DEFAULT = new Builder().build();

    private final Policy policy;
    private final PutCallback callback;

    private PutOption(Policy policy, PutCallback callback) {
        this.policy = policy;
        this.callback = callback;
    }

    public Policy getPolicy() {
        return policy;
    }

    public PutCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        private Policy policy = Policy.DEFAULT;
        private PutCallback callback;

        public Builder setPolicy(Policy policy) {
            this.policy = policy;
            return this;
        }

        public Builder setCallback(PutCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Takes the builder's values at this moment, so reusing the builder after build leaves
         * earlier options unchanged.
         */
        public PutOption build() {
            return new PutOption(policy, callback);
        }
    }
}

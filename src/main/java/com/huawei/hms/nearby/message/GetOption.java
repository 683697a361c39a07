/*
 * Immutable options for a get, built only through the nested builder. The builder starts from the
 * default policy with no picker and no callback, and DEFAULT is what an untouched builder yields.
 */
package com.huawei.hms.nearby.message;

/**
 * Options of a get: its policy, its picker and the callback told when it expires.
 */
public final class GetOption {
    /**
     * Built once when the class loads; code that reads DEFAULT gets a null picker and a null
     * callback.
     */
    public static final GetOption DEFAULT = new Builder().build();

    private final Policy policy;
    private final MessagePicker picker;
    private final GetCallback callback;

    private GetOption(Policy policy, MessagePicker picker, GetCallback callback) {
        this.policy = policy;
        this.picker = picker;
        this.callback = callback;
    }

    public Policy getPolicy() {
        return policy;
    }

    public MessagePicker getPicker() {
        return picker;
    }

    public GetCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        /**
         * With no setPolicy call, a built option uses the default policy, whose lifetime is 240
         * seconds.
         */
        private Policy policy = Policy.DEFAULT;
        private MessagePicker picker;
        private GetCallback callback;

        public Builder setPolicy(Policy policy) {
            this.policy = policy;
            return this;
        }

        public Builder setPicker(MessagePicker picker) {
            this.picker = picker;
            return this;
        }

        public Builder setCallback(GetCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Copies the builder's current values, so calling a setter afterwards does not change
         * options already built; a null set explicitly is kept.
         */
        public GetOption build() {
            return new GetOption(policy, picker, callback);
        }
    }
}

/*
 * Fluent builder that fills a RequestParams, or a subclass instance, in place; build returns that
 * same instance.
 */
package com.obronia.baselib.net.request;

public class RequestParams extends BaseRequest {

    public static class Builder<T extends RequestParams> {
        private final T request;

        @SuppressWarnings("unchecked")
        public Builder() {
            this((T) new RequestParams());
        }

        public Builder(T request) {
            this.request = request;
        }

        public Builder<T> url(String url) {
            request.url = url;
            return this;
        }

        /**
         * Values are stored through String.valueOf, so a null value becomes the text "null".
         * Putting a key again replaces the earlier value.
         */
        public Builder<T> param(String key, Object value) {
            request.params.put(key, String.valueOf(value));
            return this;
        }

        public T build() {
            return request;
        }
    }
}

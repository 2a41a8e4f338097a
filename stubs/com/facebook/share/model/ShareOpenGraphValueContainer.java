// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
package com.facebook.share.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The values of an Open Graph object or action, by key. */
public abstract class ShareOpenGraphValueContainer {
    private final Map<String, Object> values;

    protected ShareOpenGraphValueContainer(Map<String, Object> values) {
        this.values = new LinkedHashMap<String, Object>(values);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public Map<String, Object> getValues() {
        return new LinkedHashMap<String, Object>(values);
    }

    public abstract static class Builder<B extends Builder> {
        protected final Map<String, Object> values = new LinkedHashMap<String, Object>();

        @SuppressWarnings("unchecked")
        public B putString(String key, String value) {
            values.put(key, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B putInt(String key, int value) {
            values.put(key, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B putObject(String key, ShareOpenGraphObject value) {
            values.put(key, value);
            return (B) this;
        }
    }
}

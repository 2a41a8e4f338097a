// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
package com.facebook.share.model;

public final class ShareOpenGraphObject extends ShareOpenGraphValueContainer {
    private ShareOpenGraphObject(Builder builder) {
        super(builder.values);
    }

    public static final class Builder extends ShareOpenGraphValueContainer.Builder<Builder> {
        public ShareOpenGraphObject build() {
            return new ShareOpenGraphObject(this);
        }
    }
}

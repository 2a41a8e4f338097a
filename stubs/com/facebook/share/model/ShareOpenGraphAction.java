// Stand-in for the Facebook Android SDK 4.x (com.facebook.android:facebook-android-sdk, AAR only; a sign-in
// and sharing service): only the members Sharer uses. Login and share answer locally, see ShareDialog.
package com.facebook.share.model;

public final class ShareOpenGraphAction extends ShareOpenGraphValueContainer {
    private final String actionType;

    private ShareOpenGraphAction(Builder builder) {
        super(builder.values);
        this.actionType = builder.actionType;
    }

    public String getActionType() {
        return actionType;
    }

    public static final class Builder extends ShareOpenGraphValueContainer.Builder<Builder> {
        private String actionType;

        public Builder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public ShareOpenGraphAction build() {
            return new ShareOpenGraphAction(this);
        }
    }
}

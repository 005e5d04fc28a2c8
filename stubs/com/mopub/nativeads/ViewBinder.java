// Stand-in for MoPub's native ad view binder (MoPub is not served): holds the layout and view ids it is built with.
package com.mopub.nativeads;

/**
 * Keeps the ids set on its Builder, with unset ones staying 0; unlike MoPub's builder, it takes no
 * main-image id or extras.
 */
public final class ViewBinder {
    public final int layoutId, titleId, textId, iconImageId, callToActionId, privacyInformationIconImageId;

    ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        iconImageId = builder.iconImageId;
        callToActionId = builder.callToActionId;
        privacyInformationIconImageId = builder.privacyInformationIconImageId;
    }

    public static final class Builder {
        private final int layoutId;
        private int titleId, textId, iconImageId, callToActionId, privacyInformationIconImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            privacyInformationIconImageId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}

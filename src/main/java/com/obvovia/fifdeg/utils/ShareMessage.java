/*
 * Holds the fields of a share: page URL, description, image as a Bitmap or a URL, and title. The
 * fields are filled through the chained setters of MessageBulider, and bulider() copies them into
 * a ShareMessage.
 */
package com.obvovia.fifdeg.utils;

import android.graphics.Bitmap;

public class ShareMessage {
    public String webpageUrl;
    public String description;
    public Bitmap bmp;
    public String bmpUrl;
    public String title;

    /**
     * Copies the builder's current values, so later setter calls on the builder do not change this
     * message; the Bitmap object itself is shared, not copied.
     */
    public ShareMessage(MessageBulider messageBulider) {
         this.webpageUrl = messageBulider.webpageUrl;
        this.description = messageBulider.description;
        this.bmp = messageBulider.bmp;
        this.bmpUrl = messageBulider.bmpUrl;
        this.title = messageBulider.title;
    }

    /**
     * Each setter returns the same builder, so calls can be chained and then ended with bulider().
     */
    public static class MessageBulider {
        public String webpageUrl;
        public String description;
        public Bitmap bmp;
        public String bmpUrl;
        public String title;

        public MessageBulider setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
            return this;
        }

        public MessageBulider setDescription(String description) {
            this.description = description;
            return this;
        }

        public MessageBulider setBmp(Bitmap bmp) {
            this.bmp = bmp;
            return this;
        }

        public MessageBulider setBmpUrl(String bmpUrl) {
            this.bmpUrl = bmpUrl;
            return this;
        }

        public MessageBulider setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * Any field that was not set stays null in the result; the builder can be reused to make
         * further messages.
         */
        public ShareMessage bulider(){
            return new ShareMessage(this);
        }

    }

}

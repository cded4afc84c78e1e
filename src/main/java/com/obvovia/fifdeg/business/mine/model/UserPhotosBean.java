/*
 * Holds the albums/get reply as a status pair and one data object with two parallel lists: full
 * album entries carrying id, image and review status, and thumbnail entries carrying only an
 * image. No shared key ties the lists together, so matching a thumbnail to its full entry can rest
 * only on position, and code that removes or reorders one list must do the same to the other.
 */
package com.obvovia.fifdeg.business.mine.model;

import java.util.List;

/**
 * Reply of albums/get: all photos of an album (with review status) and their thumbnails.
 */
public class UserPhotosBean {

    private String errcode;
    private String errmsg;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AllAlbumBean> all_album;
        private List<ThumbAlbumBean> thumb_album;

        public List<AllAlbumBean> getAll_album() {
            return all_album;
        }

        public void setAll_album(List<AllAlbumBean> all_album) {
            this.all_album = all_album;
        }

        public List<ThumbAlbumBean> getThumb_album() {
            return thumb_album;
        }

        public void setThumb_album(List<ThumbAlbumBean> thumb_album) {
            this.thumb_album = thumb_album;
        }

        public static class AllAlbumBean {

            private int id;
            private String img;
            /**
             * The review state is an int without named values here; a missing one reads as 0.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        public static class ThumbAlbumBean {

            /**
             * Only an image string; with no id or status, a thumbnail can't be traced to its full
             * entry on its own.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}

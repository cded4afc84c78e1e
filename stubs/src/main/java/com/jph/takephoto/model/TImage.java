// Stand-in for TakePhoto's TImage: one image by its local path.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String path;

    private TImage(String path) {
        this.path = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getPath() {
        return path;
    }
}

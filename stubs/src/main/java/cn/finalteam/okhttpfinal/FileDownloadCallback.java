// Stand-in for okhttpfinal's FileDownloadCallback: told on the main thread when the file is complete.
package cn.finalteam.okhttpfinal;

public class FileDownloadCallback {
    public void onDone() {
    }
}

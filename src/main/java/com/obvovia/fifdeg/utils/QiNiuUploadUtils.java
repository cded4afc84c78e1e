/*
 * Uploads a batch of local images to Qiniu cloud storage. uploadImages first posts to a token
 * endpoint; on errcode 0 it takes data.token and queues one task per path on a shared thread pool.
 * Each task recompresses the file in place, reloads it, draws the user's nickname and id as a
 * watermark, and uploads the bytes under a generated key. Every image is reported through CallBack
 * together with its index. A nonzero errcode goes to StringUtls.jungleErrcode, and no image is
 * uploaded or reported.
 */
package com.obvovia.fifdeg.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.base.App;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 七牛图片上传封装工具类
 */

public abstract class QiNiuUploadUtils {

    /**
     * Called once per image on the main thread, from Qiniu's completion handler or, when local
     * processing fails, posted from the worker thread. position is the image's index in imageUrls.
     */
    public interface CallBack {

        /**
         * 上传错误回调
         *
         * @param key      上传的句柄
         * @param position 所处的第几张
         */
        void onError(String key, int position);

        /**
         * 上传成功回调
         *
         * @param key      成功上传的句柄
         * @param position 所处的第几张
         */
        void onFinish(String key, int position);

    }

    /**
     * Three core threads, up to five, with extra threads dropped after one idle second. Because
     * the queue holds 128 tasks, extra threads start only once it is full; a task beyond that
     * makes execute throw RejectedExecutionException.
     */
    static ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(128));

    /**
     * 获取上传token后，给每张图片加水印并上传
     *
     * @param imageUrls 本地图片路径
     */
    public static void uploadImages(final String[] imageUrls, final String module, final CallBack callBack) {

        RequestParams params = new RequestParams();
        //String type,模块及大分类
        params.addFormDataPart("type", "user_img ");
        // Only onSuccess is handled: if the token request fails, no image is processed and
        // CallBack is never called.
        HttpRequest.post("http://api.sample-app.example/qiniu/get_token", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                final int errorcode = jsonObject.getIntValue("errcode");
                final String errormsg = jsonObject.getString("errmsg");
                if (errorcode == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    final String token = data.getString("token");
                    for (int i = 0; i < imageUrls.length; i++) {
                        // tempI and filePath are final copies, so the task and its handlers see
                        // this iteration's values.
                        final int tempI = i;
                        final String filePath = imageUrls[i];
                        // Builds keys such as /2/userinfo/img/<uuid>/a.jpg from index 2 and path
                        // /sdcard/a.jpg; the leading index is what the completion handlers parse
                        // back. A path with no slash makes lastIndexOf return -1, and substring
                        // throws here.
                        final String uri = "/" + tempI + "/userinfo/img/" + UUID.randomUUID().toString() + filePath.substring(filePath.lastIndexOf("/"));
                        LogUtils.i("userinfo----token--", uri);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The file is loaded, written back to the same path as JPEG at
                                    // quality 60, then loaded again, so the file on disk is
                                    // replaced by the recompressed copy before the upload.
                                    Bitmap waterBitmapnew = FileUtils.loadBitmapFromSDCARDWH(filePath);
                                    FileOutputStream fos = new FileOutputStream(new File(filePath));
                                    // The stream is closed even if compress throws; the exception
                                    // still reaches the outer catch.
                                    try {
                                        waterBitmapnew.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                                    } finally {
                                        fos.close();
                                    }
                                    Bitmap waterBitmap = FileUtils.loadBitmapFromSDCARDWH(filePath);

                                    // Nickname and search id fall back to empty strings when not
                                    // stored, and form the two lines of the watermark.
                                    String nick_name = (String) SectionUtils.get(App.getInstance(), "nick_name", "");
                                    String userId = (String) SectionUtils.get(App.getInstance(), "search_id", "");
                                    Bitmap textWaterBitMap = ImageUtil.drawTextToRightBottom(App.getInstance(), waterBitmap,
                                            "五十度@" + nick_name,
                                            "ID:" + userId, 8,
                                            Color.parseColor("#f7835e"), 10, 20);

                                    // A new UploadManager is made for each image; the trailing
                                    // null passed to put means no upload options.
                                    UploadManager uploadManager = new UploadManager();
                                    byte[] bytes = BitmapFormatTools.getInstance().Bitmap2Bytes(textWaterBitMap);
                                    // 水印图转换失败时直接上传原文件
                                    if (bytes == null) {
                                        // The file at filePath is now the recompressed copy
                                        // written above, without the watermark.
                                        uploadManager.put(filePath, uri, token,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, org.json.JSONObject res) {

                                                        // Splitting on a slash gives an empty first element
                                                        // because of the leading slash, so element 1 is the
                                                        // index; /2/userinfo/img/... yields 2.
                                                        int position = Integer.parseInt(key.split("/")[1]);
                                                        if (info.isOK()) {
                                                            callBack.onFinish(key, position);
                                                            LogUtils.i("userinfo----token--", "Upload Success");
                                                        } else {
                                                            callBack.onError(key, position);
                                                            LogUtils.i("userinfo----token--", "Upload Fail");
                                                        }
                                                        LogUtils.i("userinfo----token--", key + ",\r\n " + info + ",\r\n " + res);
                                                    }
                                                }, null);
                                    } else {
                                        uploadManager.put(bytes, uri, token,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, org.json.JSONObject res) {

                                                        // Recovers the index the same way as the file
                                                        // branch.
                                                        int position = Integer.parseInt(key.split("/")[1]);
                                                        if (info.isOK()) {
                                                            callBack.onFinish(key, position);
                                                            LogUtils.i("userinfo----token--", "Upload Success");
                                                        } else {
                                                            callBack.onError(key, position);
                                                            LogUtils.i("userinfo----token--", "Upload Fail");
                                                        }
                                                        LogUtils.i("userinfo----token--", key + ",\r\n " + info + ",\r\n " + res);
                                                    }
                                                }, null);
                                    }

                                } catch (Exception e) {
                                    // An exception while loading, compressing or watermarking ends
                                    // this image with onError.
                                    e.printStackTrace();
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reports the same key and index that the handlers
                                            // would have reported, so callers can match an error
                                            // to its image in either case.
                                            callBack.onError(uri, tempI);
                                        }
                                    });
                                }
                            }
                        };
                        poolExecutor.execute(runnable);
                    }
                } else {
                    StringUtls.jungleErrcode(errorcode, errormsg);
                }
                LogUtils.i("userinfo----token--", jsonObject);
            }
        });
    }
}

/*
 * Takes an order string, runs the blocking payV2 call on a new background thread, and posts the
 * resultStatus back to the main thread. There, one PayListener method runs, chosen by the status.
 */
package com.obvovia.fifdeg.thirdly.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay order string through the Alipay SDK off the main thread and reports the
 * resultStatus to the listener: 9000 success, 8000 being confirmed, 6001 cancelled, else failed.
 */
public class PayUtils {

    private Activity mActivity;
    private PayListener mListener;

    public PayUtils(Activity activity, PayListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    public void pay(final String orderInfo) {
        // The handler is created on the calling thread but bound to the main looper, so the result
        // reaches the UI thread wherever pay is called from.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or unlisted status, for example "4000", falls through to payFail.
                        if ("9000".equals(status)) {
                            mListener.paySuccess();
                        } else if ("8000".equals(status)) {
                            mListener.payConfirm();
                        } else if ("6001".equals(status)) {
                            mListener.payCancel();
                        } else {
                            mListener.payFail();
                        }
                    }
                });
            }
        }).start();
    }
}

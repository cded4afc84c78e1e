package com.obvovia.fifdeg.thirdly.pay;

/**
 * Outcome of an Alipay payment started by PayUtils, delivered on the main thread.
 */
public interface PayListener {

    void paySuccess();

    void payConfirm();

    void payFail();

    void payCancel();
}

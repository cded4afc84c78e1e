/*
 * Declares an activity that inherits its share-callback handling unchanged from the Umeng base
 * class.
 */
package com.obvovia.fifdeg;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}

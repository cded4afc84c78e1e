// Stand-in for okhttpfinal's JsonHttpRequestCallback: the body as a fastjson JSONObject.
package cn.finalteam.okhttpfinal;

import com.alibaba.fastjson.JSONObject;

public class JsonHttpRequestCallback extends BaseHttpRequestCallback<JSONObject> {
}

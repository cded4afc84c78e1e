// Stand-in for okhttpfinal's StringHttpRequestCallback: the body as a String.
package cn.finalteam.okhttpfinal;

public class StringHttpRequestCallback extends BaseHttpRequestCallback<String> {
}

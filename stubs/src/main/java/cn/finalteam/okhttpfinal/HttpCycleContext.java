// Stand-in for okhttpfinal's HttpCycleContext: the key of a screen's requests.
package cn.finalteam.okhttpfinal;

public interface HttpCycleContext {
    String getHttpTaskKey();
}

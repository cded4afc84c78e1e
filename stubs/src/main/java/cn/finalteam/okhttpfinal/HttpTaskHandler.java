// Stand-in for okhttpfinal's HttpTaskHandler: no request here is tied to a HttpCycleContext key, so there is nothing to remove.
package cn.finalteam.okhttpfinal;

public class HttpTaskHandler {
    private static final HttpTaskHandler INSTANCE = new HttpTaskHandler();

    public static HttpTaskHandler getInstance() {
        return INSTANCE;
    }

    public void removeTask(String key) {
    }
}

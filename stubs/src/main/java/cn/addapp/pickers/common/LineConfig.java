// Stand-in for addapp pickers LineConfig: the wheel's divider line settings.
package cn.addapp.pickers.common;

public class LineConfig {

    private int color = 0xFF83CDE6;

    public void setColor(int color) {
        this.color = color;
    }
}

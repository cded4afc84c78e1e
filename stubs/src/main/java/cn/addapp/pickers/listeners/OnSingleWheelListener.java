// Stand-in for addapp pickers OnSingleWheelListener: told each time the single wheel moves.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}

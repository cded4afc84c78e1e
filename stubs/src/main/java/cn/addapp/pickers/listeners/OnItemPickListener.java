// Stand-in for addapp pickers OnItemPickListener: told the index and item confirmed in a single picker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}

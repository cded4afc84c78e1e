// Stand-in for addapp pickers SinglePicker: one wheel of items; submit reports the selected index and item.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex = 0;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    protected String formatToString(T item) {
        return item.toString();
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        final String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = formatToString(items.get(i));
        }
        NumberPicker wheel = makeWheel();
        wheel.setDisplayedValues(names);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
                if (onSingleWheelListener != null) {
                    onSingleWheelListener.onWheeled(newVal, names[newVal]);
                }
            }
        });
        wheel.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_HORIZONTAL));
        return wheel;
    }

    @Override
    public void onSubmit() {
        if (onItemPickListener != null) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}

// Stand-in for QMUI Android 1.x QMUIDialogAction: a dialog button's listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}

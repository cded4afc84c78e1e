package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Test helper of the member screens: a row of the 我的 tab opened from the program's start, list rows, on-screen texts. */
public final class MemberJobs {
    private MemberJobs() {
    }

    /** Starts the program, opens the 我的 tab, taps the view rowId and opens the screen it starts. */
    public static <T extends Activity> T fromMine(int rowId) {
        MainActivity main = Jobs.start();
        main.findViewById(R.id.rb_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(rowId).performClick();
        return Jobs.next(main);
    }

    /** The view of the list's row at position, laid out as on screen (scrolled to it first). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /** Every text shown under view, joined by "|". */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}

package com.obvovia.fifdeg;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resources() {
        assertEquals("五十度", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        AppCompatActivity a = Robolectric.setupActivity(AppCompatActivity.class);
        a.setContentView(new android.support.v7.widget.RecyclerView(a));
    }
}

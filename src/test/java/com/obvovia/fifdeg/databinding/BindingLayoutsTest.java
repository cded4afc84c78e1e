/*
 * Under Robolectric, inflates through DataBindingUtil each R.layout entry that has a generated
 * binding class, and checks that the result is that class with every public instance field typed
 * as a View or nested binding set. Layouts without such a class are skipped, and exactly 77 must
 * be bound.
 */
package com.obvovia.fifdeg.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obvovia.fifdeg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every data-binding layout inflates through the mapper into its binding class, with every view field set. */
    @Test
    public void everyMappedLayoutInflatesWithItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            for (String part : layout.getName().split("_")) {
                // Builds the class name from the layout name: activity_user_info becomes
                // ActivityUserInfo, which is looked up as ActivityUserInfoBinding.
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("com.obvovia.fifdeg.databinding." + name + "Binding");
            } catch (ClassNotFoundException notBound) {
                // No binding class means the layout is not a data-binding one, so it is not
                // counted.
                continue;
            }
            // layout.getInt(null) reads the static resource id; with false the view is not
            // attached, and parent only supplies layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
            assertEquals(layout.getName(), bindingClass, binding.getClass());
            for (Field field : binding.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // Adding or removing a data-binding layout changes this count.
        assertEquals(77, bound);
    }
}

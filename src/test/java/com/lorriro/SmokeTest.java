package com.lorriro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.myclasscampus.lorriro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void readsAppResources() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("MyClassCampus", c.getString(R.string.app_name));
    }
}

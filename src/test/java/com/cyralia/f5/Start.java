package com.cyralia.f5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the Android host, launches AppActivity and takes it through its
 * lifecycle, with the log on stdout. Run it with `mvn test -Dtest=Start`; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).create().start().resume().pause().stop().destroy();
    }
}

package com.zalvidex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalvidex.action.NavigationTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Unfinished text is kept for 24 hours.
 */
@RunWith(RobolectricTestRunner.class)
public class InputDraftStoreTest {

    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void aDraftComesBackWithin24HoursAndNotAfter() {
        InputDraftStore store = new InputDraftStore(RuntimeEnvironment.getApplication(), NavigationTarget.PM_DETAIL);
        long now = System.currentTimeMillis();
        store.putInput("/api/conversations/1", "written this morning");
        store.putDate("/api/conversations/1", now - 23 * HOUR);
        store.putInput("/api/conversations/2", "written the day before");
        store.putDate("/api/conversations/2", now - 25 * HOUR);

        store.removeExpired();

        assertEquals("written this morning", store.getInput("/api/conversations/1"));
        assertNull(store.getInput("/api/conversations/2"));
    }
}

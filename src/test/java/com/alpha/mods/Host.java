package com.alpha.mods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests need of the host: letting the main looper and background work run. */
public final class Host {
    private Host() {
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after 40 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time; the looper's clock is advanced separately below.
        long deadline = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // 50 ms of looper time per step lets delayed messages fire. The short sleep gives
            // background threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After the main looper has run, the first intent the app started for the target (an activity
     * class name or a data URI), or null; the intents started so far are used up.
     */
    public static Intent started(String target) {
        idle();
        Intent found = null;
        Intent next;
        // Drains the whole queue, so leftover intents cannot match a later call.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component, such as store links, match on their data URI.
            String name = next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
            // Only the first match is kept, but later ones are still drained.
            if (found == null && target.equals(name)) {
                found = next;
            }
        }
        return found;
    }
}

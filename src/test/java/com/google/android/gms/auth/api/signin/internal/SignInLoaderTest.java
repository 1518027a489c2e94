/*
 * Checks how long the sign-in loader zze takes to deliver its result to the main Looper when it is
 * given a set of GoogleApiClient objects. signingIn builds a client that reports a started sign-in
 * and calls onComplete from its own thread after a delay. loadMillis passes the clients to zze,
 * registers a listener, calls onStartLoading, and then pumps the main Looper until the listener
 * fires. The tests check two cases: only a client whose maybeSignIn returns true is waited for,
 * and a sign-in that never completes delays the result by about five seconds.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SignInLoaderTest {

    /** A client whose sign-in starts and completes after completeMillis, or never when negative. */
    private static GoogleApiClient signingIn(long completeMillis) {
        return new GoogleApiClient() {
            @Override
            public boolean maybeSignIn(SignInConnectionListener listener) {
                // A negative delay starts no thread, so onComplete never fires, yet true is still
                // returned: the sign-in looks started but never ends.
                if (completeMillis >= 0) {
                    new Thread(() -> {
                        try {
                            Thread.sleep(completeMillis);
                        } catch (InterruptedException e) {
                            // An interrupted sleep returns without calling onComplete.
                            return;
                        }
                        listener.onComplete();
                    }).start();
                }
                return true;
            }
        };
    }

    /** Starts the loader and returns how long its result took to reach the main Looper. */
    private static long loadMillis(GoogleApiClient... clients) throws InterruptedException {
        // zze's constructor takes a Set, so the argument order is not kept.
        Set<GoogleApiClient> set = new HashSet<>();
        for (GoogleApiClient client : clients) {
            set.add(client);
        }
        zze loader = new zze(RuntimeEnvironment.getApplication(), set);
        // A one-element array lets the lambda record the delivery time; 0 means nothing has been
        // delivered yet.
        long[] done = {0};
        loader.registerListener((l, data) -> done[0] = System.nanoTime());
        long start = System.nanoTime();
        loader.onStartLoading();
        // Polls every 10 ms for up to 10 s (10_000_000_000 ns). idle() runs the messages queued on
        // the main Looper, so a result posted there reaches the listener only inside this loop.
        while (done[0] == 0 && System.nanoTime() - start < 10_000_000_000L) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("delivered", done[0] != 0);
        // Converts nanoseconds to whole milliseconds, for example 300_400_000 ns gives 300.
        return (done[0] - start) / 1_000_000;
    }

    @Test
    public void loadWaitsForTheClientThatSignsInAndNotForTheOneThatDoesNot() throws InterruptedException {
        GoogleApiClient notStarting = new GoogleApiClient() {
            @Override
            public boolean maybeSignIn(SignInConnectionListener listener) {
                return false;
            }
        };
        long millis = loadMillis(signingIn(300), notStarting);
        // At least 300 ms shows the load waited for the delayed client. Under 2000 ms shows it did
        // not fall into the five-second wait because of the client that returned false.
        assertTrue(millis + " ms", millis >= 300 && millis < 2000);
    }

    @Test
    public void loadGivesUpAfterFiveSeconds() throws InterruptedException {
        // A delta of 500 accepts any time from 4500 to 5500 ms.
        assertEquals(5000, loadMillis(signingIn(-1)), 500);
    }
}

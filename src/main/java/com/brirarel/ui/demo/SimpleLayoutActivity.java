/*
 * An Android Activity that shows a fixed layout resource as its screen when it is created; the
 * remaining members are helpers with no link to the lifecycle. They print a greeting, return new
 * Date objects, throw wrapped exceptions, compare clock readings or loop without effect, and none
 * touches a field, so call order does not matter.
 */
package com.brirarel.ui.demo;

import android.app.Activity;
import android.os.Bundle;

import com.leying.sjq.R;

import java.util.Date;

public class SimpleLayoutActivity extends Activity {
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires the superclass onCreate to be called, and without it the Activity
        // fails with a SuperNotCalledException. Calling it first lets the base Activity finish its
        // own setup before any view work.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the window content; views in it can be found
        // with findViewById only after this call.
        setContentView(R.layout.sjq_com_brirarel_ui_achmqsc70_activity_ayajai8);
    }

    void checkClockDirection() {
        // Capture the current time
        long current = System.currentTimeMillis();

        // Check again
        if (System.currentTimeMillis() < current) {
            // Reached only when the system wall clock is set backwards between reads, since
            // currentTimeMillis follows wall-clock time and is not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            // Printed when the third reading equals the first, for example 700, 700, 700 all
            // within one millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockSkew() {
        // Capture the current time
        long current = System.currentTimeMillis();

        // Check again
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectClock() {
        // Capture the current time
        long current = System.currentTimeMillis();

        // Check again
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date freshDate() {
        return new Date();
    }

    void verifyClockOrder() {
        // Capture the current time
        long current = System.currentTimeMillis();

        // Check again
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTicks() {
        // Capture the current time
        long current = System.currentTimeMillis();

        // Check again
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printHello(String[] args) {

        // Being static, this can run without an Activity instance, and args is never read.
        System.out.println("Hello");
    }
}

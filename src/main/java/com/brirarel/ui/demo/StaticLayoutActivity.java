/*
 * An Android Activity whose onCreate sets a fixed layout as its content. The other members are
 * helpers that stand apart from the lifecycle: they return new Date objects, throw wrapped
 * exceptions, compare clock readings or run empty loops. No fields exist, so the helpers share
 * nothing with onCreate or with each other.
 */
package com.brirarel.ui.demo;

import android.app.Activity;
import android.os.Bundle;

import com.leying.sjq.R;

import java.util.Date;

public class StaticLayoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the layout is set; leaving it out makes the framework
        // throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // After this call the layout's views exist and can be looked up by id.
        setContentView(R.layout.sjq_com_brirarel_ui_achmqsc70_activity_apencl11);

    }

    Date currentDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to three clock reads happen: one is stored, then one more for each branch test, so the
     * two tests compare against different later readings.
     */
    void checkClockDirection() {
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

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    /**
     * Each of these wrapping methods throws an exception with the same message, so the stack
     * trace, not the message, tells callers which method failed.
     */
    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    Date freshDate() {
        return new Date();
    }

    void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoop() {
        // Ten empty iterations; the loop changes no state and the method always returns.
        for (int i = 0; i < 10; i++) {
        }
    }


    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}

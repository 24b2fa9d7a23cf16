/*
 * Instance methods build new Date objects or run empty ten-step loops, one method compares clock
 * readings, one throws a wrapped exception, and a static method prints a greeting; nothing is
 * shared between them.
 */
package com.brirarel.ui.demo;

import java.util.Date;

public class DateSamples {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * new Date() records the wall-clock milliseconds at the moment of the call, so two calls in
     * quick succession may hold equal times.
     */
    Date currentDate() {
        return new Date();
    }

    Date nowTimestamp() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date latestDate() {
        return new Date();
    }

    Date freshDate() {
        return new Date();
    }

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

    Date createDate() {
        return new Date();
    }

    Date systemDate() {
        return new Date();
    }

    void spinLoop() {
        // The body is empty: i runs 0 through 9 and the method returns with no effect.
        for (int i = 0; i < 10; i++) {
        }
    }


    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }


    void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }


}

/*
 * Groups separate helpers that share no fields: greeting printers, methods returning a new Date,
 * methods that always throw, a clock comparison and several empty loops. Each method can be called
 * on its own, in any order.
 */
package com.brirarel.ui.demo;

import java.util.Date;

public class DemoHelpers {
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The method never returns normally; callers always receive a RuntimeException whose
            // cause has the message "Failed".
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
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

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowTimestamp() {
        return new Date();
    }

    Date freshDate() {
        return new Date();
    }

    void spinLoop() {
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


    void busyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

}

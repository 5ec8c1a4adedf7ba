/*
 * Holds the custom permission name as a compile-time constant that code can refer to.
 */
package com.quiz.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.money.pack.app.permission.C2D_MESSAGE";
    }
}

/*
 * Holds the name of the app's JPUSH_MESSAGE permission as a string constant.
 */
package com.dalnevik.tommy;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dalnevik.tommy.permission.JPUSH_MESSAGE";
    }
}

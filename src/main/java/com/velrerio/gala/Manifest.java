package com.velrerio.gala;

/**
 * Holds the app's custom permission name as a string constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.velrerio.gala.permission.JPUSH_MESSAGE";
    }
}

package com.zhy.toolsutils.baseactivity;

/**
 * Reads the @AhView layout of an object's class.
 */
public class InjectHelper {

    /**
     * Returns the layout id of the object's class. Throws NullPointerException when the class
     * carries no @AhView.
     */
    public static int injectObject(Object object) {
        return object.getClass().getAnnotation(AhView.class).value();
    }
}

/*
 * Callback interface whose single method, dispatch, receives a type string.
 */
package com.zhy.toolsutils.utils.tool;

public interface LoginListener {
    void dispatch(String type);
}

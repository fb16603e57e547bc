/*
 * Wraps a single string, new_version, and has no code or message.
 */
package com.velrerio.gala.home.bean;

public class VersionBean {
    private String new_version;

    public String getNew_version() {
        return new_version;
    }
}

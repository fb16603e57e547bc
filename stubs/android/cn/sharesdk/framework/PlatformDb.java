// Stands in for ShareSDK (cn.sharesdk.framework.PlatformDb): the profile the stand-in holds for a
// platform. Each value can be set with a JVM system property sharesdk.<platform>.userId,
// .userName, .gender ("m" or "f") and .icon, e.g. sharesdk.QQ.userName.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String mPlatform;

    PlatformDb(String platform) {
        mPlatform = platform;
    }

    private String value(String name, String def) {
        return System.getProperty("sharesdk." + mPlatform + "." + name, def);
    }

    public String getUserId() {
        return value("userId", mPlatform.toLowerCase() + "-user-1");
    }

    public String getUserName() {
        return value("userName", mPlatform + "用户");
    }

    public String getUserGender() {
        return value("gender", "m");
    }

    public String getUserIcon() {
        return value("icon", "");
    }

    public String getPlatformNname() {
        return mPlatform;
    }
}

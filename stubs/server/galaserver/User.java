// Stands in for the app's backend: one account.
package galaserver;

/** Fields are read and written by the route classes; ids and tokens are strings as the app keeps them. */
public class User {
    public String id;
    public String phone;
    public String password;
    public String token;
    public String nickname = "";
    public String userIcon = "";
    /** 0 unset, 1 male, 2 female. */
    public int sex;
    public String birthday = "";
    /** This user's invite code. */
    public String code;
    /** The id of the user whose invite code this one registered with, or "" for none. */
    public String master = "";
}

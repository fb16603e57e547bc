// Stands in for the app's backend: one account.
package galaserver;

import java.util.HashSet;
import java.util.Set;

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
    /** When the account was made. */
    public String createTime = GalaState.now();
    /** Real-name verification (/api/Set/realName): the name and ID number, "" until verified. */
    public String realName = "";
    public String idCard = "";
    /** Verified by real name: unlocks publishing and event sign-up (is_renzheng / is_card). */
    public boolean isRenzheng;
    /** Third-party logins bound to this account, as "type:openid" (type 1 QQ, 2 Weibo, 3 WeChat). */
    public final Set<String> openids = new HashSet<>();
}

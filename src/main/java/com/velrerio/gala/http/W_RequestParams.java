/*
 * Every builder goes through the private params helper, which pairs alternating names and values
 * into a new LinkedHashMap, so the fields keep the order they are listed in. No state is kept
 * between calls. Each call returns its own mutable map, so a caller can add or remove fields
 * without touching another request. Keys are fixed snake_case strings written here, and arguments
 * arrive as strings already formatted by the caller. videoindex is the one builder that turns a
 * number into text itself.
 */
package com.velrerio.gala.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数: each method builds the form parameters of one request, under the names the server
 * reads. uid and token are the stored login ("-1" when logged out).
 */
public class W_RequestParams {

    /**
     * Reads namesAndValues two at a time: each even index is a key and the next odd index is its
     * value. An odd count fails on the last name. With three arguments, for example, the first
     * pair is stored and then reading index 3 throws ArrayIndexOutOfBoundsException, so every call
     * in this class passes an even count.
     */
    private static Map<String, String> params(String... namesAndValues) {
        // Insertion order is kept. A repeated key would keep its first position but take the later
        // value, and null values are stored as null.
        Map<String, String> params = new LinkedHashMap<>();
        // With no arguments the loop never runs and an empty map comes back, which is what
        // mygenBack returns.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /** Used by several endpoints that need only the login. */
    public static Map<String, String> index(String uid, String token) {
        return params("uid", uid, "token", token);
    }

    /** Same as index; used by my/my, safe/uploadToken and article/article_column. */
    public static Map<String, String> myPerson(String uid, String token) {
        // Same two keys as index, myInformaion and qiandao, but each is a separate method.
        // Changing the keys in one of these four leaves the others as they are.
        return params("uid", uid, "token", token);
    }

    public static Map<String, String> myInformaion(String uid, String token) {
        return params("uid", uid, "token", token);
    }

    public static Map<String, String> qiandao(String uid, String token) {
        return params("uid", uid, "token", token);
    }

    /** The SMS-code senders' request (WHelperUtil). */
    public static Map<String, String> getCode(String phone) {
        // Only the phone is sent. RegisterActivity checks the number with WHelperUtil before
        // asking for a code, and this builder does no validation of its own.
        return params("phone", phone);
    }

    public static Map<String, String> register(String phone, String code, String password, String inviteCode) {
        // inviteCode is sent under invite_code without any check. RegisterActivity passes the
        // trimmed field text here, and the key is included whatever that text is.
        return params("phone", phone, "code", code, "password", password, "invite_code", inviteCode);
    }

    public static Map<String, String> mygenBack() {
        // No fields at all: the empty map from params, which is still mutable.
        return params();
    }

    //登录注册
    public static Map<String, String> login(String phone, String password) {
        // The password goes out exactly as passed. codeLogin sends the same phone key with code in
        // place of password.
        return params("phone", phone, "password", password);
    }

    public static Map<String, String> codeLogin(String phone, String code) {
        return params("phone", phone, "code", code);
    }

    public static Map<String, String> forgetCommint(String phone, String password, String repassword) {
        // password and repassword are both sent as given, and this builder does not compare them.
        return params("phone", phone, "password", password, "repassword", repassword);
    }

    /** sex "1"/"2"; type 1 QQ, 2 Weibo, 3 WeChat. */
    public static Map<String, String> loginThree(String nickname, String sex, String userIcon, String openid, String type) {
        // Arguments map to keys in order, with userIcon sent as user_icon, the same key alertIcon
        // uses.
        return params("nickname", nickname, "sex", sex, "user_icon", userIcon, "openid", openid, "type", type);
    }

    public static Map<String, String> changeOtherPhone(String uid, String phone, String code) {
        // Unlike changePhone and SafeCenterPhone, this sends no token, only uid, phone and code.
        return params("uid", uid, "phone", phone, "code", code);
    }

    //账户设置
    public static Map<String, String> loginOtherPass(String uid, String token, String password) {
        // Only the new password is sent, without the old one that loginPass requires.
        return params("uid", uid, "token", token, "password", password);
    }

    public static Map<String, String> loginPass(String uid, String token, String oldpass, String newpass) {
        // Both values are plain strings, so swapping the two arguments would quietly send each
        // under the other's key.
        return params("uid", uid, "token", token, "oldpass", oldpass, "newpass", newpass);
    }

    public static Map<String, String> SafeCenterPhone(String uid, String token, String phone, String code) {
        return params("uid", uid, "token", token, "phone", phone, "code", code);
    }

    public static Map<String, String> changePhone(String uid, String token, String phone, String code) {
        // Same four keys in the same order as SafeCenterPhone.
        return params("uid", uid, "token", token, "phone", phone, "code", code);
    }

    public static Map<String, String> SafeRenZheng(String uid, String token, String name, String idcard) {
        // name and idcard are passed through as given, with no format check here.
        return params("uid", uid, "token", token, "name", name, "idcard", idcard);
    }

    public static Map<String, String> alertIcon(String uid, String token, String userIcon) {
        // Each alert builder adds one field after uid and token: user_icon, nickname, sex or
        // birthday.
        return params("uid", uid, "token", token, "user_icon", userIcon);
    }

    public static Map<String, String> alertNickname(String uid, String token, String nickname) {
        return params("uid", uid, "token", token, "nickname", nickname);
    }

    public static Map<String, String> alertSex(String uid, String token, String sex) {
        return params("uid", uid, "token", token, "sex", sex);
    }

    public static Map<String, String> alertBrithday(String uid, String token, String birthday) {
        return params("uid", uid, "token", token, "birthday", birthday);
    }

    public static Map<String, String> myFeedBack(String uid, String token, String content, String contact) {
        // contact is sent even when it is empty, because params never drops a field for lacking a
        // value.
        return params("uid", uid, "token", token, "content", content, "contact", contact);
    }

    public static Map<String, String> saoOne(String uid, String token, String str) {
        return params("uid", uid, "token", token, "str", str);
    }

    //资讯
    /** cid is the column id, -1 for the recommended column. */
    public static Map<String, String> indexlist(String uid, String token, String page, String cid) {
        // page and cid are strings, so a numeric page must be formatted by the caller, for example
        // page 2 as "2".
        return params("uid", uid, "token", token, "page", page, "cid", cid);
    }

    /** ids: the chosen column ids, comma separated, in order. */
    public static Map<String, String> paixu(String uid, String token, String ids) {
        return params("uid", uid, "token", token, "ids", ids);
    }

    /** img: image urls, comma separated; cid: the column. */
    public static Map<String, String> newCommint(String uid, String token, String title, String content, String img, String cid) {
        return params("uid", uid, "token", token, "title", title, "content", content, "img", img, "cid", cid);
    }

    public static Map<String, String> zixuDetails(String uid, String cid) {
        // Sends no token, only uid and cid. zixuTList builds the same map, while zixun20 adds
        // token.
        return params("uid", uid, "cid", cid);
    }

    public static Map<String, String> zixuTList(String uid, String cid) {
        return params("uid", uid, "cid", cid);
    }

    public static Map<String, String> zixun20(String uid, String token, String cid) {
        return params("uid", uid, "token", token, "cid", cid);
    }

    //搜索 (type 1 article, 2 video, 3 event)
    public static Map<String, String> remen(String uid, String token, String type) {
        return params("uid", uid, "token", token, "type", type);
    }

    public static Map<String, String> SearchResultlist(String uid, String page, String type, String keyword, String token) {
        // token comes last in the arguments here, unlike most builders. Passing values
        // positionally in uid, token order would send the token under the page key.
        return params("uid", uid, "page", page, "type", type, "keyword", keyword, "token", token);
    }

    //评论 (cid: article or video id; pid: the comment replied to)
    public static Map<String, String> pingLun(String uid, String token, String cid, String content) {
        return params("uid", uid, "token", token, "cid", cid, "content", content);
    }

    public static Map<String, String> huifuPingLun(String uid, String token, String content, String pid) {
        // content comes before pid in both the arguments and the map, while pingLun puts cid
        // before content.
        return params("uid", uid, "token", token, "content", content, "pid", pid);
    }

    /** id: the article or video for a comment list, the comment for a reply list. */
    public static Map<String, String> pinglunList(String id, String page) {
        // Sends no uid or token, only the target id and the page.
        return params("id", id, "page", page);
    }

    //视频
    public static Map<String, String> videoindex(String uid, String token, int type, String page) {
        // type is an int turned into text by concatenation, so 2 becomes "2". videozhuanti takes
        // the same key as a ready string.
        return params("uid", uid, "token", token, "type", type + "", "page", page);
    }

    public static Map<String, String> videozhuanti(String uid, String token, String type, String page) {
        return params("uid", uid, "token", token, "type", type, "page", page);
    }

    public static Map<String, String> videoDetails(String uid, String token, String cid) {
        return params("uid", uid, "token", token, "cid", cid);
    }

    public static Map<String, String> video20(String uid, String token, String cid) {
        // Same uid, token and cid map as videoDetails.
        return params("uid", uid, "token", token, "cid", cid);
    }

    /** path: the uploaded video's url. */
    public static Map<String, String> videoCommint(String uid, String token, String title, String content, String path) {
        return params("uid", uid, "token", token, "title", title, "content", content, "path", path);
    }

    //收藏 分享 (type 1 article, 2 video, 3 event)
    public static Map<String, String> shoucang(String uid, String token, String cid, String type) {
        return params("uid", uid, "token", token, "cid", cid, "type", type);
    }

    public static Map<String, String> cancleCollect(String uid, String token, String cid, String type) {
        // shoucang and cancleCollect build identical maps, so only where the map is sent tells
        // them apart.
        return params("uid", uid, "token", token, "cid", cid, "type", type);
    }

    /** ids: content ids, comma separated. */
    public static Map<String, String> canclecollect(String uid, String ids, String type, String token) {
        // Differs from cancleCollect by taking several ids under one key and by putting token last
        // in the argument list.
        return params("uid", uid, "ids", ids, "type", type, "token", token);
    }

    public static Map<String, String> collectList(String uid, String page, String type, String token) {
        return params("uid", uid, "page", page, "type", type, "token", token);
    }

    public static Map<String, String> shareBack(String uid, String token, String cid, String type) {
        return params("uid", uid, "token", token, "cid", cid, "type", type);
    }

    //活动
    public static Map<String, String> huoCollect(String uid, String token, String cid) {
        // Unlike shoucang, no type field is sent.
        return params("uid", uid, "token", token, "cid", cid);
    }

    public static Map<String, String> eventlist(String uid, String token, String page, String cid, String time) {
        // time is passed through as a string in whatever format the caller supplies.
        return params("uid", uid, "token", token, "page", page, "cid", cid, "time", time);
    }

    public static Map<String, String> eventbaoming(String uid, String token, String cid, String num1, String num2, String name, String phone) {
        return params("uid", uid, "token", token, "cid", cid, "num1", num1, "num2", num2, "name", name, "phone", phone);
    }

    /** type: the chosen type names, aid: their ids; images: urls, comma separated. */
    public static Map<String, String> huodongCommint(String uid, String token, String title, String startTime, String endTime,
                                                     String signupStart, String signupEnd, String region, String address,
                                                     String number, String fee, String type, String aid, String images,
                                                     String content) {
        // Fifteen arguments map to fifteen keys in the same order. camelCase arguments become
        // snake_case keys, so startTime goes out as start_time and signupEnd as signup_end.
        return params("uid", uid, "token", token, "title", title, "start_time", startTime, "end_time", endTime,
                "signup_start", signupStart, "signup_end", signupEnd, "region", region, "address", address,
                "number", number, "fee", fee, "type", type, "aid", aid, "images", images, "content", content);
    }

    /** type 1 upcoming, 2 over. */
    public static Map<String, String> baoming(String uid, String type, String token) {
        return params("uid", uid, "type", type, "token", token);
    }

    //任务 商城 金币
    public static Map<String, String> shopList(String uid, String token, String page) {
        return params("uid", uid, "token", token, "page", page);
    }

    /** cid: the goods, qid: the gift record ("-1" for the shop); is_ziqu "1" self pick-up; type "1" gift, "0" shop. */
    public static Map<String, String> dizhi(String uid, String token, String cid, String qid, String isZiqu, String name,
                                            String phone, String region, String address, String type) {
        // Ten arguments map to ten keys in declared order, and isZiqu is sent as is_ziqu.
        return params("uid", uid, "token", token, "cid", cid, "qid", qid, "is_ziqu", isZiqu, "name", name,
                "phone", phone, "region", region, "address", address, "type", type);
    }

    public static Map<String, String> qianshou(String id) {
        return params("id", id);
    }

    public static Map<String, String> wuliuDetails(String company, String code) {
        // Sends company and code only, with no uid or token.
        return params("company", company, "code", code);
    }

    /** type 2 all, 1 income, 0 expense. */
    public static Map<String, String> jinbi(String uid, String type, String token) {
        // token is last in the arguments, as in baoming.
        return params("uid", uid, "type", type, "token", token);
    }

    public static Map<String, String> tudiList(String uid, String token, String type) {
        return params("uid", uid, "token", token, "type", type);
    }

    //我的发表 消息
    /** type 1 article, 2 video, 3 event; status -1 all, else the review state. */
    public static Map<String, String> publicList(String uid, String type, String status, String token) {
        // status is sent as a string, so all must be passed as "-1".
        return params("uid", uid, "type", type, "status", status, "token", token);
    }

    public static Map<String, String> messageSystemList(String uid, String page, String token) {
        return params("uid", uid, "page", page, "token", token);
    }

    public static Map<String, String> messagePingList(String uid, String page, String token, String type) {
        // type is added last, after token, so the map's order is uid, page, token, type.
        return params("uid", uid, "page", page, "token", token, "type", type);
    }
}

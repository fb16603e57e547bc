/*
 * Collects the server endpoints as absolute string constants, all on one host under its api path
 * and grouped by feature with a short note on each. Callers read them directly, as
 * HuoDongfilyFragment does when it posts its event list request to ACTIVITY_INDEX_LIST.
 */
package com.velrerio.gala.http;

/**
 * 此乃项目地址管理类
 */
public class W_Url {
    /**
     * Each constant spells out the full host, so moving the API to another host means changing
     * every entry in this class.
     */
    public static final String URL_LOGIN = "https://api.app.example/api/Login/passwordLogin";//登录
    /**
     * Path segments keep their letter case exactly as written, such as Login above and login here,
     * so copy an entry rather than retyping it.
     */
    public static final String URL_FORGET_PASS = "https://api.app.example/api/login/forget_password";//忘记密码
    public static final String URL_FORGET_COMMINT = "https://api.app.example/api/login/update_password";//忘记密码
    public static final String URL_REGISTER = "https://api.app.example/api/login/register";//注册
    public static final String URL_SEND_CODE = "https://api.app.example/api/Login/getCode";//获取验证码
    public static final String URL_JIAOYAN = "https://api.app.example/api/set/checkCode";//验证验证码
    public static final String URL_RENZHENG = "https://api.app.example/api/Set/realName";//实名认证
    public static final String URL_LOGIN_PASS = "https://api.app.example/api/set/set_update_login";//修改登录密码

    public static final String URL_ICON = "https://api.app.example/api/set/editIcon";//修改头像
    public static final String URL_NICKNAME = "https://api.app.example/api/Set/editNickName";//修改昵称
    public static final String URL_SEX = "https://api.app.example/api/Set/editSex";//修改性别
    public static final String URL_BRITHDAY = "https://api.app.example/api/Set/editBirthday";//修改生日
    public static final String URL_INFORMATION = "https://api.app.example/api/Set/personalCenter";//获取账户信息
    public static final String URL_LOGIN_EXIT = "https://api.app.example/api/Set/logout";//退出登录
    public static final String URL_BANGDING = "https://api.app.example/api/Set/editPhone";//绑定手机号
    public static final String URL_ZIXUNTUIJIAN = "https://api.app.example/api/details/articleTui";//咨询推荐
    public static final String URL_PERSONAL = "https://api.app.example/api/my/my";//个人中心信息
    public static final String URL_ANQUANZHONGXIN = "https://api.app.example/api/set/center";//安全中心
    public static final String URL_FANKUI = "https://api.app.example/api/set/set_idea";//意见反馈
    public static final String URL_USER_WENTI = "https://api.app.example/api/Set/commonProblem";//常见问题详情
    public static final String URL_USER_XIEYI = "https://api.app.example/api/Set/userAgreement";//服务协议

    /*
   *版本更新
   */
    public static final String URL_MY_UPANDROID = "https://api.app.example/api/Appversion/returnApk";//版本更新

    /*
   *签到
   */
    public static final String MY_QIANDAO = "https://api.app.example/api/task/task";//签到任务列表
    /**
     * The sign-in calls sit under the qiandao path, while the task list above and the gift list
     * below live under task and my.
     */
    public static final String QIANDAO_ADRESS = "https://api.app.example/api/qiandao/address";//签到地址
    public static final String QIANDAO_OK = "https://api.app.example/api/qiandao/qiandao";//签到ok
    public static final String QIAN_LIST = "https://api.app.example/api/my/gift_list";//签到礼品列表

    /*
   *任务列表
   */
    public static final String URL_ZIXUN_20 = "https://api.app.example/api/task/read_acticle";// 阅读文章+20

    /**
     * The reward calls for reading, watching and sharing all share the task path with MY_QIANDAO.
     */
    public static final String URL_VIDEO_20 = "https://api.app.example/api/task/task_look";//观看视频+20

    public static final String URL_SHARE = "https://api.app.example/api/task/task_share";//分享+20

    /*
     *搜索
     */
    public static final String HOME_RE_CONTENT = "https://api.app.example/api/select/hot_select";//热门搜素
    public static final String SEARCH_LIST = "https://api.app.example/api/select/select_finsh";//搜索结果列表
    /*
    *消息推送
    */
    public static final String URL_MESSAGE_SYSTEM = "https://api.app.example/api/message/systemMessage";//系统信息列表
    public static final String MESSAGE_WEIDU = "https://api.app.example/api/message/checkHavaNoRead";//查看有没有未读消息
    public static final String URL_MESSAGE_PING = "https://api.app.example/api/message/commentMessage";//评论未读消息列表
    /*
    咨询主页接口*/
    public static final String HOME_INDEX = "https://api.app.example/api/article/index";//咨询首页banner接口
    /**
     * HOME_CLASS_LIST and HOME_CLASS_PAIXU share the article_column path, while SEARCH_NEW_CLASS
     * uses an article_column action under the article path instead.
     */
    public static final String HOME_CLASS_LIST = "https://api.app.example/api/article_column/column";//主页分类列表
    public static final String HOME_CLASS_PAIXU = "https://api.app.example/api/article_column/editColumn";//主页分类排序
    public static final String HOME_INDEX_LIST = "https://api.app.example/api/article/consult";//咨询首页文章列表
    public static final String SEARCH_NEW_CLASS = "https://api.app.example/api/article/article_column";//主页分类 编辑
    public static final String SEARCH_NEW_COMMINT = "https://api.app.example/api/article/article_contribute";//提交文章

    /*
     *视频主页接口
     */
    public static final String VIDEO_HOME = "https://api.app.example/api/video/index";//视频
    public static final String VIDEO_TOUGAO = "https://api.app.example/api/video/video_contribute";//视频投稿
    public static final String VIDEO_ZHUANTI = "https://api.app.example/api/video/big_details";//视频专题

    /*
   *视频 文章详情----通用
   */
    public static final String URL_ZIXUN_DETAILS = "https://api.app.example/api/details/articleInfoNum";//视频 文章详情----点击数累加
    /**
     * Collecting and uncollecting are two separate paths rather than one toggle, unlike
     * ACTIVITY_SHOUCANG further down, which uses a single is_collect path.
     */
    public static final String URL_COLLECT = "https://api.app.example/api/collect/collect";//收藏
    public static final String URL_CANCLECOLLECT = "https://api.app.example/api/collect/nocollect";//取消收藏
    public static final String URL_QIANSHOU = "https://api.app.example/api/change/confirm";//签收
    public static final String WULIU_DETAILS = "https://api.app.example/api/change/kuaidi";//物流详情

    /*
      *视频详情
      */
    public static final String URL_VIDEO_DETAILS = "https://api.app.example/api/video/videoDetial";//视频详情
    /**
     * The video comment calls mirror the article comment calls further down, all under the comment
     * path but with their own actions.
     */
    public static final String URL_VIDEO_PINGLUN = "https://api.app.example/api/comment/addVideoComment";//添加视频评论
    public static final String PINGLUN_VIDEO_LIST = "https://api.app.example/api/comment/videoComment";//视频评论列表
    public static final String PINGLUN_DETAILS_VIDEO_LIST = "https://api.app.example/api/comment/replyVideoDetail";//视频评论回复列表
    public static final String URL_HUIFU_PINGLUN_VIDEO = "https://api.app.example/api/comment/addVideoReply";//视频评论回复

    /*
    *兑换商城
    */
    public static final String DUIHUAN_LIST = "https://api.app.example/api/change/change";//我的兑换商品列表
    public static final String SHOP_LIST = "https://api.app.example/api/goods/goods";//商品列表
    public static final String SHOP_ORDER = "https://api.app.example/api/goods/order";//商品订单

    /*
      *文章评论回复
      */
    public static final String PINGLUN_LIST = "https://api.app.example/api/comment/articleComment";//咨询评论列表
    public static final String PINGLUN_DETAILS_LIST = "https://api.app.example/api/comment/replyDetail";//回复列表
    public static final String URL_PINGLUN = "https://api.app.example/api/Comment/addArticleComment";//添加评论

    /*
      *徒弟
       */
    public static final String TUDI_LIST = "https://api.app.example/api/Aprentice/aprentice";//我的徒弟
    public static final String MY_PUBLIC = "https://api.app.example/api/publish/publish";//我的发表

    /*
   *活动主页
    */
    public static final String ACTIVITY_INDEX = "https://api.app.example/api/activity/column";//活动主页上面广告
    /**
     * HuoDongfilyFragment.getDate posts here with user id, token, page, column index and time
     * filter and reads the answer as an EventListBean.
     */
    public static final String ACTIVITY_INDEX_LIST = "https://api.app.example/api/activity/activity";//活动主页列表
    public static final String ACTIVITY_COMMINT = "https://api.app.example/api/activity/activity_contribute";//活动 提交
    public static final String ACTIVITY_BAOMING = "https://api.app.example/api/activity/add_enter";//报名
    /**
     * Its note matches the one above, but the paths differ, add_enter there and enter here, so
     * choose between them by path, not by note.
     */
    public static final String ACTIVITY_RENZHENG = "https://api.app.example/api/activity/enter";//报名
    public static final String ACTIVITY_SHOUCANG = "https://api.app.example/api/activity/is_collect";//收藏


    public static final String MY_BAOMING = "https://api.app.example/api/mysignup/sign_up";//我的报名
    public static final String CANCLE_COLLECT = "https://api.app.example/api/mycollect/collect_manage";//取消报名我的收藏
    public static final String MY_COLLECT = "https://api.app.example/api/mycollect/collect";//我的收藏
    public static final String MY_JINGBI = "https://api.app.example/api/Mygoldcoin/mygoldcoin";//我的金币
    /**
     * Holds the same string as URL_HUIFU_PINGLUN below, so replies sent through either constant
     * reach one endpoint, yet editing one constant leaves the other unchanged.
     */
    public static final String URL_HUIFU_PINGLUN_GG = "https://api.app.example/api/comment/addArticleReply";//广告评论回复
    public static final String URL_HUIFU_PINGLUN = "https://api.app.example/api/comment/addArticleReply";//评论回复

    /**
     * Belongs with the third-party login call further down, which uses the same login path.
     */
    public static final String URL_OTHER_BANGDING = "https://api.app.example/api/login/bind_phone";//三方登录绑定手机号
    public static final String URL_OTHER_PASS = "https://api.app.example/api/set/editpassword";//修改密码
    public static final String URL_HOME_GETQINIU = "https://api.app.example/api/safe/uploadToken";//获取七牛文件上传的token

  /*
  *三方登录
   */
    public static final String URL_ATHER_LOGIN = "https://api.app.example/api/login/three_login";//三方登录

    /*
  *扫二维码查询是否登录
  */
    public static final String URL_CODE_LOGIN = "https://api.app.example/api/login/passwordCode";//扫二维码查询是否登录

    /*
   *确定识别
   */
    public static final String URL_CODE_LAST = "https://api.app.example/api/my/scanningEwm";//确定识别
    /*
    * 登录版确认
    */
    public static final String URL_CODE_LOGINS = "https://api.app.example/api/my/scanninLogin";//登录版确认

}

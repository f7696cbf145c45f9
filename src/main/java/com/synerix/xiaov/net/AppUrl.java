package com.synerix.xiaov.net;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * These are base hosts and endpoint paths. The hosts end in "/" and most paths have no leading
 * slash, so host plus path joins into one URL.
 */
public class AppUrl {

    public static final int RELEASE = 0;
    public static final int DEVELOP = 1;
    public static final int TEST = 2;
    /**
     * This is the status value a response must carry to count as a success.
     */
    public static final int SUCCESS_CODE = 200;
    /**
     * Because retention is SOURCE, this restriction is only checked by lint at compile time. It
     * does not exist at runtime.
     */
    @IntDef({RELEASE, DEVELOP, TEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    public static String getH5Host() {
        return "https://web.example/";

    }

    public static String getApIHost() {
        return "https://api.example/";

    }

    /**
     * 版本号
     */
    public static final String VERSION = "/";

    /**
     * Manager
     */
    public static final String NOTICE = "api/message/notice";//信息公告
    public static final String MESSAGELIST = "api/message/messageList";//资讯列表
    /**
     * Login
     */
    public static final String SENDCODE = "api/member/user";
    public static final String WECHATBIND = "api/member/wechat_bind";//微信绑定
    public static final String APP_WECHAT_LOGIN = "api/member/app_wechat_login";//微信登录

    /**
     * Oauth
     */
    public static final String USER_INFO = "api/member/user_info";//获取用户信息
    public static final String UPDATEINFO = "api/member/updateInfo";//更新用户信息
    public static final String GET_PART_URL = "api/member/get_part_url";
    public static final String PART_ADD = "/api/member/part_add";

    /**
     * Order
     */
    public static final String GETREFLECTS = "api/member/getReflects";//提现订单统计
    public static final String GETBALANCES = "api/member/getBalances";//用户余额
    public static final String CASH_INCOMES = "api/order/cash_incomes";//现金收入统计
    public static final String IMPLEMENT = "api/order/implement";//提现操作


    /**
     * Task
     */
    public static final String INFORMATION = "api/access/information";//任务资讯
    public static final String READING = "api/article/reading";//获取资讯详情
    public static final String SUBEXAM = "api/exam/subexam";//试题基本信息提交
    public static final String CHECKEXAM = "api/exam/checkexam";//检测用户做题情况
    public static final String ACTIONEXAM = "api/exam/actionexam";//开始答题

    /**
     * Unlike the other paths, this one has no "api/" prefix.
     */
    public static final String sayhello = "member/sayhello";//Hello接口

    public static final String TASK_COUNT = "api/member/task_count";//任务进度统计
    public static final String OPERATION = "api/task/operation";  //任务列表
    public static final String CARDAUDING = "api/member/cardAuding";  //卡片认证检查

    public static final String GETACCESSRECORD = "api/access/getAccessRecord";  //任务历史记录

    public static final String GETEXAMBYULID = "api/exam/getExamByUlId";  //获取做题记录

}

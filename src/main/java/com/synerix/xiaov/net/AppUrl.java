/*
 * Central table of network endpoints. The host getters read JVM system properties and fall back to
 * fixed defaults, and getUploadConfig builds a Qiniu upload configuration the same way. The string
 * constants are relative endpoint paths, grouped by area and meant to be appended to the API host.
 * HostType limits int arguments to the three environment constants, and is checked only at compile
 * time.
 */
package com.synerix.xiaov.net;

import android.support.annotation.IntDef;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppUrl {

    /**
     * Environment selectors, to be used with parameters annotated with HostType.
     */
    public static final int RELEASE = 0;
    public static final int DEVELOP = 1;
    public static final int TEST = 2;
    /**
     * Value 200, the same number as HTTP OK.
     */
    public static final int SUCCESS_CODE = 200;
    /**
     * With SOURCE retention the annotation is dropped on compiling, so it only lets lint flag int
     * arguments outside RELEASE, DEVELOP and TEST.
     */
    @IntDef({RELEASE, DEVELOP, TEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostType {
    }

    /**
     * Returns xiaov.h5.host when set, else the default; the property is read on every call, so a
     * change takes effect on the next call.
     */
    public static String getH5Host() {
        return System.getProperty("xiaov.h5.host", "https://web.example/");

    }

    /**
     * Returns xiaov.api.host when set, else the default. Most paths below have no leading slash,
     * so the host is expected to end with "/", as the default does.
     */
    public static String getApIHost() {
        return System.getProperty("xiaov.api.host", "https://api.example/");

    }

    /**
     * Qiniu upload settings: the SDK's default, or a fixed up host ("host:port", over http) from
     * the system property xiaov.upload.host.
     */
    public static Configuration getUploadConfig() {
        // Read on each call; the property must be set before the configuration is built for the
        // fixed host to apply.
        String host = System.getProperty("xiaov.upload.host");
        Configuration.Builder builder = new Configuration.Builder();
        if (host != null) builder.zone(new FixedZone(new String[]{host}));
        // Builds a new Configuration on every call.
        return builder.build();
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
    public static final String CHANGEPASS = "api/member/changePass";//修改密码
    public static final String GETCONTRACT = "api/member/contract";//签约信息
    public static final String SAVECONTRACT = "api/member/saveContract";//提交签约信息
    public static final String INVITATIONCODE = "api/member/invitationCode";//邀请码
    public static final String REG = "api/member/reg";//注册
    public static final String LOGIN = "api/member/login";//密码登录
    public static final String LOGINCODE = "api/member/loginCode";//验证码登录
    public static final String FORGETPASS = "api/member/forgetPass";//忘记密码
    public static final String CHANGEMOBILE = "api/member/changeMobile";//更换手机号

    /**
     * Oauth
     */
    public static final String USER_INFO = "api/member/user_info";//获取用户信息
    public static final String UPDATEINFO = "api/member/updateInfo";//更新用户信息
    public static final String GET_PART_URL = "api/member/get_part_url";
    public static final String PART_ADD = "/api/member/part_add";
    /**
     * Token endpoint whose result is meant for uploads that use getUploadConfig.
     */
    public static final String GETTOKEN = "api/member/getToken";//七牛上传凭证
    public static final String IDENTIFY = "api/member/identify";//身份证识别
    public static final String CONFRIM = "api/member/confrim";//实名认证提交
    public static final String FEEDBACK = "api/member/feedback";//意见反馈
    public static final String PUSH = "api/member/push";//推送开关
    /**
     * Account-library endpoints share the api/account/ prefix, unlike the api/member/ group around
     * them.
     */
    public static final String REPOSITORIES = "api/account/repositories";//账号库
    public static final String WEIBOADD = "api/account/weiboAdd";//添加/修改微博账号
    public static final String OTHERADD = "api/account/otherAdd";//添加其他账号
    public static final String ACCOUNTLIST = "api/account/accountList";//平台账号列表
    public static final String DELACCOUNT = "api/account/delAccount";//删除账号

    /**
     * Order
     */
    public static final String GETREFLECTS = "api/member/getReflects";//提现订单统计
    /**
     * Balance and bank-card paths sit under api/member/, while income and withdrawal-execution
     * paths sit under api/order/.
     */
    public static final String GETBALANCES = "api/member/getBalances";//用户余额
    public static final String CASH_INCOMES = "api/order/cash_incomes";//现金收入统计
    public static final String IMPLEMENT = "api/order/implement";//提现操作
    public static final String REFLECT = "api/member/reflect";//申请提现
    public static final String REFLECTMODIFY = "api/member/reflectModify";//修改提现
    public static final String BANKCARDCODE = "api/member/bankCardCode";//绑卡验证码
    public static final String ADDBANK = "api/member/addBank";//添加银行卡
    public static final String BANKLIST = "api/member/bankList";//银行卡列表
    public static final String VERIFYBANK = "api/member/verifyBank";//银行卡识别
    public static final String GETREWARD = "api/member/getReward";//任务奖励
    public static final String ORDERNUM = "api/order/orderNum";//可接任务数量
    public static final String GETORDER = "api/order/getOrder";//我的任务列表
    public static final String ORDERDETAIL = "api/order/orderDetail";//我的任务详情
    public static final String CANCELTASK = "api/order/cancel";//取消任务
    public static final String COMMITTASK = "api/order/commit";//提交任务
    public static final String ORDERINFO = "api/order/orderInfo";//获取订单详情信息
    public static final String ORDEROPERATE = "api/order/orderOperate";//任务提交记录


    /**
     * Task
     */
    public static final String INFORMATION = "api/access/information";//任务资讯
    public static final String READING = "api/article/reading";//获取资讯详情
    public static final String SUBEXAM = "api/exam/subexam";//试题基本信息提交
    public static final String CHECKEXAM = "api/exam/checkexam";//检测用户做题情况
    public static final String ACTIONEXAM = "api/exam/actionexam";//开始答题
    public static final String BANNER = "api/task/banner";//首页轮播图
    public static final String PLATFORM = "api/task/platform";//任务平台
    public static final String TASKDETAIL = "api/task/taskDetail";//任务详情

    /**
     * Unlike every other path here, this one has no api/ prefix.
     */
    public static final String sayhello = "member/sayhello";//Hello接口

    public static final String TASK_COUNT = "api/member/task_count";//任务进度统计
    public static final String OPERATION = "api/task/operation";  //任务列表
    public static final String CARDAUDING = "api/member/cardAuding";  //卡片认证检查

    public static final String GETACCESSRECORD = "api/access/getAccessRecord";  //任务历史记录
    public static final String GETMONTHACCESS = "api/access/getMonthAccess";  //实时考察评分

    public static final String GETEXAMBYULID = "api/exam/getExamByUlId";  //获取做题记录

}

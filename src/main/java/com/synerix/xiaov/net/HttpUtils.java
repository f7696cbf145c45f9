/*
 * Wraps each server endpoint in a static method that names the HTTP method, the AppUrl constant, a
 * parameter map and a Gson TypeToken, then hands them to RxUtils.request. Methods that return only
 * the payload unwrap it through data(); the rest return the request's Observable unchanged.
 * params() builds every parameter map from name, value pairs, and numbers are turned into text
 * with + "" before they are added. No state is kept, so calls may come in any order; each one
 * returns a fresh Observable, which MeFragment and AllFragment subscribe to inside addDisposable.
 */
package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.synerix.xiaov.bean.AccountBean;
import com.synerix.xiaov.bean.AssessBean;
import com.synerix.xiaov.bean.AuthInfoBean;
import com.synerix.xiaov.bean.BalanceBean;
import com.synerix.xiaov.bean.BankInfo;
import com.synerix.xiaov.bean.BannerBean;
import com.synerix.xiaov.bean.CashInBean;
import com.synerix.xiaov.bean.ConfrimBean;
import com.synerix.xiaov.bean.ContractBean;
import com.synerix.xiaov.bean.ExamBean;
import com.synerix.xiaov.bean.ExamPaperBean;
import com.synerix.xiaov.bean.ExamResultBean;
import com.synerix.xiaov.bean.HistoryBean;
import com.synerix.xiaov.bean.IncomeDetailBean;
import com.synerix.xiaov.bean.InformationBean;
import com.synerix.xiaov.bean.InvitationCode;
import com.synerix.xiaov.bean.MeTaskDetailbean;
import com.synerix.xiaov.bean.MessageBean;
import com.synerix.xiaov.bean.MessageListBean;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.OrderInfoShowBean;
import com.synerix.xiaov.bean.OrderNum;
import com.synerix.xiaov.bean.OrderOperate;
import com.synerix.xiaov.bean.PlatformBean;
import com.synerix.xiaov.bean.ReceiptBean;
import com.synerix.xiaov.bean.RepositoriesBean;
import com.synerix.xiaov.bean.RewardBean;
import com.synerix.xiaov.bean.TaskBean;
import com.synerix.xiaov.bean.TaskDetailbean;
import com.synerix.xiaov.bean.TokenBean;
import com.synerix.xiaov.bean.UserInfo;
import com.synerix.xiaov.bean.UserInfoBean;
import com.synerix.xiaov.bean.VerficationBankBean;
import com.synerix.xiaov.bean.WechatLoginBean;
import com.synerix.xiaov.bean.WeiboUpdate;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's API calls. Data calls emit the answer's data; action calls emit the whole NetResponse.
 * Without a connection RxUtils.request returns null, so action calls return null and data calls
 * throw.
 */
public class HttpUtils {

    /**
     * Sends the request and emits the data of its NetResponse.
     */
    private static <T> Observable<T> data(HttpMethod method, String url, Map<String, String> params, Type type) {
        // The explicit type argument makes map see a NetResponse<T>. Nothing checks the Type
        // against T, so a TypeToken that does not describe NetResponse<T> fails only when the
        // subscriber uses the item. RxJava 2 forbids map returning null, so an answer whose data
        // is null ends the stream with a NullPointerException instead of emitting.
        return RxUtils.<NetResponse<T>>request(method, url, params, type).map(r -> r.data);
    }

    /**
     * Params from name, value pairs.
     */
    private static Map<String, String> params(String... nameValues) {
        Map<String, String> params = new HashMap<>();
        // Steps two at a time, so params("a", "1", "b", "2") gives {a=1, b=2}. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name, a repeated name keeps its later value,
        // and no arguments give an empty map rather than null.
        for (int i = 0; i < nameValues.length; i += 2) params.put(nameValues[i], nameValues[i + 1]);
        return params;
    }

    /**
     * 邀请码
     */
    public static Observable<List<InvitationCode>> invitationCode() {
        // GET with a null map, as every call without parameters passes; emits the list of
        // InvitationCode.
        return data(HttpMethod.GET, AppUrl.INVITATIONCODE, null, new TypeToken<NetResponse<List<InvitationCode>>>() {
        }.getType());
    }

    /**
     * Uses the same SENDCODE URL as the one-argument overload below, which leaves out type.
     */
    public static Observable<NetResponse<Object>> sendCode(String phone, String type) {
        return RxUtils.request(HttpMethod.POST, AppUrl.SENDCODE, params("mobile", phone, "type", type), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * Posts all four values under mobile, password, code and activation; none of them is checked
     * here.
     */
    public static Observable<NetResponse<Object>> reg(String phone, String password, String code, String activation) {
        return RxUtils.request(HttpMethod.POST, AppUrl.REG, params("mobile", phone, "password", password, "code", code, "activation", activation), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<UserInfo> visible to Gson despite type erasure.
     */
    public static Observable<UserInfo> loginWithPass(String phone, String password) {
        // Emits the uid and token from the login answer.
        return data(HttpMethod.POST, AppUrl.LOGIN, params("mobile", phone, "password", password), new TypeToken<NetResponse<UserInfo>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<UserInfoBean> visible to Gson despite type erasure.
     */
    public static Observable<UserInfoBean> user_info() {
        // MeFragment calls this on every resume and each time its tab is shown.
        return data(HttpMethod.GET, AppUrl.USER_INFO, null, new TypeToken<NetResponse<UserInfoBean>>() {
        }.getType());
    }

    /**
     * Code for changing the phone number (no type).
     */
    public static Observable<NetResponse<Object>> sendCode(String phone) {
        // Posts only mobile, so the map has a single entry.
        return RxUtils.request(HttpMethod.POST, AppUrl.SENDCODE, params("mobile", phone), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<UserInfo> visible to Gson despite type erasure.
     */
    public static Observable<UserInfo> bindMobile(String access_token, String refresh_token, String openid, String code, String phone) {
        // The first three arguments are the WeiXinBean fields of an unbound WeChat login; the
        // answer has the same UserInfo shape as a password login.
        return data(HttpMethod.POST, AppUrl.WECHATBIND, params("access_token", access_token, "refresh_token", refresh_token,
                "openid", openid, "code", code, "mobile", phone), new TypeToken<NetResponse<UserInfo>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<TokenBean> visible to Gson despite type erasure.
     */
    public static Observable<TokenBean> getToken(String type) {
        // type is passed through unchanged as the only query parameter.
        return data(HttpMethod.GET, AppUrl.GETTOKEN, params("type", type), new TypeToken<NetResponse<TokenBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<InformationBean> visible to Gson despite type erasure.
     */
    public static Observable<InformationBean> identifyingInformation(String cardimg, String backimg) {
        // cardimg and backimg are the only parameters, posted under their own names.
        return data(HttpMethod.POST, AppUrl.IDENTIFY, params("cardimg", cardimg, "backimg", backimg), new TypeToken<NetResponse<InformationBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<ConfrimBean> visible to Gson despite type erasure.
     */
    public static Observable<ConfrimBean> confrim(String name, String cardnum, String cardimg, String backimg) {
        // The name argument is sent under realname; the other three keep their own names.
        return data(HttpMethod.POST, AppUrl.CONFRIM, params("realname", name, "cardnum", cardnum, "cardimg", cardimg, "backimg", backimg),
                new TypeToken<NetResponse<ConfrimBean>>() {
                }.getType());
    }

    public static Observable<NetResponse<Object>> changeMobile(String code, String phone) {
        // code and mobile go in one POST, and the emitted NetResponse is the only result.
        return RxUtils.request(HttpMethod.POST, AppUrl.CHANGEMOBILE, params("code", code, "mobile", phone), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * This subclass captures NetResponse<List<RepositoriesBean>> so Gson can read the full generic
     * type at runtime.
     */
    public static Observable<List<RepositoriesBean>> repositoriesList() {
        // GET with no parameters; each RepositoriesBean holds count and num for one platform.
        return data(HttpMethod.GET, AppUrl.REPOSITORIES, null, new TypeToken<NetResponse<List<RepositoriesBean>>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<AuthInfoBean> visible to Gson despite type erasure.
     */
    public static Observable<AuthInfoBean> authInfo() {
        // Reads the AuthInfoBean from the CARDAUDING URL without parameters.
        return data(HttpMethod.GET, AppUrl.CARDAUDING, null, new TypeToken<NetResponse<AuthInfoBean>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> otherAdd(String typeid, String account) {
        // Posts typeid and account as given.
        return RxUtils.request(HttpMethod.POST, AppUrl.OTHERADD, params("typeid", typeid, "account", account), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<WeiboUpdate> visible to Gson despite type erasure.
     */
    public static Observable<WeiboUpdate> weiboAdd(String typeid, String account, String pwd) {
        // The account argument is sent under the name apple. WeiboUpdate has no fields, so an
        // emitted item only signals success, and a null data field ends the stream in error
        // through data().
        return data(HttpMethod.POST, AppUrl.WEIBOADD, params("typeid", typeid, "apple", account, "pwd", pwd), new TypeToken<NetResponse<WeiboUpdate>>() {
        }.getType());
    }

    /**
     * This subclass captures NetResponse<List<BannerBean>> so Gson can read the full generic type at
     * runtime.
     */
    public static Observable<List<BannerBean>> getBanner() {
        // GET with no parameters; emits the banner list.
        return data(HttpMethod.GET, AppUrl.BANNER, null, new TypeToken<NetResponse<List<BannerBean>>>() {
        }.getType());
    }

    /**
     * This subclass captures NetResponse<List<PlatformBean>> so Gson can read the full generic type at
     * runtime.
     */
    public static Observable<List<PlatformBean>> taskPlatform() {
        // GET with no parameters; emits the platform list.
        return data(HttpMethod.GET, AppUrl.PLATFORM, null, new TypeToken<NetResponse<List<PlatformBean>>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<ReceiptBean> visible to Gson despite type erasure.
     */
    public static Observable<ReceiptBean> receiptlist(int sort, int cate) {
        // Both ints go as decimal text, so sort 1 and cate 0 give {sort=1, cate=0}.
        return data(HttpMethod.GET, AppUrl.OPERATION, params("sort", sort + "", "cate", cate + ""), new TypeToken<NetResponse<ReceiptBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<TaskDetailbean> visible to Gson despite type erasure.
     */
    public static Observable<TaskDetailbean> taskDetail(int id) {
        // id becomes the single query parameter.
        return data(HttpMethod.GET, AppUrl.TASKDETAIL, params("id", id + ""), new TypeToken<NetResponse<TaskDetailbean>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> implement(int id, String code) {
        // The code argument is sent under num, not code.
        return RxUtils.request(HttpMethod.POST, AppUrl.IMPLEMENT, params("id", id + "", "num", code), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<OrderNum> visible to Gson despite type erasure.
     */
    public static Observable<OrderNum> getOrderNum(int id) {
        // id becomes the only query parameter.
        return data(HttpMethod.GET, AppUrl.ORDERNUM, params("id", id + ""), new TypeToken<NetResponse<OrderNum>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<TaskBean> visible to Gson despite type erasure.
     */
    public static Observable<TaskBean> getOrder(int cate, int page) {
        // page is sent as text; last_page in the answer is the highest page worth asking for.
        return data(HttpMethod.GET, AppUrl.GETORDER, params("cate", cate + "", "page", page + ""), new TypeToken<NetResponse<TaskBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<MeTaskDetailbean> visible to Gson despite type
     * erasure.
     */
    public static Observable<MeTaskDetailbean> getTaskDetail(int oid) {
        // oid is the only parameter, sent to ORDERDETAIL.
        return data(HttpMethod.GET, AppUrl.ORDERDETAIL, params("oid", oid + ""), new TypeToken<NetResponse<MeTaskDetailbean>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> cancelTask(int oid) {
        // Posts oid and emits the NetResponse whole.
        return RxUtils.request(HttpMethod.POST, AppUrl.CANCELTASK, params("oid", oid + ""), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * json: the accounts' results, a JSON array of CommitTaskBean.
     */
    public static Observable<NetResponse<Object>> commitTask(int oid, String json) {
        // The whole JSON array travels as a single form value named data.
        return RxUtils.request(HttpMethod.POST, AppUrl.COMMITTASK, params("oid", oid + "", "data", json), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * 获取订单详情信息
     */
    public static Observable<OrderInfoShowBean> orderInfo(int oid) {
        // GET with oid to ORDERINFO; emits the OrderInfoShowBean.
        return data(HttpMethod.GET, AppUrl.ORDERINFO, params("oid", oid + ""), new TypeToken<NetResponse<OrderInfoShowBean>>() {
        }.getType());
    }

    /**
     * orderOperate
     */
    public static Observable<List<OrderOperate>> getOrderOperate(int orderId) {
        // orderId is sent under the name oid.
        return data(HttpMethod.GET, AppUrl.ORDEROPERATE, params("oid", orderId + ""), new TypeToken<NetResponse<List<OrderOperate>>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<IncomeDetailBean> visible to Gson despite type
     * erasure.
     */
    public static Observable<IncomeDetailBean> cash_incomes(int id, String strat_time, String end_time, int page) {
        // strat_time is sent under start_time, and both times are passed as the given text.
        return data(HttpMethod.GET, AppUrl.CASH_INCOMES, params("id", id + "", "start_time", strat_time, "end_time", end_time, "page", page + ""),
                new TypeToken<NetResponse<IncomeDetailBean>>() {
                }.getType());
    }

    public static Observable<NetResponse<Object>> bankCardCode() {
        // POST with a null map, so the request carries no parameters.
        return RxUtils.request(HttpMethod.POST, AppUrl.BANKCARDCODE, null, new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> addBank(String cardnum, String code, String bankname) {
        // cardnum, code and bankname are posted together.
        return RxUtils.request(HttpMethod.POST, AppUrl.ADDBANK, params("cardnum", cardnum, "code", code, "bankname", bankname), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<VerficationBankBean> visible to Gson despite type
     * erasure.
     */
    public static Observable<VerficationBankBean> verificationBankCode(String cardnum) {
        // GET with cardnum as the only parameter.
        return data(HttpMethod.GET, AppUrl.VERIFYBANK, params("cardnum", cardnum), new TypeToken<NetResponse<VerficationBankBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<RewardBean> visible to Gson despite type erasure.
     */
    public static Observable<RewardBean> getReward() {
        // GET with no parameters; the RewardBean holds all four reward groups.
        return data(HttpMethod.GET, AppUrl.GETREWARD, null, new TypeToken<NetResponse<RewardBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<CashInBean> visible to Gson despite type erasure.
     */
    public static Observable<CashInBean> cashIn(int statues) {
        // statues is sent under status. This GET overload takes an int, while the String overload
        // below posts to REFLECT instead.
        return data(HttpMethod.GET, AppUrl.GETREFLECTS, params("status", statues + ""), new TypeToken<NetResponse<CashInBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<BalanceBean> visible to Gson despite type erasure.
     */
    public static Observable<BalanceBean> getBalances() {
        // AllFragment shows the balance from this call on every resume and refresh.
        return data(HttpMethod.GET, AppUrl.GETBALANCES, null, new TypeToken<NetResponse<BalanceBean>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> cashIn(String amount) {
        // The amount text is posted under reflect.
        return RxUtils.request(HttpMethod.POST, AppUrl.REFLECT, params("reflect", amount), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> cashInModify(String amount, int id) {
        // Posts the amount under reflect, with id as text.
        return RxUtils.request(HttpMethod.POST, AppUrl.REFLECTMODIFY, params("reflect", amount, "id", id + ""), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * 实时考察评分
     */
    public static Observable<AssessBean> getMonthAssess() {
        // GET with no parameters; emits the AssessBean.
        return data(HttpMethod.GET, AppUrl.GETMONTHACCESS, null, new TypeToken<NetResponse<AssessBean>>() {
        }.getType());
    }

    /**
     * 任务历史记录
     */
    public static Observable<List<HistoryBean>> getHistoryAssess() {
        // GET with no parameters; emits the HistoryBean list.
        return data(HttpMethod.GET, AppUrl.GETACCESSRECORD, null, new TypeToken<NetResponse<List<HistoryBean>>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> feedBack(String content) {
        // content is the single posted value.
        return RxUtils.request(HttpMethod.POST, AppUrl.FEEDBACK, params("content", content), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> push(String isMsg) {
        // isMsg goes as text under is_msg, the same name as UserInfoBean's flag.
        return RxUtils.request(HttpMethod.POST, AppUrl.PUSH, params("is_msg", isMsg), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> forgetPass(String phone, String password, String code) {
        // Posts mobile, password and code under the same names reg uses.
        return RxUtils.request(HttpMethod.POST, AppUrl.FORGETPASS, params("mobile", phone, "password", password, "code", code), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> saveUser(String sex, String age) {
        // Shares UPDATEINFO with informationModify but always sends both sex and age.
        return RxUtils.request(HttpMethod.POST, AppUrl.UPDATEINFO, params("sex", sex, "age", age), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * Sets one profile field: type is its name (e.g. headpic).
     */
    public static Observable<NetResponse<Object>> informationModify(String type, String value) {
        // The map has one entry whose name is type itself, so informationModify("headpic", url)
        // sends headpic=url.
        return RxUtils.request(HttpMethod.POST, AppUrl.UPDATEINFO, params(type, value), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * 获取用户信息
     */
    public static Observable<UserInfo> loginWithCode(String phone, String code) {
        // Posts mobile and code to LOGINCODE and emits the same UserInfo as loginWithPass.
        return data(HttpMethod.POST, AppUrl.LOGINCODE, params("mobile", phone, "code", code), new TypeToken<NetResponse<UserInfo>>() {
        }.getType());
    }

    /**
     * messageBeen
     */
    public static Observable<MessageBean> getMessage() {
        // GET with no parameters; emits the MessageBean.
        return data(HttpMethod.GET, AppUrl.NOTICE, null, new TypeToken<NetResponse<MessageBean>>() {
        }.getType());
    }

    /**
     * This TypeToken subclass keeps NetResponse<MessageListBean> visible to Gson despite type erasure.
     */
    public static Observable<MessageListBean> MessageList(int page, int type) {
        // page and type go as decimal text.
        return data(HttpMethod.GET, AppUrl.MESSAGELIST, params("page", page + "", "type", type + ""), new TypeToken<NetResponse<MessageListBean>>() {
        }.getType());
    }

    /**
     * 某平台的账号列表
     */
    public static Observable<List<AccountBean.DataBean>> accountList(String typeid) {
        // Emits the DataBean list directly, with no AccountBean wrapper.
        return data(HttpMethod.GET, AppUrl.ACCOUNTLIST, params("typeid", typeid), new TypeToken<NetResponse<List<AccountBean.DataBean>>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> delAccount(int id) {
        // Posts id as text and emits the NetResponse whole.
        return RxUtils.request(HttpMethod.POST, AppUrl.DELACCOUNT, params("id", id + ""), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    /**
     * 用户的银行卡
     */
    public static Observable<List<BankInfo>> bankList() {
        // AllFragment reads only the first card of this list and treats an empty list as having no
        // card.
        return data(HttpMethod.GET, AppUrl.BANKLIST, null, new TypeToken<NetResponse<List<BankInfo>>>() {
        }.getType());
    }

    /**
     * WeChat login with the auth code: code 10002 gives uid and token, 10138 (REQUEST_BIND) the
     * WeChat tokens for binding a phone.
     */
    public static Observable<NetResponse<WechatLoginBean>> wechatLogin(String code) {
        // Not routed through data(), so the caller sees the response code and must check it before
        // reading data.
        return RxUtils.request(HttpMethod.POST, AppUrl.APP_WECHAT_LOGIN, params("code", code), new TypeToken<NetResponse<WechatLoginBean>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> changePassword(String oldPassword, String password) {
        // Posts old_password and password.
        return RxUtils.request(HttpMethod.POST, AppUrl.CHANGEPASS, params("old_password", oldPassword, "password", password), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<ContractBean> getContract() {
        // GET with no parameters; emits the ContractBean.
        return data(HttpMethod.GET, AppUrl.GETCONTRACT, null, new TypeToken<NetResponse<ContractBean>>() {
        }.getType());
    }

    public static Observable<NetResponse<Object>> saveContract(String name, String card, String phone, String address) {
        // All four values are posted under name, card, phone and address.
        return RxUtils.request(HttpMethod.POST, AppUrl.SAVECONTRACT, params("name", name, "card", card, "phone", phone, "address", address), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<ExamBean> checkExam() {
        // GET with no parameters; emits the ExamBean.
        return data(HttpMethod.GET, AppUrl.CHECKEXAM, null, new TypeToken<NetResponse<ExamBean>>() {
        }.getType());
    }

    public static Observable<ExamPaperBean> actionExam(int id) {
        // A POST that still unwraps through data(), emitting the ExamPaperBean.
        return data(HttpMethod.POST, AppUrl.ACTIONEXAM, params("id", id + ""), new TypeToken<NetResponse<ExamPaperBean>>() {
        }.getType());
    }

    /**
     * answer: JSON array of {id, answer} (chosen option keys, comma separated).
     */
    public static Observable<NetResponse<Object>> subExam(int ulid, String answer) {
        // ulid goes as text alongside the answer JSON.
        return RxUtils.request(HttpMethod.POST, AppUrl.SUBEXAM, params("ulid", ulid + "", "answer", answer), new TypeToken<NetResponse<Object>>() {
        }.getType());
    }

    public static Observable<ExamResultBean> getExamByUlId(int ulid) {
        // GET with ulid as the only parameter.
        return data(HttpMethod.GET, AppUrl.GETEXAMBYULID, params("ulid", ulid + ""), new TypeToken<NetResponse<ExamResultBean>>() {
        }.getType());
    }
}

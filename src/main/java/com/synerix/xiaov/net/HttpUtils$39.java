package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.BalanceBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<BalanceBean> visible to Gson despite type erasure.
 */
final class HttpUtils$39 extends TypeToken<NetResponse<BalanceBean>> {
};

package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.IncomeDetailBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<IncomeDetailBean> visible to Gson despite type
 * erasure.
 */
final class HttpUtils$31 extends TypeToken<NetResponse<IncomeDetailBean>> {
};

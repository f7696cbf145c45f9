package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.CashInBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<CashInBean> visible to Gson despite type erasure.
 */
final class HttpUtils$38 extends TypeToken<NetResponse<CashInBean>> {
};

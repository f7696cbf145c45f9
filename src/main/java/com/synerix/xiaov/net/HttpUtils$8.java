package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.TokenBean;

/**
 * This TypeToken subclass keeps NetResponse<TokenBean> visible to Gson despite type erasure.
 */
final class HttpUtils$8 extends TypeToken<NetResponse<TokenBean>> {
};

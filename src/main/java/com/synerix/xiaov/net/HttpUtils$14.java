package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.AuthInfoBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<AuthInfoBean> visible to Gson despite type erasure.
 */
final class HttpUtils$14 extends TypeToken<NetResponse<AuthInfoBean>> {
};

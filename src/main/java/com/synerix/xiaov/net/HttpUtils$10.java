package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.ConfrimBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<ConfrimBean> visible to Gson despite type erasure.
 */
final class HttpUtils$10 extends TypeToken<NetResponse<ConfrimBean>> {
};

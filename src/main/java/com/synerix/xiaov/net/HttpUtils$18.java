package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.WeiboUpdate;

/**
 * This TypeToken subclass keeps NetResponse<WeiboUpdate> visible to Gson despite type erasure.
 */
final class HttpUtils$18 extends TypeToken<NetResponse<WeiboUpdate>> {
};

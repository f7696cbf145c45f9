package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.OrderNum;

/**
 * This TypeToken subclass keeps NetResponse<OrderNum> visible to Gson despite type erasure.
 */
final class HttpUtils$24 extends TypeToken<NetResponse<OrderNum>> {
};

package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.UserInfo;

/**
 * This TypeToken subclass keeps NetResponse<UserInfo> visible to Gson despite type erasure.
 */
final class HttpUtils$4 extends TypeToken<NetResponse<UserInfo>> {
};

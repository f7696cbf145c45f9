package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.MeTaskDetailbean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<MeTaskDetailbean> visible to Gson despite type
 * erasure.
 */
final class HttpUtils$26 extends TypeToken<NetResponse<MeTaskDetailbean>> {
};

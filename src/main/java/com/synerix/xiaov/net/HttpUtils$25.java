package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.TaskBean;

/**
 * This TypeToken subclass keeps NetResponse<TaskBean> visible to Gson despite type erasure.
 */
final class HttpUtils$25 extends TypeToken<NetResponse<TaskBean>> {
};

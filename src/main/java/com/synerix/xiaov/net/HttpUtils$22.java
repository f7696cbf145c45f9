package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.TaskDetailbean;

/**
 * This TypeToken subclass keeps NetResponse<TaskDetailbean> visible to Gson despite type erasure.
 */
final class HttpUtils$22 extends TypeToken<NetResponse<TaskDetailbean>> {
};

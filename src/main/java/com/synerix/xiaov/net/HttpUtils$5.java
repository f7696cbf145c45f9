package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.UserInfoBean;

/**
 * This TypeToken subclass keeps NetResponse<UserInfoBean> visible to Gson despite type erasure.
 */
final class HttpUtils$5 extends TypeToken<NetResponse<UserInfoBean>> {
};

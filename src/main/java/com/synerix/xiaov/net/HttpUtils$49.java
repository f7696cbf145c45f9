package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.UserInfo;

/**
 * 获取用户信息
 */
final class HttpUtils$49 extends TypeToken<NetResponse<UserInfo>> {
};

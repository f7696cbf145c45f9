package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.RewardBean;

/**
 * This TypeToken subclass keeps NetResponse<RewardBean> visible to Gson despite type erasure.
 */
final class HttpUtils$36 extends TypeToken<NetResponse<RewardBean>> {
};

package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.MessageListBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<MessageListBean> visible to Gson despite type erasure.
 */
final class HttpUtils$51 extends TypeToken<NetResponse<MessageListBean>> {
};

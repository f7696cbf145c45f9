package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.MessageBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * messageBeen
 */
final class HttpUtils$50 extends TypeToken<NetResponse<MessageBean>> {
};

package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.OrderInfoShowBean;

/**
 * 获取订单详情信息
 */
final class HttpUtils$29 extends TypeToken<NetResponse<OrderInfoShowBean>> {
};

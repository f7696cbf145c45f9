package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.OrderOperate;

import java.util.List;

/**
 * orderOperate
 */
final class HttpUtils$30 extends TypeToken<NetResponse<List<OrderOperate>>> {
};

package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.AssessBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * 实时考察评分
 */
final class HttpUtils$42 extends TypeToken<NetResponse<AssessBean>> {
};

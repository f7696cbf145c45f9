package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.BannerBean;
import com.synerix.xiaov.bean.NetResponse;

import java.util.List;

/**
 * This subclass captures NetResponse<List<BannerBean>> so Gson can read the full generic type at
 * runtime.
 */
final class HttpUtils$19 extends TypeToken<NetResponse<List<BannerBean>>> {
};

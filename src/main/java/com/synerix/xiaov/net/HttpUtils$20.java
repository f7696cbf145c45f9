package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.PlatformBean;

import java.util.List;

/**
 * This subclass captures NetResponse<List<PlatformBean>> so Gson can read the full generic type at
 * runtime.
 */
final class HttpUtils$20 extends TypeToken<NetResponse<List<PlatformBean>>> {
};

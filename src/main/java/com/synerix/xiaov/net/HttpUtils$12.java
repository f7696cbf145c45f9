package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.RepositoriesBean;

import java.util.List;

/**
 * This subclass captures NetResponse<List<RepositoriesBean>> so Gson can read the full generic
 * type at runtime.
 */
final class HttpUtils$12 extends TypeToken<NetResponse<List<RepositoriesBean>>> {
};

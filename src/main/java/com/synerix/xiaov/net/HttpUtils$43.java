package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.HistoryBean;
import com.synerix.xiaov.bean.NetResponse;

import java.util.List;

/**
 * 任务历史记录
 */
final class HttpUtils$43 extends TypeToken<NetResponse<List<HistoryBean>>> {
};

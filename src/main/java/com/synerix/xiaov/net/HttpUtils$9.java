package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.InformationBean;
import com.synerix.xiaov.bean.NetResponse;

/**
 * This TypeToken subclass keeps NetResponse<InformationBean> visible to Gson despite type erasure.
 */
final class HttpUtils$9 extends TypeToken<NetResponse<InformationBean>> {
};

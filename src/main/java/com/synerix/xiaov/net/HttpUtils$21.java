package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.ReceiptBean;

/**
 * This TypeToken subclass keeps NetResponse<ReceiptBean> visible to Gson despite type erasure.
 */
final class HttpUtils$21 extends TypeToken<NetResponse<ReceiptBean>> {
};

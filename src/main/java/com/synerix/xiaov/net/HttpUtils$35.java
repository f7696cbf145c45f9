package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.bean.VerficationBankBean;

/**
 * This TypeToken subclass keeps NetResponse<VerficationBankBean> visible to Gson despite type
 * erasure.
 */
final class HttpUtils$35 extends TypeToken<NetResponse<VerficationBankBean>> {
};

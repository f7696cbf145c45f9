package com.synerix.xiaov.net;

import com.google.gson.reflect.TypeToken;
import com.synerix.xiaov.bean.InvitationCode;
import com.synerix.xiaov.bean.NetResponse;

import java.util.List;

/**
 * 邀请码
 */
final class HttpUtils$1 extends TypeToken<NetResponse<List<InvitationCode>>> {
};

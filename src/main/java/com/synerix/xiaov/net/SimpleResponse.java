/*
 * A deprecated holder of resultCode, resultMsg and data. toNetResponse builds a new NetResponse
 * and copies none of these fields.
 */
package com.synerix.xiaov.net;

import com.synerix.xiaov.bean.NetResponse;

@Deprecated
public class SimpleResponse<T> extends NetResponse {
	private static final long serialVersionUID = -1477609349345966116L;

	public int resultCode;
	public String resultMsg;
	public T data;

	public NetResponse toNetResponse() {
		return new NetResponse();
	}
}

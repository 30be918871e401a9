/*
 * String keys for messages about payment, each value equal to its field name. They cover
 * requesting a pay request, exchanging messages with an SDK, and the payment outcomes: success,
 * user cancel, failure, and pull success or failure.
 */
package com.dratatia.beat.constant;

public class PayJsKeys {

	public static final String keGetPayRequest = "keGetPayRequest";

	public static final String keGetSdkMsg = "keGetSdkMsg";
	
	public static final String keSendMsgToSdk = "keSendMsgToSdk";
	
	public static final String keUserPaySuccess = "keUserPaySuccess";
	
	public static final String keUserCancelPay = "keUserCancelPay";
	
	public static final String keUserPayFail = "keUserPayFail";
	
	public static final String kePullPayFail = "kePullPayFail";
	
	public static final String kePullPaySuccess = "kePullPaySuccess";
	
}

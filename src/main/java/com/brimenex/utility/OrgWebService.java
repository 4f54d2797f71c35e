/*
 * Native implementations of IOrgWebService with no Java state; each call hands its arguments to
 * native code and returns the WebServiceStringResult it builds. addWrokReport takes xmlString as a
 * byte array.
 */
package com.brimenex.utility;

public class OrgWebService implements IOrgWebService {
	@Override
	public native WebServiceStringResult login(String account, String accessPassword);
	
	@Override
	public native WebServiceStringResult resetPassword(String account, String newPassword, String phoneNumber, String confirmationCode);
	
	@Override
	public native WebServiceStringResult refreshWorkReportList(String orgId, int pageIndex, String token);
	
	@Override
	public native WebServiceStringResult addWrokReport(String orgId, byte[]xmlString);
	
	@Override
	public native WebServiceStringResult refreshNotice(String orgId, String token, int pageIndex);
	
	@Override
	public native WebServiceStringResult refreshOrderList(String customerId, String token, int pageIndex);
}

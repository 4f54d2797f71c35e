/*
 * Organisation-side calls: login, password reset with phone confirmation code, paged work reports,
 * notices and orders, each returning a WebServiceStringResult; paged calls also take a token.
 */
package com.brimenex.utility;

public interface IOrgWebService {
	WebServiceStringResult login(String account, String accessPassword);
	WebServiceStringResult resetPassword(String account, String newPassword, String phoneNumber, String confirmationCode);
	WebServiceStringResult refreshWorkReportList(String orgId, int pageIndex, String token);
	WebServiceStringResult addWrokReport(String orgId, byte[]xmlString);
	WebServiceStringResult refreshNotice(String orgId, String token, int pageIndex);
	WebServiceStringResult refreshOrderList(String customerId, String token, int pageIndex);
}

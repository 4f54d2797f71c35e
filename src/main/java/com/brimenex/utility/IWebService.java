/*
 * Customer web service operations: login, notices, work reports with file upload, password reset
 * and orders, each returning a WebServiceStringResult. Paged lists take a pageIndex.
 */
package com.brimenex.utility;

/**
 * Implemented natively by GsoapWebService.
 */
public interface IWebService {
	WebServiceStringResult login(String account, String accessPassword);
	WebServiceStringResult refreshNotice(String token, int pageIndex);
	WebServiceStringResult getWorkReportId();
	WebServiceStringResult uploadWrokFile(byte[]file, String fileName, String workReportId);
	WebServiceStringResult addWorkReport(String xmlString);
	WebServiceStringResult refreshWorkReportList(String customerId, int pageIndex);
	WebServiceStringResult resetPassword(String customerId, String oldPassword, String newPassword);
	WebServiceStringResult addOrder(String xmlString);
	WebServiceStringResult refreshOrder(String customerId);
}

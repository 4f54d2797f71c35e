/*
 * Binds IWebService to native code: each method takes its arguments straight to a native
 * implementation and returns the WebServiceStringResult it produces, with no Java-side state or
 * checks. uploadWrokFile passes the whole file as a byte array alongside its name and the work
 * report id.
 */
package com.brimenex.utility;

/**
 * All methods are native.
 */
public class GsoapWebService implements IWebService{
	
	@Override
	public native WebServiceStringResult login(String account, String accessPassword);
	
	@Override
	public native WebServiceStringResult refreshNotice(String token, int pageIndex);
	
	@Override
	public native WebServiceStringResult getWorkReportId();
	
	@Override
	public native WebServiceStringResult uploadWrokFile(byte[]file, String fileName, String workReportId);
	
	@Override
	public native WebServiceStringResult addWorkReport(String xmlString);
	
	@Override
	public native WebServiceStringResult resetPassword(String customerId, String oldPassword, String newPassword);
	
	@Override
	public native WebServiceStringResult refreshWorkReportList(String customerId, int pageIndex);
	
	@Override
	public native WebServiceStringResult addOrder(String xmlString);
	
	@Override
	public native WebServiceStringResult refreshOrder(String customerId);
}

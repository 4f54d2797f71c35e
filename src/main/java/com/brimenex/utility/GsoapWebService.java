package com.brimenex.utility;

/**
 * All methods are native. Parameter names differ from IWebService, so only order and types carry
 * over.
 */
public class GsoapWebService implements IWebService{
	
	@Override
	public native WebServiceStringResult login(String url, String xml);
	
	@Override
	public native WebServiceStringResult refreshNotice(String url, int pageIndex);
	
	@Override
	public native WebServiceStringResult getWorkReportId();
	
	@Override
	public native WebServiceStringResult uploadWrokFile(byte[]file, String fileName, String workReportId);
	
	@Override
	public native WebServiceStringResult addWorkReport(String xmlString);
	
	@Override
	public native WebServiceStringResult resetPassword(String url, String user, String password);
	
	@Override
	public native WebServiceStringResult refreshWorkReportList(String url, int pageIndex);
	
	@Override
	public native WebServiceStringResult addOrder(String xmlString);
	
	@Override
	public native WebServiceStringResult refreshOrder(String url);
}

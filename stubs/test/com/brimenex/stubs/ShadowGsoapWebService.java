package com.brimenex.stubs;

import com.brimenex.utility.GsoapWebService;
import com.brimenex.utility.WebServiceStringResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native gSOAP client behind GsoapWebService, calling StubServer. login signs this
 * object in; the calls after it act for that account, and fail before it. A customer id is an
 * account name. addWorkReport keeps the report under the id that getWorkReportId gave last.
 */
@Implements(GsoapWebService.class)
public class ShadowGsoapWebService {
	private String[] account;
	private String workReportId;

	@Implementation
	protected WebServiceStringResult login(String account, String accessPassword) {
		WebServiceStringResult result = StubServer.login(account, accessPassword);
		if (result.result == 0)
			this.account = StubServer.account(account);
		return result;
	}

	@Implementation
	protected WebServiceStringResult resetPassword(String customerId, String oldPassword, String newPassword) {
		String[] customer = StubServer.account(customerId);
		if (customer == null || !customer[2].equals(oldPassword))
			return StubServer.failed();
		customer[2] = newPassword;
		return new WebServiceStringResult(0, "");
	}

	@Implementation
	protected WebServiceStringResult refreshNotice(String token, int pageIndex) {
		String[] session = StubServer.session(token);
		return session == null ? StubServer.failed() : StubServer.notices(session[4], pageIndex);
	}

	@Implementation
	protected WebServiceStringResult getWorkReportId() {
		if (account == null)
			return StubServer.failed();
		workReportId = StubServer.newReportId();
		return new WebServiceStringResult(0, workReportId);
	}

	@Implementation
	protected WebServiceStringResult uploadWrokFile(byte[] file, String fileName, String workReportId) {
		if (account == null || !StubServer.files.containsKey(workReportId))
			return StubServer.failed();
		StubServer.files.get(workReportId).put(fileName, file);
		return new WebServiceStringResult(0, "");
	}

	@Implementation
	protected WebServiceStringResult addWorkReport(String xmlString) {
		if (account == null)
			return StubServer.failed();
		String id = workReportId != null ? workReportId : StubServer.newReportId();
		workReportId = null;
		StubServer.records.add(new String[] {"report", id, account[1], account[4], xmlString});
		return new WebServiceStringResult(0, id);
	}

	@Implementation
	protected WebServiceStringResult refreshWorkReportList(String customerId, int pageIndex) {
		return account == null ? StubServer.failed() : StubServer.reports(2, customerId, pageIndex);
	}

	@Implementation
	protected WebServiceStringResult addOrder(String xmlString) {
		if (account == null)
			return StubServer.failed();
		StubServer.records.add(new String[] {"order", account[1], xmlString});
		return new WebServiceStringResult(0, "");
	}

	@Implementation
	protected WebServiceStringResult refreshOrder(String customerId) {
		return account == null ? StubServer.failed() : StubServer.list("orders", StubServer.orders(customerId));
	}
}

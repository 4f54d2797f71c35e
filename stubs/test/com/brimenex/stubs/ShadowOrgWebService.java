/*
 * Robolectric shadow that sends OrgWebService calls to StubServer's in-memory store: login hands
 * out a token that the three list calls require, while resetPassword and addWrokReport change the
 * shared records.
 */
package com.brimenex.stubs;

import com.brimenex.utility.OrgWebService;
import com.brimenex.utility.WebServiceStringResult;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native client behind OrgWebService, calling StubServer. The lists need a token
 * from login. No text message is sent here, so resetPassword takes any non-empty confirmation code
 * with the account's phone number.
 */
@Implements(OrgWebService.class)
public class ShadowOrgWebService {
	@Implementation
	protected WebServiceStringResult login(String account, String accessPassword) {
		return StubServer.login(account, accessPassword);
	}

	@Implementation
	protected WebServiceStringResult resetPassword(String account, String newPassword, String phoneNumber, String confirmationCode) {
		String[] customer = StubServer.account(account);
		if (customer == null || !customer[3].equals(phoneNumber) || confirmationCode == null || confirmationCode.isEmpty())
			return StubServer.failed();
		customer[2] = newPassword;
		return new WebServiceStringResult(0, "");
	}

	@Implementation
	protected WebServiceStringResult refreshWorkReportList(String orgId, int pageIndex, String token) {
		return StubServer.session(token) == null ? StubServer.failed() : StubServer.reports(3, orgId, pageIndex);
	}

	@Implementation
	protected WebServiceStringResult addWrokReport(String orgId, byte[] xmlString) {
		String id = StubServer.newReportId();
		StubServer.records.add(new String[] {"report", id, "", orgId, new String(xmlString, StandardCharsets.UTF_8)});
		return new WebServiceStringResult(0, id);
	}

	@Implementation
	protected WebServiceStringResult refreshNotice(String orgId, String token, int pageIndex) {
		return StubServer.session(token) == null ? StubServer.failed() : StubServer.notices(orgId, pageIndex);
	}

	@Implementation
	protected WebServiceStringResult refreshOrderList(String customerId, String token, int pageIndex) {
		return StubServer.session(token) == null ? StubServer.failed()
				: StubServer.page("orders", StubServer.orders(customerId), pageIndex);
	}
}

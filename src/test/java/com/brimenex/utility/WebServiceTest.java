/*
 * Robolectric tests of the customer (IWebService) and organisation (IOrgWebService) web services
 * from UtilityFactory. They cover sign-in, adding and listing work reports, files and orders,
 * password resets, failures without sign-in or with unknown tokens, and list paging. Objects
 * created separately share accounts and records, so what one adds or resets the other sees.
 */
package com.brimenex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
	/**
	 * Counts opening tags by splitting on "<" + element followed by a space or ">", so closing
	 * tags and longer names such as workReports do not match.
	 */
	private static int count(String list, String element) {
		// Limit -1 keeps trailing empty parts, so a tag at the very end still counts: "<a><a>"
		// split on "<a[ >]" gives 3 parts, hence 2 tags.
		return list.split("<" + element + "[ >]", -1).length - 1;
	}

	@Test
	public void webServiceSignsInAndListsWhatItAdds() {
		IWebService service = UtilityFactory.CreateWebService();
		WebServiceStringResult login = service.login("alice", "alice-pass");
		assertEquals(0, login.result);
		// login's webServiceResult is the session token that refreshNotice takes.
		assertTrue(service.refreshNotice(login.webServiceResult, 0).webServiceResult.contains("Office closed"));

		String id = service.getWorkReportId().webServiceResult;
		// The file goes under the id from getWorkReportId, before addWorkReport. The listed report
		// must carry that id, its text, and the file as its name with its size in bytes (3).
		assertEquals(0, service.uploadWrokFile(new byte[3], "site.jpg", id).result);
		assertEquals(0, service.addWorkReport("<report>wall done</report>").result);
		String reports = service.refreshWorkReportList("alice", 0).webServiceResult;
		assertTrue(reports.contains("<workReport id=\"" + id + "\"") && reports.contains("wall done")
				&& reports.contains("<file name=\"site.jpg\" size=\"3\"/>"));

		assertEquals(0, service.addOrder("<order>20 bricks</order>").result);
		assertTrue(service.refreshOrder("alice").webServiceResult.contains("20 bricks"));
	}

	@Test
	public void orgWebServiceSignsInAndListsWhatBothServicesAdd() {
		IOrgWebService org = UtilityFactory.CreateOrgWebService();
		String token = org.login("bob", "bob-pass").webServiceResult;
		// The org service adds reports by org id and does not need a sign-in; listing them takes
		// the token from its own login.
		assertEquals(0, org.addWrokReport("org2", "<report>fence</report>".getBytes(StandardCharsets.UTF_8)).result);
		assertTrue(org.refreshWorkReportList("org2", 0, token).webServiceResult.contains("fence"));
		assertTrue(org.refreshNotice("org2", token, 0).webServiceResult.contains("Welcome"));

		IWebService service = UtilityFactory.CreateWebService();
		// Records that the customer service adds while signed in as this account show up in org2's
		// lists.
		service.login("bob", "bob-pass");
		service.addWorkReport("<report>gate</report>");
		service.addOrder("<order>gloves</order>");
		assertTrue(org.refreshWorkReportList("org2", 0, token).webServiceResult.contains("gate"));
		assertTrue(org.refreshOrderList("bob", token, 0).webServiceResult.contains("gloves"));
	}

	@Test
	public void wrongPasswordUnknownTokenUnknownReportAndNoSignInFail() {
		IWebService service = UtilityFactory.CreateWebService();
		// Each call returns nonzero. Before any successful login, getWorkReportId and addOrder
		// fail; an unknown token fails on both services.
		assertNotEquals(0, service.login("alice", "wrong").result);
		assertNotEquals(0, service.getWorkReportId().result);
		assertNotEquals(0, service.addOrder("<order/>").result);
		assertNotEquals(0, service.refreshNotice("no-such-token", 0).result);
		assertNotEquals(0, UtilityFactory.CreateOrgWebService().refreshNotice("org1", "no-such-token", 0).result);
		service.login("alice", "alice-pass");
		// Even after login, uploading a file to a report id that was never issued fails.
		assertNotEquals(0, service.uploadWrokFile(new byte[1], "a.txt", "no-such-report").result);
	}

	@Test
	public void passwordResetChangesWhatSignInTakes() {
		IWebService service = UtilityFactory.CreateWebService();
		IOrgWebService org = UtilityFactory.CreateOrgWebService();
		// The customer reset needs the current password, and after it the org login accepts only
		// the new one.
		assertNotEquals(0, service.resetPassword("alice", "wrong", "new-pass").result);
		assertEquals(0, service.resetPassword("alice", "alice-pass", "new-pass").result);
		assertNotEquals(0, org.login("alice", "alice-pass").result);
		assertEquals(0, org.login("alice", "new-pass").result);

		// The org reset's second argument becomes the password once the phone number and code
		// match. A wrong number fails; the right one sets the password back, so the customer login
		// takes it.
		assertNotEquals(0, org.resetPassword("alice", "alice-pass", "13800000002", "1234").result);
		assertEquals(0, org.resetPassword("alice", "alice-pass", "13800000001", "1234").result);
		assertEquals(0, service.login("alice", "alice-pass").result);
	}

	@Test
	public void listsComeInPagesOfTenFromPageZero() {
		IOrgWebService org = UtilityFactory.CreateOrgWebService();
		String token = org.login("bob", "bob-pass").webServiceResult;
		// Eleven reports under a fresh org id: page 0 holds 10, page 1 holds the eleventh, and
		// page 2 is empty rather than an error.
		for (int i = 0; i < 11; i++)
			org.addWrokReport("paging", new byte[0]);
		assertEquals(10, count(org.refreshWorkReportList("paging", 0, token).webServiceResult, "workReport"));
		assertEquals(1, count(org.refreshWorkReportList("paging", 1, token).webServiceResult, "workReport"));
		assertEquals(0, count(org.refreshWorkReportList("paging", 2, token).webServiceResult, "workReport"));
	}
}

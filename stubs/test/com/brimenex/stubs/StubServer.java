package com.brimenex.stubs;

import android.text.TextUtils;

import com.brimenex.utility.WebServiceStringResult;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the organisation's server that the native web-service and video clients call: one
 * in-memory store that their shadows share. Its own records (accounts, notices, videos) come from
 * stubs/test/server.txt; reports, orders, sign-in tokens and push sessions are kept as calls make them.
 * A record is a String[] whose first field names its kind, as in server.txt; a report is
 * report|id|account|organisation|xml and an order order|account|xml.
 */
final class StubServer {
	static final int PAGE_SIZE = 10;
	static final List<String[]> records = new ArrayList<>();
	static final Map<String, String> tokens = new HashMap<>();
	static final Map<String, Map<String, byte[]>> files = new HashMap<>();
	static final Set<Integer> pushSessions = new HashSet<>();
	private static int lastId;

	static {
		try {
			for (String line : Files.readAllLines(Paths.get("stubs/test/server.txt")))
				if (!line.isEmpty() && !line.startsWith("#"))
					records.add(line.split("\\|"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static synchronized int newId() {
		return ++lastId;
	}

	/** The records of a kind whose field at index equals value. */
	static List<String[]> find(String kind, int index, String value) {
		List<String[]> found = new ArrayList<>();
		for (String[] record : records)
			if (record[0].equals(kind) && record[index].equals(value))
				found.add(record);
		return found;
	}

	/** The account record of that name; null when there is none. */
	static String[] account(String name) {
		List<String[]> found = find("account", 1, name);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The account record that a token from login signs in; null for an unknown token. */
	static String[] session(String token) {
		return account(tokens.get(token));
	}

	static WebServiceStringResult login(String name, String password) {
		String[] account = account(name);
		if (account == null || !account[2].equals(password))
			return failed();
		String token = UUID.randomUUID().toString();
		tokens.put(token, name);
		return new WebServiceStringResult(0, token);
	}

	static WebServiceStringResult failed() {
		return new WebServiceStringResult(-1, "");
	}

	static WebServiceStringResult list(String root, List<String> items) {
		return new WebServiceStringResult(0, "<" + root + ">" + String.join("", items) + "</" + root + ">");
	}

	/** Page pageIndex, counted from 0, of PAGE_SIZE items; a negative page fails. */
	static WebServiceStringResult page(String root, List<String> items, int pageIndex) {
		if (pageIndex < 0)
			return failed();
		int from = Math.min(items.size(), pageIndex * PAGE_SIZE);
		return list(root, items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
	}

	static WebServiceStringResult notices(String org, int pageIndex) {
		List<String> items = new ArrayList<>();
		for (String[] notice : find("notice", 1, org))
			items.add("<notice>" + TextUtils.htmlEncode(notice[2]) + "</notice>");
		return page("notices", items, pageIndex);
	}

	/** A new report id, under which files can be uploaded. */
	static String newReportId() {
		String id = String.valueOf(newId());
		files.put(id, new LinkedHashMap<>());
		return id;
	}

	/** The reports whose field at index (2 account, 3 organisation) is value, with their files. */
	static WebServiceStringResult reports(int index, String value, int pageIndex) {
		List<String> items = new ArrayList<>();
		for (String[] report : find("report", index, value)) {
			StringBuilder item = new StringBuilder("<workReport id=\"" + report[1] + "\" account=\"" + report[2]
					+ "\" org=\"" + report[3] + "\"><content>" + TextUtils.htmlEncode(report[4]) + "</content>");
			for (Map.Entry<String, byte[]> file : files.get(report[1]).entrySet())
				item.append("<file name=\"").append(TextUtils.htmlEncode(file.getKey()))
						.append("\" size=\"").append(file.getValue().length).append("\"/>");
			items.add(item.append("</workReport>").toString());
		}
		return page("workReports", items, pageIndex);
	}

	static List<String> orders(String account) {
		List<String> items = new ArrayList<>();
		for (String[] order : find("order", 1, account))
			items.add("<order account=\"" + order[1] + "\">" + TextUtils.htmlEncode(order[2]) + "</order>");
		return items;
	}
}

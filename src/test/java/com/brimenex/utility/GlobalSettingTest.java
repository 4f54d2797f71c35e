/*
 * Robolectric tests for the IGlobalSetting made by UtilityFactory. Each test prepares an app
 * directory under /data/data, with or without a setting.xml, and calls init with that directory's
 * name. It then checks the values read, that the first-run flag persists, and the error codes for
 * unusable files.
 */
package com.brimenex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalSettingTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** A fresh /data/data/tag/ (the device's part), holding setting.xml when xml is given. */
	static void appDir(String tag, String xml) throws IOException {
		File dir = new File("/data/data/" + tag);
		dir.mkdirs();
		// Clears files left by an earlier run, so init sees only the setting.xml written here, or
		// none. File.delete does not remove a subdirectory that still holds files.
		for (File f : dir.listFiles())
			f.delete();
		if (xml != null) {
			try (FileWriter w = new FileWriter(new File(dir, "setting.xml"))) {
				w.write(xml);
			}
		}
	}

	@Test
	public void initCopiesSettingAndImagesAndKeepsFirstRunFlag() throws IOException {
		appDir(context.getPackageName(), null);
		IGlobalSetting setting = UtilityFactory.CreateGlobalSetting();
		// With no setting.xml, init returns 0 and provides two load images as real files in the
		// app directory, plus the URLs and version 1.0.
		assertEquals(0, setting.init(context, context.getPackageName()));
		assertEquals(2, setting.getLoadImageCount());
		assertEquals("/data/data/com.brimenex.utility/load2.png", setting.getLoadImagePath(1));
		assertTrue(new File(setting.getLoadImagePath(1)).isFile());
		assertEquals("http://localhost/notice?id=", setting.getNoticePrefixUrl());
		assertEquals("http://localhost/knowledge", setting.getKnowledgeUrl());
		assertEquals("http://localhost/more?id=", setting.getMorePrefixUrl());
		assertEquals("1.0", setting.getVer());
		assertTrue(setting.isFirstRun());
		// Clearing the flag must persist: a second object initialised on the same directory reads
		// isFirstRun as false.
		setting.setFirstRunFlag(0);

		IGlobalSetting again = UtilityFactory.CreateGlobalSetting();
		assertEquals(0, again.init(context, context.getPackageName()));
		assertFalse(again.isFirstRun());
	}

	@Test
	public void olderFileIsReplacedAndBadFilesGiveErrorCodes() throws IOException {
		appDir("old", "<setting ver=\"0.9\" firstRun=\"0\"/>");
		IGlobalSetting setting = UtilityFactory.CreateGlobalSetting();
		// A stored file with ver 0.9 is replaced, so ver reads 1.0 and first run is true again,
		// even though that file said firstRun 0.
		assertEquals(0, setting.init(context, "old"));
		assertEquals("1.0", setting.getVer());
		assertTrue(setting.isFirstRun());

		appDir("empty", "<setting ver=\"1.0\" firstRun=\"0\"/>");
		// A file with ver 1.0 but no child elements gives XML_IS_INVALID instead of 0.
		assertEquals(GlobalXmlSetting.XML_IS_INVALID, UtilityFactory.CreateGlobalSetting().init(context, "empty"));

		appDir("broken", "<setting ver=");
		// Truncated XML that cannot be parsed gives CREATE_XML_ERROR.
		assertEquals(GlobalXmlSetting.CREATE_XML_ERROR, UtilityFactory.CreateGlobalSetting().init(context, "broken"));
	}

	@Test
	public void versionsCompareByNumber() throws IOException {
		// Sets the app's versionName to 1.10, so a stored 1.9 must count as older. That holds only
		// when the parts compare as numbers (10 > 9); as text, 1.9 sorts after 1.10.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.10";
		appDir("old", "<setting ver=\"1.9\" firstRun=\"0\"/>");
		IGlobalSetting setting = UtilityFactory.CreateGlobalSetting();
		assertEquals(0, setting.init(context, "old"));
		assertEquals("1.0", setting.getVer());
		assertTrue(setting.isFirstRun());
	}
}

/*
 * Checks that all five Utils SDK-level checks return true on the Android SDK that Robolectric runs
 * these tests against.
 */
package com.brimenex.utility;

import static org.junit.Assert.assertTrue;

import com.net.tsz.afinal.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	@Test
	public void everyVersionCheckHoldsOnTheHostSdk() {
		assertTrue(Utils.hasFroyo() && Utils.hasGingerbread() && Utils.hasHoneycomb()
				&& Utils.hasHoneycombMR1() && Utils.hasJellyBean());
	}
}

/*
 * Robolectric tests for this package's map-backed set and for d, f, g and b, driven through
 * shadowed build type, system features, battery broadcasts, power state, clock and installed
 * packages. Each test changes the emulated device first and then checks the answers, so the order
 * of shadow changes and calls within a test matters.
 */
package com.google.android.gms.common.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.PowerManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/**
	 * The Robolectric application context, whose package manager and system services the shadows
	 * below change.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void arrayMapSet() {
		a<String> set = new a<String>();
		assertTrue(set.add("x"));
		// A second add of the same element must leave the set unchanged and report false.
		assertFalse(set.add("x"));
		assertTrue(set.contains("x"));
		assertTrue(set.remove("x"));
		assertFalse(set.remove("x"));
		assertFalse(set.contains("x"));

		set.add("y");
		a<String> other = new a<String>(Arrays.asList("y", "z"));
		// other holds y and z while the set holds only y, so the merge grows the size and returns
		// true; repeating it adds nothing and returns false.
		assertTrue(set.addAll(other));
		assertFalse(set.addAll(other));
		assertEquals(new HashSet<String>(Arrays.asList("y", "z")), set);
	}

	@Test
	public void readOnlySetsAndMaps() {
		assertEquals(Collections.emptySet(), d.a(new String[0]));
		assertEquals(Collections.singleton("a"), d.a(new String[] { "a" }));
		// The repeated a is expected to collapse, giving three elements from four arguments.
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), d.a("a", "b", "c", "a"));
		// An input of 33 elements checks that a larger array keeps every element and still refuses
		// changes.
		Integer[] many = new Integer[33];
		for (int i = 0; i < many.length; i++) {
			many[i] = i;
		}
		Set<Integer> large = d.a(many);
		assertEquals(33, large.size());
		assertTrue(large.contains(32));
		assertThrows(UnsupportedOperationException.class, () -> large.add(99));

		// Six key-value pairs with a repeated: five entries are expected, and a keeps its last
		// value, 3.
		Map<String, Integer> map = d.a("a", 1, "b", 2, "a", 3, "c", 4, "d", 5, "e", 6);
		assertEquals(5, map.size());
		assertEquals(Integer.valueOf(3), map.get("a"));
		assertEquals(Collections.singletonMap("k", "v"), d.b("k", "v"));
	}

	@Test
	public void deviceFeaturesAreReadOnce() {
		ShadowBuild.setType("user");
		assertTrue(f.a());
		ShadowBuild.setType("eng");
		assertFalse(f.a());

		shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
		shadowOf(context.getPackageManager()).setSystemFeature("cn.google", true);
		assertTrue(f.a(context));
		assertTrue(f.c(context));
		assertFalse(f.d(context));
		// On this platform level m.l() holds, so a watch is not one for b.
		assertFalse(f.b(context));

		shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", false);
		shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.iot", true);
		assertTrue(f.a(context));
		assertFalse(f.d(context));
	}

	@Test
	public void powerAndBattery() {
		// A null context is expected to give -1 rather than throw.
		assertEquals(-1, g.a((Context) null));
		battery(1, 50);
		shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
		assertEquals(3, g.a(context));
		battery(0, 50);
		shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
		assertEquals(0, g.a(context));

		assertEquals(0.5f, g.b(context), 0);
		// The level jumps to 80, yet the next reading is still expected to be 0.5; only after a
		// minute of clock time does 0.8 appear.
		battery(0, 80);
		assertEquals(0.5f, g.b(context), 0);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		assertEquals(0.8f, g.b(context), 0);
	}

	@Test
	public void stoppedPackage() {
		PackageInfo info = new PackageInfo();
		info.packageName = "example.stopped";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
		shadowOf(context.getPackageManager()).installPackage(info);
		assertTrue(b.a(context, "example.stopped"));
		// The test app itself and an uninstalled name are both expected to count as not stopped.
		assertFalse(b.a(context, context.getPackageName()));
		assertFalse(b.a(context, "example.missing"));
	}

	/**
	 * Sticky, so the last battery state stays available to readings taken afterwards; with scale
	 * fixed at 100, level 50 matches the 0.5 the test expects.
	 */
	private void battery(int plugged, int level) {
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("plugged", plugged).putExtra("level", level).putExtra("scale", 100));
	}
}

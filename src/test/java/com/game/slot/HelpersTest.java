/*
 * Robolectric tests for the slot app's helpers: PackageHelper's installed-app list, TimeHelper's
 * local time fields, FileHelper's directory moves and deletes, and GcmUtil's push upload. setUp
 * resets shared state through AppHarness and marks external storage as mounted, because one test
 * unmounts it. The file tests create real files under a game folder in Robolectric's external
 * storage.
 */
package com.game.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.game.gcm.GcmUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private final Application _app = RuntimeEnvironment.getApplication();
	/**
	 * The tests expect FileHelper.getSDCardDirectory to be the .megaslot folder inside this one.
	 */
	private final File _game = new File(Environment.getExternalStorageDirectory(), "game");

	@Before
	public void setUp() throws Exception {
		AppHarness.reset();
		// Set before every test because the tests expect moves to be refused while storage is
		// unmounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void installedAppsLeaveSystemPackagesOut() throws Exception {
		install("com.other.game", 0);
		// FLAG_SYSTEM marks a system app, which the list must leave out.
		install("com.vendor.system", ApplicationInfo.FLAG_SYSTEM);
		PackageHelper.init(_app);
		assertTrue(PackageHelper.isInstalled("com.other.game"));
		assertFalse(PackageHelper.isInstalled("com.nobody.here"));

		JSONArray list = new JSONArray(PackageHelper.getInstalledAppList());
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.length(); i++) {
			// The list is a JSON array of one-key objects keyed by position from 1, such as
			// [{"1":"com.other.game"}], so entry i is read under key i+1.
			names.add(list.getJSONObject(i).getString(String.valueOf(i + 1)));
		}
		assertTrue(names.contains("com.other.game"));
		assertFalse(names.contains("com.vendor.system"));
	}

	@Test
	public void timeInfoGivesTheLocalFields() {
		TimeZone zone = TimeZone.getDefault();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
			// The argument is in seconds. The same instant is read in two zones 10 hours apart:
			// 7:43 on day 12 at GMT+8 becomes 21:43 on day 11 at GMT-2. HOUR holds the 24-hour
			// value, and MONTH 4 is Calendar's zero-based month.
			assertEquals("{\"AM_PM\":0,\"YEAR\":2014,\"MONTH\":4,\"DAY_OF_MONTH\":12,\"HOUR\":7,\"MINUTE\":43}", TimeHelper.getTimeInfo(1399851800));
			TimeZone.setDefault(TimeZone.getTimeZone("GMT-02:00"));
			assertEquals("{\"AM_PM\":1,\"YEAR\":2014,\"MONTH\":4,\"DAY_OF_MONTH\":11,\"HOUR\":21,\"MINUTE\":43}", TimeHelper.getTimeInfo(1399851800));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void filesAreMovedReplacedAndDeleted() throws Exception {
		file("megaslot/0.dat");
		// Moving megaslot to getSDCardDirectory renames it to the hidden .megaslot beside it,
		// files included.
		assertTrue(FileHelper.moveDirectory(new File(_game, "megaslot").getPath(), FileHelper.getSDCardDirectory()));
		assertTrue(new File(_game, ".megaslot/0.dat").exists());

		File from = file(".megaslot/levels/1.dat").getParentFile();
		// A nested folder can be moved too, and its source is removed.
		assertTrue(FileHelper.moveDirectory(from.getPath(), new File(_game, ".megaslot/moved").getPath()));
		assertFalse(from.exists());
		assertTrue(new File(_game, ".megaslot/moved/1.dat").exists());

		file("megaslot/new.dat");
		// checkAndRenameSlot moves a leftover megaslot folder into place, and the test expects the
		// existing .megaslot, including its moved folder, to be replaced rather than merged.
		FileHelper.checkAndRenameSlot(Robolectric.buildActivity(Activity.class).get());
		assertTrue(new File(_game, ".megaslot/new.dat").exists());
		assertFalse("the existing new folder is replaced", new File(_game, ".megaslot/moved").exists());
		assertFalse(new File(_game, "megaslot").exists());

		// deleteDir removes the folder together with everything under it.
		FileHelper.deleteDir(_game);
		assertFalse(_game.exists());
	}

	@Test
	public void moveIsRefusedForAMissingSourceOrUnmountedStorage() throws Exception {
		file(".megaslot/levels/1.dat");
		// A source folder that does not exist is refused.
		assertFalse(FileHelper.moveDirectory(new File(_game, "nothing").getPath(), new File(_game, "elsewhere").getPath()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// With storage unmounted, even an existing source is refused, and its file stays where it
		// was.
		assertFalse(FileHelper.moveDirectory(new File(_game, ".megaslot/levels").getPath(), new File(_game, "elsewhere").getPath()));
		assertTrue(new File(_game, ".megaslot/levels/1.dat").exists());
	}

	@Test
	public void pushRegistrationIsUploaded() throws Exception {
		GcmUtil gcm = new GcmUtil();
		// The push address is the app's jalrotra_server string with push appended.
		gcm.init(_app.getString(com.game.slot2.R.string.jalrotra_server) + "push");
		assertTrue(gcm.sendToServer("device-1", "registration-1"));
		// A null registration id is not sent, and the call returns false.
		assertFalse(gcm.sendToServer("device-1", null));
	}

	private void install(String name, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		// Registers the package with Robolectric's package manager so that PackageHelper can find
		// it.
		shadowOf(_app.getPackageManager()).installPackage(info);
	}

	private File file(String path) throws Exception {
		File f = new File(_game, path);
		f.getParentFile().mkdirs();
		// The assertion fails if the file already existed, so each test starts without these
		// files.
		assertTrue(f.createNewFile());
		return f;
	}
}

package com.game.slot;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calsario.StatisticsUtil;
import com.ironsource.mediationsdk.IronSource;
import com.jalrotra.Jalrotra;
import com.jalrotra.ad.video.JalrotraVideo;
import com.jalrotra.events.FacebookEvents;
import com.jalrotra.events.FirebaseEvents;
import com.jalrotra.events.JalrotraEvents;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import standin.LoopbackServer;

/**
 * What the tests share: the stand-in server, a fresh start for the static state that the app keeps
 * for its process (Robolectric gives each test a new application, not new classes), the lines that
 * the native stand-in writes, and waiting on the main looper.
 */
class AppHarness {
	private static final ByteArrayOutputStream NATIVE = new ByteArrayOutputStream();

	static {
		final PrintStream err = System.err;
		System.setErr(new PrintStream(new java.io.OutputStream() {
			@Override
			public void write(int b) {
				synchronized (NATIVE) {
					NATIVE.write(b);
				}
				err.write(b);
			}
		}, true));
	}

	static void reset() throws Exception {
		LoopbackServer.start();
		for (Class<?> c : new Class<?>[] {Jalrotra.class, AdsHelper.class, StatisticsUtil.class, JalrotraEvents.class,
				FacebookEvents.class, FirebaseEvents.class, IronSource.class}) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && !Modifier.isFinal(m) && (f.getType() == boolean.class || f.getName().startsWith("_"))) {
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? false : null);
				}
			}
		}
		copyFields(new JalrotraVideo(), JalrotraVideo.getInstance());
		synchronized (NATIVE) {
			NATIVE.reset();
		}
	}

	static void copyFields(Object from, Object to) throws Exception {
		for (Field f : from.getClass().getDeclaredFields()) {
			int m = f.getModifiers();
			if (!Modifier.isStatic(m) && !Modifier.isFinal(m)) {
				f.setAccessible(true);
				f.set(to, f.get(from));
			}
		}
	}

	/** A field of owner's, or a static one where owner is a class. */
	static Field field(Object owner, String name) throws Exception {
		Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static Object get(Object owner, String name) throws Exception {
		return field(owner, name).get(owner instanceof Class ? null : owner);
	}

	static void set(Object owner, String name, Object value) throws Exception {
		field(owner, name).set(owner instanceof Class ? null : owner, value);
	}

	/** What the game's native side has been told since the last reset. */
	static String nativeCalls() {
		synchronized (NATIVE) {
			return NATIVE.toString();
		}
	}

	static void await(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			Thread.sleep(20);
		}
		fail("timed out waiting for " + what);
	}
}

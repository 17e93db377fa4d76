/*
 * Gives native code device and app information and passes channel and advertising-ID values to it
 * through native calls. init must run first, because every Android-backed helper reads the shared
 * _context. checkReferrerAfterInit then marks the native side as ready and forwards a stored
 * referrer unless ReferrerReceiver's sent flag is already set. onDestroy clears the ready flag, so
 * later referrer broadcasts are only stored. The UUID and advertising ID are cached in private
 * shared preferences so they survive restarts.
 */
package com.calsario;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

/** 封装各种需要用到底层环境信息. */
public class StatisticsUtil {

    /**
     * Set only by init and null before that, so the helpers that use it need init to have run.
     */
    private static Context _context = null;
    /**
     * ReferrerReceiver reads this to decide whether updateChannel may be called right away.
     */
    private static boolean _inited = false;

    public static void init(Context context) {
        _context = context;
    }

    public static void checkReferrerAfterInit() {
        // 需要先在外部调用init()以后, 再调用此函数
        _inited = true;
        String ref = ReferrerReceiver.getReferrer(_context);
        // The sent flag stops a referrer that was already forwarded, here or by the receiver, from
        // being sent again.
        if (ref != null && ref.length() > 0 && !ReferrerReceiver.getReferrerSent(_context)) {
            updateChannel(ref);
            ReferrerReceiver.setReferrerSent(_context);
        }
    }

    public static String getReferrer() {
        return ReferrerReceiver.getReferrer(_context);
    }

    public static void onDestroy() {
        _inited = false;
    }

    public static boolean isInited() {
        return _inited;
    }
    
    /**
     * These are implemented in native code and called from Java.
     */
    public static native void onExit();
    public static native void updateChannel(String ref);
    public static native void onFetchAdid(String adid);
    public static native void endAfterClear();

    public static String getUUID() {
        // 获取本地保存的uuid, 没有则随机生成并保存
        final String PREFS_FILE = "uuid.xml";
        final String PREFS_UUID = "uuid";
        SharedPreferences prefs = _context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String uuidString = prefs.getString(PREFS_UUID, null);
        // The first call generates and stores a random UUID, and later calls return that same
        // string.
        if (uuidString == null) {
            uuidString = UUID.randomUUID().toString();
            prefs.edit().putString(PREFS_UUID, uuidString).commit();
        }
        return uuidString;
    }

    /**
     * Example result: "BRAND=x,MANUFACTURER=y,MODEL=z,SDKVERSION=30,PACKAGEVERSION=1.0".
     */
    public static String getDeviceInfo() {
        // 获取手机的各种信息
        return String.format("BRAND=%s,MANUFACTURER=%s,MODEL=%s,SDKVERSION=%d,PACKAGEVERSION=%s",
                android.os.Build.BRAND, android.os.Build.MANUFACTURER, android.os.Build.MODEL, android.os.Build.VERSION.SDK_INT, getVersionName());
    }

    public static String getPackageName() {
        // 获取应用包名
        return _context.getApplicationContext().getPackageName();
    }

    public static int getVersionCode() {
        // 获取发布版本号
        String pname = getPackageName();
        // Stays 1 if the package lookup fails.
        int ver = 1;
        try {
            PackageInfo pi = _context.getPackageManager().getPackageInfo(pname, 0);
            ver = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver;
    }

    public static String getVersionName() {
        // 获取发布版本名
        String pname = getPackageName();
        // Stays "" if the package lookup fails.
        String ver = "";
        try {
            PackageInfo pi = _context.getPackageManager().getPackageInfo(pname, 0);
            ver = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver;
    }

    private final static String ADID_PREFERENCES = "ADID_PREFERENCES";
    private final static String KEY_ADID = "KEY_ADID";

    public static void getAdid() {
        // 获取AdId, 有缓存则直接使用, 否则在后台线程中获取
        final SharedPreferences preferences = _context.getSharedPreferences(ADID_PREFERENCES, Context.MODE_PRIVATE);
        String adid = preferences.getString(KEY_ADID, "");
        // A cached id goes to onFetchAdid on the calling thread.
        if (adid.length() > 0) {
            onFetchAdid(adid);
        } else {
            // The advertising-ID lookup blocks, so it runs on a new thread, and onFetchAdid is
            // then called from that thread.
            new Thread(new Runnable() {
                public void run() {
                    String adid = "";
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(_context);
                        adid = adInfo.getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On failure adid stays "" but is still reported and cached, and because an
                    // empty cache fails the length check, the next call tries again.
                    onFetchAdid(adid);
                    preferences.edit().putString(KEY_ADID, adid).commit();
                }
            }).start();
        }
    }
}

/*
 * Answers queries about installed packages through the PackageManager of the context set by init,
 * which must be called first. One method tests a single package name, another builds a JSON list
 * of non-system packages.
 */
package com.game.slot;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageHelper {
	private static Context _context;
	public static void init(Context context)
	{
		_context = context;
	}
	
    /**
     * Installation is inferred from getPackageInfo: success means installed, while
     * NameNotFoundException means not installed.
     */
    public static boolean isInstalled(String uri) {
        PackageManager pm = _context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    
    /**
     * Each entry is a one-key object keyed by a counter from 1; two non-system packages give
     * [{"1":"a.b"},{"2":"c.d"}]. The counter advances only after a successful put, so the keys
     * have no gaps.
     */
    public static String getInstalledAppList() {
    	JSONArray mJSONArray = new JSONArray();
    	PackageManager packageManager = _context.getPackageManager();
    	List<PackageInfo> pList = packageManager.getInstalledPackages(0);
    	int tmpIndex = 1;
    	for (int i = 0; i < pList.size(); i++) {
    		PackageInfo pInfo = pList.get(i);
    		
    		if(isSystemPackage(pInfo) == false) {
    			try {
    				mJSONArray.put(new JSONObject(String.format("{\"%s\":\"%s\"}",tmpIndex+"", pInfo.packageName)));
    				tmpIndex++;
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    		}
    	}

    	System.out.println("app list:" + mJSONArray.toString());
    	return mJSONArray.toString();
    }
    
    private static boolean isSystemPackage(PackageInfo pkgInfo) {
        // FLAG_SYSTEM is the bit value 1, so masking and comparing with 1 tests that single bit.
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1);
    }
    
}

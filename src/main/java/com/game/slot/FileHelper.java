/*
 * Manages the game's folder on external storage: moving an older folder to a new hidden location,
 * recursive deletion, directory moves and a writability probe. checkAndRenameSlot and
 * isSDCardEnable both derive their paths from getSDCardDirectory, and moveDirectory calls
 * isSDCardEnable first, which creates the new directory as a side effect. Results are reported
 * through printed messages and boolean returns, not exceptions.
 */
package com.game.slot;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileHelper {
	private static Activity _activity;
	
	public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";
    
	public static void init(Activity activity)
	{
		_activity = activity;
	}
	
	/**
	 * Runs only when the old folder exists: it wipes any existing new folder so the rename has a
	 * free target, then asks the media scanner to rescan the parent game folder whether or not the
	 * rename succeeded.
	 */
	public static void checkAndRenameSlot(Activity context) {
		File oldDir = new File(getOldSDCardDirectory());
		File newDir = new File(getSDCardDirectory());
		if(oldDir.exists()) {
			
			if(newDir.exists()) {
				deleteDir(newDir);
				System.out.println("[remove] remove new dir:" + newDir.getAbsolutePath());

			}
			
			boolean success =oldDir.renameTo(newDir);
			if(!success) {
				System.out.println("[rename failed] move dir " + oldDir.getAbsolutePath() + " to " + newDir.getAbsolutePath() + " failed");
			}
			else {
				System.out.println("[rename success] move dir " + oldDir.getAbsolutePath() + " to " + newDir.getAbsolutePath() + " successful");
			}
			
			 File dir = new File(Environment.getExternalStorageDirectory() + "/game/");
			 Uri contentUri = Uri.fromFile(dir);
			 System.out.println("dir:"+ contentUri.toString());
	         Intent mediaScanIntent = new Intent(ACTION_MEDIA_SCANNER_SCAN_DIR, contentUri);
	         context.sendBroadcast(mediaScanIntent);
		}
		
	}
	
	/**
	 * Deletes children before the directory itself, because a directory must be empty for
	 * File.delete to remove it; a plain file skips the loop and is deleted directly.
	 */
	public static void deleteDir(File file) {
		if(file.isDirectory()) {
			File[] list = file.listFiles();
			for (File f : list) {
				deleteDir(f);
			}
		}
		
		file.delete();
	}
	
	/**
	 * Returns false when storage is unusable, the source is missing, the target cannot be created,
	 * or the rename fails; true only after a successful rename.
	 */
	public static boolean moveDirectory(String oldDirPath, String newDirPath)
	{
		boolean retValue = false;
		System.out.println("move dir from " + oldDirPath + " to " + newDirPath);
		if(isSDCardEnable() == false)
		{
			return retValue;
		}
		
		File oldDir = new File(oldDirPath);
		if (false == oldDir.exists())
		{
			System.out.println("[error]dir " + oldDirPath + " not exist !");
			return retValue;
		}
		
		File newDir = new File(newDirPath);
		if(false == newDir.exists())
		{
			System.out.println("create target dir: " + newDirPath);
			if(newDir.mkdirs() == false)
			{
				System.out.println("[error] create dir " + newDirPath + " failed");
				return retValue;
			}
		}
		
		boolean success =oldDir.renameTo(newDir);
		if(!success) {
			System.out.println("[error] move dir " + oldDirPath + " to " + newDirPath + " failed");
		}
		else {
			System.out.println("move successful");
			retValue = true;
		}
		return retValue;
	}
	
	
	/**
	 * The new path differs from the old one only by the leading dot on the last folder name.
	 */
	public static String getSDCardDirectory() {
		return Environment.getExternalStorageDirectory() + "/game/.megaslot/";
	}
	public static String getOldSDCardDirectory() {
		return Environment.getExternalStorageDirectory() + "/game/megaslot/";
	}
	
	/**
	 * True when storage is mounted and a "touch" marker file in the new directory already exists
	 * or can be created. The directory is created if missing and the marker is removed again, so
	 * a folder can still be moved onto it; IOException is printed and yields false.
	 */
	public static boolean isSDCardEnable()
	{
		boolean ret = false;
		String directory = getSDCardDirectory();
		File touch = new File(directory, "touch"); 
		String state = Environment.getExternalStorageState(); 
		
		// Any other storage state leaves ret false and touches nothing on disk.
		if(state.equals(Environment.MEDIA_MOUNTED)) 
		{ 
			touch.getParentFile().mkdirs();
			if(!touch.exists()) {
				try {
					if(touch.createNewFile())
					{
						ret = true;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				ret = true;
			}
			touch.delete();
			
		} 
		return ret;
	}
}

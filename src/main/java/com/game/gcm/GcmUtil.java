/*
 * Registers a device with a remote server by posting its id and a registration id as JSON to the
 * URL that init stored. The URL is static, so init must run before sendToServer on any instance,
 * while each instance owns its own HTTP client. The reply body is read in full and printed, and
 * only the HTTP status decides the boolean result.
 */
package com.game.gcm;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class GcmUtil {
	static final String TAG_STRING = "GCMUtil";
	private static String _url ="";
	HttpClient httpClient = new DefaultHttpClient();
	
	public void init(String url) {
		_url = url;
		Log.i("GcmUtil", "server url: " + url);
	}
	
	/**
	 * Sends cmd "set_reg_id" with fixed version 1 and uid 1; returns true only for status 200, so
	 * a 404 or 500 gives false while network and JSON errors propagate as exceptions.
	 */
	public boolean sendToServer(String did, String regid) throws Exception
	{
        HttpPost httpPost = new HttpPost(_url);
        httpPost.setHeader("Content-Type", "application/json; charset=utf-8");
        JSONObject postParam = new JSONObject();
        postParam.put("cmd", "set_reg_id");
        postParam.put("did", did);
        postParam.put("version", 1);
        postParam.put("uid", 1);
        postParam.put("reg_id", regid);
        StringEntity entity = new StringEntity(postParam.toString());
        httpPost.setEntity(entity);
        Log.i("GcmUtil", "request:" + httpPost.toString() + ",params:" + postParam.toString());
        
        HttpResponse response = httpClient.execute(httpPost);
        InputStream is = response.getEntity().getContent();
        String result = convertInputStreamToString(is);
        System.out.println("response:" + result);
        
		if (response.getStatusLine().getStatusCode() != 200)
		{
            return false;
        } 
		return true;
	}
	
	private String convertInputStreamToString(InputStream inputStream) throws IOException {
        // The "\A" delimiter matches only at input start, so the whole stream becomes one token;
        // an empty stream has no token and yields "".
        Scanner s = new Scanner(inputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

}

/*
 * Keeps a settings XML under /data/data/<appTag>/, copied from the app's assets, and reads it
 * through a native parser handle. init copies the file if absent and parses it. It recopies and
 * reparses the file when its version is older than the app's versionName, then copies each listed
 * image from assets if missing. The getters return empty or default values while the handle is 0.
 */
package com.brimenex.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GlobalXmlSetting implements IGlobalSetting {
	
	/**
	 * init returns 0 on success, CREATE_XML_ERROR when no parser is made, and XML_IS_INVALID when
	 * no load images are listed.
	 */
	final static String xmlFileName = "setting.xml";
	final static int CREATE_XML_ERROR = -1;
	final static int XML_IS_INVALID  = -2;
	
	private native int createXmlParser(String xmlPath);
	private native int getLoadImageCount(int xmlParser);
	private native String getLoadImagePath(int xmlParser, int index);
	private native void setFirstRunFlag(int xmlParser, int firstRunFlag);
	private native int isFirstRun(int xmlParser);
	private native String getNoticePrefixUrl(int xmlParser);
	private native String getKnowledgeUrl(int xmlParser);
	private native String getMorePrefixUrl(int xmlParser);
	private native String getVer(int xmlParser);
	
	int xmlParser = 0;
	//获取当前APP的版本号  
	private String getVersionName(Context context) {
		 PackageManager packageManager = context.getPackageManager();
		 PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
			return packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}  
		return "";
	}
		
	String xmlPath = "/data/data/";
	@Override
	public int init(Context context, String appTag) {
		// Each call appends, so a second init with tag app gives /data/data/app/app/.
		xmlPath += appTag + "/";
		
		//检查是否存在，不存在则从asset复制过去
		copyAssetsFileIfNotExist(context, xmlPath,xmlFileName,false);
		String xmlFullName = xmlPath + xmlFileName;
		xmlParser = createXmlParser(xmlFullName);
		if(xmlParser == 0){
			return CREATE_XML_ERROR;
		}
		// Compared part by part, so "1.9" is older than "1.10". An older file is recopied
		// from assets and parsed again.
		String appVer = getVersionName(context);
		String xmlVer = getVer(xmlParser);
		// Only an older file is recopied; an equal or newer xml version, e.g. 2.1 against app 2.0,
		// keeps the file on disk.
		if(compareVersion(xmlVer, appVer) < 0){
			copyAssetsFileIfNotExist(context, xmlPath,xmlFileName,true);
			xmlParser = createXmlParser(xmlFullName);
			if(xmlParser == 0){
				return CREATE_XML_ERROR;
			}
		}
		
		int count = getLoadImageCount(xmlParser);
		if(count == 0){
			return XML_IS_INVALID;
		}
		// Copied without force, so images already on disk stay unchanged even after the settings
		// file is recopied.
		for(int i = 0; i < count; i++){
			String name = getLoadImagePath(xmlParser, i);
			copyAssetsFileIfNotExist(context, xmlPath,name,false);
		}
		return 0;
	}
	
	/**
	 * Compares dotted versions part by part, as numbers where both parts are digits; a missing part
	 * counts as 0.
	 */
	private static int compareVersion(String a, String b){
		// 2.0 against 2 is equal, the missing part counting as 0; 1a against 1 compares as text
		// and is positive.
		String[] x = a.split("\\."), y = b.split("\\.");
		for(int i = 0; i < x.length || i < y.length; i++){
			String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
			int d = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
			if(d != 0)
				return d;
		}
		return 0;
	}
	
	@Override
	public int getLoadImageCount() {
		if(xmlParser == 0) return 0;
		return getLoadImageCount(xmlParser);
	}

	@Override
	public String getLoadImagePath(int index) {
		if(xmlParser == 0) return "";
		return xmlPath + getLoadImagePath(xmlParser, index);
	}

	@Override
	public String getNoticePrefixUrl() {
		if(xmlParser == 0) return "";
		return getNoticePrefixUrl(xmlParser);
	}
	
	@Override
	public String getKnowledgeUrl() {
		if(xmlParser == 0) return "";
		return getKnowledgeUrl(xmlParser);
	}
	
	@Override
	public String getMorePrefixUrl() {
		if(xmlParser == 0) return "";
		return getMorePrefixUrl(xmlParser);
	}
	
	@Override
	public String getVer() {
		if(xmlParser == 0) return "";
		return getVer(xmlParser);
	}
	
	@Override
	public void setFirstRunFlag(int firstRunFlag) {
		if(xmlParser == 0) return;
		setFirstRunFlag(xmlParser, firstRunFlag);
	}

	@Override
	public boolean isFirstRun() {
		// Without a parser every call counts as a first run; otherwise only a native result of 1
		// does.
		if(xmlParser == 0) return true;
		int result = isFirstRun(xmlParser);
		if(result == 1)
			return true;
		return false;
	}
	
	/**
	 * Copies the asset of the same name in 1 KB chunks; mkdir makes only the last directory level,
	 * and exceptions are printed and swallowed, so callers can't tell a failed copy.
	 */
	private void copyAssetsFileIfNotExist(Context context, String path, String fileName, boolean isForceCopy){
		File file = new File(path + fileName);
		if(!isForceCopy && file.exists()){
			return;
		}
		File f = new File(path);
		if (!f.exists()){ 
			f.mkdir();
		}
		
		try {
			     InputStream is = context.getAssets().open(fileName);
			     OutputStream os = new FileOutputStream(path + fileName);
			     byte[] buffer = new byte[1024];
			     int length;
			     while ((length = is.read(buffer)) > 0)
			     {
			     os.write(buffer, 0, length);
			     }
			     os.flush();
			     os.close();
			     is.close();
			   } catch (Exception e) {
			    e.printStackTrace();    
			    }
	}
}

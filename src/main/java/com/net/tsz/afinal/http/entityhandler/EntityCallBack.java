/*
 * Reports progress as a total count and the current amount processed.
 */
package com.net.tsz.afinal.http.entityhandler;

/**
 * 用于在流处理byte过程中传输状态 适用于下载
 * 
 *
 */
public interface EntityCallBack {
	void callBack(long count, long current);
}

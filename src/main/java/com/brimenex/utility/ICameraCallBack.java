/*
 * Receives the connection result code that Camera.onConnectResult forwards.
 */
package com.brimenex.utility;

public interface ICameraCallBack {
	abstract public void onConnectResult(int result);
}

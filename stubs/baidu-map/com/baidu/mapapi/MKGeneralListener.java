package com.baidu.mapapi;

/**
 * Stand-in for Baidu's MKGeneralListener (Baidu maps can't be had here): what BMapManager.init
 * reports to about the network and the map key.
 */
public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}

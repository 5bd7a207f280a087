/*
 * Request parameter that adds one integer app sequence to BaseParam.
 */
package com.example.popup.dto;

public class PopupParam extends BaseParam {

	private int app_seq;

	public int getApp_seq() {
		return app_seq;
	}

	public void setApp_seq(int app_seq) {
		this.app_seq = app_seq;
	}

}

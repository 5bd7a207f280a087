package com.example.popup.dto;

/**
 * Result fields that every server answer carries; VolleyJsonActivity acts on the code.
 */
public class BaseResult {
	/**
	 * There are no setters, so these stay 0 and null unless something sets them from outside.
	 */
	private int resultCode;
	private String resultMessage;

	public int getResultCode() {
		return resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

}

/*
 * Response body for the intro request, carrying one popup and a list of popups alongside the
 * result code and message inherited from BaseResult.
 */
package com.example.popup.dto;

import com.raltatia.android.type.Intro;

import java.util.List;

public class GetIntroResult extends BaseResult {
	private Intro popup;	//스플래쉬 팝업
	private List<Intro> popups;	//팝업공지
	
	public Intro getPopup() {
		return popup;
	}

	public void setPopup(Intro popup) {
		this.popup = popup;
	}

	public List<Intro> getPopups() {
		return popups;
	}

	public void setPopups(List<Intro> popups) {
		this.popups = popups;
	}

}

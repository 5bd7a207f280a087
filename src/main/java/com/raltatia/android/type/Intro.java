package com.raltatia.android.type;

/**
 * One notice of the popup server: the address of its image, and the link that a tap opens, whose
 * type is one of LinkType.
 */
public class Intro {
	private String image_url;
	private String link_url;
	/**
	 * Any of these may be null. A null link_type matches no LinkType constant in equals, so the
	 * page opens nothing.
	 */
	private String link_type;

	public String getImage_url() {
		return image_url;
	}

	public String getLink_url() {
		return link_url;
	}

	public String getLink_type() {
		return link_type;
	}

}

/*
 * Mutable record of one artist, held entirely as Strings: an id and name, an area id and name, a
 * type id and name, and an image URL. It is filled field by field through setters after the empty
 * constructor, or all at once by the seven-argument constructor declared after the accessors. No
 * value is checked.
 */
package com.t3.zypwt.bean;

public class MoreStarsInfoBean {
	
	private String artistId;
	private String artistName;
	private String artistAreaId;
	private String artistAreaName;
	private String artistTypeId;
	private String artistTypeName;
	private String artistImageUrl;
	
	public MoreStarsInfoBean(){
		super();
	}

	public String getArtistId() {
		return artistId;
	}

	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}

	public String getArtistName() {
		return artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public String getArtistAreaId() {
		return artistAreaId;
	}

	public void setArtistAreaId(String artistAreaId) {
		this.artistAreaId = artistAreaId;
	}

	public String getArtistAreaName() {
		return artistAreaName;
	}

	public void setArtistAreaName(String artistAreaName) {
		this.artistAreaName = artistAreaName;
	}

	public String getArtistTypeId() {
		return artistTypeId;
	}

	public void setArtistTypeId(String artistTypeId) {
		this.artistTypeId = artistTypeId;
	}

	public String getArtistTypeName() {
		return artistTypeName;
	}

	public void setArtistTypeName(String artistTypeName) {
		this.artistTypeName = artistTypeName;
	}

	public String getArtistImageUrl() {
		return artistImageUrl;
	}

	public void setArtistImageUrl(String artistImageUrl) {
		this.artistImageUrl = artistImageUrl;
	}

	/**
	 * Every parameter is a String, so a swapped argument compiles silently; the order puts each id
	 * before its name, with area first, then type, then the image URL.
	 */
	public MoreStarsInfoBean(String artistId, String artistName,
			String artistAreaId, String artistAreaName, String artistTypeId,
			String artistTypeName, String artistImageUrl) {
		super();
		this.artistId = artistId;
		this.artistName = artistName;
		this.artistAreaId = artistAreaId;
		this.artistAreaName = artistAreaName;
		this.artistTypeId = artistTypeId;
		this.artistTypeName = artistTypeName;
		this.artistImageUrl = artistImageUrl;
	}
	
	

}

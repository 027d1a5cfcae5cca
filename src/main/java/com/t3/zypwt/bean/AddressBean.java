/*
 * Holds one delivery address as strings: province, city, locality and zone ids, the receiver,
 * phone and mobile, postcode, street text and a common flag. Being Serializable, it can be put
 * into an Intent or Bundle as an extra.
 */
package com.t3.zypwt.bean;

import java.io.Serializable;

/**
 * 收货地址 (deliveryWS 的 delivery)
 */
public class AddressBean implements Serializable {
	private String id;
	private String uuid;
	/**
	 * Region ids are strings here, while CursorsBean holds them as Integer, so matching one
	 * against the other takes a conversion.
	 */
	private String province_id;
	private String city_id;
	private String locality_id;
	private String zone_id;
	private String receive_person;
	private String contact_phone;
	private String contact_mobile;
	private String postcode;
	private String address;
	/**
	 * A text flag, not a boolean, so it is compared as a string.
	 */
	private String is_common;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * uuid, zone_id and contact_phone have setters but no getters in this class; as non-transient
	 * fields they are still written out when the bean is serialized.
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getLocality_id() {
		return locality_id;
	}

	public void setLocality_id(String locality_id) {
		this.locality_id = locality_id;
	}

	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}

	public String getReceive_person() {
		return receive_person;
	}

	public void setReceive_person(String receive_person) {
		this.receive_person = receive_person;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	public String getContact_mobile() {
		return contact_mobile;
	}

	public void setContact_mobile(String contact_mobile) {
		this.contact_mobile = contact_mobile;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIs_common() {
		return is_common;
	}

	public void setIs_common(String is_common) {
		this.is_common = is_common;
	}
}

/*
 * Models one cart line for a single item and scene, holding its ticket rows in a set alongside a
 * JSON text copy of them. getProducts loads the set from that JSON only while the set is empty,
 * and getTicketInfoJson serialises the live set rather than the stored text. addCartProductBean
 * merges a row with an equal one by adding the counts, then recomputes the priceValue and
 * ticketNum totals. Equality and hashing read only the stored id field, which getId rebuilds from
 * itemId and sceneid.
 */
package com.t3.zypwt.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.MethodUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CartBean implements Serializable{
	private String sceneid;
	private String id; // 结算id itemid_sceneid
	private String itemId;
	private String venue;// 场地
	private String onlineId;// 场次onlineId
	private String itemName;// 演出名称
	private String showtime;// 演出时间
	private String agencyId;// 票务品牌id
	private String exchangeType;// 兑票方式
	private String itemcityid;// 项目所在城市id
	private String itemcityName;// 项目所在城市名称
	private String showId;// 演出id
	private double priceValue; // 总价格按份计价
	private int ticketNum;// 总票数按份计价的场次下的票总和，也即是下订单的时候的数量
	private String imageUrl;
	//这个字段表示购物车中数据,以json字符串形式储存在这个字段中
	private String ticketInfoJson = "";
	private Set<CartProductBean> products = new HashSet<CartProductBean>();
	public Set<CartProductBean> getProducts() {
		// Lazy load that runs only while the set is empty. If addCartProductBean is called first,
		// the set is no longer empty and the stored JSON is never read. Duplicate rows in the JSON
		// collapse into the first copy, with its count unchanged.
		if (products == null || products.size() <=0){
			Gson gson = new Gson();
			Object obj = gson.fromJson(ticketInfoJson,
					new TypeToken<ArrayList<CartProductBean>>() {
					}.getType());
			// Anything that does not parse to a Collection, such as an empty JSON string, leaves
			// the set as it was.
			if (obj instanceof Collection){
				products.addAll((Collection<? extends CartProductBean>) obj);
			}
		}
		if (products == null){
			products = new HashSet<CartProductBean>();
		}
		return products;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getItemcityName() {
		return itemcityName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setItemcityName(String itemcityName) {
		this.itemcityName = itemcityName;
	}
	public String getSceneid() {
		return sceneid;
	}
	public void setSceneid(String sceneid) {
		this.sceneid = sceneid;
	}
	public String getId() {
		// Rebuilt on every call, so itemId "12" and sceneid "3" give "12_3", and a null part
		// prints as "null". The result is also stored in the field that equals and hashCode read.
		id = new StringBuilder().append(getItemId()).append("_")
				.append(getSceneid()).toString();
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVenue() {
		return venue;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
	public String getOnlineId() {
		return onlineId;
	}
	public void setOnlineId(String onlineId) {
		this.onlineId = onlineId;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getShowtime() {
		return showtime;
	}
	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}
	public String getAgencyId() {
		return agencyId;
	}
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}
	public String getExchangeType() {
		return exchangeType;
	}
	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}
	public String getItemcityid() {
		return itemcityid;
	}
	public void setItemcityid(String itemcityid) {
		this.itemcityid = itemcityid;
	}
	public String getShowId() {
		return showId;
	}
	public void setShowId(String showId) {
		this.showId = showId;
	}
	public double getPriceValue() {
		double value = 0;
		// Walks the field directly rather than getProducts, so rows not yet loaded from JSON count
		// as nothing; for example, 2 × 180 + 1 × 280 gives 640.
		for (CartProductBean row:products){
			value += row.getTicketNum() * row.getTicketPrice();
		}
		setPriceValue(value);
		return priceValue;
	}
	
	public double getMaxPriceValue() {
		double value = 0;
		for (CartProductBean row:products){
			if (row.getTicketPrice() > value)
				value = row.getTicketPrice();
		}
		return value;
	}
	public  <T>T transformNum(String num,T def){
		return MethodUtils.transformNum(num,def);
	}
	//优惠额
	public double getPavorableValue() {
		double value = 0;
		for (CartProductBean row:products){
			// Adds one term per row, not multiplied by the row's ticket count: numInPkg times
			// costPrice minus ticketPrice, with 1 and the row price passed as the defaults. For
			// example, 2 × 100 − 180 gives 20.
			value += transformNum(row.getNumInPkg(),1) * transformNum(row.getCostPrice(),row.getTicketPrice()) - row.getTicketPrice();
		}
		return value;
	}
	public void setPriceValue(double priceValue) {
		this.priceValue = priceValue;
	}
	public int getTicketNum() {
		return ticketNum;
	}
	/**
	 * 显示的门票数(套票的显示为套数*套内票数,而真正ticketNum为套数)
	 */
	public int getShowTicketNum() {
		int value = 0;
		try {
			for (CartProductBean row : getProducts()) {
				// Rows whose istp is "true" count each unit as numInPkg tickets, so 2 packages of
				// 3 plus 1 plain ticket gives 7. A non-numeric numInPkg ends the loop, and the sum
				// reached so far is returned.
				if ("true".equals(row.getIstp())) {
					value += row.getTicketNum()
							* Integer.valueOf(row.getNumInPkg());
				} else {
					value += row.getTicketNum();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	public void setTicketNum(int ticketNum) {
		this.ticketNum = ticketNum;
	}
	public String getTicketInfoJson() {
		String json;
		try{
			Gson gson = new Gson();
			json = gson.toJson(products);
		}catch (Exception e){
			e.printStackTrace();
			json = "";
		}
		return json;
	}
	public void setTicketInfoJson(String ticketInfoJson) {
		this.ticketInfoJson = ticketInfoJson;
	}
	/**
	 * 添加门票信息
	 * @param cpb
	 */
	public void addCartProductBean(CartProductBean cpb){
		if (cpb != null){
			// Equality is by priviceId and ticketName, so add returns false for a row already
			// present, and that row's count is added to the existing entry instead.
			boolean resault = products.add(cpb);
			if (!resault){
				for (CartProductBean bean:products){
					if (cpb.equals(bean)){
						bean.setTicketNum(bean.getTicketNum() + cpb.getTicketNum());
					}
				}
			}
			double value = 0;
			int number = 0;
			for (CartProductBean row:products){
				value += row.getTicketNum() * row.getTicketPrice();
				number += row.getTicketNum();
			}
			setPriceValue(value);
			setTicketNum(number);
		}
	}
	@Override
	public String toString() {
		return "CartBean [sceneid=" + sceneid + ", id=" + id + ", venue="
				+ venue + ", onlineId=" + onlineId + ", itemName=" + itemName
				+ ", showtime=" + showtime + ", agencyId=" + agencyId
				+ ", exchangeType=" + exchangeType + ", itemcityid="
				+ itemcityid + ", showId=" + showId + ", priceValue="
				+ priceValue + ", ticketNum=" + ticketNum + ", ticketInfoJson="
				+ ticketInfoJson + ", products=" + products + "]";
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CartBean other = (CartBean) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}

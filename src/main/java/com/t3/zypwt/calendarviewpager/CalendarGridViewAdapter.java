/*
 * Fills a calendar GridView with 42 consecutive days, six rows of seven, around the month of a
 * given Calendar. The two-argument constructor calls getDates, which moves calStartDate back to
 * the grid's first cell and then steps it forward one day per cell. That constructor also loads
 * the marked yyyyMMdd days from the "calender" shared preferences. getView colors each cell
 * against today, highlights today and shows a dot on marked days.
 */
package com.t3.zypwt.calendarviewpager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.zypwt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class CalendarGridViewAdapter extends BaseAdapter{
	Resources resources;
	private Activity activity;
	private Calendar calStartDate = Calendar.getInstance();
	/**
	 * Captured once when the adapter is built, so the day treated as today does not change while
	 * the adapter lives.
	 */
	private Calendar calToday = Calendar.getInstance();
	private int iMonthViewCurrentMonth = 0;
	ArrayList<Date> titles;
	private Viewhoder viewhoder;
	/**
	 * Day keys in yyyyMMdd form that get the dot; null when nothing is stored under "hasItem", and
	 * never set by the one-argument constructor.
	 */
	private HashSet<String> hasItem;

	public CalendarGridViewAdapter(Activity act) {
		this.activity = act;
		resources = activity.getResources();
	}
	

	public CalendarGridViewAdapter(Activity act, Calendar showDate) {
		// The caller's Calendar object is kept as is and moved by getDates, so afterwards it
		// points 42 days past the grid's first cell.
		this.calStartDate = showDate;
		this.activity = act;
		resources = activity.getResources();
		titles = getDates();
		SharedPreferences sharedPreferences=act.getSharedPreferences("calender", Context.MODE_PRIVATE);
		hasItem = (HashSet<String>)sharedPreferences.getStringSet("hasItem", null);
	}

	/**
	 * 设置显示月第一天开始的时间
	 */
	private void UpdateStartDateForMonth() {
		calStartDate.set(Calendar.DATE, 1);
		iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);// 传值当前日期对应的月份
		int iDay = 0;
		int iFirstDayOfWeek = Calendar.MONDAY;// 设置起始为周一
		int iStartDay = iFirstDayOfWeek;
		if (iStartDay == Calendar.MONDAY) {
			iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;// 首先确定当前月份的第一天是星期几
			if (iDay < 0){
				iDay = 6;// 星期天时 DAY_OF_WEEK=1，差值为-1，应排在一周的最后一位
			}
		}
		if (iStartDay == Calendar.SUNDAY) {
			iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
			if (iDay < 0)
				iDay = 6;
		}
		calStartDate.add(Calendar.DAY_OF_WEEK, -iDay);// 然后再依照判断开始的那一天，将这个月的第一天往前推，推到第一周有空填充的位置（正好是iDay+1天的数量）
		// The extra day back puts the first cell on a Sunday. If the 1st is a Wednesday,
		// DAY_OF_WEEK is 4 and iDay is 2, so the line above reaches Monday and this line reaches
		// Sunday. A month starting on a Sunday gets iDay 6, so its whole first row falls in the
		// previous month.
		calStartDate.add(Calendar.DAY_OF_MONTH, -1);
	}

	/**
	 * 填充GridView所需的日期
	 */
	private ArrayList<Date> getDates() {
		UpdateStartDateForMonth();
		ArrayList<Date> alArrayList = new ArrayList<Date>();
		for (int i = 1; i <= 42; i++) {// 所显示的6个周，6*7=42个日子，从起始日期开始依次放满42天。
			// getTime returns a new Date each time, so earlier cells are not changed as
			// calStartDate moves on.
			alArrayList.add(calStartDate.getTime());
			calStartDate.add(Calendar.DAY_OF_MONTH, 1);
		}
		return alArrayList;
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.calendar_gridview_item, null);
			viewhoder = new Viewhoder();
			viewhoder.day_text = (TextView) convertView.findViewById(R.id.day_text);
			viewhoder.xiaohongdian_calendar=(ImageView) convertView.findViewById(R.id.xiaohongdian_calendar);
			viewhoder.calendar_ll=(LinearLayout) convertView.findViewById(R.id.calendar_ll);
			viewhoder.dayLine =  (LinearLayout) convertView.findViewById(R.id.day_line);
		} else {
			viewhoder = (Viewhoder) convertView.getTag();
		}
		Date myDate = (Date) getItem(position);// 获取当前的日期
		Calendar calCalendar = Calendar.getInstance();
		calCalendar.setTime(myDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	     String calendar_day = dateFormat.format(myDate);	
	     viewhoder.xiaohongdian_calendar.setVisibility(View.INVISIBLE);
		// Days after today get Text, while today and earlier get noMonth.
		if (isLaterDate(myDate, calToday.getTime())) {
			viewhoder.day_text.setTextColor(resources
					.getColor(R.color.Text));
		} else {
			viewhoder.day_text.setTextColor(resources
					.getColor(R.color.noMonth));
		}
	     // Today overrides the color chosen above with white on the rili_bg1 background; earlier
	     // days have their background cleared.
	     if (equalsDate(calToday.getTime(), myDate)) {
			viewhoder.day_text.setTextColor(Color.WHITE);
			viewhoder.dayLine.setBackgroundResource(R.drawable.rili_bg1);
		} else if (isLaterDate(calToday.getTime(), myDate)){
			viewhoder.dayLine.setBackgroundDrawable(null);
		}
	     if(hasItem == null || !hasItem.contains(calendar_day)){
	    	 viewhoder.xiaohongdian_calendar.setVisibility(View.INVISIBLE);
	     }else{
	    	 viewhoder.xiaohongdian_calendar.setVisibility(View.VISIBLE);
	     }

		int day = myDate.getDate();// 显示每一天的号数
		viewhoder.day_text.setText(day + "");
		convertView.setTag(viewhoder);
		return convertView;
	}
	

	/**
	 * Caches a cell's child views; getView stores it as the view's tag so recycled cells skip the
	 * findViewById lookups.
	 */
	public static class Viewhoder {
		TextView day_text;
		ImageView xiaohongdian_calendar;
		LinearLayout calendar_ll;
		LinearLayout dayLine;
	}

	private Boolean equalsDate(Date d1, Date d2) {
		if (d1.getYear() == d2.getYear()) {
			if (d1.getMonth() == d2.getMonth()) {
				if (d1.getDate() == d2.getDate()) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * True only when d1's calendar day is strictly after d2's, ignoring time of day. The same day
	 * gives false, so today first gets the noMonth color before being turned white.
	 */
	private Boolean isLaterDate(Date d1, Date d2) {
		if (d1.getYear() > d2.getYear()) {
			return true;
		} else if (d1.getYear() == d2.getYear()) {
			if (d1.getMonth() > d2.getMonth()) {
				return true;
			} else if (d1.getMonth() == d2.getMonth()) {
				if (d1.getDate() > d2.getDate()) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}

		} else {
			return false;
		}
	}
}

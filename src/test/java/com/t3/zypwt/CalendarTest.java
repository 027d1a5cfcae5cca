/*
 * Robolectric test of the month grid adapter and the calendar pager. A day of the current month is
 * saved into the "calender" preferences before the adapter is built, and each of the 42 cells is
 * then checked for the today marking and for the dot.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.t3.zypwt.calendarviewpager.CalendarGridViewAdapter;
import com.t3.zypwt.calendarviewpager.MyViewpagerCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The month grid: 42 days from the Sunday before the first week, today marked, saved days dotted. */
@RunWith(AppTestRunner.class)
public class CalendarTest {

	@Test
	public void monthGridMarksTodayAndTheSavedDays() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Calendar fifteenth = Calendar.getInstance();
		// The 15th of the current month is the one saved day.
		fifteenth.set(Calendar.DATE, 15);
		HashSet<String> saved = new HashSet<String>();
		// Saved days are stored as yyyyMMdd strings in the "hasItem" set.
		saved.add(new SimpleDateFormat("yyyyMMdd").format(fifteenth.getTime()));
		activity.getSharedPreferences("calender", 0).edit().putStringSet("hasItem", saved).commit();

		CalendarGridViewAdapter adapter = new CalendarGridViewAdapter(activity, Calendar.getInstance());
		// 42 is six weeks of seven days.
		assertEquals(42, adapter.getCount());
		Calendar first = Calendar.getInstance();
		first.setTime((Date) adapter.getItem(0));
		assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));

		int today = Calendar.getInstance().get(Calendar.DATE);
		for (int i = 0; i < 42; i++) {
			Date day = (Date) adapter.getItem(i);
			View cell = adapter.getView(i, null, null);
			TextView text = (TextView) cell.findViewById(R.id.day_text);
			// Cells from the next or previous month are not dotted, even on a 15th.
			boolean thisMonth = day.getMonth() == fifteenth.get(Calendar.MONTH);
			if (thisMonth && day.getDate() == today) {
				// Today's cell has white text and a background on day_line.
				assertEquals(0xffffffff, text.getCurrentTextColor());
				assertTrue(cell.findViewById(R.id.day_line).getBackground() != null);
			}
			boolean dotted = thisMonth && day.getDate() == 15;
			assertEquals(dotted ? View.VISIBLE : View.INVISIBLE,
					cell.findViewById(R.id.xiaohongdian_calendar).getVisibility());
		}
		assertEquals(1, new MyViewpagerCalendar(activity).getChildCount());
	}
}

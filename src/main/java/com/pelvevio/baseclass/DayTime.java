package com.pelvevio.baseclass;

/**
 * A clock time of day, already rounded to the minute, with the hour in 0-23.
 */
public class DayTime {

	private final int hour;
	private final int minute;

	public DayTime(int hour, int minute) {
		this.hour = hour;
		this.minute = minute;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}
}

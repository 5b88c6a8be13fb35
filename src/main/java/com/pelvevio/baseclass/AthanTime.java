/*
 * Holds the fajr, sunrise, dhuhr, sunset and maghrib times of one day as the calculator builds
 * them; the asr and isha times the calculator also computes are not kept here.
 */
package com.pelvevio.baseclass;

/**
 * The prayer and sun times of one day, as produced by {@link AthanTimeCalculator}.
 */
public class AthanTime {

	private final DayTime fajr;
	private final DayTime sunrise;
	private final DayTime dhuhr;
	private final DayTime sunset;
	private final DayTime maghrib;

	/**
	 * Parameters follow the order in which the calculator passes them.
	 */
	public AthanTime(DayTime fajr, DayTime sunrise, DayTime dhuhr, DayTime sunset, DayTime maghrib) {
		this.fajr = fajr;
		this.sunrise = sunrise;
		this.dhuhr = dhuhr;
		this.sunset = sunset;
		this.maghrib = maghrib;
	}

	public DayTime getFajr() {
		return fajr;
	}

	public DayTime getSunrise() {
		return sunrise;
	}

	public DayTime getDhuhr() {
		return dhuhr;
	}

	public DayTime getSunset() {
		return sunset;
	}

	public DayTime getMaghrib() {
		return maghrib;
	}
}

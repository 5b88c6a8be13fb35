package com.pelvevio.baseclass;

import java.util.Calendar;

/**
 * Computes prayer times from the sun's position on a given date. Times are hours of the day in the
 * requested zone; the sun position follows the usual low-precision formulas (good to about a minute).
 */
public class AthanTimeCalculator {

	// Calculation methods; each indexes a row of METHOD_ANGLES.
	public static final int Jafari = 0;
	public static final int Tehran = 1;

	// Asr rule; the value is the shadow factor itself.
	public static final int Shafii = 1;

	// High-latitude rule; 0 (the default) means no adjustment.
	public static final int AngleBased = 1;

	/** Degrees below the horizon for fajr, maghrib and isha, per method. */
	private static final double[][] METHOD_ANGLES = { { 16, 4, 14 }, { 17.7, 4.5, 14 } };

	/** Iran Standard Time, in hours. */
	private static final double BASE_TIME_ZONE = 3.5;

	/** Sun's depression at sunrise and sunset: refraction plus the sun's semi-diameter. */
	private static final double RISE_SET_ANGLE = 0.833;

	// Indexes into the times array, in the same order as the offsets given to tune().
	private static final int FAJR = 0, SUNRISE = 1, DHUHR = 2, ASR = 3, SUNSET = 4, MAGHRIB = 5, ISHA = 6;

	private int calcMethod = Jafari;
	private int asrFactor = Shafii;
	private int adjustHighLats;
	private int[] offsets = new int[7];

	private double lat;
	private double jDate;

	public void setCalcMethod(int method) {
		calcMethod = method;
	}

	public void setAsrJuristic(int juristic) {
		asrFactor = juristic;
	}

	public void setAdjustHighLats(int rule) {
		adjustHighLats = rule;
	}

	/** Minutes added to fajr, sunrise, dhuhr, asr, sunset, maghrib and isha, in that order. */
	public void tune(int[] offsets) {
		this.offsets = offsets.clone();
	}

	public double getBaseTimeZone() {
		return BASE_TIME_ZONE;
	}

	public AthanTime getPrayerTimes(Calendar date, double lat, double lng, double zoneHours) {
		this.lat = lat;
		// Julian day of local midnight at this longitude, so a day fraction maps to local solar time.
		jDate = julianDay(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
				date.get(Calendar.DAY_OF_MONTH)) - lng / (15 * 24);

		// The sun moves during the day, so compute once from rough guesses, then again from those results.
		double[] times = { 5, 6, 12, 13, 18, 18, 18 };
		for (int pass = 0; pass < 2; pass++)
			times = computeTimes(times);

		for (int i = 0; i < times.length; i++)
			times[i] += zoneHours - lng / 15;
		if (adjustHighLats == AngleBased)
			adjustHighLatTimes(times);
		for (int i = 0; i < times.length; i++)
			times[i] += offsets[i] / 60.0;

		return new AthanTime(toDayTime(times[FAJR]), toDayTime(times[SUNRISE]), toDayTime(times[DHUHR]),
				toDayTime(times[SUNSET]), toDayTime(times[MAGHRIB]));
	}

	/** Times in local solar hours, each evaluated at its guess from {@code guess}. */
	private double[] computeTimes(double[] guess) {
		double[] angles = METHOD_ANGLES[calcMethod];
		double[] t = new double[7];
		t[FAJR] = sunAngleTime(angles[0], guess[FAJR] / 24, true);
		t[SUNRISE] = sunAngleTime(RISE_SET_ANGLE, guess[SUNRISE] / 24, true);
		t[DHUHR] = midDay(guess[DHUHR] / 24);
		t[ASR] = asrTime(guess[ASR] / 24);
		t[SUNSET] = sunAngleTime(RISE_SET_ANGLE, guess[SUNSET] / 24, false);
		t[MAGHRIB] = sunAngleTime(angles[1], guess[MAGHRIB] / 24, false);
		t[ISHA] = sunAngleTime(angles[2], guess[ISHA] / 24, false);
		return t;
	}

	/**
	 * Where the sun never reaches a twilight angle (or reaches it too late), limit how far that time lies
	 * from sunrise or sunset to a share of the night: angle / 60 of it.
	 */
	private void adjustHighLatTimes(double[] times) {
		double[] angles = METHOD_ANGLES[calcMethod];
		double night = fixHour(times[SUNRISE] - times[SUNSET]);

		double fajrSpan = angles[0] / 60 * night;
		if (Double.isNaN(times[FAJR]) || times[SUNRISE] - times[FAJR] > fajrSpan)
			times[FAJR] = times[SUNRISE] - fajrSpan;
		double maghribSpan = angles[1] / 60 * night;
		if (Double.isNaN(times[MAGHRIB]) || times[MAGHRIB] - times[SUNSET] > maghribSpan)
			times[MAGHRIB] = times[SUNSET] + maghribSpan;
		double ishaSpan = angles[2] / 60 * night;
		if (Double.isNaN(times[ISHA]) || times[ISHA] - times[SUNSET] > ishaSpan)
			times[ISHA] = times[SUNSET] + ishaSpan;
	}

	/** Solar noon: 12 corrected by the equation of time. */
	private double midDay(double dayFraction) {
		return fixHour(12 - sunPosition(jDate + dayFraction)[1]);
	}

	/** Time when the sun is {@code angle} degrees below the horizon, before noon if {@code ccw}. */
	private double sunAngleTime(double angle, double dayFraction, boolean ccw) {
		double decl = sunPosition(jDate + dayFraction)[0];
		double noon = midDay(dayFraction);
		double t = Math.toDegrees(Math.acos((-dsin(angle) - dsin(decl) * dsin(lat)) / (dcos(decl) * dcos(lat)))) / 15;
		return noon + (ccw ? -t : t);
	}

	/** Asr: an object's shadow equals its noon shadow plus {@code asrFactor} times its length. */
	private double asrTime(double dayFraction) {
		double decl = sunPosition(jDate + dayFraction)[0];
		double altitude = Math.toDegrees(Math.atan(1 / (asrFactor + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
		return sunAngleTime(-altitude, dayFraction, false);
	}

	/** Declination (degrees) and equation of time (hours) of the sun at a Julian day. */
	private static double[] sunPosition(double jd) {
		double d = jd - 2451545.0;
		double g = fixAngle(357.529 + 0.98560028 * d);
		double q = fixAngle(280.459 + 0.98564736 * d);
		double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
		double e = 23.439 - 0.00000036 * d;

		double ra = fixHour(Math.toDegrees(Math.atan2(dcos(e) * dsin(l), dcos(l))) / 15);
		double decl = Math.toDegrees(Math.asin(dsin(e) * dsin(l)));
		double eqt = q / 15 - ra;
		return new double[] { decl, eqt };
	}

	/** Julian day at 0h UT of a Gregorian date. */
	private static double julianDay(int year, int month, int day) {
		if (month <= 2) {
			year -= 1;
			month += 12;
		}
		int a = year / 100;
		int b = 2 - a + a / 4;
		return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
	}

	/** Rounds to the nearest minute first, so 23:59.7 becomes 00:00 rather than 23:60. */
	private static DayTime toDayTime(double hours) {
		int minutes = (int) (Math.round(hours * 60) % (24 * 60));
		if (minutes < 0)
			minutes += 24 * 60;
		return new DayTime(minutes / 60, minutes % 60);
	}

	private static double dsin(double deg) {
		return Math.sin(Math.toRadians(deg));
	}

	private static double dcos(double deg) {
		return Math.cos(Math.toRadians(deg));
	}

	private static double fixAngle(double a) {
		return a - 360 * Math.floor(a / 360);
	}

	private static double fixHour(double h) {
		return h - 24 * Math.floor(h / 24);
	}
}

/*
 * Checks the calculator's formatted times for Tehran's coordinates on two days against reference
 * strings, with every setting named explicitly.
 */
package com.pelvevio.baseclass;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class AthanTimeCalculatorTest {

    private static String times(int year, int month, int day) {
        AthanTimeCalculator calculator = new AthanTimeCalculator();
        calculator.setCalcMethod(AthanTimeCalculator.Jafari);
        calculator.setAsrJuristic(AthanTimeCalculator.Shafii);
        calculator.setAdjustHighLats(AthanTimeCalculator.AngleBased);
        // Calendar months count from zero, so the one-based month is shifted down by one.
        Calendar date = new GregorianCalendar(year, month - 1, day);
        // The fixed 3.5-hour base zone is used for both days, so no daylight saving enters the
        // expected times.
        AthanTime t = calculator.getPrayerTimes(date, 35.696111, 51.423056, calculator.getBaseTimeZone());
        StringBuilder shown = new StringBuilder();
        // Asr is not in AthanTime, so only these five times, in this order, make up the compared
        // string.
        for (DayTime time : new DayTime[] { t.getFajr(), t.getSunrise(), t.getDhuhr(), t.getSunset(), t.getMaghrib() }) {
            shown.append(String.format(" %02d:%02d", time.getHour(), time.getMinute()));
        }
        return shown.toString().trim();
    }

    @Test
    public void tehranTimesMatchTheReferences() {
        assertEquals("05:46 07:07 12:00 16:52 17:10", times(2026, 12, 16));
        assertEquals("03:14 04:49 12:06 19:23 19:42", times(2026, 6, 21));
    }
}

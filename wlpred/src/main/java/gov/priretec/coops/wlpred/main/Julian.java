package gov.priretec.coops.wlpred.main;

import gov.priretec.coops.wlpred.beans.CustomDateBean;

/**
 * Class Name: Julian
 */
public final class Julian{
/*-
	Contains time conversion routines suitable for tide prediction programs.

		ConvertDateJulianToGregorian - Converts a Julian date to a regular date.
		ConvertDateGregorianToJulian - Converts regular date to a Julian date.
		ConvertDateGregorianToSeconds - Converts regular date to seconds since 1970.
		ConvertDateSecondsToGregorian - Converts seconds since 1970 to a regular date.
		ConvertDateJulianToJulianDaysAfterStartOfYear - Converts a Julian day to "ndays" after start of year.
		ConvertDateJulianToNearestEvenInterval - Find the nearest interval of n hours before or after a date.
		computeJulianCenturiesFromJ2000 - compute centuries from 1/1/2000.
		GetDayOfTheWeek - Computes the day of the week given a regular date.
 */


    // Convert a julian date to a gregorian date.

    public static CustomDateBean ConvertDateJulianToGregorian(double julianDate) {

        // Add half a second so truncation rounds to the nearest second.
        double xones = (1.0 / 86400.0) / 2.0;
        julianDate += xones;

        int julianDateAsInt = (int) julianDate;
        double rem = julianDate - julianDateAsInt;
        // A Julian day starts at noon, so a fraction of 0.5 or more falls on the next civil day;
        // rem is moved to count from midnight.
        if (rem >= 0.5) {
            julianDateAsInt++;
            rem -= 0.5;
        } else {
            rem += 0.5;
        }

        // Integer date arithmetic depends on Java's truncating division and holds for positive day
        // numbers only.
        int l = julianDateAsInt + 68569;
        int n = 4 * l / 146097;
        l -= (146097 * n + 3) / 4;
        int i = 4000 * (l + 1) / 1461001;
        l = l - 1461 * i / 4 + 31;
        int j = 80 * l / 2447;

        CustomDateBean calendar = new CustomDateBean();
        calendar.setDay(l - 2447 * j / 80);
        l = j / 11;
        calendar.setMonth(j + 2 - 12 * l);
        calendar.setYear(100 * (n - 49) + i + l);

        calendar.setHour((int) (rem * 24.0));
        rem -= calendar.getHour() / 24.0;
        calendar.setMinute((int) (rem * 24.0 * 60.0));
        rem -= calendar.getMinute() / (24.0 * 60.0);
        calendar.setSecond((int) (rem * 24.0 * 3600.0));
        return(calendar);
    }






    // Convert a regular (gregorian) date to julian.


    public static double ConvertDateGregorianToJulian(int iy , int im, int id, int ih, int imi, int is) {
        // Only one year of overflow is folded: month 13 becomes January of the next year, but
        // month 25 is not handled.
        if (im > 12) {
            iy++;
            im -= 12;
        } else if (im < 1) {
            iy--;
            im += 12;
        }

        int jd = (
				(1461 * (iy + 4800 + ((im - 14) / 12))) / 4) +
					((367 * ((im - 2) - 12 * ((im - 14) / 12))) / 12) -
					((3* ((iy + 4900 + ((im - 14) / 12)) / 100)) / 4) +
					id - 32075;

        double rem;
        // The day number runs from noon, so hours before 12 belong to the previous Julian day. For
        // example, 00:00 gives jd - 1 plus 12/24, a .5 fraction.
        if (ih < 12) {
            jd -= 1;
            rem = 12.0 + ih;
        } else {
            rem = ih - 12.0;
        }
        rem += (imi / 60.0) + (is / 3600.0);
        rem /= 24.0;

        double jDate = jd + rem;

        return(jDate);
    }




    // Convert the start of a year (January 1, 00:00) to a julian date.


    public static double ConvertDateGregorianToJulian(int iy) {
        // This is the general formula with im = 1 and id = 1; (367 * 11) / 12 is 336.
        int jd = (
				(1461 * (iy + 4800 - 1)) / 4) +
					((367 * (11)) / 12) - ((3* ((iy + 4900 - 1) / 100)) / 4) +
					1 - 32075;

        double rem;
        jd -= 1;
        rem = 12;
        rem /= 24.0;

        double jDate = jd + rem;

        return(jDate);
    }


    // Get day of week.

    public static int GetDayOfTheWeek(int iy , int im, int id) {
        // Noon is used so the day number is a whole day, clear of the half-day boundary.
        double julianDate = ConvertDateGregorianToJulian(iy, im, id, 12, 0, 0);
        int iday = (int) julianDate;
        // The result is 0 to 6 with Sunday as 0. For example, JD 2451545, Saturday 1 January 2000,
        // gives 6.
        iday = iday - 7 * ((iday + 1) / 7) + 1;
        return iday;
    }


   // Convert date to seconds from 1/1/1970.


    public static int ConvertDateGregorianToSeconds(int iy, int im, int id, int ih, int imi, int is) {
        double julianDate1970 = 2440587.5;
        double jDate = ConvertDateGregorianToJulian(iy, im, id, ih, imi, is);
        jDate = jDate - julianDate1970;
        // The cast clamps to the int range, which limits results to roughly 1901 to 2038.
        return (int)Math.rint(jDate*86400.0);
    }

	// Convert seconds since 1/1/1970 to a gregorian date.

    public static CustomDateBean ConvertDateSecondsToGregorian(int iis) {
        double julianDate1970 = 2440587.5;
        double jDate = (iis / 86400.0) + julianDate1970;
        CustomDateBean cdTime = ConvertDateJulianToGregorian(jDate);
        return cdTime;
    }


   // Convert a julian date to julian days after start of year.

    public static double ConvertDateJulianToJulianDaysAfterStartOfYear(double julianDate) {

        CustomDateBean calendar = ConvertDateJulianToGregorian(julianDate);
        double jDate = ConvertDateGregorianToJulian (calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getHour(), calendar.getMinute(), calendar.getSecond());
        double startJulianDate = ConvertDateGregorianToJulian(calendar.getYear());
        // Adding 1 makes January 1 at 00:00 give 1.0.
        return (jDate - startJulianDate + 1.0);
    }


  // Converts a julian date to the nearest whole number date of the time interval.

    public static double ConvertDateJulianToNearestEvenInterval(double julianDate, double xtensm) {
        int ndays = (int) julianDate;
        double  xfd = julianDate - ndays;
        // xtensm is a fraction of a day. Ties round to even, and the result can reach the next
        // day.
        int i = (int)Math.rint(xfd / (xtensm));
        julianDate = ndays + (i * xtensm);
        return julianDate;
    }


    // Compute Julian centuries from start of year 2000.


    public static double computeJulianCenturiesFromJ2000(double julianDate) {
        // 2451545.0 is 1 January 2000 at 12:00, so zero falls at noon.
        double julianDateJ2000 = 2451545.0;
        double daysPerCentury = 36525.0;

        // Get days from start of year 2000.
        julianDate = (julianDate - julianDateJ2000) ;

        // Get centuries from start of 2000.
        return (julianDate / daysPerCentury);
    }
}

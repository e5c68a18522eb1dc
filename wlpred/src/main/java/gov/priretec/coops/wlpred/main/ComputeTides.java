package gov.priretec.coops.wlpred.main;

import gov.priretec.coops.wlpred.beans.CustomDateBean;
import gov.priretec.coops.wlpred.beans.EandFBean;
import gov.priretec.coops.wlpred.beans.OutputBean;
import gov.priretec.coops.wlpred.beans.PredictionInfoBean;
import gov.priretec.coops.wlpred.beans.StationBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Instances keep the original constants, the compacted speeds, the cached year and the constituent
 * count between calls. One instance therefore serves one station's prediction at a time, and
 * predictInit must run before any prediction.
 */
public final class ComputeTides {
    private int predict_year = 0;
    /**
     * Starts at 175 so that predictTide does not take the datum-only shortcut before the first
     * computeAmpAndPhase. That call then sets it to the count of constituents with positive
     * amplitude.
     */
    private int num_constants = 175;
    /**
     * Holds Constants.SPD values in compacted order, so speed[i] lines up with xamplitude[i] and
     * xphase[i] after computeAmpAndPhase. Entries past num_constants are left as they were and are
     * never read.
     */
    private double[] speed = new double[175]; // Speeds, in degrees per hour
    private double[] originalAmplitude = new double[175];
    private double[] originalPhase = new double[175];

    public ComputeTides() {
        super();
    } // end of ComputeTides()

    /**
     * Keeps copies of the raw constants, because computeAmpAndPhase overwrites the caller's arrays
     * in place each year. xamplitude may hold at most 175 values, and xphase must hold at least
     * 175.
     */
    public void predictInit(double[] xamplitude, double[] xphase) {
        for (int i = 0; i < xamplitude.length; i++) {
            originalAmplitude[i] = xamplitude[i];
        }

        for (int i = 0; i < originalPhase.length; i++) {
            originalPhase[i] = xphase[i];
        }
    }

    public OutputBean[] predictWLSeries(PredictionInfoBean predictionInfo, StationBean station) {
        // The increment is in minutes and a Julian day is 1440 minutes, so a 6-minute increment is
        // 6 / 1440 = 0.0041667 days.
        double julianIncrements = predictionInfo.getIncrement() / 1440.0;
        // Rounded to absorb floating error in the span. For one day at 6 minutes this gives 1 /
        // 0.0041667 = 240.
        int numberOfDataPoints = (int) Math.rint((predictionInfo.getJulianDateEnd() - predictionInfo.getJulianDateStart()) / (predictionInfo.getIncrement() / 1440.0));
        int i = 0;
        // Resetting the cached year makes the first predictTide call recompute the year's speeds,
        // node factors and phases.
        predict_year = 0;
        // Both endpoints are included, so a 240-step span yields 241 points.
        OutputBean[] outputArray = new OutputBean[numberOfDataPoints + 1];

        /* Process intermediate values */
        for (int itime = 0; itime <= numberOfDataPoints; itime++) {
            // compute Julian-date/time for this data point
            double julianDatePredict = predictionInfo.getJulianDateStart() + (itime * julianIncrements);
            // predict water level from legacy harmonic constituents
            double predictedTide = predictTide(julianDatePredict, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());

            OutputBean wlSeriesOutput = new OutputBean();
            CustomDateBean gregorianDate = Julian.ConvertDateJulianToGregorian(julianDatePredict);
            wlSeriesOutput.setDateTime(String.format("%02d", gregorianDate.getMonth()) + "/" + String.format("%02d", gregorianDate.getDay()) + "/" + gregorianDate.getYear() + " " + String.format("%02d", gregorianDate.getHour()) + ":"
                    + String.format("%02d", gregorianDate.getMinute()));

            // Locale.ROOT writes '.' as the decimal separator, which parseDouble reads. Dividing by
            // getFeet() sets the output unit, then the value is rounded to 3 decimals.
            double reducedWLSeriesTide = Double.parseDouble(String.format(Locale.ROOT, "%.3f", predictedTide / predictionInfo.getFeet()));

            wlSeriesOutput.setWaterLevel(reducedWLSeriesTide);
            outputArray[i] = wlSeriesOutput;

            // In Java -0.0 == 0.0 is true, so this matches both zeros. Storing 0.0 keeps a rounded
            // tiny negative from printing as "-0.0".
            if (outputArray[i].getWaterLevel() == -0.0) {
                outputArray[i].setWaterLevel(0.0);
            }
            i++;
        }
        return outputArray;
    }

    public OutputBean[] predictHilo(PredictionInfoBean predictionInfo, StationBean station, String verboseMode) throws Exception {
        predict_year = 0;
        double julianMinute = (1.0 / (24.0 * 60.0));
        double julianHour = (1.0 / 24.0);

        // For sub stations ('S'), shift the search window's start back by the largest of the
        // high and low tide time offsets (in minutes), and its end by the smallest.
        if (station.getStationType() != null) {
            if (station.getStationType().equals("S")) {
                // pick the larger of the two offsets and subtract it off in minutes
                int largestTimeOffset;
                if (station.getTimeOffsetHighTide() > station.getTimeOffsetLowTide()) {
                    largestTimeOffset = station.getTimeOffsetHighTide();
                }
                else {
                    largestTimeOffset = station.getTimeOffsetLowTide();
                }

                // The caller's PredictionInfoBean is changed here. Starting the window earlier by
                // the larger offset and ending it earlier by the smaller lets the extremes of both
                // kinds still cover the requested range once applyTidePredictionOffsets adds each
                // offset back. With a high offset of 30 and a low offset of -15, the window starts
                // 30 minutes earlier and ends 15 minutes later.
                predictionInfo.setJulianDateStart(predictionInfo.getJulianDateStart() - (largestTimeOffset * julianMinute));
                predictionInfo.setJulianDateEnd(predictionInfo.getJulianDateEnd() - (Math.min(station.getTimeOffsetHighTide(), station.getTimeOffsetLowTide()) * julianMinute));
            }
        }

        double startTime = predictionInfo.getJulianDateStart();
        double startPrediction = predictTide(startTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
        // Seeds the three-sample comparison (previous, start, current) one hour before the window,
        // so an extreme right at the start can be detected.
        double minusOneHourTime = predictionInfo.getJulianDateStart() - julianHour;
        double minusOneHourPrediction = predictTide(minusOneHourTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());

        // The day span is rounded up to whole days before converting to minutes, and 60 is added
        // for one extra hourly step. A span of 2.4 days gives 3 * 1440 + 60 = 4380 minutes, and
        // 4380 / 1440 + 1 = 4 days.
        int numberOfDaysInMinutes = (int) Math.ceil(predictionInfo.getJulianDateEnd() - predictionInfo.getJulianDateStart()) * 1440 + 60;
        int numberOfDays = (numberOfDaysInMinutes / 1440) + 1;
        // Room for up to 10 high/low tides per day.
        OutputBean[] outputArray = new OutputBean[numberOfDays * 10];

        int arrayIndex = 0;

        // Hourly coarse scan. An extreme found at step i sits near i - 60, so the true turning
        // point lies between i - 120 and i.
        for (int i = 60; i <= numberOfDaysInMinutes; i = i + 60) {
            boolean done = false;

            double currentTime = predictionInfo.getJulianDateStart() + (julianMinute * i);
            double currentPrediction = predictTide(currentTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());

            /* Low tide check */
            if (minusOneHourPrediction >= startPrediction && startPrediction < currentPrediction) {
                // A minimum was bracketed, so the search restarts at i - 114 and steps 6 minutes
                // from i - 108 to i. minusOneHourPrediction still holds the coarse sample here.
                startTime = predictionInfo.getJulianDateStart() + (julianMinute * (i - 114));
                startPrediction = predictTide(startTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                for (int k = i - 108; k <= i; k = k + 6) {
                    if (done == false) {
                        currentTime = predictionInfo.getJulianDateStart() + (julianMinute * k);
                        currentPrediction = predictTide(currentTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                        /* Low tide check */
                        if (minusOneHourPrediction >= startPrediction && startPrediction < currentPrediction) {
                            // Second refinement, one minute at a time from k - 10 to k, again
                            // bracketed around the 6-minute hit.
                            startTime = predictionInfo.getJulianDateStart() + (julianMinute * (k - 11));
                            startPrediction = predictTide(startTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                            for (int j = k - 10; j <= k; j++) {
                                currentTime = predictionInfo.getJulianDateStart() + (julianMinute * j);
                                currentPrediction = predictTide(currentTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                                /*
                                 * Low tide check
                                 */
                                if (minusOneHourPrediction >= startPrediction && startPrediction < currentPrediction) {
                                    // Only extremes in the half-open window [start, end) are kept.
                                    // An extreme found during the one-hour lead-in or past the end
                                    // is dropped but still ends the search.
                                    if ((predictionInfo.getJulianDateStart() <= startTime) && (startTime < predictionInfo.getJulianDateEnd())) {
                                        predictionInfo.setNumberOfHiLoTidesPredicted(predictionInfo.getNumberOfHiLoTidesPredicted() + 1);
                                        OutputBean hiLoOutput = new OutputBean();
                                        CustomDateBean gregorianDate = Julian.ConvertDateJulianToGregorian(startTime);
                                        hiLoOutput.setDateTime(String.format("%02d", gregorianDate.getMonth()) + "/" + String.format("%02d", gregorianDate.getDay()) + "/" + gregorianDate.getYear() + " "
                                                + String.format("%02d", gregorianDate.getHour()) + ":" + String.format("%02d", gregorianDate.getMinute()));
                                        double reducedHiLoTide = Double.parseDouble(String.format(Locale.ROOT, "%.3f", startPrediction / predictionInfo.getFeet()));
                                        hiLoOutput.setWaterLevel(reducedHiLoTide);
                                        hiLoOutput.setHighOrLow("L");
                                        outputArray[arrayIndex] = hiLoOutput;
                                        arrayIndex++;
                                    }
                                    /* Exit all loops */
                                    done = true;
                                    break;
                                }
                                else {
                                    /* Slide forward one minute and continue */
                                    minusOneHourPrediction = startPrediction;
                                    startPrediction = currentPrediction;
                                    startTime = currentTime;
                                }
                            }
                        }
                        if (done == false) {
                            /* Slide forward six minutes and continue */
                            minusOneHourPrediction = startPrediction;
                            startPrediction = currentPrediction;
                        }
                    }
                }
            }

            /* High tide check */
            else if (minusOneHourPrediction <= startPrediction && startPrediction > currentPrediction) {
                // Same two-stage refinement as the low-tide branch, with the comparisons reversed.
                startPrediction = predictTide(predictionInfo.getJulianDateStart() + (julianMinute * (i - 114)), station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                for (int k = i - 108; k <= i; k = k + 6) {
                    if (done == false) {
                        currentTime = predictionInfo.getJulianDateStart() + (julianMinute * k);
                        currentPrediction = predictTide(currentTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                        /* High tide check */
                        if (minusOneHourPrediction <= startPrediction && startPrediction > currentPrediction) {
                            startTime = predictionInfo.getJulianDateStart() + (julianMinute * (k - 11));
                            startPrediction = predictTide(startTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                            for (int j = k - 10; j <= k; j++) {
                                currentTime = predictionInfo.getJulianDateStart() + (julianMinute * j);
                                currentPrediction = predictTide(currentTime, station.getAmplitudeArray(), station.getPhaseArray(), predictionInfo.getDatum(), predictionInfo.getTimeZoneCorrection());
                                /*
                                 * High tide check
                                 */
                                if (minusOneHourPrediction <= startPrediction && startPrediction > currentPrediction) {
                                    if ((predictionInfo.getJulianDateStart() <= startTime) && (startTime < predictionInfo.getJulianDateEnd())) {
                                        predictionInfo.setNumberOfHiLoTidesPredicted(predictionInfo.getNumberOfHiLoTidesPredicted() + 1);
                                        OutputBean hiLoOutput = new OutputBean();
                                        CustomDateBean gregorianDate = Julian.ConvertDateJulianToGregorian(startTime);
                                        hiLoOutput.setDateTime(String.format("%02d", gregorianDate.getMonth()) + "/" + String.format("%02d", gregorianDate.getDay()) + "/" + gregorianDate.getYear() + " "
                                                + String.format("%02d", gregorianDate.getHour()) + ":" + String.format("%02d", gregorianDate.getMinute()));
                                        double reducedHiLoTide = Double.parseDouble(String.format(Locale.ROOT, "%.3f", startPrediction / predictionInfo.getFeet()));
                                        hiLoOutput.setWaterLevel(reducedHiLoTide);
                                        hiLoOutput.setHighOrLow("H");
                                        outputArray[arrayIndex] = hiLoOutput;
                                        arrayIndex++;
                                    }
                                    /* Exit all loops */
                                    done = true;
                                    break;
                                }
                                else {
                                    /* Slide forward one minute and continue */
                                    minusOneHourPrediction = startPrediction;
                                    startPrediction = currentPrediction;
                                    startTime = currentTime;
                                }
                            }
                        }
                        if (done == false) {
                            /* Slide forward six minutes and continue */
                            minusOneHourPrediction = startPrediction;
                            startPrediction = currentPrediction;
                        }
                    }
                }
            }
            // Slides the three-sample window forward one hour for the next coarse step.
            minusOneHourPrediction = startPrediction;
            startPrediction = currentPrediction;
        }

        // Now apply the tide time and height offsets for each sub station
        if (station.getStationType() != null) {
            if (station.getStationType().equals("S")) {
                // after the offsets are applied some hi/low tides may fall outside the original request,
                // so compare each against the original start and end dates and set those out of bounds to null.
                outputArray = applyTidePredictionOffsets(outputArray, station);

                // The pattern must match the "MM/dd/yyyy HH:mm" strings built above, and the start
                // and end strings in predictionInfo.
                SimpleDateFormat myDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
                Calendar outputArrayCalendar = new GregorianCalendar();
                Date originalStartDate = null;
                Date originalEndDate = null;
                try {
                    // A malformed start or end string fails the whole call with the station id in
                    // the message.
                    originalStartDate = myDateFormat.parse(predictionInfo.getStartDate());
                    originalEndDate = myDateFormat.parse(predictionInfo.getEndDate());
                }
                catch (ParseException ex) {
                    String exceptionString = "1. Error parsing date at station " + station.getId() + "\n" + ex;
                    throw new Exception(exceptionString);
                }

                Calendar originalStartDateCalendar = new GregorianCalendar();
                Calendar originalEndDateCalendar = new GregorianCalendar();
                originalStartDateCalendar.setTime(originalStartDate);
                originalEndDateCalendar.setTime(originalEndDate);

                for (int i = 0; i < (outputArray.length - 1); i++) {
                    if (outputArray[i] != null) {
                        Date outputArrayDate = null;

                        try {
                            outputArrayDate = myDateFormat.parse(outputArray[i].getDateTime());
                        }
                        catch (ParseException ex) {
                            String exceptionString = "2. Error parsing date at station " + station.getId() + " outputArray[i].getDateTime()=" + outputArray[i].getDateTime() + "\n" + ex;
                            throw new Exception(exceptionString);
                        }

                        outputArrayCalendar.setTime(outputArrayDate);
                        int startDateComparison = outputArrayCalendar.compareTo(originalStartDateCalendar);
                        int endDateComparison = outputArrayCalendar.compareTo(originalEndDateCalendar);
                        // Both bounds are inclusive here, so a tide exactly at the original end
                        // time is kept.
                        if (startDateComparison < 0) {
                            // the date of the hi/low tide is before the start date so drop it
                            outputArray[i] = null;
                        }
                        if (endDateComparison > 0) {
                            // the date of the hi/low tide is after the end date so drop it
                            outputArray[i] = null;
                        }
                    }
                }
            }
        }

        /* Check to see if any tides need to be tossed out */
        for (int i = 0; i < (outputArray.length - 1); i++) {
            // first check to see if an arrayIndex is null since many will be moving forward
            if (outputArray[i] != null) {
                // now compare with the next hi/low
                if (outputArray[i + 1] != null) {
                    // parse both date strings so the two hour rule can be checked
                    int month0 = Integer.parseInt(outputArray[i].getDateTime().substring(0, 2));
                    // The fixed substring positions depend on the zero-padded "MM/dd/yyyy HH:mm"
                    // layout with a four-digit year.
                    int day0 = Integer.parseInt(outputArray[i].getDateTime().substring(3, 5));
                    int year0 = Integer.parseInt(outputArray[i].getDateTime().substring(6, 10));
                    int hour0 = Integer.parseInt(outputArray[i].getDateTime().substring(11, 13));
                    int minute0 = Integer.parseInt(outputArray[i].getDateTime().substring(14, 16));

                    int month1 = Integer.parseInt(outputArray[i + 1].getDateTime().substring(0, 2));
                    int day1 = Integer.parseInt(outputArray[i + 1].getDateTime().substring(3, 5));
                    int year1 = Integer.parseInt(outputArray[i + 1].getDateTime().substring(6, 10));
                    int hour1 = Integer.parseInt(outputArray[i + 1].getDateTime().substring(11, 13));
                    int minute1 = Integer.parseInt(outputArray[i + 1].getDateTime().substring(14, 16));

                    double time0 = Julian.ConvertDateGregorianToJulian(year0, month0, day0, hour0, minute0, 0);
                    double time1 = Julian.ConvertDateGregorianToJulian(year1, month1, day1, hour1, minute1, 0);

                    // The height threshold is scaled by the same getFeet() divisor as the water
                    // levels. With getFeet() = 1 the threshold is 0.03048, and with 0.3048 it is
                    // 0.1. Only adjacent non-null pairs are compared, so a null between two tides
                    // keeps them from being compared.
                    if ((Math.abs(outputArray[i].getWaterLevel() - outputArray[i + 1].getWaterLevel()) < (0.03048 / predictionInfo.getFeet())) && (Math.abs(time0 - time1) < (2.0 * julianHour))) {
                        // the two tides are nearly the same height and less than two hours apart, so both are dropped
                        outputArray[i] = null;
                        outputArray[i + 1] = null;
                    }
                }
            }
        }

        // now populate a new outputArray with the final values
        ArrayList<OutputBean> hiLoPredictionsList = new ArrayList<>();
        // Scans the whole array, unlike the two loops above. Those stop one short because they
        // read i + 1.
        for (int i = 0; i < outputArray.length; i++) {
            if (outputArray[i] != null) {
                hiLoPredictionsList.add(outputArray[i]);

                if (outputArray[i].getWaterLevel() == -0.0) {
                    outputArray[i].setWaterLevel(0.0);
                }
            }
        }
        // The result holds only the kept tides and may be empty.
        outputArray = hiLoPredictionsList.toArray(new OutputBean[hiLoPredictionsList.size()]);

        // verboseMode must be non-null.
        if (verboseMode.equals("all")) {
            Logger.getLogger("WLPRED").info("Number of tides predicted: " + predictionInfo.getNumberOfHiLoTidesPredicted());
            System.out.println("Number of tides predicted: " + predictionInfo.getNumberOfHiLoTidesPredicted());
            System.out.println();
        }
        return outputArray;
    }

    public double predictTide(double julianDate, double[] xamplitude, double[] xphase, double xdatum, double tz) {
        // num_constants is set in computeAmpAndPhase to the number of
        // constituents with a positive amplitude

        if (num_constants == 0) {
            // With no positive-amplitude constituent the prediction is just the datum.
            return (xdatum);
        }

        int julianYear = Julian.ConvertDateJulianToGregorian(julianDate).getYear();

        // Recompute the speeds and constant phases if the year has
        // changed since the last we used this routine
        if (julianYear != predict_year) {
            predict_year = julianYear;
            computeAmpAndPhase(julianDate, xamplitude, xphase, tz);
        }

        // hours since the start of the year
        double julianDateDay = Julian.ConvertDateJulianToJulianDaysAfterStartOfYear(julianDate);
        // Converts the day-of-year count to hours since the start of the year. A value of 1.5
        // becomes 12 hours.
        julianDateDay = (julianDateDay - 1.0) * 24.0;

        double tidePrediction = xdatum;
        for (int i = 0; i < num_constants; i++) {
            // Both the phase and speed times hours are divided by DEGREES_PER_RADIAN, consistent
            // with the scaling in computeAmpAndPhase.
            tidePrediction += xamplitude[i] * Math.cos(xphase[i] + (speed[i] / Constants.DEGREES_PER_RADIAN) * julianDateDay);
        }

        // Now the sum is returned as the prediction
        return (tidePrediction);
    }

    /**
     * Rebuilds the caller's amplitude and phase arrays from the originals for the year of
     * julianDate. Constituents with zero or negative amplitude are dropped, and the rest are
     * packed to the front in their original order.
     */
    public void computeAmpAndPhase(double julianDate, double[] xamplitude, double[] xphase, double tz) {
        // set amplitude and phase arrays equal to the original values
        for (int i = 0; i < xamplitude.length; i++) {
            xamplitude[i] = originalAmplitude[i];
        }

        for (int i = 0; i < originalPhase.length; i++) {
            xphase[i] = originalPhase[i];
        }

        boolean[] isConstituentGreaterThanZero = new boolean[175];

        for (int i = 0; i < xamplitude.length; i++) {
            isConstituentGreaterThanZero[i] = xamplitude[i] > 0.0;
        }

        num_constants = 0;

        for (int i = 0; i < isConstituentGreaterThanZero.length; i++) {
            if (isConstituentGreaterThanZero[i]) {
                num_constants++;
            }
        }

        int count = 0;
        int i = 0;

        // The write index i advances even on the last pass that finds nothing, but only the first
        // num_constants slots are ever read.
        while ((count < 175)) {
            // this should take us to either the first greater than zero value,
            // or the end
            while ((count < 175) && (isConstituentGreaterThanZero[count] != true)) {
                count++;
            }

            // now check to see if this is not the end of the array
            if (count < 175) {
                // if we get here this is a greater than zero value
                speed[i] = Constants.SPD[count];

                count++;
            }

            i++;
        }

        count = 0;
        int ampIndex = 0;

        while ((count < 175)) {
            // this should take us to either the first greater than zero value,
            // or the end
            while ((count < 175) && (isConstituentGreaterThanZero[count] != true)) {
                count++;
            }

            // now check to see if this is not the end of the array
            if (count < 175) {
                // if we get here this is a greater than zero value
                xamplitude[ampIndex] = xamplitude[count];

                count++;
            }

            ampIndex++;
        }

        count = 0;
        int phaseIndex = 0;

        while ((count < 175)) {
            // this should take us to either the first greater than zero value,
            // or the end
            while ((count < 175) && (isConstituentGreaterThanZero[count] != true)) {
                count++;
            }

            // now check to see if this is not the end of the array
            if (count < 175) {
                // if we get here this is a greater than zero value
                xphase[phaseIndex] = (xphase[count] / Constants.DEGREES_PER_RADIAN) + (speed[phaseIndex] / Constants.DEGREES_PER_RADIAN) * tz;

                count++;
            }

            phaseIndex++;
        }

        ComputeEandF computeEandF = new ComputeEandF();
        // computePredictionConstants must run before computeEandF, which is called once per kept
        // speed.
        computeEandF.computePredictionConstants(julianDate);

        double[] xnode = new double[175];
        double[] v_and_u = new double[175];

        for (int constantIndex = 0; constantIndex < num_constants; constantIndex++) {
            EandFBean EandF = computeEandF.computeEandF(speed[constantIndex]);
            // getE goes into the combined V + u term and getF into the node factor.
            v_and_u[constantIndex] = EandF.getE();
            xnode[constantIndex] = EandF.getF();
        }

        // Now adjust each amplitude by the corresponding node correction factor

        for (int constantIndex = 0; constantIndex < num_constants; constantIndex++) {
            xamplitude[constantIndex] *= xnode[constantIndex];
        }

        for (int constantIndex = 0; constantIndex < num_constants; constantIndex++) {
            // Runs after the epoch loop, so the final phase is (V + u) scaled minus the
            // tz-adjusted epoch.
            xphase[constantIndex] = ((v_and_u[constantIndex] / Constants.DEGREES_PER_RADIAN) - xphase[constantIndex]);
        }
    } // end COMPUTEAMPANDPHASE

    /**
     * Changes the given entries in place and returns the same array. Each non-null entry needs a
     * non-null high-or-low flag, and the station needs a non-null height adjustment type.
     */
    public OutputBean[] applyTidePredictionOffsets(OutputBean[] outputArray, StationBean station) throws Exception {
        SimpleDateFormat myDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        Calendar myGregorianCalendar = new GregorianCalendar();

        // now iterate through all of the hilo tides in outputArray and apply the necessary offsets
        for (int i = 0; i < outputArray.length; i++) {
            if (outputArray[i] != null) {
                if (outputArray[i].getHighOrLow().equals("H")) {
                    // we are dealing with a high tide so use the high tide values
                    if (station.getHeightAdjustedType().equals("R")) {
                        // the offset is a ratio so multiply the water level by the offset as a ratio.
                        outputArray[i].setWaterLevel(Double.parseDouble(String.format(Locale.ROOT, "%.3f", outputArray[i].getWaterLevel() * station.getHeightOffsetHighTide())));
                    }
                    else if (station.getHeightAdjustedType().equals("F")) {
                        // "R" multiplies by the offset and "F" adds it. Any other type leaves the
                        // height unchanged but still shifts the time.
                        outputArray[i].setWaterLevel(Double.parseDouble(String.format(Locale.ROOT, "%.3f", outputArray[i].getWaterLevel() + station.getHeightOffsetHighTide())));
                    }

                    // now let's change the time
                    Date myOriginalDate = null;

                    try {
                        myOriginalDate = myDateFormat.parse(outputArray[i].getDateTime());
                    }
                    catch (ParseException ex) {
                        // bad news - throw an exception from here
                        String exceptionString = "3. Error parsing date at station " + station.getId() + " outputArray[i].getDateTime()=" + outputArray[i].getDateTime()
                                + "\n" + ex;
                        throw new Exception(exceptionString);
                    }

                    myGregorianCalendar.setTime(myOriginalDate);
                    // Offsets are in minutes and may be negative. Calendar.add carries into the
                    // hour, day, month and year, in the JVM default time zone.
                    myGregorianCalendar.add(Calendar.MINUTE, station.getTimeOffsetHighTide());

                    int month = myGregorianCalendar.get(Calendar.MONTH) + 1;
                    int day = myGregorianCalendar.get(Calendar.DATE);
                    int year = myGregorianCalendar.get(Calendar.YEAR);

                    int hour = myGregorianCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = myGregorianCalendar.get(Calendar.MINUTE);

                    outputArray[i].setDateTime(String.format("%02d", month) + "/" + String.format("%02d", day) + "/" + year + " "
                            + String.format("%02d", hour) + ":" + String.format("%02d", minute));

                }

                else if (outputArray[i].getHighOrLow().equals("L")) {
                    // we are dealing with a low tide so use the low tide values
                    if (station.getHeightAdjustedType().equals("R")) {
                        outputArray[i].setWaterLevel(Double.parseDouble(String.format(Locale.ROOT, "%.3f", outputArray[i].getWaterLevel() * station.getHeightOffsetLowTide())));
                    }
                    else if (station.getHeightAdjustedType().equals("F")) {
                        outputArray[i].setWaterLevel(Double.parseDouble(String.format(Locale.ROOT, "%.3f", outputArray[i].getWaterLevel() + station.getHeightOffsetLowTide())));
                    }

                    // now let's change the time
                    Date myOriginalDate = null;

                    try {
                        myOriginalDate = myDateFormat.parse(outputArray[i].getDateTime());
                    }
                    catch (ParseException ex) {
                        // bad news - throw an exception from here
                        String exceptionString = "4. Error parsing date at station " + station.getId() + " outputArray[i].getDateTime()=" + outputArray[i].getDateTime()
                                + "\n" + ex;
                        throw new Exception(exceptionString);
                    }

                    myGregorianCalendar.setTime(myOriginalDate);
                    myGregorianCalendar.add(Calendar.MINUTE, station.getTimeOffsetLowTide());

                    int month = myGregorianCalendar.get(Calendar.MONTH) + 1;
                    int day = myGregorianCalendar.get(Calendar.DATE);
                    int year = myGregorianCalendar.get(Calendar.YEAR);

                    int hour = myGregorianCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = myGregorianCalendar.get(Calendar.MINUTE);

                    outputArray[i].setDateTime(String.format("%02d", month) + "/" + String.format("%02d", day) + "/" + year + " "
                            + String.format("%02d", hour) + ":" + String.format("%02d", minute));
                }
            }
        }

        return (outputArray);
    }
}

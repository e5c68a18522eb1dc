/*
 * Produces tide and water-level predictions for one or more stations from a set of option strings.
 * getWaterLevelPredictions validates the strings, turns them into instance flags with
 * setOptionFlags, and then, for each whitespace-separated station ID, loads station data, builds a
 * PredictionInfoBean and runs ComputeTides for either high/low or fixed-interval output. The flags
 * are the state shared between methods: setOptionFlags must run before setStationData and
 * setPredictionInfoVariables, because those methods read use_DAT_files, isHiLo, verboseMode and
 * the datum, unit and time-zone flags. Results from all stations are joined into one array, tagged
 * with their station ID, and optionally rewritten to 12-hour times.
 */
package gov.priretec.coops.wlpred.main;

import gov.priretec.coops.wlpred.beans.OutputBean;
import gov.priretec.coops.wlpred.beans.PredictionInfoBean;
import gov.priretec.coops.wlpred.beans.StationBean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * The fields below hold the options of the most recent call on this instance, so each call
 * overwrites what the previous one left behind.
 */
public final class WLPredLibClass {
	
	/**
	 * True when the increment is "HiLo". It selects predictHilo over predictWLSeries and skips
	 * parsing the increment as a number.
	 */
	private boolean isHiLo = false;
	
	/**
	 * Leads setPredictionInfoVariables to pass a factor of 0.3048 to setFeet.
	 */
	private boolean predict_in_feet = false;
	/**
	 * After setOptionFlags, at most one of these datum flags is true. setPredictionInfoVariables
	 * uses it to pick the datum offset.
	 */
	private boolean use_station_datum = false;
	private boolean use_msl_datum = false;
	private boolean use_mhhw_datum = false;
	private boolean use_mhw_datum = false;
	private boolean use_dtl_datum = false;
	private boolean use_mtl_datum = false;
	private boolean use_mlw_datum = false;
	private boolean use_mllw_datum = false;
	private boolean use_navd_datum = false;
	private boolean use_crd_datum = false;
	
	/**
	 * Leads setPredictionInfoVariables to pass a factor of 1.0 to setFeet.
	 */
	private boolean predict_in_meters = false;

	/**
	 * LST takes the station's own time-zone correction, while GMT uses a correction of 0.0.
	 */
	private boolean local_standard_time = false;
	private boolean greenwich_mean_time = false;
	
	/**
	 * Set only by "12hour". It triggers the HH:mm to hh:mm a rewrite at the end of
	 * getWaterLevelPredictions.
	 */
	private boolean AM_PM = false;
	
	/**
	 * Chooses the station's .dat file over the MDAPI as the source of station data.
	 */
	private boolean use_DAT_files = false;
	
	/**
	 * Holds "none", "errors" or "all". It is passed on to GetStationData and predictHilo, and it
	 * gates the info logging.
	 */
	private String verboseMode = "none";
	
	/**
	 * Runs the whole pipeline and returns every station's predictions in input order. Invalid
	 * options always throw. A failing station throws only when a single ID was given; with several
	 * IDs, it is printed to stderr and skipped, and the remaining stations still appear in the
	 * result.
	 */
	public OutputBean[] getWaterLevelPredictions(String stationID, String startDate, String endDate, String increment, String feetOrMeters,
			String refDatum, String timeZone, String hours12or24, String useDATorMDAPI, String verbose) throws Exception {
		
		//Check if verbose logging is turned on
		if(verbose.equalsIgnoreCase("all") || verbose.equalsIgnoreCase("errors")) {
			// Log4j is configured from this fixed path only when logging is requested, so "none"
			// never reads the file.
			String log4jPropertiesFile = "/opt/utilities/bin/conf/WLPRED-log4j.properties";
			PropertyConfigurator.configure(log4jPropertiesFile);
		}
		
		if(verbose.equalsIgnoreCase("all")) {
			Logger.getLogger("WLPRED").info("Running WLPRED");
			Logger.getLogger("WLPRED").info("User Input -->  stationID: " + stationID + " startDate: " + startDate + " endDate: " + endDate + " increment: " + increment + " feetOrMeters: " + feetOrMeters + " refDatum: " + refDatum + " timeZone: " + timeZone + " AMPMor24: " + hours12or24+ " useDATorMDAPI: " + useDATorMDAPI + " verbose: " + verbose);
		}
		
		try {
			// Validation must come first because setOptionFlags assumes valid values. With an
			// unknown datum, for example, every datum flag would stay false and no datum offset
			// would ever be set.
			validateParameters(startDate, endDate, increment, feetOrMeters, refDatum, timeZone, hours12or24, useDATorMDAPI, verbose);
		} catch(Exception ex) {
			if(verbose.equalsIgnoreCase("all") || verbose.equalsIgnoreCase("errors")) {
				StringWriter sw = new StringWriter();
	 			PrintWriter pw = new PrintWriter(sw);
	 			ex.printStackTrace(pw);
	 			Logger.getLogger("WLPRED").error(sw.toString());
	 		} 
			// The wrapped exception's message becomes the cause's toString, so the original
			// exception type stays visible to the caller.
			throw new Exception(ex);
		} 
		
		// This must run before the station loop, because setStationData and
		// setPredictionInfoVariables read the flags it sets.
		setOptionFlags(increment, feetOrMeters, refDatum, timeZone, hours12or24, useDATorMDAPI, verbose);
		

		//The loop below allows multiple stations to be passed to getWaterLevelPredictions separated by white space. (e.g. "1612340 8454000 9414290" ) 
		String[] allTheStationIDs = stationID.split("\\p{Space}+"); //"\\p{Space}+" = one or more white spaces: [ \t\n\x0B\f\r]
		//The above regex statement will work even if multiple spaces are used to separate IDs 
		
		ArrayList<OutputBean> finalPredictionsList = new ArrayList<OutputBean>();
		
		
		for(int i = 0; i < allTheStationIDs.length; i++) {
						
			try {
	
				// Station data is loaded afresh for each ID, from a .dat file or the MDAPI
				// depending on use_DAT_files.
				StationBean station = setStationData(allTheStationIDs[i]);
				
				PredictionInfoBean predictionInfo = setPredictionInfoVariables(station, startDate, endDate, increment);
						
				// A new ComputeTides is made for each station. predictInit has to receive that
				// station's amplitude and phase arrays before either predict method is called.
				ComputeTides computeTides = new ComputeTides();

				computeTides.predictInit(station.getAmplitudeArray(), station.getPhaseArray());
				
				OutputBean[] predictionArrayForStation;
				
				//Compute water levels
				if(isHiLo) {
					predictionArrayForStation = computeTides.predictHilo(predictionInfo, station, verboseMode);
				} else {
					predictionArrayForStation = computeTides.predictWLSeries(predictionInfo, station);
				}
				
				// addAll copies the bean references, so the setStationID calls below still reach
				// the objects held in the list even though they run after this line.
				finalPredictionsList.addAll(Arrays.asList(predictionArrayForStation));
				
				//Add the stationID to each prediction Bean 
				for(int j = 0; j < predictionArrayForStation.length; j++) {
					predictionArrayForStation[j].setStationID(station.getId());
				}
				

			} catch(Exception ex) {
				if(verbose.equalsIgnoreCase("all") || verbose.equalsIgnoreCase("errors")) {
					StringWriter sw = new StringWriter();
		 			PrintWriter pw = new PrintWriter(sw);
					ex.printStackTrace(pw);
		 			Logger.getLogger("WLPRED").error(sw.toString());
		 		} 
				// A single ID (or one split element) rethrows the failure. With several IDs, the
				// loop moves on to the next station.
				if(allTheStationIDs.length <= 1) {
					throw new Exception(ex);
				}else {
					System.err.println(ex);
				}
				
			}
			
		}
		
		// This array's order is station order, with each station's predictions in the order
		// ComputeTides returned them.
		OutputBean[] finalPredictionsArray = finalPredictionsList.toArray(new OutputBean[finalPredictionsList.size()]);
		
		//Convert dateTimes from 24 hour to 12 hour format if AM_PM = true
		if(AM_PM) {
			 
			try {
			//Take the HH:mm part of each dateTime and use SimpleDateFormat to format it as AM/PM
			//Put the AM/PM formatted time back into the dateTime string, keeping the original format around it.
			SimpleDateFormat format24Hour = new SimpleDateFormat("HH:mm");
			SimpleDateFormat formatAMPM = new SimpleDateFormat("hh:mm a");
			for(int i = 0; i < finalPredictionsArray.length; i++) {	
				// Characters 11 to 15 of each dateTime are taken as the HH:mm part. For example,
				// "13:45" is formatted as "01:45 PM", with the AM/PM marker taken from the default
				// locale.
				String timeAMPM = formatAMPM.format(format24Hour.parse(finalPredictionsArray[i].getDateTime().substring(11, 16)));
				String time24Hour = finalPredictionsArray[i].getDateTime().substring(11, 16);
				// replace swaps every occurrence of the HH:mm text in the string for the 12-hour
				// form.
				finalPredictionsArray[i].setDateTime(finalPredictionsArray[i].getDateTime().replace(time24Hour, timeAMPM));
			}
			} catch(ParseException ex) {
				System.err.print("WLPRED cannot parse the time correctly. The output will be in 24 hour format. \n");
				if(verbose.equalsIgnoreCase("all") || verbose.equalsIgnoreCase("errors")) {
					StringWriter sw = new StringWriter();
					PrintWriter pw = new PrintWriter(sw);
					ex.printStackTrace(pw);
					Logger.getLogger("WLPRED").error("WLPRED cannot parse the time correctly. The output will be in 24 hour format. \n" + sw.toString());
				}
				
			}
		}
		
		return finalPredictionsArray;
	}
	
	/**
	 * Sets verbose to "none", so this overload configures no logging and logs nothing.
	 */
	public OutputBean[] getWaterLevelPredictions(String stationID, String startDate, String endDate, String increment, String feetOrMeters,
			String refDatum, String timeZone, String hours12or24, String useDATorMDAPI) throws Exception {
		return (getWaterLevelPredictions(stationID, startDate, endDate, increment, feetOrMeters, refDatum, timeZone, hours12or24, useDATorMDAPI, "none"));
	}

	/**
	 * Each check throws on the first failure, and the checks run in a fixed order: dates, date
	 * order, increment, units, datum, time zone, hour format, data source, verbose, and finally
	 * the DAT and datum combination.
	 */
	public void validateParameters(String startDate, String endDate, String increment, String feetOrMeters,
			String refDatum, String timeZone, String hours12or24, String useDATorMDAPI, String verbose) throws Exception {
		
		//*******Validate user input *********
		try {
			// The fields are read at fixed positions of MM/DD/YYYY HH:MM. For "03/15/2024 06:28"
			// these are "03", "15", "2024", "06" and "28". A string shorter than 16 characters
			// raises StringIndexOutOfBoundsException, which is reported the same way as a
			// non-numeric field.
			Integer.parseInt(startDate.substring(0, 2));
			Integer.parseInt(startDate.substring(3, 5));
			Integer.parseInt(startDate.substring(6, 10));
			Integer.parseInt(startDate.substring(11, 13));
			Integer.parseInt(startDate.substring(14, 16));
			Integer.parseInt(endDate.substring(0, 2));
			Integer.parseInt(endDate.substring(3, 5));
			Integer.parseInt(endDate.substring(6, 10));
			Integer.parseInt(endDate.substring(11, 13));
			Integer.parseInt(endDate.substring(14, 16));
		} catch(StringIndexOutOfBoundsException | NumberFormatException ex) {
			String exceptionString = "Error reading start or stop time parameters \n" +
					"The start and stop time parameters need to be in the format: MM/DD/YYYY HH:MM \n" +  ex;
			throw new Exception(exceptionString);
			
		}
		//Check if the Start Date is after the End Date
		SimpleDateFormat myDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
		Date originalStartDate = null;
	    Date originalEndDate = null;
			try {
		        // SimpleDateFormat parsing then checks the separators that the positional reads
		        // above skipped.
		        originalStartDate = myDateFormat.parse(startDate);
		        originalEndDate = myDateFormat.parse(endDate);
			} catch (ParseException ex) {
				String exceptionString = "Error parsing date \n" + ex;
				throw new Exception(exceptionString);
			}
		
	    Calendar originalStartDateCalendar = new GregorianCalendar();
	    Calendar originalEndDateCalendar = new GregorianCalendar();
	    originalStartDateCalendar.setTime(originalStartDate);
	    originalEndDateCalendar.setTime(originalEndDate);
	    
	    // compareTo returns 0 for equal instants, so a start equal to the end passes and gives a
	    // one-instant range.
	    int comparisonResult = originalStartDateCalendar.compareTo(originalEndDateCalendar);
	    if(comparisonResult > 0) {//If originalStartDateCalendar is after originalEndDateCalendar
	    	throw new IllegalArgumentException("Error: The start date is after the end date");
	    	
	    }
	    
	    //Check the increment is a valid entry
		try {
			// Only 1, 5, 6, 10, 15, 30 and 60 minutes are accepted as numbers. The exception
			// thrown inside this try is an IllegalArgumentException rather than a
			// NumberFormatException, so the catch below does not intercept it.
			int integerIncrement = Integer.parseInt(increment);
			if( (integerIncrement != 1) && (integerIncrement != 5) && (integerIncrement != 6) && 
					(integerIncrement != 10) && (integerIncrement != 15) && (integerIncrement != 30) &&
					(integerIncrement != 60) ) {
				throw new IllegalArgumentException("The increment parameter is invalid in the getWaterLevelPredictions method. Needs to be 'HiLo', '1', '5', '6', '10', '15', '30', or '60'. This parameter needs to be in string format. " +
						"User input is: " + increment + "\n If you are running the command line application your increment is not valid.");
			}
		} catch(NumberFormatException ex) {
			// Non-numeric text reaches this point. Only "HiLo", in any letter case, is accepted.
			if(increment.equalsIgnoreCase("HiLo")) {
				//Do nothing
			}else {
				throw new IllegalArgumentException("The increment parameter is invalid in the getWaterLevelPredictions method. Needs to be 'HiLo' or a number in string format between 1 and 60. " +
						"\n If you are running the command line application your increment is not valid. User input is: " + increment + " " + ex);
			}
		}
		
		// This and the later string checks use equalsIgnoreCase, so "FEET", "Mllw" or "gmt" are
		// all accepted.
		if( (!feetOrMeters.equalsIgnoreCase("feet")) && (!feetOrMeters.equalsIgnoreCase("meters")) ) {
			throw new IllegalArgumentException("The fifth parameter is invalid in the getWaterLevelPredictions method. Needs to be 'feet' or 'meters'. User input is: " + feetOrMeters);
		}
		
		if( (!refDatum.equalsIgnoreCase("stnd")) && (!refDatum.equalsIgnoreCase("mhhw")) && (!refDatum.equalsIgnoreCase("mhw")) && 
				(!refDatum.equalsIgnoreCase("dtl")) && (!refDatum.equalsIgnoreCase("mtl"))
				&& (!refDatum.equalsIgnoreCase("msl")) && (!refDatum.equalsIgnoreCase("mlw")) && 
				(!refDatum.equalsIgnoreCase("mllw")) && (!refDatum.equalsIgnoreCase("navd")) && (!refDatum.equalsIgnoreCase("crd"))  ) {
			throw new IllegalArgumentException("The sixth parameter is invalid in the getWaterLevelPredictions method. Needs to be 'stnd' or 'mhhw' or 'mhw' or 'dtl' or 'mtl' or " +
					"'msl' or 'mlw' or 'mllw' or 'navd' or 'crd'. User input is: " + refDatum);
		}
		
		if( (!timeZone.equalsIgnoreCase("GMT")) && (!timeZone.equalsIgnoreCase("LST")) ) {
			
			throw new IllegalArgumentException("The seventh parameter is invalid in the getWaterLevelPredictions method. Needs to be 'GMT' or 'LST'. User input is: " + timeZone);
		}
		
		if( (!hours12or24.equalsIgnoreCase("12hour")) && (!hours12or24.equalsIgnoreCase("24hour")) ) {
			
			throw new IllegalArgumentException("IllegalArgumentExceptionThe eighth parameter is invalid in the getWaterLevelPredictions method. Needs to be '12hour' or '24hour'. User input is: " + hours12or24);
		}
		
		if( (!useDATorMDAPI.equalsIgnoreCase("MDAPI")) && (!useDATorMDAPI.equalsIgnoreCase("DAT")) ) {
			
			throw new IllegalArgumentException("The useDATorMDAPI parameter is invalid in the getWaterLevelPredictions method. Needs to be 'dat' or 'mdapi'. User input is: " + useDATorMDAPI);
		}
		
		//Check the verbose parameter is valid
		if(verbose.equalsIgnoreCase("none") || verbose.equalsIgnoreCase("errors") || verbose.equalsIgnoreCase("all")) {
			//Do nothing, verbose is valid input
		}else {
			throw new IllegalArgumentException("The verbose parameter is invalid in the getWaterLevelPredictions method. Needs to be 'all' for info and errors, 'errors' for only logging errors, or remove the parameter to not log anything " +
					"User input is: " + verbose);
		}
		
		//checks if DAT files is set for a datum not supported (e.g. navd, crd, dtl)
		if(useDATorMDAPI.equalsIgnoreCase("DAT")) {
			// With DAT files, the DTL, NAVD and CRD datums are rejected; with MDAPI, all ten
			// datums pass.
			if(refDatum.equalsIgnoreCase("DTL") || refDatum.equalsIgnoreCase("NAVD") || refDatum.equalsIgnoreCase("CRD")) {
				throw new IllegalArgumentException("The datum you chose (" + refDatum + ") is not supported when using dat files to retrieve the station data. " + 
						"This datum can only be used when using the mdapi to retrieve station data." + " \n" +
						"Change the getWaterLevelPredictions method's useDATorMDAPI parameter to 'MDAPI' to use this datum.");
			}
		}
	}
	
	/**
	 * Turns the validated strings into flags and builds a space-separated options string that is
	 * used only for logging when verbose is "all". A value no branch recognises leaves its flags
	 * false.
	 */
	public void setOptionFlags(String increment, String feetOrMeters, String refDatum, String timeZone, String hours12or24, String useDATorMDAPI, String verbose) {		
		String options="";
		// Each call sets its own options, so the flags of an earlier call on this instance are
		// cleared first.
		isHiLo = predict_in_feet = predict_in_meters = AM_PM = use_DAT_files = false;
		// These chained assignments finish clearing every flag so that no datum or time-zone
		// choice carries over from an earlier call.
		use_station_datum = use_msl_datum = use_mhhw_datum = use_mhw_datum = use_dtl_datum = use_mtl_datum = false;
		use_mlw_datum = use_mllw_datum = use_navd_datum = use_crd_datum = local_standard_time = greenwich_mean_time = false;
		
		if(increment.equalsIgnoreCase("HiLo")) {
			options = options + "hilo ";
			isHiLo = true;
		} else {
			options = options + "water_level_series_predictions ";
		}
		if(feetOrMeters.equalsIgnoreCase("feet")) {
			options = options + "predict_in_feet ";
			predict_in_feet = true;
		} else if(feetOrMeters.equalsIgnoreCase("meters")) {
			options = options + "predict_in_meters ";
			predict_in_meters = true;
		}
		if(refDatum.equalsIgnoreCase("stnd")) {
			options = options + "use_station_datum ";
			use_station_datum = true;
		} else if(refDatum.equalsIgnoreCase("mhhw")) {
			options = options + "use_mhhw_datum ";
			use_mhhw_datum = true;
		} else if(refDatum.equalsIgnoreCase("mhw")) {
			options = options + "use_mhw_datum ";
			use_mhw_datum = true;
		} else if(refDatum.equalsIgnoreCase("dtl")) {
			options = options + "use_dtl_datum ";
			use_dtl_datum = true;
		} else if(refDatum.equalsIgnoreCase("mtl")) {
			options = options + "use_mtl_datum ";
			use_mtl_datum = true;
		} else if(refDatum.equalsIgnoreCase("msl")) {
			options = options + "use_msl_datum ";
			use_msl_datum = true;
		} else if(refDatum.equalsIgnoreCase("mlw")) {
			options = options + "use_mlw_datum ";
			use_mlw_datum = true;
		} else if(refDatum.equalsIgnoreCase("mllw")) {
			options = options + "use_mllw_datum ";
			use_mllw_datum = true;
		} else if(refDatum.equalsIgnoreCase("navd")) {
			options = options + "use_navd_datum ";
			use_navd_datum = true;
		} else if(refDatum.equalsIgnoreCase("crd")) {
			options = options + "use_crd_datum ";
			use_crd_datum = true;
		}
		if(timeZone.equalsIgnoreCase("GMT")) {
			options = options + "greenwich_mean_time ";
			greenwich_mean_time = true;
		} else if(timeZone.equalsIgnoreCase("LST")) {
			options = options + "local_standard_time ";
			local_standard_time = true;
		}
		//The if / else-if construct in this case is a little weird.
		//This is because the 24hour option is just assigned to the "options" variable and a boolean variable is not used.
		//This is since the system assumes that the user will always want their time in 24 hour unless they specify the AM/PM option.
		//Since the system assumes 24hour logically, that's why it's just appended to options and no boolean variable is used.
		if(hours12or24.equalsIgnoreCase("24hour")) {
			options = options + "24hour ";
		} else if(hours12or24.equalsIgnoreCase("12hour")) {
			options = options + "12hour ";
			AM_PM = true;
		}
		
		//setting DAT files option
		if(useDATorMDAPI.equalsIgnoreCase("DAT")) {
			options = options + "use_dat_files ";
			use_DAT_files = true;
		} else if(useDATorMDAPI.equalsIgnoreCase("MDAPI")) {
			options = options + "use_mdapi ";
		}
		
		// verboseMode changes only on one of the three known values; any other value keeps the
		// mode from the earlier call.
		if(verbose.equalsIgnoreCase("none")) {
			options = options + "none ";
			verboseMode = "none";
		} else if(verbose.equalsIgnoreCase("errors")) {
			options = options + "errors ";
			verboseMode = "errors";
		} else if(verbose.equalsIgnoreCase("all")) {
			options = options + "all ";
			verboseMode = "all";
		}
		
		if(verboseMode.equalsIgnoreCase("all")) {
			Logger.getLogger("WLPRED").info("options: " + options);
			System.out.println("options: " + options);
		}
		
		
	}
	
	/**
	 * Returns the StationBean filled by GetStationData from the source chosen by use_DAT_files.
	 * Throws IllegalArgumentException for an ID of the wrong shape.
	 */
	public StationBean setStationData(String stationID) throws Exception {
		
		//Check valid Format for StationID
		if((stationID.length() != 7) && (!stationID.contains("_")) && (stationID.length() != 9)) {
			String exceptionString = "A station ID you selected does not have the correct number of characters. User input is: " + stationID;
			throw new IllegalArgumentException(exceptionString);
		}
		
		/** Load station data	 **/
		StationBean station = new StationBean();

		GetStationData retrieveStationData = new GetStationData();
		//retrieves station data from a dat file
		if(use_DAT_files) {
			if(verboseMode.equalsIgnoreCase("all")) {
				Logger.getLogger("WLPRED").info("Setting data for station: " + stationID + " using the station's .dat file");
			}
			
			// The .dat path is the ID plus ".dat" under a fixed directory, so the ID must match
			// the file name exactly.
			String datFilePath = "/opt/static-data/data/station_info/" + stationID + ".dat";
			station.setFilePathDAT(datFilePath);
			// The loader receives the bean and returns it, and the result is reassigned to
			// station.
			station = retrieveStationData.getStationDataFromDATFile(station.getFilePathDAT(), station, verboseMode);

		//retrieves station data from MDAPI
		} else {
			if(verboseMode.equalsIgnoreCase("all")) {
				Logger.getLogger("WLPRED").info("Setting data for station: " + stationID + " using the MDAPI");
			}
			
			// The MDAPI loader receives the ID and a new bean, and its returned bean replaces
			// station.
			station = retrieveStationData.getStationDataFromMDAPI(stationID, station, verboseMode);
		}
		return station;
	}
	
	/**
	 * Builds the bean in this order: parsed date fields, floored minutes, Julian start and end,
	 * count of series heights, constituent check, time-zone correction, unit factor,
	 * subordinate-station rules, and datum offset. Any failing step throws, and
	 * getWaterLevelPredictions then rethrows or skips the station.
	 */
	public PredictionInfoBean setPredictionInfoVariables(StationBean station, String startdate, String enddate, String increment) throws Exception {
		PredictionInfoBean predictionInfo = new PredictionInfoBean();
		
		predictionInfo.setStartDate(startdate);
		predictionInfo.setEndDate(enddate);
		// For HiLo, the increment string is not numeric, so it is left unparsed and the bean keeps
		// its default increment.
		if(!isHiLo) {
			predictionInfo.setIncrement(Integer.parseInt(increment));
		}
		// These positions repeat those checked in validateParameters, so validation must have
		// passed before this runs.
		predictionInfo.setStartMonth(Integer.parseInt(predictionInfo.getStartDate().substring(0, 2)));
		predictionInfo.setStartDay(Integer.parseInt(predictionInfo.getStartDate().substring(3, 5)));
		predictionInfo.setStartYear(
				Integer.parseInt(predictionInfo.getStartDate().substring(6, 10)));
		predictionInfo.setStartHour(Integer.parseInt(predictionInfo.getStartDate().substring(11, 13)));
		predictionInfo.setStartMinute(Integer.parseInt(predictionInfo.getStartDate().substring(14, 16)));
		predictionInfo.setStopMonth(Integer.parseInt(predictionInfo.getEndDate().substring(0, 2)));
		predictionInfo.setStopDay(Integer.parseInt(predictionInfo.getEndDate().substring(3, 5)));
		predictionInfo.setStopYear(
				Integer.parseInt(predictionInfo.getEndDate().substring(6, 10)));
		predictionInfo.setStopHour(Integer.parseInt(predictionInfo.getEndDate().substring(11, 13)));
		predictionInfo.setStopMinute(Integer.parseInt(predictionInfo.getEndDate().substring(14, 16)));
		
		if(!isHiLo) {
			//Set the starting minute of the start date to the lowest increment multiple below it so that if the user puts in
			//a start date at 6:28 for an increment of 10 minutes, the start date will be 6:20
			//This is use so wlpred will use the intended start date time.
			predictionInfo.setStartMinute(predictionInfo.getStartMinute() / predictionInfo.getIncrement() * predictionInfo.getIncrement());
			// The stop minute is floored the same way. For example, 10:59 with a 15-minute
			// increment becomes 10:45.
			predictionInfo.setStopMinute(predictionInfo.getStopMinute() / predictionInfo.getIncrement() * predictionInfo.getIncrement());
		}
			
			
			
		if(verboseMode.equalsIgnoreCase("all")) {
			Logger.getLogger("WLPRED").info("Start date: " + predictionInfo.getStartMonth() + "/" + predictionInfo.getStartDay()
				+ "/" + predictionInfo.getStartYear() + " " + (String.format("%02d",predictionInfo.getStartHour())) + ":" +
				(String.format("%02d",predictionInfo.getStartMinute())) + "\n" + "Stop date: " + predictionInfo.getStopMonth() + "/" + predictionInfo.getStopDay() + 
				"/" + predictionInfo.getStopYear() + " " + (String.format("%02d",predictionInfo.getStopHour())) + ":" + 
				(String.format("%02d",predictionInfo.getStopMinute())) + "\n" + "Increment in Minutes: " + predictionInfo.getIncrement());
			System.out.println("Start date: " + predictionInfo.getStartMonth() + "/" + predictionInfo.getStartDay()
			+ "/" + predictionInfo.getStartYear() + " " + (String.format("%02d",predictionInfo.getStartHour())) + ":" +
			(String.format("%02d",predictionInfo.getStartMinute())));
			System.out.println("Stop date: " + predictionInfo.getStopMonth() + "/" + predictionInfo.getStopDay() + 
			"/" + predictionInfo.getStopYear() + " " + (String.format("%02d",predictionInfo.getStopHour())) + ":" + 
			(String.format("%02d",predictionInfo.getStopMinute())));
			System.out.println("Increment in Minutes: " + predictionInfo.getIncrement());
		}
		
		// The Julian values are in days, which is why the increment is divided by 1440 minutes per
		// day below.
		predictionInfo.setJulianDateStart(Julian.ConvertDateGregorianToJulian(predictionInfo.getStartYear(),
				predictionInfo.getStartMonth(), predictionInfo.getStartDay(),
				predictionInfo.getStartHour(), predictionInfo.getStartMinute(), 0));

		predictionInfo.setJulianDateEnd(Julian.ConvertDateGregorianToJulian(predictionInfo.getStopYear(), 
				predictionInfo.getStopMonth(), predictionInfo.getStopDay(),
				predictionInfo.getStopHour(), predictionInfo.getStopMinute(), 0));
		
		//Set number of WL series tides predicted
		int numberOfPredictedWlSeriesHeights = (int) Math.rint(((predictionInfo.getJulianDateEnd() - predictionInfo.getJulianDateStart()) /
				(predictionInfo.getIncrement() / 1440.0)) + 1);
		//Rint rounds to the nearest whole number; 1 is added so both the start and end times are included.
		predictionInfo.setNumberOfWlSeriesTidesPredicted(numberOfPredictedWlSeriesHeights);
		
		
		//Check if verbose logging is turned on
		if(verboseMode.equalsIgnoreCase("all")) {
			// The series count is logged only for interval output, since HiLo does not use it.
			if(!isHiLo) {
			Logger.getLogger("WLPRED").info("Number of tides predicted in series: " + predictionInfo.getNumberOfWlSeriesTidesPredicted());
			System.out.println("Number of tides predicted: " + predictionInfo.getNumberOfWlSeriesTidesPredicted());
			System.out.println();
			}
		}
		
		//Check to make sure the station has constituents
		if(station.getConstituentsCount() <= 0) {

			String exceptionString = "Number of prediction constituents is " + station.getConstituentsCount() + " for stationID " + station.getId() + 
					"\nCheck the station's harmonic constituent source";
			throw new Exception(exceptionString);

		}
		
		
		// With LST, the station's tzcorr is used; with GMT, the correction is 0.0. Exactly one of
		// the two is set after validation.
		if(local_standard_time) {
			predictionInfo.setTimeZoneCorrection(station.getTzcorr());
		} else if(greenwich_mean_time) {
			predictionInfo.setTimeZoneCorrection(0.0);
		}

		if(predict_in_feet) {
			// The value passed to setFeet is a factor of 0.3048 for feet or 1.0 for meters.
			predictionInfo.setFeet(0.3048);
		} else if(predict_in_meters) {
			predictionInfo.setFeet(1.0);
		}
		
		// A station whose type is "S" must use HiLo and MLLW, so any other combination throws. A
		// null type skips both checks.
		if(station.getStationType() != null && station.getStationType().equals("S")) {
			if(!isHiLo) {
				String exceptionString = "Error: The increment is not HiLo. Predictions for subordinate stations can only be in High/Low format. " + station.getId() + " is a subordinate station.";
				throw new IllegalArgumentException(exceptionString);
			}
			if(!use_mllw_datum) {
				String exceptionString = "Error: The reference datum is not MLLW. Subordinate stations can only use MLLW as the reference datum. " + station.getId() + " is a subordinate station.";
				throw new IllegalArgumentException(exceptionString);
			}
		}
		
		
		/***
		 * Determine which datum reference to use  
		 */
		if( use_msl_datum ) {					/* msl */
			predictionInfo.setDatum(0.0);
		} else if( use_station_datum ) {		/* stnd */
			predictionInfo.setDatum(station.getDatumMSL());
		} else if( use_mhhw_datum ) {			/* mhhw */		
			if(Double.isNaN(station.getDatumMHHW())) {
				String exceptionString = "The MHHW datum for station id: " + station.getId() + " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			} else {
				predictionInfo.setDatum(station.getDatumMSL() -	 station.getDatumMHHW());
			}
		} else if( use_mhw_datum ) {		   	/* mhw */
			if(Double.isNaN(station.getDatumMHW())) {
				String exceptionString = "The MHW datum for station id: " + station.getId() +	 " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			}
			else {
				predictionInfo.setDatum(station.getDatumMSL() - station.getDatumMHW());
			}
		} else if( use_dtl_datum ) {			/* dtl */
			if(Double.isNaN(station.getDatumDTL())) {
				String exceptionString = "The DTL datum for station id: " + station.getId() + " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			}
			else {
				predictionInfo.setDatum(station.getDatumMSL() - station.getDatumDTL());
			}
		} else if( use_mtl_datum ) {			/* mtl */
			if(Double.isNaN(station.getDatumMTL())) {
				String exceptionString = "The MTL datum for station id: " + station.getId() + " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			}
			else {
				predictionInfo.setDatum(station.getDatumMSL() - station.getDatumMTL());
			}
		} else if( use_mlw_datum ) {			/* mlw */
			if(Double.isNaN(station.getDatumMLW())) {
				String exceptionString = "The MLW datum for station id: " + station.getId() + " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			}
			else {
				predictionInfo.setDatum(station.getDatumMSL() - station.getDatumMLW());
			}
		} else if( use_mllw_datum ) {			/* mllw */
			if(Double.isNaN(station.getDatumMLLW())) {
				String exceptionString = "The MLLW datum for station id: " + station.getId() + " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			}
			else {
				predictionInfo.setDatum(station.getDatumMSL() - station.getDatumMLLW());
			}
		} else if( use_navd_datum ) {			/*navd */
			if(Double.isNaN(station.getDatumNAVD())) {
				String exceptionString = "The NAVD datum for station id: " + station.getId() + " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			}
			else {
				predictionInfo.setDatum(station.getDatumMSL() - station.getDatumNAVD());
			}
		} else if( use_crd_datum ) {			/* crd */
			if(Double.isNaN(station.getDatumCRD())) {
				String exceptionString = "The CRD datum for station id: " + station.getId() + " is not defined in the MDAPI \n";
				throw new Exception(exceptionString);
			}
			else {
				predictionInfo.setDatum(station.getDatumMSL() - station.getDatumCRD());
			}
		}
		
		return predictionInfo;
		
	}

}

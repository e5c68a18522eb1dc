package gov.priretec.coops.wlpred.cmdlineapp;

import gov.priretec.coops.wlpred.beans.OutputBean;
import gov.priretec.coops.wlpred.main.WLPredLibClass;

/**
 *  * WLPRED COMMAND LINE APPLICATION
 *
 * This application calculates tide predictions for any time period.
 * 
 * This is a command line application that calls WLPredLibrary.jar. Specifically, the method: WLPredLibClass.getWaterLevelPredictions.
 * 
 * This application should NOT be used if your application can call the DataAPI directly. The DataAPI uses the same library and returns the same results but is more efficient. All applications should be integrated into our data services (DataAPI) if possible.
 * Here is an example of a DataAPI call for predictions --> http://tidesandcurrents.priretec.gov/api/datagetter?product=predictions&format=xml&interval=hilo&time_zone=gmt&units=metric&datum=mllw&station=8638863&begin_date=20160714+00%3A06&end_date=20160715+00%3A05
 * Refer to the DataAPI readme for more information --> http://tidesandcurrents.priretec.gov/api/
 *
 * To install on server:
 * 1. copy WLPredCommandLineApp.jar to /opt/utilities/bin.
 * 2. copy the conf directory and all it's contents to /opt/utilities/bin.
 * 
 * Execution in command line is: java -jar /opt/utilities/bin/WLPredCommandLineApp.jar [options] stationID startdate enddate [increment]
 *
 * Example --> java -jar /opt/utilities/bin/WLPredCommandLineApp.jar -hfv 8454000 9410660 11/12/2015 00:00 11/15/2015 12:59 1
 *
 * java -jar /opt/utilities/bin/WLPredCommandLineApp.jar = run the Java app
 * options = (optional field) default is water level series predictions in meters using the station datum in dms format in Greenwich Mean Time in a 24hour clock. (-hfv in example above)
 *           choose any number of options from this list (Note: only one option from each section can be used simultaneously) -->
 *
 *           -h  output high and low tide predictions (if -h is not selected then the application defaults to calculating water level series values by the increment specified) (increment is ignored when using -h as an option)
 *           -----------------
 *           -z  use the MDAPI to get station data (if -z is not selected then the application defaults to using the station's DAT file to get station data)
 *           -----------------
 *           -m  output is meters (default)
 *           -f  output is in feet
 *           -----------------
 *           -k  use station datum as reference datum (default)
 *           -q  use datum MHHW as reference datum
 *           -w  use datum MHW as reference datum
 *           -e  use datum MTL as reference datum
 *           -l  use datum MSL as reference datum
 *           -r  use datum MLW as reference datum
 *           -p  use datum MLLW as reference datum
 *           -u  use datum DTL as reference datum (this datum is only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option)
 *           -j  use datum NAVD as reference datum (this datum is only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option)
 *           -c  use datum CRD as reference datum (this datum is only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option)
 *           ------------------
 *           -g  output is in Greenwich Mean Time (default)
 *           -s  output is in Local Standard Time
 *           ------------------
 *           -a  output is in AM/PM (12 hour clock) instead of a 24 hour clock
 *           -----------------
 *           -v  station information will be displayed along with the results
 * 
 * stationID = predict tides for this station ID. The user can specify any number of station IDs. !!Subordinate stations are only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option!!  (8454000 9410660 in example above)
 * startdate = beginning of the tide predictions in format MM/DD/YYYY HH:MM (11/12/2015 00:00 in example above)
 * enddate = end of the tide predictions in format MM/DD/YYYY HH:MM (11/15/2015 12:59 in example above)
 * increment = (option field) increment in minutes. Possible increments in minutes include '1', '5', '6', '10', '15', '30', and '60' Default is 6 minutes. (1 in example above)
 * 
 * Subordinate stations: Getting predictions for subordinate stations is supported but is limited. 
 * 1. Subordinate stations can only calculate predictions in High/Low increments.
 * 2. Subordinate stations can only use MLLW as it's reference datum.
 * 3. Subordinate stations can only be calculated using the MDAPI to retrieve station data. Subordinate stations are not supported when using .dat files to retrieve station data.
 * 
 * Help Page --> enter 'java -jar /opt/utilities/bin/WLPredCommandLineApp.jar' with no parameters into the command line
 * 
 * --------------------------------------------------------------------------
 * Differences with the Fortran version:
 * High/Low values have many business rules in the FORTRAN version, we are only implementing 2 in this Java version:
 * 1. high and low tides cannot be within 2 hours of each other
 * 2. high and low tides cannot have a difference of less than .1ft (0.03048 meters)
 * if both rules are true omit the tides
 * 
 * The FORTRAN application's options -d, -c, -e, and -n are not supported (hilo's and water level series predictions are always in DMS format)
 * -d  output hi-lo's in DMS format 
 * -c  convert NWLON constants to NTP4 format
 * -e  don't edit hi-lo tides
 * -n  input constants are in NTP4 format, Standard Time
 * 
 * New Features:
 * 1. Get predictions with increments '1', '5', '6', '10', '15', '30', and '60' minutes.
 * 2. multiple stations can be calculated at once
 * 3. use any ref datum
 * 4. use 12 hour clock or 24 hour clock
 * 5. subordinate station predictions can be calculated
 * --------------------------------------------------------------------------
 */
public class WLPredCmdLine {

    /**
     * Arguments are laid out as [-options] stationID... startDate startTime endDate endTime
     * [increment]. Each date and its time arrive as separate tokens and are joined with a space
     * before being passed on.
     */
    public static void main(String[] args) throws Exception {

        // Printed as-is when there are too few arguments to form a request.
        String help
                = "    * WLPRED COMMAND LINE APPLICATION\n"
                + " *\n"
                + " * This application calculates tide predictions for any time period.\n"
                + " * \n"
                + " * This is a command line application that calls WLPredLibrary.jar. Specifically, the method: WLPredLibClass.getWaterLevelPredictions.\n"
                + " * \n"
                + " * This application should NOT be used if your application can call the DataAPI directly. The DataAPI uses the same library and returns the same results but is more efficient. All applications should be integrated into our data services (DataAPI) if possible.\n"
                + " * Here is an example of a DataAPI call for predictions --> http://tidesandcurrents.priretec.gov/api/datagetter?product=predictions&format=xml&interval=hilo&time_zone=gmt&units=metric&datum=mllw&station=8638863&begin_date=20160714+00%3A06&end_date=20160715+00%3A05\n"
                + " * Refer to the DataAPI readme for more information --> http://tidesandcurrents.priretec.gov/api/\n"
                + " *\n"
                + " * To install on server:\n"
                + " * 1. copy https://svn.example/svn/data/wlpred/trunk/WLPredCmdLineApp/store/WLPredCommandLineApp.jar to /opt/utilities/bin.\n"
                + " * 2. copy https://svn.example/svn/data/wlpred/trunk/WLPredCmdLineApp/conf directory and all it's contents to /opt/utilities/bin.\n"
                + " * \n"
                + " * Execution in command line is: java -jar /opt/utilities/bin/WLPredCommandLineApp.jar [options] stationID startdate enddate [increment]\n"
                + " *\n"
                + " * Example --> java -jar /opt/utilities/bin/WLPredCommandLineApp.jar -hfv 8454000 9410660 11/12/2015 00:00 11/15/2015 12:59 1\n"
                + " *\n"
                + " * java -jar /opt/utilities/bin/WLPredCommandLineApp.jar = run the Java app\n"
                + " * options = (optional field) default is water level series predictions in meters using the station datum in dms format in Greenwich Mean Time in a 24hour clock. (-hfv in example above)\n"
                + " *           choose any number of options from this list (Note: only one option from each section can be used simultaneously) -->\n"
                + " *\n"
                + " *           -h  output high and low tide predictions (if -h is not selected then the application defaults to calculating water level series values by the increment specified) (increment is ignored when using -h as an option)\n"
                + " *           -----------------\n"
                + " *           -z  use the MDAPI to get station data (if -z is not selected then the application defaults to using the station's DAT file to get station data)\n"
                + " *           -----------------\n"
                + " *           -m  output is meters (default)\n"
                + " *           -f  output is in feet\n"
                + " *           -----------------\n"
                + " *           -k  use station datum as reference datum (default)\n"
                + " *           -q  use datum MHHW as reference datum\n"
                + " *           -w  use datum MHW as reference datum\n"
                + " *           -e  use datum MTL as reference datum\n"
                + " *           -l  use datum MSL as reference datum\n"
                + " *           -r  use datum MLW as reference datum\n"
                + " *           -p  use datum MLLW as reference datum\n"
                + " *           -u  use datum DTL as reference datum (this datum is only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option)\n"
                + " *           -j  use datum NAVD as reference datum (this datum is only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option)\n"
                + " *           -c  use datum CRD as reference datum (this datum is only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option)\n"
                + " *           ------------------\n"
                + " *           -g  output is in Greenwich Mean Time (default)\n"
                + " *           -s  output is in Local Standard Time\n"
                + " *           ------------------\n"
                + " *           -a  output is in AM/PM (12 hour clock) instead of a 24 hour clock\n"
                + " *           -----------------\n"
                + " *           -v  station information will be displayed along with the results\n"
                + " * \n"
                + " * stationID = predict tides for this station ID. The user can specify any number of station IDs. !!Subordinate stations are only supported when using the mdapi to retrieve station data. i.e. when -z is used as an option!!  (8454000 9410660 in example above)\n"
                + " * startdate = beginning of the tide predictions in format MM/DD/YYYY HH:MM (11/12/2015 00:00 in example above)\n"
                + " * enddate = end of the tide predictions in format MM/DD/YYYY HH:MM (11/15/2015 12:59 in example above)\n"
                + " * increment = (option field) increment in minutes. Possible increments in minutes include '1', '5', '6', '10', '15', '30', and '60' Default is 6 minutes. (1 in example above)\n"
                + " * \n"
                + " * Subordinate stations: Getting predictions for subordinate stations is supported but is limited. \n"
                + " * 1. Subordinate stations can only calculate predictions in High/Low increments.\n"
                + " * 2. Subordinate stations can only use MLLW as it's reference datum.\n"
                + " * 3. Subordinate stations can only be calculated using the MDAPI to retrieve station data. Subordinate stations are not supported when using .dat files to retrieve station data.\n"
                + " * \n"
                + " * Help Page --> enter 'java -jar /opt/utilities/bin/WLPredCommandLineApp.jar' with no parameters into the command line\n"
                + " * \n"
                + " * --------------------------------------------------------------------------\n"
                + " * Differences with the Fortran version:\n"
                + " * High/Low values have many business rules in the FORTRAN version, we are only implementing 2 in this Java version (Per Jordan Blake):\n"
                + " * 1. high and low tides cannot be within 2 hours of each other\n"
                + " * 2. high and low tides cannot have a difference of less than .1ft (0.03048 meters)\n"
                + " * if both rules are true omit the tides\n"
                + " * \n"
                + " * I removed the original FORTRAN application's options -d, -c, -e, and -n because they were obsolete (hilo's and water level series predictions are always in DMS format)\n"
                + " * -d  output hi-lo's in DMS format \n"
                + " * -c  convert NWLON constants to NTP4 format\n"
                + " * -e  don't edit hi-lo tides\n"
                + " * -n  input constants are in NTP4 format, Standard Time\n"
                + " * \n"
                + " * New Features:\n"
                + " * 1. Get predictions with increments '1', '5', '6', '10', '15', '30', and '60' minutes.\n"
                + " * 2. multiple stations can be calculated at once\n"
                + " * 3. use any ref datum\n"
                + " * 4. use 12 hour clock or 24 hour clock\n"
                + " * 5. subordinate station predictions can be calculated\n"
                + " * --------------------------------------------------------------------------\n";

        // Five arguments is the smallest valid call: one station ID plus two date tokens and two
        // time tokens.
        if (args.length < 5) {
            System.out.print(help);
            System.exit(1);
        }

        int stationCount = 0;
        // Station IDs collect here as one space-separated string with a trailing space, e.g.
        // "8454000 9410660 ". The library receives them all in a single argument.
        String stationID = "";
        String option = "";
        String startDate = "";
        String endDate = "";
        String increment = "";

        //the station IDs are the arguments before the first date (the first argument containing "/")
        for (int i = 0; i + 1 < args.length; i++) {
            // The first token containing "/" is taken as the start date, so the token just before
            // it is the last station ID. A station ID that contains "/" would be read as a date.
            if (!args[i + 1].contains("/")) {
                continue;
            }

            // When args[0] holds an option string, station IDs start at index 1. If the start date
            // is then at args[1] (i = 0), this loop adds nothing and stationCount stays 0.
            if (args[0].contains("-")) {
                for (int j = 1; j <= i; j++) {
                    stationID += args[j] + " ";  //append multiple ID's. if there is only one ID, then no big deal it will just be added to the stationID String
                    stationCount++;
                }
            } else {
                for (int j = 0; j <= i; j++) {
                    stationID += args[j] + " ";  //append multiple ID's. if there is only one ID, then no big deal it will just be added to the stationID String
                    stationCount++;
                }
            }
            break;
        }
        // Also reached when no token after args[0] contains "/".
        if (stationCount == 0) {//if no station ID values were entered
            System.out.println("Error: You must enter at least one station ID");
            System.out.println("See the help page by entering 'java -jar /opt/utilities/bin/WLPredCommandLineApp.jar' with no parameters into the command line");
            System.exit(1);
        }

        //SELECT DEFAULTS BY ARGUMENTS INPUT
        if (args.length == stationCount + 6) {
            option = args[0];
            // With an option at args[0], the dates start one slot after the stations. With 2
            // stations, args[3..6] are the dates.
            startDate = args[stationCount + 1] + " " + args[stationCount + 2];
            endDate = args[stationCount + 3] + " " + args[stationCount + 4];
            increment = args[stationCount + 5];
        }

        // This length fits either an option with no increment or no option with an increment. The
        // leading "-" decides which. This test uses startsWith, while the station scan uses
        // contains.
        if (args.length == stationCount + 5) {
            if (args[0].startsWith("-")) {
                option = args[0];
                startDate = args[stationCount + 1] + " " + args[stationCount + 2];
                endDate = args[stationCount + 3] + " " + args[stationCount + 4];
                increment = "6";
            } else {
                // With no option the stations occupy args[0..stationCount-1], so the dates start
                // at args[stationCount].
                startDate = args[stationCount] + " " + args[stationCount + 1];
                endDate = args[stationCount + 2] + " " + args[stationCount + 3];
                increment = args[stationCount + 4];
            }
        }

        // No option and no increment. For any argument count other than the three handled here,
        // startDate and endDate stay empty.
        if (args.length == stationCount + 4) {
            startDate = args[stationCount] + " " + args[stationCount + 1];
            endDate = args[stationCount + 2] + " " + args[stationCount + 3];
            increment = "6";
        }

        //CHECK FOR CONFLICTING OPTIONS
        String datumOptions = "kqwuelrpjc";
        boolean foundOne = false;
        boolean foundTwo = false;
        boolean failed = false;
        for (int datumIndex = 0; datumIndex < datumOptions.length(); datumIndex++) {
            for (int j = 0; j < option.length(); j++) {
                // foundOne is never reset between datum letters. After the first match, any
                // further datum letter sets failed, whether it is a different letter ("-pq") or a
                // repeat ("-pp"). foundTwo only keeps the message from printing more than once.
                if (!foundOne && datumOptions.charAt(datumIndex) == option.charAt(j)) {
                    foundOne = true;
                } else if (!foundTwo && datumOptions.charAt(datumIndex) == option.charAt(j)) {
                    foundTwo = true;
                    failed = true;
                    System.out.println("You can only have one datum option selected between k, q, w, u, e, l, r, p, j, and c");
                }
            }
        }

        // These checks use contains, so a repeated "-ff" passes but "-fm" does not.
        if (option.contains("f") && option.contains("m")) {
            System.out.println("You cannot set f and m together as options. (-f = calculate in feet, -m = calculate in meters)");
            failed = true;
        }

        if (option.contains("g") && option.contains("s")) {
            System.out.println("You cannot set g and s together as options. (-g = Greenwich Mean Time, -s = Local Standard Time)");
            failed = true;
        }

        // All conflict messages are printed before exiting, so the user sees every conflict in one
        // run.
        if (failed) {
            System.exit(1);
        }

        //SELECT LIBRARY INPUT VARIABLES BY OPTIONS
        String feetOrMeters = "meters";
        String refDatum = "stnd";
        String timeZone = "GMT";
        String hours12or24 = "24hour";
        String useDATorMDAPI = "DAT";
        String verbose = "errors";

        //parse options
        if (option.length() > 1) {//if at least one option letter follows the "-" (example -hv)

            // Conflicting letters were already rejected above, so each group is set at most once
            // here. The order of letters within the option string does not matter.
            for (int optionIndex = 1; optionIndex < option.length(); optionIndex++) {

                if (option.charAt(optionIndex) == 'f') {
                    feetOrMeters = "feet";
                } else if (option.charAt(optionIndex) == 'm') {
                    feetOrMeters = "meters";
                } else if (option.charAt(optionIndex) == 'k') {
                    refDatum = "stnd";
                } else if (option.charAt(optionIndex) == 'q') {
                    refDatum = "mhhw";
                } else if (option.charAt(optionIndex) == 'w') {
                    refDatum = "mhw";
                } else if (option.charAt(optionIndex) == 'u') {
                    refDatum = "dtl";
                } else if (option.charAt(optionIndex) == 'e') {
                    refDatum = "mtl";
                } else if (option.charAt(optionIndex) == 'l') {
                    refDatum = "msl";
                } else if (option.charAt(optionIndex) == 'r') {
                    refDatum = "mlw";
                } else if (option.charAt(optionIndex) == 'p') {
                    refDatum = "mllw";
                } else if (option.charAt(optionIndex) == 'j') {
                    refDatum = "navd";
                } else if (option.charAt(optionIndex) == 'c') {
                    refDatum = "crd";
                } else if (option.charAt(optionIndex) == 'g') {
                    timeZone = "GMT";
                } else if (option.charAt(optionIndex) == 's') {
                    timeZone = "LST";
                } else if (option.charAt(optionIndex) == 'a') {
                    hours12or24 = "12hour";
                } else if (option.charAt(optionIndex) == 'h') {
                    // -h replaces any numeric increment given on the command line. The output loop
                    // checks for "HiLo" to choose its layout.
                    increment = "HiLo";
                } else if (option.charAt(optionIndex) == 'z') {
                    useDATorMDAPI = "mdapi";
                } else if (option.charAt(optionIndex) == 'v') {
                    verbose = "all";
                } else {
                    // Any letter not listed, including a second "-", ends the run with status 1
                    // before the library is called.
                    System.out.println("One or more of the options you chose is not supported");
                    System.exit(1);
                }
            }
        }

        //Print results
        OutputBean[] results = null;

        WLPredLibClass wlpredLib = new WLPredLibClass();

        try {
            // The date strings are passed in the same "MM/DD/YYYY HH:MM" form the user typed. This
            // class does not validate them.
            results = wlpredLib.getWaterLevelPredictions(stationID, startDate, endDate, increment, feetOrMeters,
                    refDatum,
                    timeZone, hours12or24, useDATorMDAPI, verbose);

            for (int resultIndex = 0; resultIndex < results.length; resultIndex++) {//loop thru all the results for this station

                // Hi/lo lines always carry the station ID. Series lines carry it only when more
                // than one station was requested.
                if (increment.equalsIgnoreCase("HiLo")) {
                    //Grab dates and format them
                    String month = results[resultIndex].getDateTime().substring(0, 2);
                    String day = results[resultIndex].getDateTime().substring(3, 5);
                    String year = results[resultIndex].getDateTime().substring(6, 10);
                    String time = results[resultIndex].getDateTime().substring(11, 16);
                    if (hours12or24.equalsIgnoreCase("12hour")) {
                        // Offsets 17-19 exist only in the 12-hour form, so they are read only in
                        // this branch.
                        String AmPm = results[resultIndex].getDateTime().substring(17, 19);
                        // %8.3f right-aligns the level in 8 characters with 3 decimals, so 1.2345
                        // prints as "   1.235" and -0.5 as "  -0.500". The high/low marker follows
                        // after a space.
                        System.out.println(results[resultIndex].getStationID() + " " + year + "/" + month + "/" + day + " " + time + " " + AmPm + String.format("%8.3f", results[resultIndex].getWaterLevel()) + " " + results[resultIndex].getHighOrLow());
                    } else {//24hour clock output
                        System.out.println(results[resultIndex].getStationID() + " " + year + "/" + month + "/" + day + " " + time + String.format("%8.3f", results[resultIndex].getWaterLevel()) + " " + results[resultIndex].getHighOrLow());
                    }
                } else {//water level series output
                    if (stationCount > 1) {
                        // Series output keeps the library's date string unchanged and prefixes a
                        // space. Only the hi/lo branch reorders it to YYYY/MM/DD.
                        System.out.println(" " + results[resultIndex].getStationID() + " " + results[resultIndex].getDateTime() + String.format("%8.3f", results[resultIndex].getWaterLevel()));
                    } else {
                        System.out.println(" " + results[resultIndex].getDateTime() + String.format("%8.3f", results[resultIndex].getWaterLevel()));
                    }
                }

            }//end for

        } catch (Exception ex) {
            // Library failures are reported on stderr and, like the argument errors above, end the
            // run with status 1.
            System.err.println(ex);
            System.exit(1);
        }
    }

}

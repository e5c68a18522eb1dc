package gov.priretec.coops.wlpred.main;

import gov.priretec.coops.wlpred.beans.StationBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>GetStationData is a collection of two Class Methods that are used to return
 * a stationBean object with the parameters necessary for the harmonic
 * calculation. The stationBean containts the necessary station information
 * that was collected either from a .dat file for the case where the data
 * source is flatfiles, or from the MDAPI web service calls when the data source
 * is the database.</p>
 * 
 * <ul><li><b>Class Method:</b> getStationDataFromDATFile</li>
 * <li><b>Class Method:</b> getStationDataFromMDAPI</li></ul>
 * 
 */
public final class GetStationData {

    /**
     * Gets desired station parameters from the harcon.dat input file.
     *
     * @param inputFilename: String containing full input file name path
     * @param station: StationBean that will be populated and returned
     * @param verboseMode: String representation of whether or not the output
     * is displayed.These values can be:
     * <li><I> summary </I> for abbreviated output</li>
     * <li><I> all </I> for the full output list</li>
     * @return station: Populated station Bean
     * @throws FileNotFoundException if .dat file is not found
     * @throws IndexOutOfBoundsException if the data in the .dat file cannot be read
     */
    public StationBean getStationDataFromDATFile(String inputFilename, StationBean station, 
            String verboseMode) throws FileNotFoundException {

        // Each block in the file is four lines: a header, a column separator, a data line and one
        // more line that is skipped. dataLineNum is the 1-based file line of the data line of the
        // current block (3, 7, 11, ... 43). The passed station is filled in and returned, and
        // verboseMode must not be null.
        String exceptionString;

        //create file object using file name
        File file = new File(inputFilename);

        //Data line number 
        int dataLineNum = 3;
        //Line3 -- Station ID
        ArrayList<String> line3Data;
        //Line7 -- Time Zone Correction Data
        ArrayList<String> line7Data;
        //Line11 -- Datums Data
        ArrayList<String> line11Data;
        //Line15
        ArrayList<String> line15Data;
        //Line19
        ArrayList<String> line19Data;
        //Line23
        ArrayList<String> line23Data;
        //Line27
        ArrayList<String> line27Data;
        //Line31
        ArrayList<String> line31Data;
        //Line35
        ArrayList<String> line35Data;
        //Line39
        ArrayList<String> line39Data;
        //Line43
        ArrayList<String> line43Data;

        //New Scanner object is created and will parse the file
        Scanner sc = null;

        // All parsing sits inside the try, so every list lookup or substring that runs out of
        // range is rethrown with a line number. The scanner is closed on every path.
        try {

            sc = new Scanner(file);

            String separatorLine = "";
            String dataLine = "";
            //First line read from the file
            String headerLine = sc.nextLine();

            ArrayList<String> dataArrList;
            line3Data = new ArrayList<String>();
            line7Data = new ArrayList<String>();
            line11Data = new ArrayList<String>();
            line15Data = new ArrayList<String>();
            line19Data = new ArrayList<String>();
            line23Data = new ArrayList<String>();
            line27Data = new ArrayList<String>();
            line31Data = new ArrayList<String>();
            line35Data = new ArrayList<String>();
            line39Data = new ArrayList<String>();
            line43Data = new ArrayList<String>();

            int columnStart = 0;

            //parsing the file to find the first optional data
            //"C#" is only found on the lines where the optional data occurs
            while (!headerLine.matches(" C#(.*)")) {
                //parsing into three groups in order to get to station info on line 11
                //and constituent info on line 43

                //column separator line
                separatorLine = sc.nextLine();
                // A " C#" marker can also fall on the separator or data line. Breaking here keeps
                // the marker line from being split into columns.
                if (separatorLine.matches(" C#(.*)")) {
                    break;
                }

                //data line
                dataLine = sc.nextLine();
                if (dataLine.matches(" C#(.*)")) {
                    break;
                }

                //variable storing data from separatorLine and dataLine to store later
                dataArrList = new ArrayList<String>();

                // Each space in the separator line starts a column, and the column runs to the
                // next space. Example: separator " ----- ---- " with data "  12.3 4.5" has spaces
                // at 0 and 6 (11 is in the last three characters and is not used), which gives
                // "12.3" from (0,6) and "4.5" from (6,10).
                for (int i = 0; i < separatorLine.length() - 3; i++) {
                    if (separatorLine.charAt(i) == ' ') {
                        // Because charAt(i) is a space, this is always i.
                        columnStart = separatorLine.indexOf(" ", i);
                        //next column break, clamped to the length of the data line
                        int columnEnd;
                        // If the next space lies past the end of the data line, the end is pulled
                        // back to dataLine.length(), so a data line shorter than the separator still
                        // works. A column start with no later space makes indexOf return -1, and
                        // substring then throws IndexOutOfBoundsException, so the separator line
                        // needs a closing space after its last column.
                        for (columnEnd = separatorLine.indexOf(" ", columnStart + 1);
                                columnEnd > dataLine.length();
                                columnEnd--) {
                        }
                        //find each item in separatorLine and dataLine and add to string arraylist
                        dataArrList.add(dataLine.substring(columnStart, columnEnd).trim());
                    }//end if
                }//end for

                //Line 3 of the file. Station ID
                if (dataLineNum == 3) {
                    line3Data.addAll(dataArrList);
                }
                //Line 7 of the file.Time Zone Correction
                if (dataLineNum == 7) {
                    line7Data.addAll(dataArrList);
                }
                //Line 11 of the file
                if (dataLineNum == 11) {
                    line11Data.addAll(dataArrList);
                }
                //Line 15 of the file
                if (dataLineNum == 15) {
                    line15Data.addAll(dataArrList);
                }
                if (dataLineNum == 19) {
                    line19Data.addAll(dataArrList);
                }
                if (dataLineNum == 23) {
                    line23Data.addAll(dataArrList);
                }
                if (dataLineNum == 27) {
                    line27Data.addAll(dataArrList);
                }
                if (dataLineNum == 31) {
                    line31Data.addAll(dataArrList);
                }
                if (dataLineNum == 35) {
                    line35Data.addAll(dataArrList);
                }
                if (dataLineNum == 39) {
                    line39Data.addAll(dataArrList);
                }
                if (dataLineNum == 43) {
                    line43Data.addAll(dataArrList);
                }

                //Stepping through lines with "C#" until "constituents" are hit
                sc.nextLine();
                // The line skipped just above is never checked for the marker, so a marker placed
                // there is missed and the block structure shifts.
                headerLine = sc.nextLine();
                // Adding four keeps dataLineNum equal to the file line of the next block's data
                // line.
                dataLineNum = dataLineNum + 4;
            }//end while

            //***** Begin Harcon Set *********
            //Line 3 -- Station Number
            station.setId(line3Data.get(0));

            // equalsIgnoreCase means "ALL" also enables output. Any other value prints nothing
            // here.
            if (verboseMode.equalsIgnoreCase("all")) {
                Logger.getLogger("WLPRED").info("Station: " + station.getId());
                System.out.println("Station: " + station.getId());
                System.out.println();
            }

            //Line 7 -- Time Zone Correction
            station.setTzcorr(-(Double.parseDouble(line7Data.get(6))));
            // The value just stored is the seventh column of the line-7 block with its sign
            // flipped, so 5 becomes -5.0. The MDAPI path stores its value unchanged.
            if (verboseMode.equalsIgnoreCase("all")) {
                Logger.getLogger("WLPRED").info("TZ Corr: " + station.getTzcorr());
                System.out.println("TZ Corr: " + station.getTzcorr());
                System.out.println();
            }


            //Line 11 -- Datums
            station.setDatumMHHW(Double.parseDouble(line11Data.get(0)));
            // The line-11 block holds six datum columns in the order MHHW, MHW, MTL, MSL, MLW,
            // MLLW.
            station.setDatumMHW(Double.parseDouble(line11Data.get(1)));
            station.setDatumMTL(Double.parseDouble(line11Data.get(2)));
            station.setDatumMSL(Double.parseDouble(line11Data.get(3)));
            station.setDatumMLW(Double.parseDouble(line11Data.get(4)));
            station.setDatumMLLW(Double.parseDouble(line11Data.get(5)));

            if (verboseMode.equalsIgnoreCase("all")) {
                Logger.getLogger("WLPRED").info("MHHW: " + station.getDatumMHHW());
                Logger.getLogger("WLPRED").info("MHW: " + station.getDatumMHW());
                Logger.getLogger("WLPRED").info("MTL: " + station.getDatumMTL());
                Logger.getLogger("WLPRED").info("MSL: " + station.getDatumMSL());
                Logger.getLogger("WLPRED").info("MLW: " + station.getDatumMLW());
                Logger.getLogger("WLPRED").info("MLLW: " + station.getDatumMLLW());
                System.out.println("MHHW: " + station.getDatumMHHW());
                System.out.println("MHW: " + station.getDatumMHW());
                System.out.println("MTL: " + station.getDatumMTL());
                System.out.println("MSL: " + station.getDatumMSL());
                System.out.println("MLW: " + station.getDatumMLW());
                System.out.println("MLLW: " + station.getDatumMLLW());
                System.out.println();
            }

            //************* Optional Data *****************
            //skip the line before the constituents
            sc.nextLine();

            // However the loop ends, the constituent lines start two lines after the " C#" marker
            // line. One line is skipped after the loop for this reason.
            String constituentFileLine;
            int constituentNum = 0;

            //constituent lines run until the first empty line
            constituentFileLine = sc.nextLine().trim();

            // The list ends at the first empty or whitespace-only line. If the file ends before
            // such a line, nextLine throws NoSuchElementException, which neither handler here
            // catches.
            while (!constituentFileLine.equals("")) {
                Scanner sc2 = new Scanner(constituentFileLine).useLocale(Locale.ROOT);
                // Each constituent line holds an integer number, an amplitude and a phase,
                // separated by whitespace. The number is 1-based, so "1 0.512 183.4" fills index
                // 0.
                constituentNum = sc2.nextInt();

                station.setAmplitudeByIndex(sc2.nextDouble(), constituentNum - 1);
                station.setPhaseByIndex(sc2.nextDouble(), constituentNum - 1);

                constituentFileLine = sc.nextLine().trim();
                if (verboseMode.equalsIgnoreCase("all")) {
                    Logger.getLogger("WLPRED").info("Constituent Number: " + constituentNum + "\nAmpltd: "
                            + station.getAmplitudeByIndex(constituentNum - 1) + "\nPhase: "
                            + station.getPhaseByIndex(constituentNum - 1));
                    System.out.println("Constituent Number: " + (constituentNum));
                    System.out.println("Ampltd: " + station.getAmplitudeByIndex(constituentNum - 1));
                    System.out.println("Phase: " + station.getPhaseByIndex(constituentNum - 1));
                    System.out.println();
                }
            }//end while

            // The count is the number on the last constituent line, not how many lines were read.
            // Lines numbered 1 to 37 give 37, and no lines give 0.
            station.setConstituentsCount(constituentNum);

            //return the StationBean object
            return station;

        } catch (FileNotFoundException ex) {
            // The original exception is kept only as text in the new message.
            exceptionString = "The .dat file was not found.\nNote: Subordinate stations "
                    + "do not have .dat files. Use the mdapi to get predictions for subordinate stations. \n" + ex;
            throw new FileNotFoundException(exceptionString);
        } catch (IndexOutOfBoundsException ex) {
            // This also catches StringIndexOutOfBoundsException from the column split. Once the
            // loop has finished, dataLineNum points one block past the last parsed block.
            exceptionString = "Error reading station from .dat file\nThere was a problem with"
                    + " the input data on line " + dataLineNum + "\n" + ex;
            throw new IndexOutOfBoundsException(exceptionString);
        } finally {
            // sc is still null when the Scanner constructor throws, so the check avoids closing a
            // scanner that was never opened.
            if (sc != null) {
                sc.close();
            }
        }//end finally
    }//end getStationDataFromDATFile

    /**.
     * Get station parameters from web services
     *
     * @param stationID: String containing the ID of the station
     * @param station: StationBean that will be populated and returned
     * @param verboseMode: String representation of whether or not the output
     * is displayed.These values can be:
     * <li><I> summary </I> for abbreviated output</li>
     * <li><I> all </I> for the full output list</li>
     * @return station: Populated station Bean
     * @throws java.lang.Exception if the station data cannot be read or the
     * station has no tide predictions
     */
    public StationBean getStationDataFromMDAPI(String stationID, StationBean station, 
            String verboseMode) throws Exception {

        // Four requests are made in order: prediction offsets, station, datums and harmonic
        // constituents. For an "S" station the last three use the reference station ID.
        String exceptionString;

        //determine what app server hosts the request and use the matching
        //mdapi url for dev, stage or prod
        //the hostname get logged to the Logger for debugging purposes
        String hostname = InetAddress.getLocalHost().getHostName();
        //setup mdapi host variable
        String hostURL;
        //set the mdapi url based on hostname

        if (hostname.equals("appdev1") || hostname.equals("appdev1.internal.example")
                || hostname.equals("appdev2") || hostname.equals("appdev2.internal.example")
                || (hostname.equals("appdev3") || hostname.equals("appdev3.internal.example"))) {
            // Any of the three dev hosts, by short or qualified name, uses the dev MDAPI host.
            hostURL = "appdev1.internal.example";
        } else {
            if (hostname.equals("appstage1") || hostname.equals("appstage1.internal.example")
                    || hostname.equals("appstage2") || hostname.equals("appstage2.internal.example")
                    || (hostname.equals("appstage3") || hostname.equals("appstage3.internal.example"))) {
                // Any of the three stage hosts, by short or qualified name, uses the stage MDAPI
                // host.
                hostURL = "appstage1.internal.example";
            } else {
                // Every other hostname, including an unlisted dev or stage host, goes to the
                // public service.
                hostURL = "tidesandcurrents.priretec.gov";
            }
        }

        //the system property mdapi.url (e.g. http://localhost:8080), when given, replaces
        //"https://" + hostURL in the mdapi urls below
        String mdapiURL = System.getProperty("mdapi.url", "https://" + hostURL);

        if (verboseMode.equalsIgnoreCase("all")) {
            Logger.getLogger("WLPRED").info("hostname: " + InetAddress.getLocalHost().getHostName());
            Logger.getLogger("WLPRED").info("hostURL: " + hostURL);
            System.out.println("hostname: " + InetAddress.getLocalHost().getHostName());
            System.out.println("hostURL: " + hostURL);
        }

        // *************** Begin Station Set *********************
        //Station ID
        station.setId(stationID);
        if (verboseMode.equalsIgnoreCase("all")) {
            Logger.getLogger("WLPRED").info("Station ID: " + station.getId());
            System.out.println("Station ID: " + station.getId());
            System.out.println();
        }

        //======= Get Prediction Offsets from API =======
        URL predOffsetsURLAPI = null;
        try {
            predOffsetsURLAPI
                    = new URL(mdapiURL + "/mdapi/latest/webapi/stations/" + stationID
                            + "/tidepredoffsets.json?units=metric");
        } catch (MalformedURLException ex) {
            exceptionString = "There was an error with the prediction offset url \n" + ex;
            throw new MalformedURLException(exceptionString);
        }
        //read the prediction offset json returned from the web service call
        BufferedReader predoffsetsbuf = null;
        String predOffsetsJSON = null;
        String predOffsetsLine;
        try {
            predoffsetsbuf
                    = new BufferedReader(new InputStreamReader(predOffsetsURLAPI.openStream()));
            // The lines are joined without line breaks. This does not change the parsed value,
            // because JSON allows a raw line break only as whitespace between tokens. An empty
            // body leaves predOffsetsJSON null.
            while ((predOffsetsLine = predoffsetsbuf.readLine()) != null) {
                if (predOffsetsJSON == null) {
                    predOffsetsJSON = predOffsetsLine;
                } else {
                    predOffsetsJSON += predOffsetsLine;
                }
            }
        } catch (IOException ex) {
            // Any read failure, including a connection error, is reported as the station having no
            // tide prediction data.
            exceptionString = "Error reading json from the prediction offset mdapi url. The station ID "
                    + "selected does not have tide prediction data. \n" + ex;
            throw new IOException(exceptionString);
        } finally {
            if (predoffsetsbuf != null) {
                predoffsetsbuf.close();
            }
        }//end finally
        //parse the json returned from the api
        JSONObject predOffsetObj = new JSONObject(predOffsetsJSON);
        //get the stationType value
        String stationType = predOffsetObj.getString("type");
        //set the stationType to the station bean
        station.setStationType(stationType);
        //if the station type is an "X" then throw
        if (stationType.equals("X")) {
            // An "X" station stops here, before the station, datum and harcon requests are made.
            exceptionString = "Station ID " + station.getId()
                    + " does not have tide predictions. Station Type is 'X'.";
            throw new Exception(exceptionString);
        }
        
        /*if the station type is an "S", use the offset URL data
         to override the time, heights and the reference ID. The station,
         datums and harcon URLs are later built from the referenceID. */
        if (stationType.equals("S")) {
            //Get the other reference data" referenceID, tide predictions, high and low offsets
            String referenceId = predOffsetObj.getString("refStationId");
            // Each getter throws JSONException when its key is missing, so an "S" response must
            // carry all six fields.
            double heightOffsetHighTide = predOffsetObj.getDouble("heightOffsetHighTide");
            double heightOffsetLowTide = predOffsetObj.getDouble("heightOffsetLowTide");
            int timeOffsetHighTide = predOffsetObj.getInt("timeOffsetHighTide");
            int timeOffsetLowTide = predOffsetObj.getInt("timeOffsetLowTide");
            String heightAdjustedType = predOffsetObj.getString("heightAdjustedType");

            //set all the reference items to the stationBean
            station.setReferenceStationID(referenceId);
            station.setHeightOffsetHighTide(heightOffsetHighTide);
            station.setHeightOffsetLowTide(heightOffsetLowTide);
            station.setTimeOffsetHighTide(timeOffsetHighTide);
            station.setTimeOffsetLowTide(timeOffsetLowTide);
            station.setHeightAdjustedType(heightAdjustedType);
        }//end if station type is "S"
        // For a station that is not "S", these offset values are whatever the bean already held,
        // because this method does not set them.
        if (verboseMode.equalsIgnoreCase("all")) {
            Logger.getLogger("WLPRED").info("stationType: " + station.getStationType());
            Logger.getLogger("WLPRED").info("refStationId: " + station.getReferenceStationID());
            Logger.getLogger("WLPRED").info("heightOffsetHighTide "
                    + station.getHeightOffsetHighTide());
            Logger.getLogger("WLPRED").info("heightOffsetLowTide " + station.getHeightOffsetLowTide());
            Logger.getLogger("WLPRED").info("timeOffsetHighTide "
                    + station.getTimeOffsetHighTide());
            Logger.getLogger("WLPRED").info("timeOffsetLowTide " + station.getTimeOffsetLowTide());
            Logger.getLogger("WLPRED").info("heightAdjustedType "
                    + station.getHeightAdjustedType());

            System.out.println("stationType: " + station.getStationType());
            System.out.println("refStationId: " + station.getReferenceStationID());
            System.out.println("heightOffsetHighTide "
                    + station.getHeightOffsetHighTide());
            System.out.println("heightOffsetLowTide " + station.getHeightOffsetLowTide());
            System.out.println("timeOffsetHighTide "
                    + station.getTimeOffsetHighTide());
            System.out.println("timeOffsetLowTide " + station.getTimeOffsetLowTide());
            System.out.println("heightAdjustedType " + station.getHeightAdjustedType());
        }

        //========= Get Time Zone Data from API =========

        URL stationTZ_LatLonURLapi = null;

        //create the MDAPI station url
        try {
            //set the station url to the reference station id if station type is S
            // else just the regular station id will work
            if(station.getStationType().equals("S")){
                // A subordinate station takes its time zone from its reference station.
                stationTZ_LatLonURLapi = new URL(mdapiURL
                    + "/mdapi/latest/webapi/stations/" + station.getReferenceStationID() + ".json");
            }else{
                stationTZ_LatLonURLapi = new URL(mdapiURL
                    + "/mdapi/latest/webapi/stations/" + station.getId() + ".json");
            }
        } catch (MalformedURLException ex) {
            exceptionString = "There was an error with the station url \n" + ex;
            throw new MalformedURLException(exceptionString);
        }
        BufferedReader stationBuf = null;
        String stationJSON = null;
        String stationLine;

        try {
            stationBuf = new BufferedReader(new InputStreamReader(stationTZ_LatLonURLapi.openStream()));
            while ((stationLine = stationBuf.readLine()) != null) {
                if (stationJSON == null) {
                    stationJSON = stationLine;
                } else {
                    stationJSON += stationLine;
                }
            }
        } catch (IOException ex) {
            exceptionString = "Error reading json from the station mdapi url \n" + ex;
            throw new IOException(exceptionString);
        } finally {
            if (stationBuf != null) {
                stationBuf.close();
            }
        }//end finally
        //parse the json returned from the api
        JSONObject stationObj = new JSONObject(stationJSON);
        JSONArray stationArr = stationObj.getJSONArray("stations");

        // Every entry overwrites tzcorr, so the last one wins. An empty array leaves tzcorr as it
        // was.
        for (int i = 0; i < stationArr.length(); i++) {
            //Get time zone correction
            int tzcorr = 0;
            try {
                // The failure is rethrown with the request URL so the failing station is visible.
                tzcorr = stationArr.getJSONObject(i).getInt("timezonecorr");
            } catch (JSONException ex) {
                exceptionString = "Getting timezonecorr data from " + stationTZ_LatLonURLapi + " \n" + ex;
                throw new JSONException(exceptionString);
            }
            // The value is stored as returned, with no sign flip, unlike the .dat path.
            station.setTzcorr(tzcorr);  //add the time zone correction to the bean                                
        }//end for

        if (verboseMode.equalsIgnoreCase("all")) {
            Logger.getLogger("WLPRED").info("Time Zone Correction: " + station.getTzcorr());
            System.out.println("Time Zone Correction: " + station.getTzcorr());
        }

        //========= Get Datums data from API ==========

        URL datumsURLAPI = null;

        try {
            if(station.getStationType().equals("S")){
                datumsURLAPI = new URL(mdapiURL
                        + "/mdapi/latest/webapi/stations/" + station.getReferenceStationID() + "/datums.json?units=metric");
            }else{
                datumsURLAPI = new URL(mdapiURL
                        + "/mdapi/latest/webapi/stations/" + stationID + "/datums.json?units=metric");
            }
        } catch (MalformedURLException ex) {
            exceptionString = "There was an error with the datums url \n" + ex;
            throw new MalformedURLException(exceptionString);
        }

        String datumsJSON = null;
        String datumsLine;
        BufferedReader datumsBuf = null;
        try {
            datumsBuf = new BufferedReader(new InputStreamReader(datumsURLAPI.openStream()));

            while ((datumsLine = datumsBuf.readLine()) != null) {
                if (datumsJSON == null) {
                    datumsJSON = datumsLine;
                } else {
                    datumsJSON += datumsLine;
                }
            }
        } catch (IOException ex) {
            exceptionString = "Error reading json from the datum mdapi url \n" + ex;
            throw new IOException(exceptionString);
        } finally {
            if (datumsBuf != null) {
                datumsBuf.close();
            }
        }//end finally

        //parse the json returned from the api
        JSONObject datumObj = new JSONObject(datumsJSON);
        JSONArray datArr = null;

        try {
            datArr = datumObj.getJSONArray("datums");
        } catch (JSONException ex) {
            exceptionString = "Error getting datums data from " + datumsURLAPI + " \n" + ex;
            throw new JSONException(exceptionString);
        }

        String name = null;
        double value = 0.0;
        for (int i = 0; i < datArr.length(); i++) {
            name = datArr.getJSONObject(i).getString("name");
            value = datArr.getJSONObject(i).getDouble("value");

            // For an "S" station only MSL and MLLW are copied from the reference station. The
            // other datum fields keep their earlier values.
            if(station.getStationType().equals("S")){                
                if(name.equals("MSL")){
                    station.setDatumMSL(value);
                }
                if(name.equals("MLLW")){
                    station.setDatumMLLW(value);
                }
            }else{
                // Names not listed are ignored, and a repeated name keeps its last value. NAVD88
                // is stored as NAVD and CRD_OFFSET as CRD.
                if (name.equals("MHHW")) {
                    station.setDatumMHHW(value);
                } else if (name.equals("MHW")) {
                    station.setDatumMHW(value);
                } else if (name.equals("DTL")) {
                    station.setDatumDTL(value);
                } else if (name.equals("MTL")) {
                    station.setDatumMTL(value);
                } else if (name.equals("MSL")) {
                    station.setDatumMSL(value);
                } else if (name.equals("MLW")) {
                    station.setDatumMLW(value);
                } else if (name.equals("MLLW")) {
                    station.setDatumMLLW(value);
                } else if (name.equals("NAVD88")) {
                    station.setDatumNAVD(value);
                } else if (name.equals("CRD_OFFSET")) {
                    station.setDatumCRD(value);
                }
            }
        }

        if (verboseMode.equalsIgnoreCase("all")) {
            Logger.getLogger("WLPRED").info("MHHW: " + station.getDatumMHHW());
            Logger.getLogger("WLPRED").info("MHW: " + station.getDatumMHW());
            Logger.getLogger("WLPRED").info("DTL: " + station.getDatumDTL());
            Logger.getLogger("WLPRED").info("MTL: " + station.getDatumMTL());
            Logger.getLogger("WLPRED").info("MSL: " + station.getDatumMSL());
            Logger.getLogger("WLPRED").info("MLW: " + station.getDatumMLW());
            Logger.getLogger("WLPRED").info("MLLW: " + station.getDatumMLLW());
            Logger.getLogger("WLPRED").info("NAVD: " + station.getDatumNAVD());
            Logger.getLogger("WLPRED").info("CRD: " + station.getDatumCRD());

            System.out.println("MHHW: " + station.getDatumMHHW());
            System.out.println("MHW: " + station.getDatumMHW());
            System.out.println("DTL: " + station.getDatumDTL());
            System.out.println("MTL: " + station.getDatumMTL());
            System.out.println("MSL: " + station.getDatumMSL());
            System.out.println("MLW: " + station.getDatumMLW());
            System.out.println("MLLW: " + station.getDatumMLLW());
            System.out.println("NAVD: " + station.getDatumNAVD());
            System.out.println("CRD: " + station.getDatumCRD());
            System.out.println();
        }

        //========== Get Harmonic Constituents from API ===========

        URL harmonicURL = null;

        //create the MDAPI harcon url
        try {
            if(station.getStationType().equals("S")){
                harmonicURL = new URL(mdapiURL
                        + "/mdapi/latest/webapi/stations/" + station.getReferenceStationID() + "/harcon.json?units=metric");
            }else{
                harmonicURL = new URL(mdapiURL
                        + "/mdapi/latest/webapi/stations/" + stationID + "/harcon.json?units=metric");
            }
        } catch (MalformedURLException ex) {
            exceptionString = "There was an error with the harcon url \n" + ex;
            throw new MalformedURLException(exceptionString);
        }

        String harconJSON = null;
        String harconLine;
        BufferedReader harconBuf = null;
        try {
            harconBuf = new BufferedReader(new InputStreamReader(harmonicURL.openStream()));

            while ((harconLine = harconBuf.readLine()) != null) {
                if (harconJSON == null) {
                    harconJSON = harconLine;
                } else {
                    harconJSON += harconLine;
                }
            }
        } catch (IOException ex) {
            exceptionString = "Error reading json from the harcon mdapi url \n" + ex;
            throw new IOException(exceptionString);
        } finally {
            if (harconBuf != null) {
                harconBuf.close();
            }
        }//end finally

        //parse the json returned from the api
        JSONObject harconObj = new JSONObject(harconJSON);
        JSONArray harconArr = null;

        try {
            harconArr = harconObj.getJSONArray("HarmonicConstituents");
        } catch (JSONException ex) {
            exceptionString = "Error getting harcon data from " + harmonicURL + " \n" + ex;
            throw new JSONException(exceptionString);
        }

        //place harcon data into the station bean
        for (int i = 0; i < harconArr.length(); i++) {
            // Constituent numbers are 1-based, so each one fills index number - 1.
            int number = harconArr.getJSONObject(i).getInt("number");
            double amplitude = harconArr.getJSONObject(i).getDouble("amplitude");
            // The phase stored is the phase_GMT field.
            double phase = harconArr.getJSONObject(i).getDouble("phase_GMT");
            double speed = harconArr.getJSONObject(i).getDouble("speed");

            //at this point, the amplitudes and phases can be set into the
            //station more specifically the harcon data
            station.setAmplitudeByIndex(amplitude, number - 1);
            station.setPhaseByIndex(phase, number - 1);
            // The count is set on every entry, so it ends as the number of the last entry, not the
            // largest number or the array length. An empty array leaves the count unchanged.
            station.setConstituentsCount(number);

            if (verboseMode.equalsIgnoreCase("all")) {
                Logger.getLogger("WLPRED").info("Constituent Number: " + (number) + "\nAmpltd: "
                        + station.getAmplitudeByIndex(number - 1) + "\nPhase: " + station.getPhaseByIndex(number - 1));
                System.out.println("Constituent Number: " + number);
                System.out.println("Ampltd: " + station.getAmplitudeByIndex(number - 1));
                System.out.println("Phase: " + station.getPhaseByIndex(number - 1));
                System.out.println();
            }
        }//end for

        // This is the same bean instance that was passed in.
        return station;

    }//end getStationDataFromMDAPI

}//end GetStationData Class

/*
 * Holds one station's data as plain mutable state: two fixed 175-slot arrays of amplitude and
 * phase values, text metadata, single-character and integer flags, coordinates, datum heights,
 * offsets and a long run of numeric limits. No accessor validates, converts or derives anything;
 * each one reads or writes exactly one field, so related fields (the text and numeric forms of a
 * date, decimal and degree-minute coordinates) must be kept consistent by whoever fills the bean.
 * The array getters return the bean's own arrays, so writes through them and through the indexed
 * setters reach the same storage.
 */
package gov.priretec.coops.wlpred.beans;

public class StationBean {

	/**
	 * Allocated once with 175 slots and never reassigned, so its length is always 175; slots not
	 * yet written read as 0.0.
	 */
	private double[] amplitude = new double[175];
	/**
	 * Same fixed size as amplitude; nothing in this class ties a phase slot to an amplitude slot
	 * beyond sharing the index range 0 to 174.
	 */
	private double[] phase = new double[175];
 	/**
 	 * Text fields start as null until their setters run.
 	 */
 	private String id;
 	private String algorithm;
	private String state;
	private String cname;
	private String tzchar;
	private String lakes_on_gmt;
	private String ha_begin_date;
	private String ha_end_date;
	private String ha_series_len;
	private String comments;
	private String filePathDAT;
	private String referenceStationID;
	private String stationType;


	/**
	 * The high and low tide offsets default to 0 until set; heights are doubles, while times are
	 * ints, so a fractional time offset cannot be stored here.
	 */
	private double heightOffsetHighTide;
	private double heightOffsetLowTide;
	private int timeOffsetHighTide;
 	private int timeOffsetLowTide;
	private String heightAdjustedType;
	
	/**
	 * Char fields default to the zero character until their setters run.
	 */
	private char status;
	private char latitudeNS;       
	private char longitudeEW;
	private char timeMeridianDirection;     

	private int harm;              
	private int tempcorrflag;
	/**
	 * Kept apart from the array size: setting this count does not resize amplitude or phase, which
	 * stay at 175 slots.
	 */
	private int ncons;             
	
	/**
	 * Decimal latitude and longitude are stored apart from the degree and minute fields below;
	 * setting one form never updates the other.
	 */
	private double latitude;
	private double longitude;
	private double latm;
	private double latd;
	private double lonm;
	private double lond;

	/**
	 * Datums start as NaN rather than 0 so an unset datum can be told from a real zero height;
	 * test with Double.isNaN, since mhhw == Double.NaN is false even when mhhw was never set.
	 */
	private double mhhw = Double.NaN;
	private double mhw = Double.NaN;
	private double dtl = Double.NaN;
	private double mtl = Double.NaN;
	private double msl = Double.NaN;
	private double mlw = Double.NaN;
	private double mllw = Double.NaN;
	private double navd = Double.NaN;
	private double crd = Double.NaN;
	/**
	 * Default to 0.0 when unset, unlike the datums above.
	 */
	private double tzcorr;
	private double tmerid;
	/**
	 * Held separately from the text field lakes_on_gmt; no conversion between the two happens
	 * here.
	 */
	private double julianDate_lakes_on_gmt;

	/**
	 * The limit and tolerance fields from here on all default to 0.0, so an unset value cannot be
	 * told from an explicit zero.
	 */
	private double accdatum;
	private double accsensor;
	private double datumoff;
	private double sensoroff;
	private double orificeoff;
	private double t1orificeoff;
	private double y1datumoff;
	private double y1sensoroff;
	private double wlmax;
	private double wlmin;
	private double wlrofc;
	private double wlout;
	private double wlsigma;
	private double pressdelta;
	private double pressgravity;
	private double pressdensity;
	private double presstol;
	private double airtmax;
	private double airtmin;
	private double airtemprofc;
	private double baromax;
	private double baromin;
	private double barorofc;
	private double windmax;
	private double windgust;
	private double windrofc;
	private double dewmax;
	private double dewmin;
	private double dewrofc;
	private double rainmax;
	private double rainmin;
	private double rainrofc;
	private double h2oconmax;
	private double h2oconmin;
	private double h2oconrofc;
	private double h2otmax;
	private double h2otmin;
	private double h2orofc;
	private double h2ocurrmax;
	private double h2ocurrrofc;
	private double heightcortol;
	private double aqcallen;
	private double tpgradcorr;
	private double tpgradtol;
	private double tpcorrtol;
	private double pvptol;
	private double pvbtol;
	private double accbckupgain;
	private double accbkupoff;

	/**
	 * Numeric fields stored apart from the text fields ha_begin_date, ha_end_date and
	 * ha_series_len; this class never converts one form into the other.
	 */
	private double xjha_begin_date;
	private double xjha_end_date;
	private double xha_series_len;

	
	/**
	 * Index must lie from 0 to 174, or Java throws ArrayIndexOutOfBoundsException; a slot never
	 * set returns 0.0.
	 */
	public double getAmplitudeByIndex(int index) {
		return amplitude[index];
	}


	/**
	 * The value comes first and the index second; a call with two int arguments still compiles
	 * when swapped, so setAmplitudeByIndex(5, 2) writes 5.0 into slot 2.
	 */
	public void setAmplitudeByIndex(double dataPoint, int index) {
		this.amplitude[index] = dataPoint;
	}
	
	/**
	 * Returns the field itself rather than a copy, so writes into the returned array change this
	 * bean's amplitudes.
	 */
	public double[] getAmplitudeArray(){
		return amplitude;
	}
	
	
	/**
	 * Always 175, since the array is never replaced; it does not report the constituent count.
	 */
	public int getAmplitudeArrayLength(){
		return amplitude.length;
	}


	/**
	 * Same bounds as the amplitude getter: indexes 0 to 174, with 0.0 for unset slots.
	 */
	public double getPhaseByIndex(int index) {
		return phase[index];
	}

	
	/**
	 * Argument order matches setAmplitudeByIndex: value first, then index.
	 */
	public void setPhaseByIndex(double dataPoint, int index) {
		this.phase[index] = dataPoint;
	}
	
	/**
	 * Hands out the live array, so edits through it show up in later getPhaseByIndex calls.
	 */
	public double[] getPhaseArray(){
		return phase;
	}
	
	/**
	 * Fixed at 175, regardless of what setConstituentsCount holds.
	 */
	public int getPhaseArrayLength(){
		return phase.length;
	}
	

	public String getId() {
		return this.id;
	} // getId()
 	
	
	public void setId(String id) {
		this.id = id;
	} // setId()	
	
	/** Getters and Setters **/
	/**
	 * @return Returns the algorithm.
	 */
	public String getAlgorithm() {
		return algorithm;
	}
	/**
	 * @param algorithm The algorithm to set.
	 */
	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}
        
	public String getState() {
		return state;
	}
	
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Reads and writes the cname field under the public name CommonName.
	 */
	public String getCommonName() {
		return cname;
	}
	
	public void setCommonName(String cname) {
		this.cname = cname;
	}

	public String getTzchar() {
		return tzchar;
	}
	
	public void setTzchar(String tzchar) {
		this.tzchar = tzchar;
	}

	/**
	 * Text form only; the numeric counterpart lives in julianDate_lakes_on_gmt.
	 */
	public String getLakesOnGMT() {
		return lakes_on_gmt;
	}
	
	public void setLakesOnGMT(String lakes_on_gmt) {
		this.lakes_on_gmt = lakes_on_gmt;
	}
	/**
	 * Reads and writes ha_begin_date as text; the numeric xjha_begin_date field is separate.
	 */
	public String getBeginDatetime() {
		return ha_begin_date;
	}
	
	public void setBeginDatetime(String ha_begin_date) {
		this.ha_begin_date = ha_begin_date;
	}

	/**
	 * Reads and writes ha_end_date; xjha_end_date is not updated by this setter.
	 */
	public String getEndDatetime() {
		return ha_end_date;
	}
	
	public void setEndDatetime(String ha_end_date) {
		this.ha_end_date = ha_end_date;
	}

	/**
	 * Text form of the series length; xha_series_len holds the numeric form independently.
	 */
	public String getSeriesLength() {
		return ha_series_len;
	}
	
	public void setSeriesLength(String ha_series_len) {
		this.ha_series_len = ha_series_len;
	}
	public String getComments() {
		return comments;
	}
	
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Returns the zero character if setStatus was never called.
	 */
	public char getStatus() {
		return status;
	}
	
	public void setStatus(char status) {
		this.status = status;
	}

	public char getLatitudeDirection() {
		return latitudeNS;
	}
	
	public void setLatitudeDirection(char latitudeNS) {
		this.latitudeNS = latitudeNS;
	}

	public char getLongitudeDirection() {
		return longitudeEW;
	}
	
	public void setLongitudeDirection(char longitudeEW) {
		this.longitudeEW = longitudeEW;
	}

	
	public char getTimeMeridianDirection() {
		return timeMeridianDirection;
	}
	
	public void setTimeMeridianDirection(char timeMeridianDirection) {
		this.timeMeridianDirection = timeMeridianDirection;
	}

	/**
	 * Reads and writes the harm field.
	 */
	public int getHarmAnaysisNum() {
		return harm;
	}
	
	public void setHarmAnaysisNum(int harm) {
		this.harm = harm;
	}
	
	public int getTempCorrFlag() {
		return tempcorrflag;
	}
	
	public void setTempCorrFlag(int tempcorrflag) {
		this.tempcorrflag = tempcorrflag;
	}
	
	/**
	 * Returns whatever count was set, 0 by default; callers looping over the arrays must keep it
	 * at or below 175 to stay within bounds.
	 */
	public int getConstituentsCount() {
		return ncons;
	}
	
	public void setConstituentsCount(int ncons) {
		this.ncons = ncons;
	}

	public double getLatitude() {
		return latitude;
	}
	
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	
	public double getLongitude() {
		return longitude;
	}
	
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * Minute and degree parts are stored separately and are not combined into the decimal latitude
	 * field.
	 */
	public double getLatitudeMinute() {
		return latm;
	}
	
	public void setLatitudeMinute(double latm) {
		this.latm = latm;
	}
	
	public double getLatitudeDegree() {
		return latd;
	}
	
	public void setLatitudeDegree(double latd) {
		this.latd = latd;
	}


	/**
	 * As with latitude, these parts do not feed into the decimal longitude field.
	 */
	public double getLongitudeMinute() {
		return lonm;
	}
	
	public void setLongitudeMinute(double lonm) {
		this.lonm = lonm;
	}

	public double getLongitudeDegree() {
		return lond;
	}
	
	public void setLongitudeDegree(double lond) {
		this.lond = lond;
	}
	

	/**
	 * Returns NaN if setDatumMHHW was never called.
	 */
	public double getDatumMHHW() {
		return mhhw;
	}
	
	public void setDatumMHHW(double mhhw) {
		this.mhhw = mhhw;
	}
	
	public double getDatumMHW() {
		return mhw;
	}
	
	public void setDatumMHW(double mhw) {
		this.mhw = mhw;
	}
	
	/**
	 * Like the other datum getters, yields NaN until set.
	 */
	public double getDatumDTL() {
		return dtl;
	}
	
	public void setDatumDTL(double dtl) {
		this.dtl = dtl;
	}
	
	public double getDatumMTL() {
		return mtl;
	}
	
	public void setDatumMTL(double mtl) {
		this.mtl = mtl;
	}
	
	public double getDatumMSL() {
		return msl;
	}
	
	public void setDatumMSL(double msl) {
		this.msl = msl;
	}
	
	public double getDatumMLW() {
		return mlw;
	}
	
	public void setDatumMLW(double mlw) {
		this.mlw = mlw;
	}
	
	public double getDatumMLLW() {
		return mllw;
	}
	
	public void setDatumMLLW(double mllw) {
		this.mllw = mllw;
	}
	
	/**
	 * NaN until set; storing NaN again marks the datum as unset.
	 */
	public double getDatumNAVD() {
		return navd;
	}
	
	public void setDatumNAVD(double navd) {
		this.navd = navd;
	}
	
	public double getDatumCRD() {
		return crd;
	}
	
	public void setDatumCRD(double crd) {
		this.crd = crd;
	}
	
	/**
	 * Returns 0.0 until set.
	 */
	public double getTzcorr() {
		return tzcorr;
	}
	
	public void setTzcorr(double tzcorr) {
		this.tzcorr = tzcorr;
	}

	public double getTmerid() {
		return tmerid;
	}
	
	public void setTmerid(double tmerid) {
		this.tmerid = tmerid;
	}


	/**
	 * Numeric partner of getLakesOnGMT; the two are set independently.
	 */
	public double getJulianDate_lakes_on_gmt() {
		return julianDate_lakes_on_gmt;
	}
	
	public void setJulianDate_lakes_on_gmt(double xj_lakes_on_gmt) {
		this.julianDate_lakes_on_gmt = xj_lakes_on_gmt;
	}
	
	public double getAccdatum() {
		return accdatum;
	}
	
	public void setAccdatum(double accdatum) {
		this.accdatum = accdatum;
	}
	
	public double getAccsensor() {
		return accsensor;
	}
	
	public void setAccsensor(double accsensor) {
		this.accsensor = accsensor;
	}
	
	public double getDatumoff() {
		return datumoff;
	}
	
	public void setDatumoff(double datumoff) {
		this.datumoff = datumoff;
	}
	
	public double getSensoroff() {
		return sensoroff;
	}
	
	public void setSensoroff(double sensoroff) {
		this.sensoroff = sensoroff;
	}
	
	public double getOrificeoff() {
		return orificeoff;
	}
	
	public void setOrificeoff(double orificeoff) {
		this.orificeoff = orificeoff;
	}
	
	public double getT1orificeoff() {
		return t1orificeoff;
	}
	
	public void setT1orificeoff(double t1orificeoff) {
		this.t1orificeoff = t1orificeoff;
	}
	
	public double getY1datumoff() {
		return y1datumoff;
	}
	
	public void setY1datumoff(double y1datumoff) {
		this.y1datumoff = y1datumoff;
	}

	public double getY1sensoroff() {
		return y1sensoroff;
	}
	
	public void setY1sensoroff(double y1sensoroff) {
		this.y1sensoroff = y1sensoroff;
	}

	public double getWlmax() {
		return wlmax;
	}
	
	public void setWlmax(double wlmax) {
		this.wlmax = wlmax;
	}

	public double getWlmin() {
		return wlmin;
	}
	
	public void setWlmin(double wlmin) {
		this.wlmin = wlmin;
	}

	public double getWlrofc() {
		return wlrofc;
	}
	
	public void setWlrofc(double wlrofc) {
		this.wlrofc = wlrofc;
	}

	public double getWlout() {
		return wlout;
	}
	
	public void setWlout(double wlout) {
		this.wlout = wlout;
	}

	public double getWlsigma() {
		return wlsigma;
	}
	
	public void setWlsigma(double wlsigma) {
		this.wlsigma = wlsigma;
	}
	
	
	public double getPressdelta() {
		return pressdelta;
	}
	
	public void setPressdelta(double pressdelta) {
		this.pressdelta = pressdelta;
	}
	
	public double getPressgravity() {
		return pressgravity;
	}
	
	public void setPressgravity(double pressgravity) {
		this.pressgravity = pressgravity;
	}
	
	public double getPressdensity() {
		return pressdensity;
	}
	
	public void setPressdensity(double pressdensity) {
		this.pressdensity = pressdensity;
	}
	
	public double getPresstol() {
		return presstol;
	}
	
	public void setPresstol(double presstol) {
		this.presstol = presstol;
	}
	
	public double getAirtmax() {
		return airtmax;
	}
	
	public void setAirtmax(double airtmax) {
		this.airtmax = airtmax;
	}
	
	public double getAirtmin() {
		return airtmin;
	}
	
	public void setAirtmin(double airtmin) {
		this.airtmin = airtmin;
	}
	
	public double getAirtemprofc() {
		return airtemprofc;
	}
	
	public void setAirtemprofc(double airtemprofc) {
		this.airtemprofc = airtemprofc;
	}
	
	public double getBaromax() {
		return baromax;
	}
	
	public void setBaromax(double baromax) {
		this.baromax = baromax;
	}
	
	public double getBaromin() {
		return baromin;
	}
	
	public void setBaromin(double baromin) {
		this.baromin = baromin;
	}
	
	public double getBarorofc() {
		return barorofc;
	}
	
	public void setBarorofc(double barorofc) {
		this.barorofc = barorofc;
	}
	
	public double getWindmax() {
		return windmax;
	}
	
	public void setWindmax(double windmax) {
		this.windmax = windmax;
	}
	
	public double getWindgust() {
		return windgust;
	}
	
	public void setWindgust(double windgust) {
		this.windgust = windgust;
	}
	
	public double getWindrofc() {
		return windrofc;
	}
	
	public void setWindrofc(double windrofc) {
		this.windrofc = windrofc;
	}
	
	public double getDewmax() {
		return dewmax;
	}
	
	public void setDewmax(double dewmax) {
		this.dewmax = dewmax;
	}
	
	public double getDewmin() {
		return dewmin;
	}
	
	public void setDewmin(double dewmin) {
		this.dewmin = dewmin;
	}
	
	public double getDewrofc() {
		return dewrofc;
	}
	
	public void setDewrofc(double dewrofc) {
		this.dewrofc = dewrofc;
	}
	
	public double getRainmax() {
		return rainmax;
	}
	
	public void setRainmax(double rainmax) {
		this.rainmax = rainmax;
	}
	
	public double getRainmin() {
		return rainmin;
	}
	
	public void setRainmin(double rainmin) {
		this.rainmin = rainmin;
	}
	
	public double getRainrofc() {
		return rainrofc;
	}
	
	public void setRainrofc(double rainrofc) {
		this.rainrofc = rainrofc;
	}
	
	public double getH2oconmax() {
		return h2oconmax;
	}
	
	public void setH2oconmax(double h2oconmax) {
		this.h2oconmax = h2oconmax;
	}
	
	public double getH2oconmin() {
		return h2oconmin;
	}
	
	public void setH2oconmin(double h2oconmin) {
		this.h2oconmin = h2oconmin;
	}
	
	public double getH2oconrofc() {
		return h2oconrofc;
	}
	
	public void setH2oconrofc(double h2oconrofc) {
		this.h2oconrofc = h2oconrofc;
	}
	
	public double getH2otmax() {
		return h2otmax;
	}
	
	public void setH2otmax(double h2otmax) {
		this.h2otmax = h2otmax;
	}
	
	public double getH2otmin() {
		return h2otmin;
	}
	
	public void setH2otmin(double h2otmin) {
		this.h2otmin = h2otmin;
	}
	
	public double getH2orofc() {
		return h2orofc;
	}
	
	public void setH2orofc(double h2orofc) {
		this.h2orofc = h2orofc;
	}
	
	public double getH2ocurrmax() {
		return h2ocurrmax;
	}
	
	public void setH2ocurrmax(double h2ocurrmax) {
		this.h2ocurrmax = h2ocurrmax;
	}
	
	public double getH2ocurrrofc() {
		return h2ocurrrofc;
	}
	
	public void setH2ocurrrofc(double h2ocurrrofc) {
		this.h2ocurrrofc = h2ocurrrofc;
	}

	public double getHeightcortol() {
		return heightcortol;
	}
	
	public void setHeightcortol(double heightcortol) {
		this.heightcortol = heightcortol;
	}

	public double getAqcallen() {
		return aqcallen;
	}
	
	public void setAqcallen(double aqcallen) {
		this.aqcallen = aqcallen;
	}

	public double getTpgradcorr() {
		return tpgradcorr;
	}
	
	public void setTpgradcorr(double tpgradcorr) {
		this.tpgradcorr = tpgradcorr;
	}

	public double getTpgradtol() {
		return tpgradtol;
	}
	
	public void setTpgradtol(double tpgradtol) {
		this.tpgradtol = tpgradtol;
	}

	public double getTpcorrtol() {
		return tpcorrtol;
	}
	
	public void setTpcorrtol(double tpcorrtol) {
		this.tpcorrtol = tpcorrtol;
	}

	public double getPvptol() {
		return pvptol;
	}
	
	public void setPvptol(double pvptol) {
		this.pvptol = pvptol;
	}

	public double getPvbtol() {
		return pvbtol;
	}
	
	public void setPvbtol(double pvbtol) {
		this.pvbtol = pvbtol;
	}

	public double getAccbckupgain() {
		return accbckupgain;
	}
	
	public void setAccbckupgain(double accbckupgain) {
		this.accbckupgain = accbckupgain;
	}

	public double getAccbkupoff() {
		return accbkupoff;
	}
	
	public void setAccbkupoff(double accbkupoff) {
		this.accbkupoff = accbkupoff;
	}

	/**
	 * Stored as a plain double; nothing here checks that it precedes xjha_end_date.
	 */
	public double getXjha_begin_date() {
		return xjha_begin_date;
	}
	
	public void setXjha_begin_date(double xjha_begin_date) {
		this.xjha_begin_date = xjha_begin_date;
	}

	public double getXjha_end_date() {
		return xjha_end_date;
	}
	
	public void setXjha_end_date(double xjha_end_date) {
		this.xjha_end_date = xjha_end_date;
	}

	/**
	 * Not derived from the begin and end values; it holds whatever was last set.
	 */
	public double getXha_series_len() {
		return xha_series_len;
	}
	
	public void setXha_series_len(double xha_series_len) {
		this.xha_series_len = xha_series_len;
	}
	
	/**
	 * Holds a path string only; no file access happens in this class.
	 */
	public String getFilePathDAT() {
		return filePathDAT;
	}
	
	public void setFilePathDAT(String filePathDAT) {
		this.filePathDAT = filePathDAT;
	}
	
	/**
	 * Null until set; this class does not look up the referenced station.
	 */
	public String getReferenceStationID() {
		return referenceStationID;
	}
	
	public void setReferenceStationID(String referenceStationID) {
		this.referenceStationID = referenceStationID;
	}
	
	/**
	 * Null by default; the high and low tide offsets are stored regardless of this value.
	 */
	public String getHeightAdjustedType() {
		return heightAdjustedType;
	}
	
	public void setHeightAdjustedType(String heightAdjustedType) {
		this.heightAdjustedType = heightAdjustedType;
	}
	
	public double getHeightOffsetHighTide() {
		return heightOffsetHighTide;
	}
	
	public void setHeightOffsetHighTide(double heightOffsetHighTide) {
		this.heightOffsetHighTide = heightOffsetHighTide;
	}
	
	public double getHeightOffsetLowTide() {
		return heightOffsetLowTide;
	}
	
	public void setHeightOffsetLowTide(double heightOffsetLowTide) {
		this.heightOffsetLowTide = heightOffsetLowTide;
	}
	
	/**
	 * An int, so fractional time offsets are cut off by the caller before storage.
	 */
	public int getTimeOffsetHighTide() {
		return timeOffsetHighTide;
	}
	
	public void setTimeOffsetHighTide(int timeOffsetHighTide) {
		this.timeOffsetHighTide = timeOffsetHighTide;
	}
	
	public int getTimeOffsetLowTide() {
		return timeOffsetLowTide;
	}
	
	public void setTimeOffsetLowTide(int timeOffsetLowTide) {
		this.timeOffsetLowTide = timeOffsetLowTide;
	}
	/**
	 * Null until set; no other field in this class depends on it.
	 */
	public String getStationType() {
		return stationType;
	}
	
	public void setStationType(String stationType) {
		this.stationType = stationType;
	}

}

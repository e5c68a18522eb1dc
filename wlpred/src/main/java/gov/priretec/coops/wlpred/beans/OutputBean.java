package gov.priretec.coops.wlpred.beans;

/**
 * Holds one high or low tide result for a station. Nothing is validated: the Strings stay null and
 * waterLevel stays 0.0 until set, so an unset level cannot be told apart from a real zero.
 */
public class OutputBean {
	
	/*
	 * stationID = Station ID, dateTime = high or low tide date and time, waterLevel = high or
	 * low tide water level, highOrLow - High or low water tide passage.
	 */
	private String stationID;
	private String dateTime;
	private double waterLevel;
	private String highOrLow;
	
	/**
	 * @return Returns the dateTime.
	 */
	public String getDateTime() {
		return dateTime;
	}
	
	/**
	 * @param dateTime The dateTime to set.
	 */
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	
	/**
	 * @return Returns the waterLevel.
	 */
	public double getWaterLevel() {
		return waterLevel;
	}
	
	/**
	 * @param waterLevel The waterLevel to set.
	 */
	public void setWaterLevel(double waterLevel) {
		this.waterLevel = waterLevel;
	}
	
	/**
	 * @return Returns the highOrLow.
	 */
	public String getHighOrLow() {
		return highOrLow;
	}
	
	/**
	 * @param highOrLow The highOrLow to set.
	 */
	public void setHighOrLow(String highOrLow) {
		this.highOrLow = highOrLow;
	}
	/**
	 * @return Returns the stationID.
	 */
	public String getStationID() {
		return stationID;
	}
	/**
	 * @param stationID The stationID to set.
	 */
	public void setStationID(String stationID) {
		this.stationID = stationID;
	}
}

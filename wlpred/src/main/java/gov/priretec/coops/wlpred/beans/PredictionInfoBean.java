package gov.priretec.coops.wlpred.beans;

/**
 * Holds the request of one station's prediction: its time span, increment, output unit, time zone and datum offset.
 */
public class PredictionInfoBean {
	
	private String startDate;	// MM/DD/YYYY HH:MM as given
	private String endDate;	// MM/DD/YYYY HH:MM as given
	private int increment;	// minutes between series values
	private int startYear;
	private int startMonth;
	private int startDay;
	private int startHour;
	private int startMinute;
	private int stopYear;
	private int stopMonth;
	private int stopDay;
	private int stopHour;
	private int stopMinute;
	private double julianDateStart;
	private double julianDateEnd;
	private int numberOfWlSeriesTidesPredicted;
	private int numberOfHiLoTidesPredicted;
	private double timeZoneCorrection;	// hours added to GMT; 0 for GMT output
	private double feet;	// divisor of the heights: 0.3048 for feet, 1.0 for meters
	private double datum;	// offset added to the predicted heights
	
	/**
	 * @return Returns the startDate.
	 */
	public String getStartDate() {
		return startDate;
	}
	
	/**
	 * @param startDate The startDate to set.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	/**
	 * @return Returns the endDate.
	 */
	public String getEndDate() {
		return endDate;
	}
	
	/**
	 * @param endDate The endDate to set.
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	/**
	 * @return Returns the increment.
	 */
	public int getIncrement() {
		return increment;
	}
	
	/**
	 * @param increment The increment to set.
	 */
	public void setIncrement(int increment) {
		this.increment = increment;
	}
	
	/**
	 * @return Returns the startYear.
	 */
	public int getStartYear() {
		return startYear;
	}
	
	/**
	 * @param startYear The startYear to set.
	 */
	public void setStartYear(int startYear) {
		this.startYear = startYear;
	}
	
	/**
	 * @return Returns the startMonth.
	 */
	public int getStartMonth() {
		return startMonth;
	}
	
	/**
	 * @param startMonth The startMonth to set.
	 */
	public void setStartMonth(int startMonth) {
		this.startMonth = startMonth;
	}
	
	/**
	 * @return Returns the startDay.
	 */
	public int getStartDay() {
		return startDay;
	}
	
	/**
	 * @param startDay The startDay to set.
	 */
	public void setStartDay(int startDay) {
		this.startDay = startDay;
	}
	
	/**
	 * @return Returns the startHour.
	 */
	public int getStartHour() {
		return startHour;
	}
	
	/**
	 * @param startHour The startHour to set.
	 */
	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}
	
	/**
	 * @return Returns the startMinute.
	 */
	public int getStartMinute() {
		return startMinute;
	}
	
	/**
	 * @param startMinute The startMinute to set.
	 */
	public void setStartMinute(int startMinute) {
		this.startMinute = startMinute;
	}
	
	/**
	 * @return Returns the stopYear.
	 */
	public int getStopYear() {
		return stopYear;
	}
	
	/**
	 * @param stopYear The stopYear to set.
	 */
	public void setStopYear(int stopYear) {
		this.stopYear = stopYear;
	}
	
	/**
	 * @return Returns the stopMonth.
	 */
	public int getStopMonth() {
		return stopMonth;
	}
	
	/**
	 * @param stopMonth The stopMonth to set.
	 */
	public void setStopMonth(int stopMonth) {
		this.stopMonth = stopMonth;
	}
	
	/**
	 * @return Returns the stopDay.
	 */
	public int getStopDay() {
		return stopDay;
	}
	
	/**
	 * @param stopDay The stopDay to set.
	 */
	public void setStopDay(int stopDay) {
		this.stopDay = stopDay;
	}
	
	/**
	 * @return Returns the stopHour.
	 */
	public int getStopHour() {
		return stopHour;
	}
	
	/**
	 * @param stopHour The stopHour to set.
	 */
	public void setStopHour(int stopHour) {
		this.stopHour = stopHour;
	}
	
	/**
	 * @return Returns the stopMinute.
	 */
	public int getStopMinute() {
		return stopMinute;
	}
	
	/**
	 * @param stopMinute The stopMinute to set.
	 */
	public void setStopMinute(int stopMinute) {
		this.stopMinute = stopMinute;
	}
	
	/**
	 * @return Returns the julianDateStart.
	 */
	public double getJulianDateStart() {
		return julianDateStart;
	}
	
	/**
	 * @param julianDateStart The julianDateStart to set.
	 */
	public void setJulianDateStart(double julianDateStart) {
		this.julianDateStart = julianDateStart;
	}
	
	/**
	 * @return Returns the julianDateEnd.
	 */
	public double getJulianDateEnd() {
		return julianDateEnd;
	}
	
	/**
	 * @param julianDateEnd The julianDateEnd to set.
	 */
	public void setJulianDateEnd(double julianDateEnd) {
		this.julianDateEnd = julianDateEnd;
	}
	
	/**
	 * @return Returns the numberOfWlSeriesTidesPredicted.
	 */
	public int getNumberOfWlSeriesTidesPredicted() {
		return numberOfWlSeriesTidesPredicted;
	}
	
	/**
	 * @param numberOfWlSeriesTidesPredicted The numberOfWlSeriesTidesPredicted to set.
	 */
	public void setNumberOfWlSeriesTidesPredicted(int numberOfWlSeriesTidesPredicted) {
		this.numberOfWlSeriesTidesPredicted = numberOfWlSeriesTidesPredicted;
	}
	
	/**
	 * @return Returns the numberOfHiLoTidesPredicted.
	 */
	public int getNumberOfHiLoTidesPredicted() {
		return numberOfHiLoTidesPredicted;
	}
	
	/**
	 * @param numberOfHiLoTidesPredicted The numberOfHiLoTidesPredicted to set.
	 */
	public void setNumberOfHiLoTidesPredicted(int numberOfHiLoTidesPredicted) {
		this.numberOfHiLoTidesPredicted = numberOfHiLoTidesPredicted;
	}
	
	/**
	 * @return Returns the timeZoneCorrection.
	 */
	public double getTimeZoneCorrection() {
		return timeZoneCorrection;
	}
	
	/**
	 * @param timeZoneCorrection The timeZoneCorrection to set.
	 */
	public void setTimeZoneCorrection(double timeZoneCorrection) {
		this.timeZoneCorrection = timeZoneCorrection;
	}
	
	/**
	 * @return Returns the feet.
	 */
	public double getFeet() {
		return feet;
	}
	
	/**
	 * @param feet The feet to set.
	 */
	public void setFeet(double feet) {
		this.feet = feet;
	}
	
	/**
	 * @return Returns the datum.
	 */
	public double getDatum() {
		return datum;
	}
	
	/**
	 * @param datum The datum to set.
	 */
	public void setDatum(double datum) {
		this.datum = datum;
	}
}

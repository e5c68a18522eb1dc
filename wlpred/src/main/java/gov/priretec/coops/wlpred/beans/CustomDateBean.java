package gov.priretec.coops.wlpred.beans;

/**
 * Holds one calendar date and time of day, as converted by Julian. Nothing is validated.
 */
public class CustomDateBean {
	
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;
	
	/**
	 * @return Returns the year.
	 */
	public int getYear() {
		return year;
	}
	
	/**
	 * @param year The year to set.
	 */
	public void setYear(int year) {
		this.year = year;
	}
	
	/**
	 * @return Returns the month.
	 */
	public int getMonth() {
		return month;
	}
	
	/**
	 * @param month The month to set.
	 */
	public void setMonth(int month) {
		this.month = month;
	}
	
	/**
	 * @return Returns the day.
	 */
	public int getDay() {
		return day;
	}
	
	/**
	 * @param day The day to set.
	 */
	public void setDay(int day) {
		this.day = day;
	}
	
	/**
	 * @return Returns the hour.
	 */
	public int getHour() {
		return hour;
	}
	
	/**
	 * @param hour The hour to set.
	 */
	public void setHour(int hour) {
		this.hour = hour;
	}
	
	/**
	 * @return Returns the minute.
	 */
	public int getMinute() {
		return minute;
	}
	
	/**
	 * @param minute The minute to set.
	 */
	public void setMinute(int minute) {
		this.minute = minute;
	}
	
	/**
	 * @return Returns the second.
	 */
	public int getSecond() {
		return second;
	}
	
	/**
	 * @param second The second to set.
	 */
	public void setSecond(int second) {
		this.second = second;
	}
}

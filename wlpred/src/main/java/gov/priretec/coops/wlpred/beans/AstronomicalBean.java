package gov.priretec.coops.wlpred.beans;

import gov.priretec.coops.wlpred.main.Julian;

/**
 * Holds five angles in degrees, each left in [0,360) by computeAstronomicalData; every call
 * overwrites all five, so the bean reflects only the last Julian date computed.
 */
public class AstronomicalBean {

	private double moonLon;   //moon longitude
	private double sunLon;    //sun longitude
	private double moonPeriLon;  // moon's perigee longitude
	private double negMoonNodeLon; //minus moon's node longitude 
	private double sunPeriLon;  //sun's perigee longitude
	
	public AstronomicalBean() {
		super();
	}
	
	public void computeAstronomicalData(double julianDate) {

		double x_L;    //moon mean anomaly
		double x_omega; //moon node longitude			
		double x_F; //mean longitude - mean longitude of node
		double x_D; //moon mean longitude - sun mean longitude      
		double x_Lp; // sun mean anomaly
		
		x_L = compute_L(julianDate);
		x_omega = compute_omega(julianDate);
		x_F = compute_F(julianDate);
		x_D = compute_D(julianDate);
		x_Lp = compute_Lp(julianDate);
		
 		// The raw angles are combined first and normalized afterwards, because sums and
 		// differences can leave 0-360: F of 350 plus a node of 20 gives 370, stored as 10.
 		moonLon = x_F + x_omega;
		// D is moon minus sun, so subtracting it from the moon's longitude gives the sun's; mean
		// longitude minus mean anomaly gives the perigee longitude.
		sunLon = moonLon - x_D;
		moonPeriLon = moonLon - x_L;
		negMoonNodeLon = -x_omega;
		// Equivalent to the sun's longitude minus the sun's mean anomaly.
		sunPeriLon = moonLon - x_D - x_Lp;
 		
 		moonLon = r360(moonLon);
		sunLon = r360(sunLon);	
		moonPeriLon = r360(moonPeriLon);
		negMoonNodeLon = 360d - negMoonNodeLon;
		negMoonNodeLon = r360(negMoonNodeLon);
		sunPeriLon = r360(sunPeriLon);
		
		
	} // computeAstronomicalData()
	
	/*
	 *  Routine computes the Lunar Mean Anomaly
	 */
	public double compute_L(double xj) {
	
		double x;
		double x1 = 134.962981388889;
		double x2 = 477198.0;
		double x2a = 0.867398055555556;
		double x3 = 0.00869722222222222;
		double x4 = 1.77777777777778e-05;
		double xjc;
				
		xjc = Julian.computeJulianCenturiesFromJ2000(xj);

		// At xjc = 0 every other term vanishes, so the result is x1.
		x = x1 + x3 * Math.pow(xjc, 2d) + x4 * Math.pow(xjc, 3d);

		// Java evaluates * and % left to right, so this is (x2 * xjc) % 360. The whole-degree rate
		// is reduced before the fractional rate is added, which keeps the sum small. For xjc =
		// 0.1, 47719.8 % 360 = 199.8, plus 0.0867.
		x = x + x2 * xjc % 360d + x2a * xjc;

		// normalize to 0-360
      		x = r360(x);

		return x;
		
	} // compute_L(double xj) 


	/*
	 *  Routine computes the Lunar Mean Node Longitude
	 */
	public double compute_omega(double xj) {

		double x;
		double x1 = 125.044522222222;
		double x2 = 1934.0;
		double x2a = 0.136260833333333;
		double x3 = 0.00207083333333333;
		double x4 = 2.22222222222222e-06;
		double xjc;
		
		xjc = Julian.computeJulianCenturiesFromJ2000(xj);	

		x = x1 + x3 * Math.pow(xjc, 2d) + x4 * Math.pow(xjc, 3d);

		// Both rate terms are subtracted here, so the sum can go negative; r360 brings it back
		// into range.
		x = x - (x2 * xjc % 360d) - (x2a * xjc);

		// normalize to 0-360
      		x = r360(x);
		
		return x;
	} // compute_omega(double xj)


	/*	Routine computes the Moon's Mean Longitude minus the Moon's Mean Node Longitude
 	*/		
	public double compute_F(double xj) {
		
		double x;
		double x1 = 93.2719102777778;
		double x2 = 483202.0;
		double x2a = 0.0175380555555556;
		double x3 = 0.0036825;
		double x4 = 3.05555555555556e-06;
		double xjc;
				
		xjc = Julian.computeJulianCenturiesFromJ2000(xj);

		x = x1 - x3 * Math.pow(xjc, 2d) + x4 * Math.pow(xjc, 3d);

		x = x + x2 * xjc % 360d + x2a * xjc;

		// normalize to 0-360
      		x = r360(x);

		return x; 
		
	} // compute_F(double xj)


	/*	Routine computes the Sun's Mean Anomaly
 	*/
	public double compute_Lp(double xj) {

		double x;
		double x1 = 357.527723333333;
		double x2 = 35999.0;
		double x2a = 0.05034;
		double x3 = 0.000160277777777778;
		double x4 = 3.33333333333333e-06;
		double xjc;
				
		xjc = Julian.computeJulianCenturiesFromJ2000(xj);
		
		x = x1 - x3 * Math.pow(xjc, 2d) + x4 * Math.pow(xjc, 3d);
		
		x = x + x2 * xjc % 360d + x2a * xjc;
		
		// normalize to 0-360
      		x = r360(x);	

		return x;
	} // double compute_Lp(double xj)
	

	/*	Routine computes the Difference in Longitude between sun and moon
 	*/
	public double compute_D(double xj) {

		double x;
		double x1 = 297.850363055556;
		double x2 = 445267.0;
		double x2a = 0.11148;
		double x3 = 0.00191416666666667;
		double x4 = 5.27777777777778e-06;
		double xjc;
				
		xjc = Julian.computeJulianCenturiesFromJ2000(xj);
				
		x = x1 - x3 * Math.pow(xjc, 2d) + x4 * Math.pow(xjc, 3d);

		x = x + x2 * xjc  % 360d + x2a * xjc;
		
		// normalize to 0-360
      		x = r360(x);

		return x;
	} // double compute_D(double xj)
	
 
	/*	Routine normalizes an angle on the interval [0,360)
	 */  
	public double r360(double x) {
		
		// Java's % keeps the sign of the dividend, so -30 % 360 is -30, and adding 360 gives 330.
		// Large positive values such as 725 become 5.
		double x1 = x % 360d;
		
		if (x1 < 0.0d) {
			x1 += 360d;
		}
		
 		return x1;
	} // double r360(double x) 

	/**
	 * @return Returns the moonLon.
	 */
	public double getMoonLon() {
		return moonLon;
	}
	
	/**
	 * @param moonLon The moonLon to set.
	 */
	public void setMoonLon(double moonLon) {
		this.moonLon = moonLon;
	}
	
	/**
	 * @return Returns the sunLon.
	 */
	public double getSunLon() {
		return sunLon;
	}
	
	/**
	 * @param sunLon The sunLon to set.
	 */
	public void setSunLon(double sunLon) {
		this.sunLon = sunLon;
	}
	
	/**
	 * @return Returns the moonPeriLon.
	 */
	public double getMoonPeriLon() {
		return moonPeriLon;
	}
	
	/**
	 * @param moonPeriLon The moonPeriLon to set.
	 */
	public void setMoonPeriLon(double moonPeriLon) {
		this.moonPeriLon = moonPeriLon;
	}
	
	/**
	 * @return Returns the negMoonNodeLon.
	 */
	public double getNegMoonNodeLon() {
		return negMoonNodeLon;
	}
	
	/**
	 * @param negMoonNodeLon The negMoonNodeLon to set.
	 */
	public void setNegMoonNodeLon(double negMoonNodeLon) {
		this.negMoonNodeLon = negMoonNodeLon;
	}
	
	/**
	 * @return Returns the sunPeriLon.
	 */
	public double getSunPeriLon() {
		return sunPeriLon;
	}
	
	/**
	 * @param sunPeriLon The sunPeriLon to set.
	 */
	public void setSunPeriLon(double sunPeriLon) {
		this.sunPeriLon = sunPeriLon;
	}
	
} // AstronomicalBean

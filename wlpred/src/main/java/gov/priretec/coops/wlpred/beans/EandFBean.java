package gov.priretec.coops.wlpred.beans;

/**
 * Holds the E (V + u, degrees) and F (node factor) that ComputeEandF returns for one constituent speed.
 */
public class EandFBean {
	
	private double E;	// V + u in degrees
	private double F;	// node factor
	
	/**
	 * @return Returns the E.
	 */
	public double getE() {
		return E;
	}
	
	/**
	 * @param E The E to set.
	 */
	public void setE(double E) {
		this.E = E;
	}
	
	/**
	 * @return Returns the F.
	 */
	public double getF() {
		return F;
	}
	
	/**
	 * @param F The F to set.
	 */
	public void setF(double F) {
		this.F = F;
	}
}

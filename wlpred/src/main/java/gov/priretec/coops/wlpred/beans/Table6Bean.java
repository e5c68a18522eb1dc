package gov.priretec.coops.wlpred.beans;

/**
 * This class models the Tide prediction library Table 6 Java bean data model.
 */
public class Table6Bean  {

    private double vi;
    private double v;
    private double xi;
    private double vp;
    private double vpp;
    private double cig;
    private double cvx;
    private double cex;
    private double pvc;
    private double pvcp;
    private double ang;
    private double an;
    private double at;

    /**
     * Takes ang in degrees but gamma and incl_m in radians. Results v, xi, vp, vpp and vi are in
     * degrees, and cvx, cex, pvc, pvcp, cig and an are their radian forms.
     */
    public void computeTable6Data(double ang,
                                  double gamma,
                                  double incl_m,
                                  double ecc_m,
                                  double ecc_s,
                                  double ratio_s2m) {
        double degreesPerRadian = 45.e0 / Math.atan(1.e0);
        // Reset here so that any value a guard below skips comes out as 0 rather than keeping a
        // prior result.
        v = 0.e0;
        xi = 0.e0; vp = 0.e0; vpp = 0.e0;
        cvx = 0.e0; cex = 0.e0; pvc = 0.e0; pvcp = 0.e0;
        // Converts degrees to radians, for example 90 / 57.2958 gives 1.5708.
        an = ang/degreesPerRadian;
        double dum1;
        dum1 = (Math.cos(incl_m) * Math.cos(gamma)) -
            (Math.sin(incl_m)*Math.sin(gamma)*Math.cos(an));
        // Math.acos returns 0 to pi, so vi always lies between 0 and 180 degrees.
        vi = Math.acos(dum1)*degreesPerRadian;
        cig = vi/degreesPerRadian;
        at = cig;

        // These are exact floating-point comparisons, so only an exact 0 or 180 skips the block.
        if (cig != 0.0e0 && ang != 0.e0 && ang != 180.e0) {
            dum1 = Math.sin(incl_m) * Math.sin(an);
            double dum2 = (Math.cos(incl_m) * Math.sin(gamma)) + (Math.sin(incl_m) * Math.cos(gamma) * Math.cos(an));
            if (dum1 != 0.e0 && dum2 != 0.e0) {
                // atan gives a value between -90 and 90 degrees. For ang over 180 the sign is
                // forced so the result is never positive.
                v = Math.atan(dum1/dum2) * degreesPerRadian;
                if (ang > 180.e0 && v > 0.0) {
                    v = -1.0 * v;
                }
            }
            // cvx must be set here because vp and vpp below read it.
            cvx = v / degreesPerRadian;
            // A gamma of exactly 0 divides by zero here and gives an infinite value, not an
            // exception.
            dum1 = Math.sin(incl_m) * (Math.cos(gamma)/Math.sin(gamma));
            dum2 = (dum1 * (Math.sin(an)/Math.cos(an))) + ((Math.cos(incl_m)-1.e0) * Math.sin(an));
            if (dum2 != 0.e0) {
               double dum3 = dum1 + (Math.cos(incl_m)*Math.cos(an)) + (Math.pow(Math.sin(an),2) / Math.cos(an));
               if ( dum3 != 0.e0){
                  double xi_dum = dum2/dum3;
                  // Ratios above 3450 leave xi at 0. The cap corresponds to atan(3450) * 57.2958,
                  // about 89.983 degrees. Large negative ratios are not capped.
                  if (xi_dum <= 3450.e0) {
                     xi = Math.atan(xi_dum) * degreesPerRadian;
                     if ((ang > 180.e0) && (xi > 0.e0)) xi = -1.e0 * xi;
                  }
               }
            }
            cex = xi / degreesPerRadian;
            dum1 = ( .5e0 + (.75e0*Math.pow(ecc_m,2))) * Math.sin(2.e0 * cig);
            dum2 = ( .5e0 + (.75e0*Math.pow(ecc_s,2))) * Math.sin(2.e0* gamma) * ratio_s2m;
            double dum3 = dum1 * Math.sin(cvx);
            double dum4 = (dum1 * Math.cos(cvx)) + dum2;

            if (dum3 != 0.e0 && dum4 != 0.e0){
               double vp_dum = dum3 / dum4;
               if (vp_dum <= 3450.e0){
                   vp = Math.atan(vp_dum) * degreesPerRadian;
                   if ((ang > 180.e0) && (vp > 0.e0)) vp = -1.e0 * vp;
               }
            }
            pvc = vp / degreesPerRadian;
            dum1 = ( .5e0 + (.75e0*Math.pow(ecc_m,2))) * Math.pow(Math.sin(cig),2);
            dum2 = ( .5e0 + (.75e0*Math.pow(ecc_s,2))) * ratio_s2m * Math.pow(Math.sin(gamma),2);
            dum3 = dum1 * Math.sin(2.e0*cvx);
            dum4 = (dum1 * Math.cos(2.e0*cvx)) + dum2;
            if (dum3 != 0.e0 && dum4 != 0.e0) {
               dum1 = dum3 / dum4;
               // This applies the same 3450 cap as above, written as a negation.
               if (!(dum1 > 3450.e0)) {
                  vpp = Math.atan(dum1)*degreesPerRadian;
                  if (ang > 180.e0 && vpp > 0.e0) vpp = -1.0 * vpp;
               }
            }
            pvcp = vpp / degreesPerRadian;
        }
    }

    /**
     * @return the vi
     */
    public double getVi() {
        return vi;
    }

    /**
     * @param vi the vi to set
     */
    public void setVi(double vi) {
        this.vi = vi;
    }

    /**
     * @return the v
     */
    public double getV() {
        return v;
    }

    /**
     * @param v the v to set
     */
    public void setV(double v) {
        this.v = v;
    }

    /**
     * @return the xi
     */
    public double getXi() {
        return xi;
    }

    /**
     * @param xi the xi to set
     */
    public void setXi(double xi) {
        this.xi = xi;
    }

    /**
     * @return the vp
     */
    public double getVp() {
        return vp;
    }

    /**
     * @param vp the vp to set
     */
    public void setVp(double vp) {
        this.vp = vp;
    }

    /**
     * @return the vpp
     */
    public double getVpp() {
        return vpp;
    }

    /**
     * @param vpp the vpp to set
     */
    public void setVpp(double vpp) {
        this.vpp = vpp;
    }

    /**
     * @return the cig
     */
    public double getCig() {
        return cig;
    }

    /**
     * @param cig the cig to set
     */
    public void setCig(double cig) {
        this.cig = cig;
    }

    /**
     * @return the cvx
     */
    public double getCvx() {
        return cvx;
    }

    /**
     * @param cvx the cvx to set
     */
    public void setCvx(double cvx) {
        this.cvx = cvx;
    }

    /**
     * @return the cex
     */
    public double getCex() {
        return cex;
    }

    /**
     * @param cex the cex to set
     */
    public void setCex(double cex) {
        this.cex = cex;
    }

    /**
     * @return the pvc
     */
    public double getPvc() {
        return pvc;
    }

    /**
     * @param pvc the pvc to set
     */
    public void setPvc(double pvc) {
        this.pvc = pvc;
    }

    /**
     * @return the pvcp
     */
    public double getPvcp() {
        return pvcp;
    }

    /**
     * @param pvcp the pvcp to set
     */
    public void setPvcp(double pvcp) {
        this.pvcp = pvcp;
    }

    /**
     * @return the ang
     */
    public double getAng() {
        return ang;
    }

    /**
     * @param ang the ang to set
     */
    public void setAng(double ang) {
        this.ang = ang;
    }

    /**
     * @return the an
     */
    public double getAn() {
        return an;
    }

    /**
     * @param an the an to set
     */
    public void setAn(double an) {
        this.an = an;
    }

    /**
     * @return the at
     */
    public double getAt() {
        return at;
    }

    /**
     * @param at the at to set
     */
    public void setAt(double at) {
        this.at = at;
    }
}

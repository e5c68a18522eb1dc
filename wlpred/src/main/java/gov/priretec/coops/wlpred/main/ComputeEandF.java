/*
 * Computes, for one calendar year, the phase E in degrees and the reciprocal node factor F of a
 * constituent chosen by its speed. computePredictionConstants must run first. It evaluates the
 * obliquity and the earth's eccentricity from t, reads four longitudes from an astronomical
 * computation at the start of the year, and runs a second computation at mid-year whose node
 * longitude drives the Table 6 bean; the resulting angles and scale terms are stored in instance
 * fields. computeEandF then only reads those fields and the Table 6 bean: it evaluates the
 * candidate factors, finds the speed's position in Constants.SPD, and lets that position pick one
 * formula for E and one factor for F before reducing E and inverting F. The three static helpers
 * use no instance state.
 */
package gov.priretec.coops.wlpred.main;

import gov.priretec.coops.wlpred.beans.AstronomicalBean;
import gov.priretec.coops.wlpred.beans.EandFBean;
import gov.priretec.coops.wlpred.beans.Table6Bean;

/**
 * Holds one year's derived quantities in instance fields. computePredictionConstants writes them
 * and computeEandF only reads them, so a caller runs the first once per year and may then call the
 * second once per constituent. Calling computePredictionConstants again with another year replaces
 * every stored value, and later computeEandF results follow the new year.
 */
public final class ComputeEandF
{

    /*
     * ------------------------- reduceAngle --------------------------------
     *
     * Reduces specified angle to within the range [0.0, 360.0)
     */
    public static double reduceAngle (double x)
    {
        // Java's % keeps the sign of the dividend, so 725.0 becomes 5.0 and is finished, while
        // -30.0 stays -30.0 here and needs the step below. A NaN or infinite input yields NaN,
        // which nothing later changes.
        x = x % 360.0;
        if (x < 0.0) {
            // A single addition is enough because a negative remainder already lies in (-360, 0):
            // -30.0 becomes 330.0 and -725.0, first reduced to -5.0, becomes 355.0.
            x += 360.0;
        }
        return x;
    }

    /*
     * ----------------------- convertToAmplitude ----------------------------
     *
     * This function converts from constituent terms in four-quadrant form to
     * the constituent amplitude. Values too small in both terms give 0.
     */
    public static double convertToAmplitude (double x, double y)
    {
        double amp;
        // The zero result needs both parts below 1e-05 in magnitude; if either reaches it, the
        // true length is returned. So (1e-06, 2e-06) gives 0.0, while (1e-06, 2e-05) gives about
        // 2.0025e-05.
        if (Math.abs(x) < 1e-05 && Math.abs(y) < 1e-05) {
            amp = 0.0;
        } else {
            // The result is the length of the (x, y) pair and is never negative; (3, 4) gives 5.0
            // and (-3, -4) also gives 5.0.
            amp = Math.sqrt((x * x) + (y * y));
        }
        return amp;
    }

    /*
     * ----------------------- convertToDirection ----------------------------
     * 
     * This function converts from constituent terms in four-quadrant form to
     * direction in degrees.
     */

    public static double convertToDirection (double x, double y)
    {
        double dir;

        // Uses the same 1e-05 cut-off as convertToAmplitude, so a pair too small to have an
        // amplitude also gets direction 0.0 instead of an angle taken from rounding noise.
        if (Math.abs(x) < 1e-05 && Math.abs(y) < 1e-05) {

            dir = 0.0;
        } else {
            // Math.atan2 receives x first, so the angle is measured from the y term toward the x
            // term: (0, 1) gives 0, (1, 0) gives 90 and (0, -1) gives 180. The factor 90 / asin(1)
            // divides 90 by a right angle in radians, which is degrees per radian, so the scaled
            // result lies in [-180, 180].
            dir = Math.atan2(x, y) * (90.0 / Math.asin(1.0));
            // A negative angle here comes only with a negative x, and adding 360 moves it into the
            // upper half of the circle: (-1, 0) goes from -90 to 270, and (-1, -1) from -135 to
            // 225.
            if (x < 0.0) dir += 360.0;
        }

        return dir;
    }

    /*
     * ----------------------- computePredictionConstants ---------------------
     *
     * This procedure computes quantities needed to predict for the year
     * containing the specified date. The resulting quantities are assigned
     * to several fields to be used elsewhere in this class.
     */
    public void computePredictionConstants (double xyear) 
    {
        /* Compute astronomic quantities at beginning of the specified year */

        double t = Julian.computeJulianCenturiesFromJ2000(xyear);
        // xj first holds the base obliquity in degrees; from the start-of-year date onward the
        // same variable holds a date value instead, so its meaning changes partway through this
        // method.
        double xj = 23.43929111111111; // Obliquity of ecliptic (degrees)
        // A cubic in t around the base value: t = 0 gives 23.43929111 degrees, and t = 0.2 gives
        // about 23.43669, since the linear term removes about 0.0026008 and the squared and cubed
        // terms together move it by less than 1e-08.
        double xw = xj
                - (0.013004166666666666 * t) 
                - (1.638888888888889e-07 * t * t) 
                + (5.036111111111111e-07 * t * t * t);
        // Here and below, dividing by Constants.DEGREES_PER_RADIAN turns degrees into radians, and
        // multiplying by it turns radians back into degrees. That is why aw and ai can go straight
        // into Math.cos.
        aw = xw / Constants.DEGREES_PER_RADIAN; // Inclination between equator and
                                // ecliptic
        ai = 5.145396 / Constants.DEGREES_PER_RADIAN; // Inclination between moon's
                                       // orbit and ecliptic
        ae = 0.0549; // eccentricity of moon's orbit
        // Linear in t: t = 0 gives 0.01671022, and t = 0.2 gives 0.016700344. Only ae1 and aw
        // depend on xyear itself through t; every value from the next step on depends only on the
        // whole year iyear.
        ae1 = 0.01671022 - 4.938e-05 * t; // Eccentricity of earth's orbit
        asp = 0.45916783; // Constant passed to the Table 6 computation

        // Passes xyear through the Gregorian conversion and keeps only the year number, so every
        // xyear inside one calendar year leads to the same start-of-year date and the same
        // astronomical inputs below.
        int iyear = Julian.ConvertDateJulianToGregorian(xyear).getYear(); 
        xj = Julian.ConvertDateGregorianToJulian(iyear);

        // The first of two astronomical computations, made at the start-of-year date. Its four
        // longitudes must be copied out before the second call replaces the bean's contents.
        this.astronomicalData.computeAstronomicalData(xj);

        // pm, pl, sl and ps keep these start-of-year values for computeEandF; moving these reads
        // below the second computation would give them mid-year values instead and shift every E
        // that uses them.
        pm = astronomicalData.getMoonLon(); // Longitude of moon
        pl = astronomicalData.getMoonPeriLon(); // Long. of Lunar Perigee
        sl = astronomicalData.getSunLon(); // Longitude of sun
        ps = astronomicalData.getSunPeriLon(); // Longitude of solar perigee

        // Compute astronomical quantities in the middle of the year
        double julianDate2 = Julian.ConvertDateGregorianToJulian(iyear + 1);
        // The midpoint of this year's and next year's start dates, truncated by the int cast:
        // start values 100.5 and 466.5 give 283.5, stored as 283.0. The cast truncates toward
        // zero, and xj becomes a double again on assignment.
        xj = (int) ((xj + julianDate2) * 0.5);
        // From here on the bean holds mid-year values; these feed the Table 6 computation and the
        // perigee longitude used for p, unlike pm, pl, sl and ps.
        this.astronomicalData.computeAstronomicalData(xj);

        /*
         * Table 6. Determine "I" and "Nu" from the negative longitude of the
         * moon's node; the quantities xi and v are taken from the result.
         */
        this.table6.computeTable6Data(this.astronomicalData.getNegMoonNodeLon(),
                aw, ai, ae, ae1, asp);

        // Calculate p, q, r for Lunar equator on the ecliptic.
        // Calculate P, Q ,R for Lunar equator on lunar orbit.

        p = reduceAngle(astronomicalData.getMoonPeriLon()
                - this.table6.getXi());

        // p, formed just above from the mid-year getMoonPeriLon minus getXi and reduced to [0,
        // 360), becomes xpg in radians; 2 * xpg drives raxe, raxn and cra. For example p = 45
        // gives xpg = pi/4 and raxe = sin(pi/2) = 1.
        double xpg = p / Constants.DEGREES_PER_RADIAN; /* P GREEK */
        double raxe = Math.sin(2.0 * xpg);
        // raxn is cos^2(at/2) / (6 sin^2(at/2)) - cos(2 xpg), where the value of getAt() goes
        // straight into Math.cos and Math.sin as radians. As that angle nears zero the first term
        // grows without limit, so raxn becomes large and the ratio below tends to zero.
        double raxn = Math.pow(Math.cos(.5 * this.table6.getAt()), 2)
                / (6.0 * Math.pow(Math.sin(.5 * this.table6.getAt()), 2))
                - Math.cos(2.0 * xpg);
        // rxx, in degrees, stays 0.0 when either part is exactly zero or when the ratio exceeds
        // 3450; only the remaining cases take the arctangent.
        double rxx = 0.0;
        // Testing both parts keeps a zero raxn out of the division; a zero raxe would give a ratio
        // of 0 and an rxx of 0 anyway.
        if (!((raxe == 0.0) || (raxn == 0.0))) {
            double rax = raxe / raxn;
            // Math.atan returns (-90, 90) degrees once scaled, so rxx stays in that range: a ratio
            // of 1 gives 45 and -1 gives -45. Every negative ratio passes the test, since only
            // values above 3450 are rejected.
            if (rax <= 3450.0) rxx = Math.atan(rax) * Constants.DEGREES_PER_RADIAN;
        }
        // Since sin^2/cos^2 is tan^2, cra is sqrt(1 - 12 T cos(2 xpg) + 36 T^2) with T =
        // tan^2(at/2). With the angle at 0, T is 0 and cra is 1; with cos(2 xpg) = 1 the radicand
        // is (1 - 6T)^2, so cra equals |1 - 6T|. It becomes the divisor in f207.
        cra = Math.sqrt(1.0 
                - 12.0
                * (Math.pow(Math.sin(.5 * this.table6.getAt()), 2.0 ) / Math.pow(
                        Math.cos(.5 * this.table6.getAt()), 2.0 )) 
                * Math.cos(2.0 * xpg) 
                + 36.0
                * (Math.pow(Math.sin(.5 * this.table6.getAt()), 4.0 ) / Math.pow(
                        Math.cos(.5 * this.table6.getAt()), 4.0 )));

        // um2 is 2(getXi - getV) in degrees; it enters aul whole and aum halved, so both phase
        // terms share it.
        double um2 = (2.0 * (this.table6.getXi() - this.table6.getV())); // "2(XI-v)"
        // aul ends as um2 - rxx + 180 and is not reduced to [0, 360); computeEandF only adds it
        // into E before the final reduction, where whole turns make no difference. Example: um2 =
        // 10 and rxx = 45 give 145.
        aul = um2 - rxx;
        aul += 180.0;
        // zes is the sine part and zec the cosine part handed to convertToDirection as x and y;
        // with aw = 0 they would be 4 sin(xpg) and 8 cos(xpg).
        double zes = (5.0 * Math.cos(aw) - 1.0) * Math.sin(xpg);
        double zec = (7.0 * Math.cos(aw) + 1.0) * Math.cos(xpg);
        // qxx is the direction of (zes, zec) in degrees, measured from the zec term. With xpg = 0,
        // zes is 0 and zec is 7 cos(aw) + 1, which is positive for small aw, so qxx is 0.
        double qxx = convertToDirection(zes, zec);
        convertToAmplitude(zes, zec);
        // aum is (getXi - getV) + qxx + 90, again unreduced; with getXi - getV = 5 and qxx = 30 it
        // is 125.
        aum = (0.5 * um2) + qxx + 90.0;
        // cqa is sqrt(0.25 + 1.5 (cos aw / cos^2(aw/2)) cos(2 xpg) + 2.25 cos^2 aw / cos^4(aw/2)).
        // With aw = 0 and xpg = 0 this is sqrt(0.25 + 1.5 + 2.25) = 2. It becomes the divisor in
        // f215.
        cqa = Math.sqrt(0.25
                + 1.5 * (Math.cos(aw) / Math.pow(Math.cos(.5 * aw), 2.0 ) * Math.cos(2.0 * xpg))
                + 2.25
                * (Math.pow(Math.cos(aw), 2.0 ) / Math.pow(Math.cos(.5 * aw), 4.0 )));

        // u, q and ui are stored in radians because computeEandF passes them directly to Math.sin
        // and Math.cos; u comes from getV and ui from getVi, both converted from degrees here.
        u = this.table6.getV() / Constants.DEGREES_PER_RADIAN;
        // q carries the same angle as xpg; only the root f252a and the copies of it inside f261,
        // f263, f278 and f296 use it.
        q = p / Constants.DEGREES_PER_RADIAN;
        ui = this.table6.getVi() / Constants.DEGREES_PER_RADIAN;

    }

    /*
     * -------------------------- computeEandF -----------------------------
     * 
     * For the given constituent speed (degrees/pseudo day) this function
     * returns E (degrees) and the reciprocal of the node factor F.
     */
    public EandFBean computeEandF (double speed) 
    {
        // A new bean per call, filled by exactly one switch branch, after which E is reduced and F
        // inverted. All factors below read only fields set by computePredictionConstants; before
        // it has run those fields are 0.0, so sin(ui) is zero and the factors that divide by it
        // come out NaN or infinite.
        EandFBean EandF = new EandFBean();
        double    f201, f203, f205, f206, f207, f214, f215, f216;
        double    f218, f221, f222, f223;
        double    f226, f228, f229;

        double    f233, f235;
        double    f238, f251;
        double    f252, f252a, f253, f254;
        double    f258, f259, f261, f263, f266;
        double    f270, f278, f286, f287, f289, f296;
        double    f298, f300, f304, f319, f323;
        double    f324, f335, f341, f345, f349, f353, f365;
        double    f367, f369, f370;

        // f201 = cos^4(aw/2) cos^4(ai/2) / cos^4(ui/2) is the base factor; with aw, ai and ui all
        // 0 it is 1. Many later factors are powers of it times other factors, but each later line
        // writes its own copy of this expression instead of reading f201, so an edit here does not
        // reach them.
        f201 = Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                 Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                 Math.pow (Math.cos (.5 * ui), 4.0 );
        // The unit factor for cases whose F does not depend on these angles; its reciprocal at the
        // end is also 1.0.
        f203 = 1.0;
        // f205 = 1 / sqrt(0.8965 sin^2(2 ui) + 0.6001 sin(2 ui) cos(u) + 0.1006), the first
        // recurring root. It depends only on ui and u, and the same root reappears inside f228,
        // f229, f270, f287, f300, f319, f323, f324, f367 and f369, with f341 as its square.
        f205 = 1.0 / Math.sqrt (0.8965 * 
                                Math.pow (Math.sin (2.0 * ui),2) + 
                                0.6001 * Math.sin (2.0 * ui) * 
                                Math.cos (u) + 0.1006);
        // f206 = 1 / sqrt(19.0444 sin^4(ui) + 2.7702 sin^2(ui) cos(2u) + 0.0981), the second
        // recurring root; f345 and f349 are its square and cube. With ui = 0 the radicand is
        // 0.0981, so f206 is about 3.193.
        f206 = 1.0 / Math.sqrt (19.0444 * 
                                Math.pow (Math.sin (ui),4) + 
                                2.7702 * Math.pow (Math.sin (ui),2) * 
                                Math.cos (2.0 * u) + 0.0981);
        // f207 equals f201 divided by cra from computePredictionConstants.
        f207 = 
                 Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                 Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                 Math.pow (Math.cos (.5 * ui), 4.0 ) * 
                 (1.0/cra);
        // f214 = sin(2 aw)(1 - 1.5 sin^2 ai) / sin(2 ui); the int 2 times a double gives the same
        // value as 2.0 * aw.
        f214 = Math.sin (2 * aw) * (1.0 - 1.5 * Math.pow (Math.sin (ai),2))/ 
                   Math.sin (2.0 * ui);

        // f215 is the f218 expression divided by cqa.
        f215 = Math.sin (aw) * 
                 Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                 Math.pow (Math.cos(.5 * ai),4) / 
                 (Math.sin (ui) * 
                 Math.pow (Math.cos (.5 * ui), 2.0 )) * 
                 (1.0/cqa);

        // f216 differs from f218 only in taking sin^2 instead of cos^2 of the half angles of aw
        // and ui.
        f216 = Math.sin (aw) * 
                 Math.pow (Math.sin (.5 * aw), 2.0 ) * 
                 Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                 (Math.sin (ui)*
                 Math.pow (Math.sin (.5 * ui), 2.0 ));
        // f218 = sin aw cos^2(aw/2) cos^4(ai/2) / (sin ui cos^2(ui/2)); f238 and f365 are its
        // square, and f258, f266 and f286 multiply it by f201 to the powers 1, 2 and 3.
        f218 = Math.sin (aw) * 
                 Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                 Math.pow (Math.cos (.5 * ai), 4.0) / 
                 (Math.sin (ui)*
                 Math.pow (Math.cos (.5 * ui), 2.0));
        // f221, f222 and f223 are f201 raised to 2, 3 and 4, each recomputed in full; f304 further
        // down is the fifth power.
        f221= Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                           Math.pow (Math.cos(.5*ai),4.0 ) / 
                           Math.pow (Math.cos (.5 * ui),4.0 ),2.0 );
        f222= Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                           Math.pow (Math.cos(.5*ai),4.0 ) / 
                           Math.pow (Math.cos (.5 * ui),4.0 ),3.0 );
        f223= Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                           Math.pow (Math.cos(.5*ai),4.0 ) / 
                           Math.pow (Math.cos (.5 * ui),4.0 ),4.0 );
        // Sixth powers of the three cosines equal f201 raised to 1.5, the power that goes with
        // case 32, whose argument is three halves of case 5's.
        f226 =  Math.pow (Math.cos (.5 * aw), 6.0 ) * 
                  Math.pow (Math.cos (.5 * ai), 6.0 ) / 
                  Math.pow( Math.cos (.5 * ui), 6.0 );
        // f228 = f201 * f205, and the next factor f229 = f201^2 * f205, both with their parts
        // written out.
        f228 = Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                            Math.pow (Math.cos(.5*ai),4.0 ) / 
                            Math.pow (Math.cos (.5 * ui),4.0 ),1.0 ) *
                 (1.0 / Math.sqrt (0.8965 * 
                                   Math.pow (Math.sin (2 * ui),2.0) + 
                                   0.6001* Math.sin (2 * ui) * 
                                   Math.cos (u) + 0.1006));
        f229 = Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                            Math.pow (Math.cos(.5*ai),4.0 ) / 
                            Math.pow (Math.cos (.5 * ui),4.0 ),2.0 ) * 
                (1.0 / Math.sqrt (.8965 * Math.pow (Math.sin (2 * ui),2.0) + 
                                  .6001 * Math.sin (2 * ui) * 
                                  Math.cos (u) + .1006));
        // f233 = sin^2 aw cos^4(ai/2) / sin^2 ui; it has no half-angle term for aw or ui.
        f233= Math.pow (Math.sin (aw), 2.0 ) * 
                Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                Math.pow (Math.sin (ui), 2.0 );

        // 0.6666666666666666 is the double closest to 2/3. If aw equals ui and ai is 0, both
        // brackets of the quotient match and f235 is exactly 1.
        f235 = (0.6666666666666666 - Math.pow (Math.sin (aw),2.0)) * 
                 (1.0 - 1.5*Math.pow (Math.sin(ai),2.0 )) / 
                 (0.6666666666666666 - Math.pow (Math.sin (ui),2.0 ));
        // f238 is f218 squared and holds the same value as f365 below.
        f238 = Math.pow (Math.sin (aw) * 
                           Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) /
                           (Math.sin (ui) * Math.pow (Math.cos (.5 * ui), 2.0 )),2.0 );

        // f251 = f201^2 * f206^2; the outer power 2.0 squares the whole reciprocal root.
        f251 = Math.pow( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ), 2.0 ) * 
               (Math.pow((1.0 / Math.sqrt (19.0444 * 
                                 Math.pow (Math.sin (ui), 4.0 ) + 
                                 2.7702 * Math.pow (Math.sin (ui), 2.0 ) * 
                                 Math.cos (2.0 * u) + .0981)), 2.0 ));
        // f252a has the same form as cra but with ui in place of the Table 6 angle and q in place
        // of xpg: sqrt(1 - 12 tan^2(ui/2) cos(2q) + 36 tan^4(ui/2)). Unlike cra, it is recomputed
        // on each call from the stored fields.
        f252a = Math.sqrt (1.0 - 
                           12.0 *
                           (Math.pow (Math.sin (.5 * ui), 2.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 2.0 )) * 
                           Math.cos (2.0 * q) +
                           36.0 * 
                           (Math.pow (Math.sin (.5 * ui), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 )));
        // f252 = f201^2 * f206 / f252a, using the root computed just above.
        f252 = Math.pow (Math.pow (Math.cos (.5 * aw), 4.0) *
                            Math.pow (Math.cos (.5 * ai), 4.0) / 
                            Math.pow (Math.cos (.5 * ui),4.0), 2.0 ) *
                (1.0 / Math.sqrt (19.0444 * 
                                  Math.pow (Math.sin (ui), 4.0 ) + 
                                  2.7702 * 
                                  Math.pow (Math.sin (ui), 2.0 ) * 
                                  Math.cos (2.0 * u) + .0981)) *
                (1.0 / f252a);
        // f253 = f201 * f206^2, the same as f251 with f201 to the first power only.
        f253 = Math.pow( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ), 1.0 ) * 
               (Math.pow((1.0 / Math.sqrt (19.0444 * 
                                 Math.pow (Math.sin (ui), 4.0 ) + 
                                 2.7702 * Math.pow (Math.sin (ui), 2.0 ) * 
                                 Math.cos (2.0 * u) + .0981)), 2.0 ));
        // f254 = f201^2 * f206.
        f254 = Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                            Math.pow (Math.cos(.5*ai),4.0 ) / 
                            Math.pow (Math.cos (.5 * ui),4.0 ),2.0 ) *
               (1.0 / Math.sqrt (19.0444 * Math.pow (Math.sin (ui),4) + 
                                 2.7702 * Math.pow (Math.sin (ui),2.0) * 
                                 Math.cos (2.0*u) + .0981));
        // f258 = f201 * f218; the outer power 1.0 leaves the f201 part unchanged.
        f258= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),1.0 ) * 
                (Math.sin (aw)*
                 Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                 Math.pow (Math.cos (.5 * ai), 4.0 ) / (Math.sin (ui)*
                 Math.pow (Math.cos (.5 * ui), 2.0 )));
        // f259 = f201 * f206.
        f259=  Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                            Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                            Math.pow (Math.cos (.5 * ui), 4.0 ),1.0 )* 
                (1.0 / Math.sqrt (19.0444 * 
                                  Math.pow (Math.sin (ui), 4.0 ) + 
                                  2.7702 * Math.pow (Math.sin (ui), 2.0 ) *
                                  Math.cos (2.0 * u) + .0981));
        // f261 = f201^3 / f252a; the root in its divisor is the f252a expression written out
        // again, as it also is in f263, f278 and f296, which take f201 to the powers 2, 4 and 5.
        f261= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai),4.0 ) / 
                           Math.pow (Math.cos (.5 * ui),4.0 ),3.0 )*
               (1.0 / Math.sqrt (1.0 - 12.0 * 
                           (Math.pow (Math.sin (.5 * ui), 2.0 ) / Math.pow (Math.cos (.5 * ui), 2.0 )) * 
                           Math.cos (2.0 * q) + 36.0 * 
                           (Math.pow (Math.sin (.5 * ui), 4.0 ) / Math.pow (Math.cos (.5*ui), 4.0)) ));        
        f263=  Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                            Math.pow (Math.cos(.5*ai),4.0 ) / 
                            Math.pow (Math.cos (.5 * ui),4.0 ),2.0 )*
               (1.0 / Math.sqrt (1.0 - 12.0 * 
                           (Math.pow (Math.sin (.5 * ui), 2.0 ) / Math.pow (Math.cos (.5 * ui), 2.0 )) * 
                           Math.cos (2.0 * q) + 36.0 * 
                           (Math.pow (Math.sin (.5 * ui), 4.0 ) / Math.pow (Math.cos (.5*ui), 4.0) )));
        // f266 = f201^2 * f218.
        f266= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),2.0 )* 
               (Math.sin (aw) * 
                Math.pow (Math.cos(.5 * aw),2.0) * 
                Math.pow (Math.cos (.5 * ai), 4.0) / 
                (Math.sin (ui) * 
                Math.pow (Math.cos(.5 * ui), 2.0 )));
        // f270 = f201 * f206 * f205, the product of all three recurring parts.
        f270 =  Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                            Math.pow (Math.cos(.5*ai),4.0 ) / 
                            Math.pow (Math.cos (.5 * ui),4.0 ),1.0 ) * 
                (1.0 / Math.sqrt (19.0444 * Math.pow(Math.sin (ui),4.0) + 
                                 2.7702 * Math.pow (Math.sin (ui),2.0) * 
                                 Math.cos (2 *u) + .0981)) * 
                (1.0 / Math.sqrt (.8965 * 
                                 Math.pow (Math.sin (2 * ui),2) + 
                                 .6001 * Math.sin (2 * ui) * 
                                 Math.cos (u) + .1006));
        f278 =  Math.pow ( Math.pow (Math.cos (.5*aw),4.0 ) * 
                            Math.pow (Math.cos(.5*ai),4.0 ) / 
                            Math.pow (Math.cos (.5 * ui),4.0 ),4.0 ) *
                (1.0 / Math.sqrt (1.0-12.0 * 
                                  (Math.pow(Math.sin (.5 * ui),2.0 )/ Math.pow(Math.cos (.5*ui),2.0 )) * 
                                  Math.cos (2.0*q) + 
                                  36.0 * 
                                  (Math.pow(Math.sin (.5 * ui),4.0 ) / Math.pow(Math.cos (.5*ui),4.0)) ));

        // f286 = f201^3 * f218.
        f286= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),3.0 ) * 
               (Math.sin (aw) * 
                Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                (Math.sin (ui) * 
                 Math.pow (Math.cos (.5 * ui), 2.0)));
        // f287 = f201^3 * f205.
        f287= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ), 3.0 )* 
                (1.0 / Math.sqrt (0.8965 * Math.pow (Math.sin (2 * ui),2) + 
                                  0.6001 * Math.sin (2 * ui) *Math.cos (u) + .1006) );
        // f289 = f201 * f206 * f218.
        f289= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),1.0 )* 
                (1.0 / Math.sqrt (19.0444 * 
                                  Math.pow (Math.sin (ui), 4.0) + 
                                  2.7702 * Math.pow (Math.sin (ui), 2.0) * 
                                  Math.cos (2.0*u) + .0981)) * 
                (Math.sin (aw)*
                 Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                 Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                 (Math.sin (ui)*
                 Math.pow (Math.cos (.5 * ui), 2.0 )));
 
        f296= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),5.0 )* 
                (1.0 / Math.sqrt (1.0 - 12.0* 
                            (Math.pow (Math.sin (.5 * ui), 2.0 ) / Math.pow (Math.cos (.5 * ui), 2.0 ))* 
                            Math.cos (2.0 * q) + 36.0* 
                            (Math.pow (Math.sin (.5 * ui), 4.0 ) / Math.pow (Math.cos (.5*ui), 4.0)) ));
        // f298 = f201^3 * f206.
        f298= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),3.0 )* 
                (1.0 / Math.sqrt (19.0444 * Math.pow (Math.sin (ui), 4.0 ) + 
                                 2.7702 * Math.pow (Math.sin (ui), 2.0 ) * 
                                 Math.cos (2.0 * u) + .0981) );
        // f300 = f201^4 * f205.
        f300= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),4.0 )* 
                (1.0 / Math.sqrt (0.8965 * Math.pow (Math.sin (2 * ui),2.0) + 
                                  0.6001* Math.sin (2 * ui) * Math.cos (u) + .1006)) ;
        f304= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),5.0 );
        // f319 = f214 * f205.
        f319 = Math.sin (2 * aw) * (1.0 - 1.5 * Math.pow (Math.sin (ai),2))/ 
                 Math.sin (2.0 * ui) * 
                (1.0 / Math.sqrt (0.8965 * Math.pow((Math.sin(2.0*ui)),2.0) +
                                 0.6001* Math.sin(2.0*ui) * 
                                 Math.cos(u) + 0.1006));
        // f323 = f218 * f205^2; the outer power 1.0 leaves the f218 part as it is.
        f323= Math.pow(Math.sin(aw) * 
                               Math.pow(Math.cos(.5*aw), 2.0) * 
                               Math.pow(Math.cos(.5*ai), 4.0) / 
                               (Math.sin(ui)* 
                               Math.pow(Math.cos(.5*ui), 2.0)),1.0) * 
               Math.pow((1.0 / Math.sqrt (.8965 * 
                                 Math.pow(Math.sin(2.0*ui), 2.0) + 
                                 .6001* Math.sin(2.0 * ui) * 
                                 Math.cos(u) + .1006) ),2.0);
        // f324 = f218^2 * f205.
        f324 = Math.pow(Math.sin(aw) * 
                               Math.pow(Math.cos(.5*aw), 2.0) * 
                               Math.pow(Math.cos(.5*ai), 4.0) / 
                               (Math.sin(ui)* 
                               Math.pow(Math.cos(.5*ui), 2.0)),2.0 ) *
               (1.0/ Math.sqrt (.8965 * Math.pow(Math.sin(2.0*ui), 2.0 ) + 
                                .6001* Math.sin(2.0 * ui) * Math.cos(u) + .1006) );
        // f335 = f201^4 * f206.
        f335= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),4.0 )* 
              (1.0 / Math.sqrt (19.0444 * 
                               Math.pow (Math.sin (ui), 4.0) + 
                               2.7702 * 
                               Math.pow (Math.sin (ui), 2.0) * 
                               Math.cos (2.0*u) + .0981));
        // f341 = f205^2, written as the plain radicand with no square root.
        f341 = 1.0 /
        (0.8965 * Math.pow (Math.sin (2 * ui),2) + 
        0.6001 * Math.sin (2 * ui) * Math.cos (u) + .1006);
        // f345 = f206^2, and the next factor f349 = f206^3.
        f345= Math.pow((1.0 / Math.sqrt (19.0444 * 
                                 Math.pow (Math.sin (ui), 4.0 ) + 
                                 2.7702 * Math.pow (Math.sin (ui), 2.0 ) *
                                 Math.cos (2.0 * u) + .0981)),2.0 );
        f349= Math.pow((1.0 / Math.sqrt (19.0444 * 
                                 Math.pow (Math.sin (ui), 4.0 ) + 
                                 2.7702 * Math.pow (Math.sin (ui), 2.0 ) *
                                 Math.cos (2.0 * u) + .0981)),3.0 );
        // Since sin ui - sin^3 ui = sin ui cos^2 ui, f353 is 0.3192 / (sin ui cos^2 ui).
        f353 =  .3192 / (Math.sin (ui) - 
                Math.pow (Math.sin (ui), 3.0));
        // f365 is the same square of f218 as f238.
        f365= Math.pow (Math.sin (aw) * 
                Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                (Math.sin (ui) * Math.pow (Math.cos (.5 * ui), 2.0 )), 2.0 );
        // f367 = f201 * f205, equal in value to f228.
        f367= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),1.0 )* 
                (1.0 / Math.sqrt (0.8965 * 
                                 Math.pow (Math.sin (2 * ui),2) + 
                                 0.6001 * Math.sin (2 * ui) * 
                                 Math.cos (u) + .1006)) ;
        // f369 = f206 * f205.
        f369= 1.0  / ( Math.sqrt (19.0444 * 
                                Math.pow (Math.sin (ui), 4.0 ) + 
                                2.7702 * Math.pow (Math.sin (ui), 2.0 ) * 
                                Math.cos (2.0 * u) + .0981) * 
                       Math.sqrt (0.8965 * 
                                  Math.pow (Math.sin (2.0*ui),2) + 
                                  0.6001 * Math.sin (2.0*ui) * 
                               Math.cos (u) + 0.1006));
        f370= Math.pow ( Math.pow (Math.cos (.5 * aw), 4.0 ) * 
                           Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                           Math.pow (Math.cos (.5 * ui), 4.0 ),1.0 )* 
                Math.pow (Math.sin (aw) * 
                      Math.pow (Math.cos (.5 * aw), 2.0 ) * 
                      Math.pow (Math.cos (.5 * ai), 4.0 ) / 
                      (Math.sin (ui) * 
                          Math.pow (Math.cos (.5 * ui), 2.0 )),2 );
        // tml is fixed at 0.0, so every E term that multiplies it drops out and con equals sl. For
        // example case 2 gives E = 0, case 17 gives 180, and case 30 gives 270 - sl.
        double tml = 0.;
        double con = (sl + tml);

        // ipick is the 1-based position of speed in Constants.SPD and selects the switch case. The
        // search and the case numbers must stay aligned, so inserting an entry into SPD shifts
        // every later constituent onto the wrong formula.
        int ipick = -1;
        
        int j;
        // Reads SPD[0] through SPD[174], so the table needs at least 175 entries. The test is
        // exact double equality: the caller must pass the very value stored in SPD, since a speed
        // differing in its last digit matches nothing, and NaN never matches. If a value appears
        // twice, the first position wins.
        for (j = 0; j < 175; j++ ) { // java arrays begin at index 0
            // ipick is set before the test so that on a break it already holds j + 1; a match at
            // SPD[0] selects case 1.
            ipick = j+1;
            if (speed == Constants.SPD[j]){ /* speed: input speed value */
                break;
            } 
        }
        // Without this, a search that found nothing would leave ipick at 175 from its last step
        // and wrongly pick case 175; forcing 176 sends it to the default branch.
        if (j == 175) ipick = 176; // 176 is the catchall for speed values
                                   // not listed in Constants.SPD
        
 
        switch (ipick) {
            // E is twice (con - pm + getXi - getV) in degrees. With con = sl = 280, pm = 100 and
            // getXi - getV = 2, the raw E is 364, reduced to 4 after the switch, and F is the
            // reciprocal of f201.
            case 1:
          EandF.setE(2 * (con - pm + this.table6.getXi() - this.table6.getV()));
          EandF.setF(f201);

              break;
          // Only tml appears, so E is 0 and F is 1.
          case 2:
              
              
            EandF.setE(2.0 * tml);
            EandF.setF(f203); /* = 1.0 */

              break;
          // Equals case 1's argument minus pm plus pl, with the same f201 factor because the added
          // terms involve neither getXi nor getV.
          case 3:
              

            EandF.setE(2 * (con + this.table6.getXi() - this.table6.getV()) - 3 * pm + pl);
            EandF.setF(f201);

              break;
          // con - getVp + 90 is the argument that the later sums reuse; with con = 100 and getVp =
          // 10, E is 180.
          case 4:
              

            EandF.setE(con - this.table6.getVp() + 90);
            EandF.setF(f205); /* = 1.0 / sqrt ( .8965 * sin (2nu) ... */

              break;
          // Cases 1, 5, 7, 36 and 105 multiply case 1's argument by 1, 2, 3, 4 and 5, and their F
          // is f201 to the same power: f201, f221, f222, f223 and f304.
          case 5:
              

            EandF.setE(4 * (con - pm + this.table6.getXi() - this.table6.getV()));
            EandF.setF(f221);

              break;
          // con - getV - 2(pm - getXi) - 90 is the argument reused by the compound cases built on
          // f218; with con = 280, getV = 1, pm - getXi = 50, E is 89.
          case 6:
              

            EandF.setE(con - this.table6.getV() -2 * (pm - this.table6.getXi()) - 90);
            EandF.setF(f218); /* = sin (aw) * cos (.5aw)^2 * cos (.5ai)^4 /
                                   (sin (ui) * cos (.5ui)^2) */

              break;
          case 7:
              

            EandF.setE(6 * (con - pm + this.table6.getXi() - this.table6.getV()));
            EandF.setF(f222); /* = f222  (unmodified)  f201 type factor cubed */

              break;
          // E is case 1's argument plus case 4's, and F is f228 = f201 * f205, the product of
          // their factors. Many later cases follow this rule: an E made by adding or subtracting
          // simpler arguments takes the product of those cases' factors.
          case 8:
              

            EandF.setE(2 * (con - pm + this.table6.getXi() -
              this.table6.getV()) +
              (con - this.table6.getVp() + 90));
            EandF.setF(f228);

              break;
          // Only tml appears, so E is 0 and F is 1, as in case 2.
          case 9:
              

            EandF.setE(4.0 * tml);
            EandF.setF(f203); /* =1.0 */

              break;
          // Twice case 1's getXi - getV pair appears, so F is f221 = f201^2.
          case 10:
              

            EandF.setE(4 * (con + this.table6.getXi() - this.table6.getV()) + pl - 5 * pm);
            EandF.setF(f221);

              break;
          // The extra 2 * sl over case 3's terms adds no factor, because the sun terms carry F = 1
          // in cases 21 and 22.
          case 11:
              

            EandF.setE(2 * (con + this.table6.getXi() - this.table6.getV() + sl) -
              3 * pm - pl);
            EandF.setF(f201);

              break;
          // With tml at 0.0, E is 0 and F is 1.
          case 12:
              

            EandF.setE(6 * tml);
            EandF.setF(f203); /* =1.0 */

              break;
          case 13:
              

            EandF.setE(2 * (con + this.table6.getXi() - this.table6.getV() + sl) - 4 * pm);
            EandF.setF(f201);

              break;
          case 14:
              

            EandF.setE(2 * (con + this.table6.getXi() - this.table6.getV() + pl) - 4 * pm);
            EandF.setF(f201);

              break;
          // The mirror of case 6: the 2(pm - getXi) term and the 90 take the opposite sign, and F
          // is f216 rather than f218.
          case 15:
              

            EandF.setE(con - this.table6.getV() + 2 * (pm - this.table6.getXi()) + 90);
            EandF.setF(f216); /* = sin (aw) * sin (.5aw)^2 * cos (.5ai)^4 /
                                   (sin (ui) * sin (.5ui)^2) */

              break;
          // The extra 180 flips the phase by half a turn; F stays f201.
          case 16:
              

            EandF.setE(2*(con + this.table6.getXi() - this.table6.getV() - sl) -
                               pm + pl + 180);
            EandF.setF(f201);

              break;
          // With tml at 0.0, E is 180 before and after reduction.
          case 17:
              

            EandF.setE(tml + 180);
            EandF.setF(f203); /* =1.0 */

              break;
          // E uses aum from computePredictionConstants, and F divides by cqa through f215, so both
          // depend on the mid-year Table 6 values.
          case 18:
              

            EandF.setE(con - pm + aum);
            EandF.setF(f215); /* = sin (aw) * cos(.5aw)^2 * cos (.5ai)^4 / 
                                    (sin (ui) * cos (.5ui)^2) / cqa */

              break;
          // E = con + pm - pl - getV + 90 with f214; case 119 adds case 4's argument to this one.
          case 19:
              

            EandF.setE(con + pm - pl - this.table6.getV() + 90);
            EandF.setF(f214); /* = sin (2.0 * aw) * ( 1.0 - 1.5*sin(ai)^2) /
                                        (sin (2.0 * ui)) */

              break;
          // E depends on moon and perigee longitudes only, pm - pl, and F is f235.
          case 20:
              

            EandF.setE(pm - pl);
            EandF.setF(f235);  /* = ( 2.0/3.0 - sin (aw)^2 ) * 
                                    ( 1.0 - 1.5*sin(ai)^2) /
                                    ( 2.0/3.0 - sin (ui)^2 ) */

              break;
          // Sun-only arguments such as 2 * sl here and sl in case 22 keep F at 1.
          case 21:
              

            EandF.setE(2 * sl);
            EandF.setF(f203); /* = 1.0 */

              break;
          case 22:
              

            EandF.setE(sl);
            EandF.setF(f203);     /* = 1.0 */

              break;
          // With tml at 0.0, E is the negative of case 1's argument; the final reduction moves it
          // into [0, 360), so 364 gives -364 and then 356.
          case 23:
              

            EandF.setE(2 * tml - 2 * (con - pm + this.table6.getXi() - this.table6.getV()));
            EandF.setF(f201);

              break;
          // F is f233, which has no cos^4(aw/2) term.
          case 24:
              

            EandF.setE(2 * (pm - this.table6.getXi()));
            EandF.setF(f233);  /*  = sin (aw)^2 * cos (.5ai)^4 / sin (ui)^2 */

              break;
          // A case 6 style argument shifted by -pm - pl + 2 sl; the added terms bring no new
          // factor, so F stays f218.
          case 25:
              

            EandF.setE(
                           con - this.table6.getV() - 3 * pm + 2 * this.table6.getXi() - pl + 2 * sl -
                           90);
            EandF.setF(f218);

              break;
          case 26:
              

            EandF.setE(
                           con - this.table6.getV() - 3 * pm + 2 * this.table6.getXi() + pl - 90);
            EandF.setF(f218);

              break;
          // sl - ps appears with a minus sign here and a plus sign with 180 in case 28; both keep
          // F at 1.
          case 27:
              

            EandF.setE(2 * tml - (sl - ps));
            EandF.setF(f203); /* = 1.0 */

              break;
          case 28:
              

            EandF.setE(sl - ps + 180 + 2 * tml);
            EandF.setF(f203);  /* = 1.0 */

              break;
          case 29:
              

            EandF.setE(
                           con - this.table6.getV() - 4 * pm + 2 * this.table6.getXi() + 2 * pl -
                           90);
            EandF.setF(f218);

              break;
          // With tml at 0.0, E is 270 - sl; cases 38, 39 and 41 subtract or double this argument,
          // and its unit factor leaves their F unchanged.
          case 30:
              

            EandF.setE(tml + 270 - sl);
            EandF.setF(f203);  /* = 1.0 */

              break;
          case 31:
              

            EandF.setE(4 * tml - 2 * (con - pm + this.table6.getXi() - this.table6.getV()));
            EandF.setF(f201);

              break;
          // Three times case 1's argument plus 180, with F = f226 = f201^1.5.
          case 32:
              

            EandF.setE(3 * (con - pm + this.table6.getXi() - this.table6.getV()) +
                           180);
            EandF.setF(f226); /* = f226  (unmodified) */

              break;
          // E adds aul, which carries 2(getXi - getV), 180 and -rxx, and F is f207 = f201 / cra;
          // both come from the same at and xpg values.
          case 33:
              

            EandF.setE(2 * con - pm - pl + aul);
            EandF.setF(f207);    /* = cos(.5aw)^4 * cos(.5ai)^4 /
                                      cos(.5ui)^4 * 1.0/cra */

              break;
          // Twice case 1's argument minus case 4's, so F is f229 = f201^2 * f205.
          case 34:
              

            EandF.setE(4 * (con - pm + this.table6.getXi() - this.table6.getV()) -
                           (con - this.table6.getVp() + 90));
            EandF.setF(f229); /*= f229 */

              break;
          // E = 2 con - getVpp with F = f206. Across cases 35, 51, 145 and 149 the number of
          // getVpp terms equals the power of f206 in F.
          case 35:
              

            EandF.setE(2 * con - this.table6.getVpp());
            EandF.setF(f206); /* = 1.0 / sqrt ( 19.0444 * sin(ui)^4         
                                 +2.7702 * sin (ui)^2 * cos(2u) 
                                 +0.0981      ) */

              break;
          case 36:
              

            EandF.setE(8 * (con - pm + this.table6.getXi() - this.table6.getV()));
            EandF.setF(f223); /* = f223  (unmodified) */

              break;
          case 37:
              

            EandF.setE(2 * (con - pm + this.table6.getXi() - this.table6.getV()) + 2 * tml);
            EandF.setF(f201);

              break;
          // Twice case 6's argument minus case 30's, so F is f238 = f218^2.
          case 38:
              

            EandF.setE(
                           2 * (con - this.table6.getV() -
                           2 * (pm - this.table6.getXi()) - 90) - (tml + 270 - sl));
            EandF.setF(f238); /*= f238   (unmodified)               */


              break;
          // Case 1's argument minus case 30's; F stays f201.
          case 39:
              

            EandF.setE(2 * (con - pm + this.table6.getXi() - this.table6.getV()) -
                           (tml + 270 - sl));
            EandF.setF(f201);

              break;
          // F is f258 = f201 * f218.
          case 40:
              

            EandF.setE(con + 2 * sl - this.table6.getV() - pm - pl + 90);
            EandF.setF(f258); /* = f258  (unmodified)         */

              break;
          // Twice case 30's argument minus case 6's; F is f218 alone.
          case 41:
              

            EandF.setE(
                           2 * (tml + 270 - sl) -
                           (con - this.table6.getV() - 2 * (pm - this.table6.getXi()) - 90));
            EandF.setF(f218);

              break;
          // With tml at 0.0, E is the negative of case 6's argument, reduced afterwards.
          case 42:
              

            EandF.setE(
                           2 * tml - (con - this.table6.getV() - 2 * (pm - this.table6.getXi()) - 90));
            EandF.setF(f218);

              break;
          case 43:
              

            EandF.setE(2 * tml + pm - pl);
            EandF.setF(f221); /* = f221 unmodified */

              break;
          case 44:
              

            EandF.setE(
                           4 * (con + this.table6.getXi() - this.table6.getV()) - 5 * pm - 2 * tml + pl);
            EandF.setF(f221); /* = f221 unmodified */

              break;
          case 45:
              

            EandF.setE(con - this.table6.getV() - 2 * (pm - this.table6.getXi()) + tml - sl + 180);
            EandF.setF(f218);

              break;
          // Case 59's argument minus 2 * tml, so it takes the same f259 factor.
          case 46:
              

            EandF.setE(4 * con - 2 * (pm - this.table6.getXi() + this.table6.getV() + tml) -
                           this.table6.getVpp());
            EandF.setF(f259);

              break;
          case 47:
              

            EandF.setE(4 * (con + this.table6.getXi() - this.table6.getV()) - 6 * pm +
                           2 * (pl - tml));
            EandF.setF(f221); /* =            f221 */

              break;
          // Combines 4(getXi - getV) with aul, and F = f261 divides f201^3 by the f252a root.
          case 48:
              

            EandF.setE(6 * (con - pm) + 4 * 
                              (this.table6.getXi() - this.table6.getV() - tml) + aul);
            EandF.setF(f261);

              break;
          case 49:
              

            EandF.setE(6 * con - 5 * pm +
                           4 * (this.table6.getXi() - this.table6.getV() - tml) - pl + aul);
            EandF.setF(f261);

              break;
          case 50:
              

            EandF.setE(2 * (tml + pm - this.table6.getXi() + this.table6.getV()) -
                           this.table6.getVpp());
            EandF.setF(f259);

              break;
          // 2(tml + getVpp) with 4(getXi - getV) gives F = f251 = f201^2 * f206^2.
          case 51:
              

            EandF.setE(4 * (this.table6.getXi() - pm - this.table6.getV()) + 2 *
                       (tml + this.table6.getVpp()));
            EandF.setF(f251);

              break;
          // F is f252 = f201^2 * f206 / f252a, joining the aul term, two getXi - getV pairs and
          // one getVpp.
          case 52:
              

            EandF.setE(
                           6 * con - 4 * tml - 3 * pm + 2 * (this.table6.getXi() - this.table6.getV()) -
                           pl - this.table6.getVpp() + aul);
            EandF.setF(f252);  /* = f254 / f252a where
                                 f252a = sqrt(1.0-12.0*sin(.5ui)^2
                                 /cos(.5ui)^2*cos(2.0 * q)+36.0*sin(.5ui)^4 /cos(.5ui)^4) */

              break;
          // Two getVpp terms with f253 = f201 * f206^2.
          case 53:
              

            EandF.setE(6 * con - 4 * tml + 2 * 
                           (this.table6.getXi() - this.table6.getV() - pm - 
                            this.table6.getVpp()));
            EandF.setF(f253);

              break;
          case 54:
              

            EandF.setE(4 * tml - 2 * con + pl - pm + this.table6.getVpp());
            EandF.setF(f254);

              break;
          case 55:
              

            EandF.setE(4 * con - 2 * (tml + this.table6.getVpp()) + pm - pl);
            EandF.setF(f251);

            break;
          case 56:
              

            EandF.setE(2 * tml + con - this.table6.getV() -
              2 * (pm - this.table6.getXi()) - 90);
            EandF.setF(f218);

            break;
          // With tml at 0.0, E equals case 4's argument and F stays f205.
          case 57:
              

            EandF.setE(2 * tml + con - this.table6.getVp() + 90);
            EandF.setF(f205); /* = 1.0 / sqrt ( .8965 * sin (2nu) ... */

              break;
          // Case 3's argument plus case 6's, so F is f258 = f201 * f218.
          case 58:
              

            EandF.setE(3 * (con - this.table6.getV()) +
                           4 * this.table6.getXi() - 5 * pm + pl - 90);
            EandF.setF(f258); /*    f258 */

              break;
          // Case 1's argument plus case 35's: 4 con - 2 pm + 2 getXi - 2 getV - getVpp, with F =
          // f259 = f201 * f206.
          case 59:
              

            EandF.setE(
                           4 * con - 2 * (pm - this.table6.getXi() + this.table6.getV()) -
                           this.table6.getVpp());
            EandF.setF(f259);

              break;
          case 60:
              

            EandF.setE(2 * (tml + con + this.table6.getXi() - this.table6.getV()) -
                           3 * pm + pl);
            EandF.setF(f201);

              break;
          case 61:
              

            EandF.setE(
                           6 * con - 5 * pm + 4 * (this.table6.getXi() - this.table6.getV()) - 2 * tml - pl +
                           aul);
            EandF.setF(f261);

              break;
          case 62:
              

            EandF.setE(6 * (con - pm + this.table6.getXi() - this.table6.getV()) -
                           2 * tml);
            EandF.setF(f222); /*   f222 */

              break;
          case 63:
              

            EandF.setE(
                           4 * con - 3 * pm + 2 * (this.table6.getXi() - this.table6.getV()) - pl + aul);
            EandF.setF(f263);

              break;
          case 64:
              

            EandF.setE(4 * (con + this.table6.getXi() - this.table6.getV()) - 6 * pm +
                           2 * pl);
            EandF.setF(f221); /*  =                f221 */

              break;
          // Adds aul like case 33 and uses the same f207 factor.
          case 65:
              

            EandF.setE(2 * (con + tml) - pm - pl + aul);
            EandF.setF(f207);  /* = cos(.5aw)^4 * cos(.5ai)^4 /
                                    cos(.5ui)^4 * 1.0/cra */

              break;
          // Case 10's argument plus case 6's, so F is f266 = f201^2 * f218.
          case 66:
              

            EandF.setE(5 * (con - this.table6.getV()) - 7 * pm +
                           6 * this.table6.getXi() + pl - 90);
            EandF.setF(f266);

              break;
          // Case 5's argument plus case 6's, again with f266.
          case 67:
              

            EandF.setE(5 * (con - this.table6.getV()) + 6 * (this.table6.getXi() - pm) -
                           90);
            EandF.setF(f266);

              break;
          // Case 5's argument plus case 4's, so F is f229 = f201^2 * f205.
          case 68:
              

            EandF.setE(5 * con + 4 * (this.table6.getXi() - pm - this.table6.getV()) -
                           this.table6.getVp() + 90);
            EandF.setF(f229);

              break;
          // Case 1's argument plus case 4's and 2 * tml, so F is f228, as in case 8.
          case 69:
              

            EandF.setE(3 * con + 2 * (this.table6.getXi() - pm - this.table6.getV() + tml) -
                           this.table6.getVp() + 90);
            EandF.setF(f228);

              break;
          // Sum of the arguments of cases 1, 4 and 35, so F is f270 = f201 * f206 * f205.
          case 70:
              

            EandF.setE(5 * con + 2 * (this.table6.getXi() - pm - this.table6.getV()) -
                           (this.table6.getVp() + this.table6.getVpp()) + 90);
            EandF.setF(f270);

              break;
          // Case 5's argument plus tml - sl + 270; the sun term adds no factor, so F is f221.
          case 71:
              

            EandF.setE(4 * (con - pm + this.table6.getXi() - this.table6.getV()) + tml - sl +
                           270);
            EandF.setF(f221);

              break;
          case 72:
              

            EandF.setE(6 * (con - pm + this.table6.getXi() - this.table6.getV()) - tml + sl -
                           270);
            EandF.setF(f222);

              break;
          case 73:
              

            EandF.setE(5 * (con - pm) + 4 * (this.table6.getXi() - this.table6.getV()) + pl -
                           this.table6.getVp() + 90);
            EandF.setF(f229);

              break;
          case 74:
              

            EandF.setE(2 * (con - pm + this.table6.getXi() - this.table6.getV()) + 4 * tml);
            EandF.setF(f201);

              break;
          case 75:
              

            EandF.setE(6 * (con + this.table6.getXi() - this.table6.getV()) - 7 * pm + pl);
            EandF.setF(f222);

              break;
          case 76:
              

            EandF.setE(4 * (con + this.table6.getXi() - this.table6.getV()) - 5 * pm +
                           2 * tml + pl);
            EandF.setF(f221);

              break;
          case 77:
              

            EandF.setE(4 * (con - pm + this.table6.getXi() - this.table6.getV()) + 2 * tml);
            EandF.setF(f221);

              break;
          // The aul term with 8 con, 6 getXi - getV pairs and -2 tml leads to f278 = f201^4 /
          // f252a.
          case 78:
              

            EandF.setE(8 * con - 9 * pm + 6 * (this.table6.getXi() - this.table6.getV()) - 2 * tml + pl +
                           aul);
            EandF.setF(f278);

              break;
          case 79:
              

            EandF.setE(6 * (con + this.table6.getXi() - this.table6.getV()) - 8 * pm + 2 * pl);
            EandF.setF(f222);

              break;
          case 80:
              

            EandF.setE(
                           4 * con - 3 * pm + 2 * (this.table6.getXi() - this.table6.getV() + tml) - pl + aul);
            EandF.setF(f263); /*   f263 */

              break;
          case 81:
              

            EandF.setE(
                           6 * con - 5 * pm + 4 * (this.table6.getXi() - this.table6.getV()) - pl + aul);
            EandF.setF(f261);

              break;
          case 82:
              

            EandF.setE(
                           4 * con + 2 * (this.table6.getXi() - pm - this.table6.getV() + tml) -
                           this.table6.getVpp());
            EandF.setF(f259);

              break;
          case 83:
              

            EandF.setE(8 * (con - pm) + 6 * (this.table6.getXi() - this.table6.getV()) -
                           2 * tml + aul);
            EandF.setF(f278);

              break;
          case 84:
              

            EandF.setE(
                           8 * con - 7 * pm + 6 * (this.table6.getXi() - this.table6.getV()) - 2 * tml - pl +
                           aul);
            EandF.setF(f278);

              break;
          // Case 5's argument plus case 35's, so F is f254 = f201^2 * f206.
          case 85:
              

            EandF.setE(6 * con + 4 * (this.table6.getXi() - pm - this.table6.getV()) -
                           this.table6.getVpp());
            EandF.setF(f254);

              break;
          // F is f286 = f201^3 * f218.
          case 86:
              

            EandF.setE(
                           7 * (con - this.table6.getV()) - 9 * pm + 8 * this.table6.getXi() + pl - 90);
            EandF.setF(f286);

              break;
          // One getVp term with 6(getXi - getV), so F is f287 = f201^3 * f205.
          case 87:
              

            EandF.setE(
                           7 * con + 6 * (this.table6.getXi() - this.table6.getV()) - 8 * pm + 2 * pl -
                           this.table6.getVp() + 90);
            EandF.setF(f287);

              break;
          case 88:
              

            EandF.setE(
                           5 * (con - this.table6.getV()) + 6 * (this.table6.getXi() - pm) + 2 * tml - 90);
            EandF.setF(f266);

              break;
          // F is f289 = f201 * f206 * f218.
          case 89:
              

            EandF.setE(
                           5 * con + 4 * (this.table6.getXi() - pm) - 3 * this.table6.getV() + 2 * tml -
                           this.table6.getVpp() - 90);
            EandF.setF(f289);


              break;
          case 90:
              

            EandF.setE(
                           6 * con - 7 * pm + 6 * (this.table6.getXi() - this.table6.getV()) + 2 * tml + pl);
            EandF.setF(f222);

              break;
          case 91:
              

            EandF.setE(6 * (con - pm + this.table6.getXi() - this.table6.getV()) + 2 * tml);
            EandF.setF(f222);

              break;
          case 92:
              

            EandF.setE(4 * (con - pm + this.table6.getXi() - this.table6.getV()) + 4 * tml);
            EandF.setF(f221);

              break;
          case 93:
              

            EandF.setE(8 * (con + this.table6.getXi() - this.table6.getV()) - 10 * pm + 2 * pl);
            EandF.setF(f223);

              break;
          case 94:
              

            EandF.setE(8 * (con + this.table6.getXi() - this.table6.getV()) - 9 * pm + pl);
            EandF.setF(f223);

              break;
          case 95:
              

            EandF.setE(
                           6 * con - 5 * pm + 4 * (this.table6.getXi() - this.table6.getV()) + 2 * tml - pl +
                           aul);
            EandF.setF(f261);

              break;
          // The largest aul combination, 10 con with 8(getXi - getV), takes f296 = f201^5 / f252a.
          case 96:
              

            EandF.setE(
                           10 * con - 9 * pm + 8 * (this.table6.getXi() - this.table6.getV()) -
                           2 * tml - pl + aul);
            EandF.setF(f296);

              break;
          case 97:
              

            EandF.setE(
                           8 * con - 7 * pm + 6 * (this.table6.getXi() - this.table6.getV()) - pl + aul);
            EandF.setF(f278);

              break;
          // Case 7's argument plus case 35's, so F is f298 = f201^3 * f206.
          case 98:
              

            EandF.setE(
                           8 * con + 6 * (this.table6.getXi() - pm - this.table6.getV()) - this.table6.getVpp());
            EandF.setF(f298);

              break;
          case 99:
              

            EandF.setE(
                           6 * con + 4 * (this.table6.getXi() - pm - this.table6.getV()) + 2 * tml -
                           this.table6.getVpp());
            EandF.setF(f254);

              break;
          // F is f300 = f201^4 * f205.
          case 100:
              

            EandF.setE(
                           9 * con - 10 * pm + 8 * (this.table6.getXi() - this.table6.getV()) + 2 * pl -
                           this.table6.getVp() + 90);
            EandF.setF(f300);

              break;
          case 101:
              

            EandF.setE(
                           9 * (con - pm) + 8 * (this.table6.getXi() - this.table6.getV()) + pl -
                           this.table6.getVp() + 90);
            EandF.setF(f300); /*   f300 */

              break;
          // Case 36's argument plus case 4's, so F is f300 = f201^4 * f205.
          case 102:
              

            EandF.setE(9 * con + 8 * (this.table6.getXi() - pm - this.table6.getV()) -
                           this.table6.getVp() + 90);
            EandF.setF(f300);

              break;
          case 103:
              

            EandF.setE(
                           7 * con + 6 * (this.table6.getXi() - pm - this.table6.getV()) + 2 * tml -
                           this.table6.getVp() + 90);
            EandF.setF(f287);

              break;
          // Ten times con with 5 getXi - getV pairs gives F = f304 = f201^5.
          case 104:
              

            EandF.setE(10 * (con + this.table6.getXi() - this.table6.getV()) - 11 * pm + pl);
            EandF.setF(f304);

              break;
          case 105:
              

            EandF.setE(10 * (con - pm + this.table6.getXi() - this.table6.getV()));
            EandF.setF(f304); /* =    	f304     */

              break;
          case 106:
              

            EandF.setE(8 * (con + this.table6.getXi() - this.table6.getV()) - 9 * pm + pl +
                           2 * tml);
            EandF.setF(f223); /*  =                    f223 */

              break;
          case 107:
              

            EandF.setE(8 * (con - pm + this.table6.getXi() - this.table6.getV()) + 2 * tml);
            EandF.setF(f223);

              break;

          case 108:
              

            EandF.setE(
                           8 * con - 7 * pm + 6 * (this.table6.getXi() - this.table6.getV()) - pl + aul);
            EandF.setF(f278);

              break;

          case 109:
              

            EandF.setE(6 * (con - pm + this.table6.getXi() - this.table6.getV()) + 4 * tml);
            EandF.setF(f222);

              break;

          case 110:
              

            EandF.setE(
                           9 * con + 8 * (this.table6.getXi() - pm - this.table6.getV()) + 2 * tml -
                           this.table6.getVp() + 90);
            EandF.setF(f300);

              break;

          case 111:
              

            EandF.setE(10 * (con + this.table6.getXi() - this.table6.getV()) - 11 * pm + pl);
            EandF.setF(f304);

              break;

          case 112:
              

            EandF.setE(10 * (con - pm + this.table6.getXi() - this.table6.getV()) + 2 * tml);
            EandF.setF(f304);

              break;

          case 113:
              

            EandF.setE(
                           10 * con - 9 * pm + 8 * (this.table6.getXi() - this.table6.getV()) + 2 * tml -
                           pl + aul);
            EandF.setF(f296);

              break;

          case 114:
              

            EandF.setE(8 * (con - pm + this.table6.getXi() - this.table6.getV()) + 4 * tml);
            EandF.setF(f223);

              break;

          // Sun and solar perigee terms only, so F is 1; with tml at 0.0, sl = 280 and ps = 283, E
          // is -563 + 283 - 90... reduced from -370 to 350.
          case 115:
              
            EandF.setE(tml - 2 * sl + ps - 90);
            EandF.setF(f203); /*  =                   f203 */

              break;

          case 116:
              
            EandF.setE(con + sl - ps + 90);
            EandF.setF(f203); /*  =                   f203 */

              break;

          case 117:
              
            EandF.setE(con + 2 * sl + 90);
            EandF.setF(f203); /*  =                   f203 */

              break;

          // F is f258 = f201 * f218.
          case 118:
              
            EandF.setE(tml + pm - sl + pl - this.table6.getV() + 90);
            EandF.setF(f258); /* =         	f258  */

              break;

          // Case 19's argument plus case 4's, so F is f319 = f214 * f205.
          case 119:
              
            EandF.setE(2 * con + pm - this.table6.getV() - this.table6.getVp() -
                           pl + 180);
            EandF.setF(f319);  /* = f319 */

              break;

          // F is f238 = f218^2.
          case 120:
              
            EandF.setE(2 * (con - this.table6.getV()) -
                           5 * pm + 4 * this.table6.getXi() + pl + 180);
            EandF.setF(f238); /* =            f238 */

              break;

          // Case 1's argument plus case 6's, so F is f258 = f201 * f218.
          case 121:
              
            EandF.setE(3 * (con - this.table6.getV()) -
                           4 * (pm - this.table6.getXi()) - 90);
            EandF.setF(f258); /* = f258 */
              

              break;

          // With tml at 0.0, E equals case 35's argument and F stays f206.
          case 122:
              
            EandF.setE(2 * (con + tml) - this.table6.getVpp());
            EandF.setF(f206); /* = 1.0 / sqrt ( 19.0444 * sin(ui)^4 
                                  +2.7702 * sin (ui)^2 * cos(2u) 
                                  +0.0981      ) */

              break;

          // Twice case 4's argument minus case 6's, so F is f323 = f218 * f205^2; a subtracted
          // argument still multiplies its factor into F.
          case 123:
              
            EandF.setE(con + 2 * (pm - this.table6.getXi() - this.table6.getVp()) +
                           this.table6.getV() + 270);
              
            EandF.setF(f323); /* = f323 */

              break;

          // Twice case 6's argument minus case 4's, so F is f324 = f218^2 * f205.
          case 124:
              
            EandF.setE(con - 2 * this.table6.getV() - 4 * (
                         pm - this.table6.getXi()) + this.table6.getVp() - 270);
              
            EandF.setF(f324); /* = f324 */

              break;

          // One getVpp with 4(getXi - getV), so F is f254 = f201^2 * f206.
          case 125:
              
            EandF.setE(6 * (con - pm) + 4 * (this.table6.getXi() - this.table6.getV() - tml) +
                          2 * pl - this.table6.getVpp());
            EandF.setF(f254);

              break;

          case 126:
              
            EandF.setE(6 * con - 5 * pm + 4 * 
              (this.table6.getXi() - this.table6.getV() - tml) + pl - this.table6.getVpp());
            EandF.setF(f254);

              break;

          case 127:
              
            EandF.setE(6 * con - 4 * tml - 3 * pm + 2 * 
              (this.table6.getXi() - this.table6.getV() - this.table6.getVpp()) + pl);
            EandF.setF(f253);

              break;

          case 128:
              
            EandF.setE(6 * con - 5 * pm + 4 * 
              (this.table6.getXi() - this.table6.getV()) - 2 * tml + pl - this.table6.getVpp());
            EandF.setF(f254);

              break;

          case 129:
              
            EandF.setE(4 * con - 3 * pm + 2 * (this.table6.getXi() - this.table6.getV()) + 
              pl - this.table6.getVpp());
            EandF.setF(f259);

              break;

          case 130:
              
            EandF.setE(8 * con - 9 * pm + 6 * (this.table6.getXi() - this.table6.getV()) + 3 *
              pl - 2 * tml - this.table6.getVpp());
            EandF.setF(f298);

              break;

          case 131:
              
            EandF.setE(8 * (con - pm) + 6 * (this.table6.getXi() - this.table6.getV()) + 2 *
              (pl - tml) - this.table6.getVpp());
            EandF.setF(f298);

              break;

          case 132:
              
            EandF.setE(8 * con - 7 * pm + 6 * (this.table6.getXi() - this.table6.getV()) - 
                           2 * tml + pl - this.table6.getVpp());
            EandF.setF(f298);

              break;

          case 133:
              
            EandF.setE(6 * con - 5 * pm + 4 * (this.table6.getXi() - this.table6.getV()) + pl -
                           this.table6.getVpp());
            EandF.setF(f254);

              break;

          case 134:
              
            EandF.setE(4 * con - 3 * pm + 2 * (this.table6.getXi() - this.table6.getV() + 
              tml) + pl - this.table6.getVpp());
            EandF.setF(f259);

              break;

          // F is f335 = f201^4 * f206, for 8(getXi - getV) and one getVpp.
          case 135:
              
            EandF.setE(10 * con - 9 * pm + 8 * (this.table6.getXi() -
              this.table6.getV()) - 2 * tml + pl - this.table6.getVpp());
            EandF.setF(f335);

              break;

          case 136:
              
            EandF.setE(8 * con - 7 * pm + 6 * (this.table6.getXi() - this.table6.getV()) +
                           pl - this.table6.getVpp());
            EandF.setF(f298);

              break;

          case 137:
              
            EandF.setE(6 * con - 5 * pm + 4 * (this.table6.getXi() - this.table6.getV()) -
                           2 * tml + pl - this.table6.getVpp());
            EandF.setF(f254);

              break;

          case 138:
              
            EandF.setE(8 * con - 7 * pm + 6 * (this.table6.getXi() - this.table6.getV()) + 
              2 * tml + pl - this.table6.getVpp());
            EandF.setF(f298);

              break;

          case 139:
              
            EandF.setE(10 * con - 9 * pm + 8 * (this.table6.getXi() - this.table6.getV()) + 2 * tml +
              pl - this.table6.getVpp());
            EandF.setF(f335);

              break;

          // Case 64's argument plus sl - tml - 270; F stays f221.
          case 140:
              
            EandF.setE(4 * (con + this.table6.getXi() - this.table6.getV()) - 6 * pm + 
                         2 * pl + sl - tml - 270);
            EandF.setF(f221);

              break;
          
          // Two getVp terms with F = f341 = f205^2, matching the count of getVp terms in the way
          // case 4 pairs one getVp with f205.
          case 141:
            EandF.setE(3 * sl - 2 * this.table6.getVp() - tml - 90 );
            EandF.setF(f341);   /*    = f341 */
            
              break;
              
          // One getVp with F = f205, as in case 4.
          case 142:
            EandF.setE(tml + this.table6.getVp() - 3 * sl + 90);
            EandF.setF(f205);   /*    = 1.0 / sqrt ( .8965 * sin (2nu) ... */
            
              break;
              
          // With tml at 0.0, E is -getVp, reduced afterwards.
          case 143:
            EandF.setE(2 * tml - this.table6.getVp());
            EandF.setF(f205);   /*    = 1.0 / sqrt ( .8965 * sin (2nu) ... */
            
              break;
              
          // One getVpp, so F is f206.
          case 144:
            EandF.setE(2 * (tml - sl) + this.table6.getVpp() );
            EandF.setF(f206);   /*    = 1.0 / sqrt ( 19.0444 * sin(ui)^4  
                                                     + 2.7702 * sin (ui)^2 * cos(2u)  
                                                     + .0981)) */
            
              break;
              
          // Two getVpp terms, so F is f345 = f206^2.
          case 145:
            EandF.setE(2 * (tml - this.table6.getVpp()) + 4 * sl);
            EandF.setF(f345);   /*  = f345 */
            
              break;
              
          case 146:
            EandF.setE(2 * tml - 2 * (sl - ps));
            EandF.setF(f203);   /* = 1.0 */
            
              break;
              
          case 147:
            EandF.setE(4 * tml + ps - sl);
            EandF.setF(f203);  /*  = 1.0 */
           
              break;
              
          case 148:
            EandF.setE(4 * tml - 2 * sl + this.table6.getVpp());
            EandF.setF(f206); /* = 1.0 / sqrt ( 19.0444 * sin(ui)^4  
                                                + 2.7702 * sin (ui)^2 * cos(2u)  
                                                + .0981)) */
            
              break;
              
          // Three getVpp terms, so F is f349 = f206^3.
          case 149:
            EandF.setE(4 * tml + 6 * sl - 3 * this.table6.getVpp());
            EandF.setF(f349);  /* = (1.0 / sqrt ( 19.0444 * sin(ui)^4  
                                                + 2.7702 * sin (ui)^2 * cos(2u)  
                                                + .0981))^3  */
            
              break;
              
          case 150:
            EandF.setE(4 * tml - 3 * (sl - ps));
            EandF.setF(f203);  /* = 1.0 */
            
              break;
              
          // Case 6's argument plus tml + 180; F stays f218.
          case 151:
            EandF.setE(con - this.table6.getV() - 2 * (pm - this.table6.getXi()) + tml + 90);
            EandF.setF(f218);
            
              break;
              
          // The negative of case 6's argument plus tml; F stays f218.
          case 152:
            EandF.setE(2 * (pm - this.table6.getXi()) + this.table6.getV() + tml - con - 90);
            EandF.setF(f218);
            
              break;
              
          // F is f353, which divides by sin ui cos^2 ui.
          case 153:
            EandF.setE(pm - this.table6.getXi() - 90);
            EandF.setF(f353);  /* = .3192 / (sin (ui) - (sin(ui)^3) ) */
            
              break;
              
          // pm - sl with the same f235 factor as case 20.
          case 154:
            EandF.setE(pm - sl);
            EandF.setF(f235); /*					= ( 2.0/3.0 - sin (aw)^2 ) * 
                                    ( 1.0 - 1.5*sin(ai)^2) /
                                    ( 2.0/3.0 - sin (ui)^2 ) */
            
              break;
              
          // sl - ps only, so F is 1.
          case 155:
            EandF.setE(sl - ps);
            EandF.setF(f203); /* = 1.0 */
            
              break;
              
          // Multiples of sl in cases 156 to 162 all keep F at 1; the large multiples rely on the
          // final reduction, for example 24 * 280 = 6720, which becomes 240.
          case 156:
            EandF.setE(3 * sl);
            EandF.setF(f203); /* = 1.0 */
           
              break;
              
          case 157:
            EandF.setE(4 * sl);
            EandF.setF(f203); /* = 1.0 */
            
              break;
              
          case 158:
            EandF.setE(6 * sl);
            EandF.setF(f203); /*  = 1.0 */
            
              break;
              
          case 159:
            EandF.setE(8 * sl);  
            EandF.setF(f203); /* = 1.0 */
            
              break;
              
          case 160:
            EandF.setE(10 * sl);
            EandF.setF(f203);  /* = 1.0 */
            
              break;
              
          case 161:

            EandF.setE(12 * sl);
            EandF.setF(f203);  /* = 1.0 */

              break;
              
          case 162:
            EandF.setE(24 * sl);
            EandF.setF(f203);  /* = 1.0 */
 
            break;
              
          // With tml at 0.0, cases 163, 164 and 173 all give E = 180.
          case 163:
                EandF.setE(3 * tml + 180);
            EandF.setF(f203);  /* = 1.0 */
            
              break;
              
          case 164:
                EandF.setE(5 * tml + 180);
            EandF.setF(f203);  /* 1.0 */
            
              break;
              
          // Twice case 6's argument, so F is f365.
          case 165:
            
            EandF.setE(2 * (con - this.table6.getV()) - 4 * (pm - this.table6.getXi()) - 180);
            EandF.setF(f365); /* = f218 squared */
            
              break;
              
          case 166:
            EandF.setE(tml + con - this.table6.getVp() + 270);
            EandF.setF(f205);  /*    = 1.0 / sqrt ( .8965 * sin (2nu) ... */
            
              break;
              
          // Case 3's argument plus case 4's, so F is f367 = f201 * f205.
          case 167:
            EandF.setE(3 * (con - pm) + 2 * (this.table6.getXi() - this.table6.getV()) + 
                         pl - this.table6.getVp() + 90);
            EandF.setF(f367); /* = f201 * f205 */
            
              break;
              
          case 168:
            EandF.setE(3 * tml + 270 - sl);
            EandF.setF(f203); /* = 1.0 */
            
              break;
              
          // Case 4's argument plus case 35's, so F is f369 = f206 * f205.
          case 169:
            EandF.setE(3 * con - this.table6.getVpp() - this.table6.getVp() + 90);
            EandF.setF(f369);  /* = 1.0 / ( sqrt (19.0444 * 
                                  sin(ui)^4 + 2.7702 * 
                                  sin (ui)^2 * cos(2*u) + .0981) * 
                                   sqrt(.8965 * sin (2.0*ui)^2 + .6001 * 
                                   sin(2.0*ui) * cos(u) + .1006)) */
            
              break;
              
          case 170:
            
            EandF.setE(4 * (con - this.table6.getV()) + 6 * this.table6.getXi() - 7 * 
                         pm + pl - 180);
            EandF.setF(f370); /* = f201 * f218^2 */
            
              break;
              
          // Case 1's argument plus twice case 6's, so F is f370 = f201 * f218^2.
          case 171:
            
            EandF.setE(4 * (con - this.table6.getV()) - 6 * (pm - this.table6.getXi()) - 180);
            EandF.setF(f370); /* = f201 * f218^2 */
            
              break;
              
          // Case 165's argument plus 2 * tml, with the same f365 factor.
          case 172:
            
            EandF.setE(2 * (tml + con - this.table6.getV()) - 4 * (pm - this.table6.getXi()) - 180);
            EandF.setF(f365);  /* = f218 squared */
            
              break;
              
          case 173:
                EandF.setE(7 * tml + 180);
            EandF.setF(f203);  /* 1.0 */
            
              break;
              
          // With tml at 0.0, cases 174 and 175 give E = 0 and F = 1.
          case 174:
            EandF.setE(8 * tml);
            EandF.setF(f203);  /* = 1.0 */
            
              break;
              
          case 175:
            EandF.setE(10 * tml);
            EandF.setF(f203 ); /* = 1.0 */
            
              break;
              
            // An unknown speed has no E or F, so the method stops here with an exception.
            default:
            // Both lines reach standard output before the exception is thrown, so they are printed
            // even when a caller catches it.
            System.out.println ( " *** (v + u) not computed for constituent of speed "+ 
                                  speed + " ***");
            System.out.println (  "Execution terminated");
              throw new IllegalArgumentException("(v + u) not computed for constituent of speed " + speed);
        } // end of case statements of switch calc of E and F

        
        // The raw E can lie far outside [0, 360) because cases add multiples of con, pm and other
        // angles, and subtract 90 or 270; for example 24 * sl with sl = 280 is 6720, which reduces
        // to 240.
        EandF.setE( reduceAngle (EandF.getE()) );
        // Only here does F become the reciprocal of the selected factor: f201 = 0.95 returns about
        // 1.0526, and the unit factor returns 1.0. Under double division a zero factor gives
        // Infinity instead of an exception.
        EandF.setF(1.0/EandF.getF()); /* return reciprocal value of F to the calling program */
        
        return EandF;
        
    } // end computeEandF

 
    /**
     * Each instance owns one AstronomicalBean; computePredictionConstants computes into it twice
     * and leaves it holding the mid-year values.
     */
    private AstronomicalBean astronomicalData = new AstronomicalBean();
    /**
     * Keeps the mid-year getXi, getV, getVp, getVpp and related values, which computeEandF reads
     * on every call; they belong to whichever year computePredictionConstants handled last.
     */
    private Table6Bean table6 = new Table6Bean();

    // Longitude of moon
    private double  pm;

    // Longitude of sun's perigee
    private double  ps;

    // Longitude of moon's perigee
    private double  pl;

    // Longitude of sun
    private double  sl;

    // Phase term 2(xi - nu) - R + 180 (degrees)
    private double  aul;

    // Phase term (xi - nu) + Q + 90 (degrees)
    private double  aum;

    // Ra term used by the f207 factor
    private double  cra; 

    // Qa term used by the f215 factor
    private double  cqa;

    // Longitude of moon's perigee reduced by xi (degrees)
    private double  p;

    // Obliquity of the ecliptic (radians)
    private double  aw;

    // Inclination of moon's orbit to ecliptic (radians)
    private double  ai;

    // Moon's orbital eccentricity
    private double  ae;

    // Earth's orbital eccentricity
    private double  ae1;

    // Constant passed to the Table 6 computation
    private double  asp;

    // Table 6 "I" (radians)
    private double  ui;

    // Astronomical argument "nu" from TABLE 6 (radians)
    private double  u; // used for F evaluation

    // p in radians
    private double  q; // used for F evaluation

}

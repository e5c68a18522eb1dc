package gov.priretec.coops.wlpred.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Calls ComputeTides as WLPredLibClass does, predictInit and then predictTide. */
class ComputeTidesTest {

    @Test
    void anAmplitudeArrayShorterThan175() {
        // S2 alone, the second constituent (30 degrees per hour, node factor 1, E = 0), with
        // amplitude 1 and phase 0: cos(30 degrees x hours since 00:00 GMT)
        double[] amplitude = {0, 1};
        double[] phase = new double[175];
        ComputeTides tides = new ComputeTides();
        tides.predictInit(amplitude, phase);
        assertEquals(1.0, tides.predictTide(Julian.ConvertDateGregorianToJulian(2026, 12, 17, 0, 0, 0), amplitude, phase, 0, 0), 1e-6);
        assertEquals(0.0, tides.predictTide(Julian.ConvertDateGregorianToJulian(2026, 12, 17, 3, 0, 0), amplitude, phase, 0, 0), 1e-6);
    }
}

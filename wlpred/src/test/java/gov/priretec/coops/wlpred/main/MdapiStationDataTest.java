/*
 * Calls WLPredLibClass.getWaterLevelPredictions in this JVM with the MDAPI data source, against
 * the MdapiStandIn HTTP server started once in a child JVM for all tests. Its address reaches the
 * library through the mdapi.url system property, which is set before any test and cleared
 * afterwards. The tests cover harmonic series and high/low output, datums, refused stations, and
 * subordinate stations. Expected subordinate tides are computed from the library's own predictions
 * for reference station 9410660, shifted and scaled by the subordinate rules.
 */
package gov.priretec.coops.wlpred.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.priretec.coops.wlpred.beans.OutputBean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Station data from the MDAPI (-z), served by the stand-in in stubs/mdapi, which runs as a child
 * process with mdapi.url pointing at it. Expected values come from ../shared/stations.json and the
 * rules for subordinate stations.
 */
class MdapiStationDataTest {

    /**
     * Parses and formats the "MM/dd/yyyy HH:mm" strings that OutputBean.getDateTime returns.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm");
    private static Process standIn;

    @BeforeAll
    static void startStandIn() throws Exception {
        // Port "0" lets the server take any free port; stderr is merged into stdout, so a startup
        // error appears as the first line read. Both paths are relative to the wlpred module
        // folder.
        standIn = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "../stubs/mdapi/MdapiStandIn.java", "0", "../stubs/mdapi/stations").redirectErrorStream(true).start();
        // Blocks until the server prints its first line, which holds the address.
        String started = new BufferedReader(new InputStreamReader(standIn.getInputStream())).readLine();
        assertTrue(started != null && started.contains("http://localhost:"), "stand-in did not start: " + started);
        System.setProperty("mdapi.url", started.replaceAll(".*(http://localhost:\\d+).*", "$1"));
    }

    @AfterAll
    static void stopStandIn() {
        // The property is cleared so that later tests in this JVM do not use a server that has
        // stopped.
        System.clearProperty("mdapi.url");
        standIn.destroy();
    }

    /**
     * Units, time zone and clock are fixed at meters, GMT and 24-hour; increment is either "HiLo"
     * or a number of minutes.
     */
    private static OutputBean[] predict(String stationID, String startDate, String endDate, String increment, String refDatum) throws Exception {
        return new WLPredLibClass().getWaterLevelPredictions(stationID, startDate, endDate, increment, "meters", refDatum, "GMT",
                "24hour", "MDAPI");
    }

    /**
     * Accepts any Exception type and checks only that its message contains the given text.
     */
    private static void assertFailsWith(String message, Executable call) {
        Exception ex = assertThrows(Exception.class, call);
        assertTrue(ex.getMessage().contains(message), ex.getMessage());
    }

    /**
     * Keeps only the given station's results from a multi-station array and renders each as "date
     * level H/L".
     */
    private static List<String> tides(OutputBean[] results, String stationID) {
        return Arrays.stream(results).filter(r -> r.getStationID().equals(stationID))
                .map(r -> r.getDateTime() + " " + r.getWaterLevel() + " " + r.getHighOrLow()).toList();
    }

    @Test
    void harmonicStationSeriesAndHighLowTidesShowingWhatWasRead() throws Exception {
        // The ten-argument call with "all" prints what it read to System.out, so output is
        // redirected into a buffer and restored in finally even if the call throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        OutputBean[] hiLo;
        try {
            System.setOut(new PrintStream(shown, true));
            hiLo = new WLPredLibClass().getWaterLevelPredictions("8454000", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "meters",
                    "mllw", "GMT", "24hour", "MDAPI", "all");
        } finally {
            System.setOut(stdout);
        }
        for (String read : new String[] {"stationType: R", "Time Zone Correction: -5.0", "DTL: 1.802", "NAVD: 1.818", "Ampltd: 0.595"}) {
            assertTrue(shown.toString().contains(read), read);
        }
        // an independent harmonic predictor fed the same constants gives a high of 1.149 m at 06:18
        // GMT and a low of 0.266 m at 11:43 GMT
        assertEquals(List.of("H", "L"), List.of(hiLo[0].getHighOrLow(), hiLo[1].getHighOrLow()));
        assertEquals(1.149, hiLo[0].getWaterLevel(), 0.03);
        assertEquals(0.266, hiLo[1].getWaterLevel(), 0.03);
        OutputBean[] series = predict("8454000", "12/17/2026 06:18", "12/17/2026 11:43", "1", "mllw");
        // A 1-minute series from 06:18 to 11:43 inclusive has 325 + 1 = 326 values; its first and
        // last values should match the high and the low.
        assertEquals((11 * 60 + 43) - (6 * 60 + 18) + 1, series.length);
        assertEquals(1.149, series[0].getWaterLevel(), 0.03);
        assertEquals(0.266, series[series.length - 1].getWaterLevel(), 0.03);
    }

    @Test
    void datumsIncludingDtlNavdAndCrd() throws Exception {
        // Saint Helens (9439201): each level is the MSL level plus MSL less the datum
        double msl = 0.998;
        // NAVD lies below the station datum, so it gives the highest level: mslLevel + 0.998 +
        // 1.297.
        String[][] datums = {{"stnd", "0"}, {"mhhw", "1.527"}, {"mhw", "1.38"}, {"dtl", "1.037"}, {"mtl", "0.999"}, {"mlw", "0.618"},
            {"mllw", "0.548"}, {"navd", "-1.297"}, {"crd", "0.006"}};
        double mslLevel = predict("9439201", "12/17/2026 00:00", "12/17/2026 00:00", "6", "msl")[0].getWaterLevel();
        for (String[] datum : datums) {
            double level = predict("9439201", "12/17/2026 00:00", "12/17/2026 00:00", "6", datum[0])[0].getWaterLevel();
            assertEquals(mslLevel + msl - Double.parseDouble(datum[1]), level, 0.0015, datum[0]);
        }
        // The same datum is refused for 8454000 because its MDAPI data has no CRD.
        assertFailsWith("The CRD datum for station id: 8454000 is not defined in the MDAPI", () -> predict("8454000", "12/17/2026 00:00", "12/17/2026 00:00", "6", "crd"));
    }

    /**
     * The high and low tides of a subordinate of 9410660 from 12/17/2026 00:00 to 12/18/2026
     * 00:00: those of 9410660 moved by the time offsets, with heights times the ratios (R) or
     * plus the offsets (F).
     */
    private static List<String> subordinateTides(String heightAdjustedType, double high, double low, int highMinutes, int lowMinutes)
            throws Exception {
        List<String> expected = new ArrayList<>();
        // The reference station is predicted from half a day before to half a day after the target
        // day, so tides that the time offsets shift into the day are not lost.
        for (OutputBean tide : predict("9410660", "12/16/2026 12:00", "12/18/2026 12:00", "HiLo", "mllw")) {
            boolean isHigh = tide.getHighOrLow().equals("H");
            LocalDateTime time = LocalDateTime.parse(tide.getDateTime(), DATE_TIME).plusMinutes(isHigh ? highMinutes : lowMinutes);
            double offset = isHigh ? high : low;
            // For example, a reference high of 1.5 m at 03:00 becomes 1.5 × 0.54 = 0.81 m at 03:23
            // with ratio offsets, or 1.47 m at 03:10 with fixed offsets.
            double level = heightAdjustedType.equals("R") ? tide.getWaterLevel() * offset : tide.getWaterLevel() + offset;
            // Both ends of the target day are inclusive.
            if (!time.isBefore(LocalDateTime.of(2026, 12, 17, 0, 0)) && !time.isAfter(LocalDateTime.of(2026, 12, 18, 0, 0))) {
                // Formatting to three decimals and parsing back rounds the level the way the
                // library's values compare.
                expected.add(time.format(DATE_TIME) + " " + Double.parseDouble(String.format("%.3f", level)) + " " + tide.getHighOrLow());
            }
        }
        return expected;
    }

    @Test
    void subordinateStationsWithRatioAndFixedOffsets() throws Exception {
        // The arguments are the high and low height adjustments followed by the high and low time
        // offsets in minutes.
        assertEquals(subordinateTides("R", 0.54, 0.20, 23, 107),
                tides(predict("9410599", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "mllw"), "9410599"));
        assertEquals(subordinateTides("F", -0.03, 0, 10, 13),
                tides(predict("9411065", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "mllw"), "9411065"));

        // Subordinate stations are refused for a series increment and for any datum other than
        // MLLW.
        assertFailsWith("Predictions for subordinate stations can only be in High/Low format", () -> predict("9410599", "12/17/2026 00:00", "12/18/2026 00:00", "6", "mllw"));
        assertFailsWith("Subordinate stations can only use MLLW as the reference datum", () -> predict("9410599", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "msl"));
    }

    @Test
    void stationsWithoutPredictionsAreRefused() throws Exception {
        // One station has the prediction-less type 'X'; the other has no prediction data at all.
        assertFailsWith("Station ID 9999999 does not have tide predictions. Station Type is 'X'.", () -> predict("9999999", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "mllw"));
        assertFailsWith("does not have tide prediction data", () -> predict("1234567", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "mllw"));
    }

    @Test
    void severalStationsInOneRunOneOfThemSubordinate() throws Exception {
        // Two IDs separated by a space in one string give a single array, with the harmonic
        // station's tides first.
        OutputBean[] results = predict("8454000 9410599", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "mllw");
        assertEquals(1.149, results[0].getWaterLevel(), 0.03);
        assertEquals("8454000", results[0].getStationID());
        assertEquals(subordinateTides("R", 0.54, 0.20, 23, 107), tides(results, "9410599"));
    }
}

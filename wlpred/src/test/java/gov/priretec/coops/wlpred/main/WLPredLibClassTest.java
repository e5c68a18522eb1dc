/*
 * Calls the library in this JVM with the DAT source on the test_s2s4 station file, which a
 * @BeforeAll method installs in the fixed station_info folder. The tests cover the high/low
 * filter, the ends of the requested span, whether options carry over between calls on one
 * instance, a comma-decimal default locale, and the messages for malformed station files.
 */
package gov.priretec.coops.wlpred.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.priretec.coops.wlpred.beans.OutputBean;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Calls getWaterLevelPredictions as a library caller does, on test_s2s4.dat: S2 with amplitude 1
 * and phase 15 degrees and S4 (60 degrees per hour, node factor 1, E = 0) with amplitude 0.3 and
 * phase 30 degrees, every datum 0. With x = 30 degrees per hour since 00:30 GMT it predicts
 * cos x + 0.3 cos 2x: highs of 1.3 at 00:30 and 12:30, and around 06:30 and 18:30 two lows where
 * cos x = -1/1.2 (x = 146.4 and 213.6 degrees, 05:23 and 07:37), 0.017 m below the high between
 * them (x = 180 degrees).
 */
class WLPredLibClassTest {

    private static final Path STATION_INFO = Path.of("/opt/static-data/data/station_info");

    @BeforeAll
    static void installStationFile() throws IOException {
        Files.createDirectories(STATION_INFO);
        Files.copy(Path.of("src/test/resources/test_s2s4.dat"), STATION_INFO.resolve("test_s2s4.dat"), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Uses high/low output in meters on the station datum, in GMT with a 24-hour clock.
     */
    private static List<String> hiLo(String stationID, String startDate, String endDate) throws Exception {
        return lines(new WLPredLibClass().getWaterLevelPredictions(stationID, startDate, endDate, "HiLo", "meters",
                "stnd", "GMT", "24hour", "DAT"));
    }

    private static List<String> lines(OutputBean[] results) {
        return Arrays.stream(results).map(r -> r.getDateTime() + " " + r.getWaterLevel() + " " + r.getHighOrLow()).toList();
    }

    /**
     * One series value at 00:30 with a 6-minute increment; series results carry null as the
     * high/low mark.
     */
    private static List<String> levelAt0030(WLPredLibClass lib) throws Exception {
        return lines(lib.getWaterLevelPredictions("test_s2s4", "12/17/2026 00:30", "12/17/2026 00:30", "6", "meters", "stnd",
                "GMT", "24hour", "DAT"));
    }

    /**
     * The 05:23 low (-0.717) and the 06:30 high (-0.7) are 0.017 m apart, less than a tenth of a
     * foot (0.03048 m), and 67 minutes apart, so both are dropped.
     */
    @Test
    void hiLoDropsTidesWithinTwoHoursAndLessThanATenthOfAFootApart() throws Exception {
        // the low at 05:23 and the high at 06:30 are dropped together, the low at 07:37 stays
        assertEquals(List.of("12/17/2026 00:30 1.3 H", "12/17/2026 07:37 -0.717 L", "12/17/2026 12:30 1.3 H", "12/17/2026 19:37 -0.717 L"),
                hiLo("test_s2s4", "12/17/2026 00:00", "12/18/2026 00:00"));
    }

    @Test
    void hiLoCoversTheLastPartOfADay() throws Exception {
        // Four tides a day fill entries 0 to 7; the span ends at 09:36, so the 07:37 low on the
        // last day must still appear.
        List<String> tides = hiLo("test_s2s4", "12/17/2026 00:00", "12/19/2026 09:36");
        assertEquals(List.of("12/19/2026 00:30 1.3 H", "12/19/2026 07:37 -0.717 L"), tides.subList(8, tides.size()));
        // The 00:30 high is before the 01:00 start, so the list begins with the 07:37 low.
        assertEquals(List.of("12/17/2026 07:37 -0.717 L", "12/17/2026 12:30 1.3 H"), hiLo("test_s2s4", "12/17/2026 01:00", "12/17/2026 13:00"));
    }

    @Test
    void aCallKeepsNoOptionsOfAnEarlierCall() throws Exception {
        WLPredLibClass lib = new WLPredLibClass();
        // Feet, MSL, LST and the 12-hour clock are used here, and the next call on the same
        // instance must still give 1.3 m at 00:30 GMT.
        lib.getWaterLevelPredictions("test_s2s4", "12/17/2026 00:00", "12/18/2026 00:00", "HiLo", "feet", "msl", "LST", "12hour", "DAT");
        assertEquals(List.of("12/17/2026 00:30 1.3 null"), levelAt0030(lib));
    }

    @Test
    void predictsWhereTheDefaultLocaleWritesADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        // The German default locale writes decimals with a comma, and the default is restored in
        // finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(List.of("12/17/2026 00:30 1.3 null"), levelAt0030(new WLPredLibClass()));
            assertEquals("12/17/2026 00:30 1.3 H", hiLo("test_s2s4", "12/17/2026 00:00", "12/18/2026 00:00").get(0));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void unreadableStationFilesAreReported() throws Exception {
        String good = Files.readString(Path.of("src/test/resources/test_s2s4.dat"));
        // test_bad1 shortens a row of six zeros to two; test_bad2 deletes each line that starts
        // with constituent number 2 or 9 and has an amplitude below 2, leaving no constituents.
        String[][] files = {
            {"test_bad1", good.replace("  0.000  0.000  0.000  0.000  0.000  0.000", "  0.000  0.000"), "Error reading station from .dat file"},
            {"test_bad2", good.replaceAll("(?m)^ +[29] +[01]\\.[0-9]+ +[0-9.]+$\\n", ""), "Number of prediction constituents is 0"},
        };
        for (String[] file : files) {
            // Each malformed file is written under its own ID so that hiLo can load it by name.
            Files.writeString(STATION_INFO.resolve(file[0] + ".dat"), file[1]);
            Exception ex = assertThrows(Exception.class, () -> hiLo(file[0], "12/17/2026 00:00", "12/18/2026 00:00"));
            assertTrue(ex.getMessage().contains(file[2]), ex.getMessage());
        }
    }
}

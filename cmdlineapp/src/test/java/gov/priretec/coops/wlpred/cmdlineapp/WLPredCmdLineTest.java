/*
 * Runs the command-line program in a fresh child JVM for each call and checks its exit status, its
 * standard output split into lines, and its standard error. A @BeforeAll method first copies the
 * 8454000 and test_s2 station files into a fixed station_info folder, and every test relies on
 * that. Expected series lines are built by s2 and series, which round and lay out levels the same
 * way the program prints them. The options covered are the increments, high/low output, units,
 * datums, time zones, the 12-hour clock, verbose output, several stations in one run and refused
 * arguments.
 */
package gov.priretec.coops.wlpred.cmdlineapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs WLPredCmdLine in a child JVM, since it ends with System.exit, on the stub .dat files and on
 * test_s2.dat: S2 alone (30 degrees per hour, node factor 1, E = 0) with amplitude 1, phase 0,
 * every datum 0 and a time zone 5 hours west, which predicts exactly cos(30 degrees x hours since
 * 00:00 GMT).
 */
class WLPredCmdLineTest {

    /**
     * Fixed absolute folder, so the tests need write access to it; REPLACE_EXISTING lets a rerun
     * overwrite the copies left by an earlier run.
     */
    private static final Path STATION_INFO = Path.of("/opt/static-data/data/station_info");

    /**
     * Holds one run's exit status, its stdout as lines without terminators, and its whole stderr
     * as one string.
     */
    record Run(int exit, List<String> out, String err) {
    }

    @BeforeAll
    static void installStationFiles() throws IOException {
        Files.createDirectories(STATION_INFO);
        // Both sources are relative to the working directory, so the tests must run from the
        // cmdlineapp module folder.
        for (Path dat : List.of(Path.of("../stubs/station_info/8454000.dat"), Path.of("src/test/resources/test_s2.dat"))) {
            Files.copy(dat, STATION_INFO.resolve(dat.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Starts the java binary of the running JDK with the test classpath, so the child loads the
     * same classes, and appends the program arguments after the main class name.
     */
    private static Run run(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), WLPredCmdLine.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).start();
        // Both streams are read to their end before waitFor, so the exit status is taken only
        // after the child has closed its output.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        // lines() splits on any line terminator and gives no empty entry for a final newline.
        return new Run(process.waitFor(), out.lines().toList(), err);
    }

    /** The S2 station's level at the given minutes after 00:00 GMT, rounded as the program prints it. */
    private static double s2(int minutes) {
        // Rounds to three decimals through Math.round(x * 1000) / 1000.0; for example 45 minutes
        // gives 22.5 degrees, cos 0.92388, and then 0.924.
        return Math.round(Math.cos(Math.toRadians(30.0 * minutes / 60.0)) * 1000) / 1000.0;
    }

    private static String series(int minutes, double level) {
        // Gives a leading space, the date, HH:MM, and the level in eight columns with three
        // decimals; for example series(120, 0.5) is " 12/17/2026 02:00   0.500".
        return String.format(" 12/17/2026 %02d:%02d%8.3f", minutes / 60, minutes % 60, level);
    }

    @Test
    void tooFewArgumentsPrintHelpAndExit1() throws Exception {
        // Only four of the five date and time arguments are given, so the program prints its help
        // header on stdout and exits with status 1.
        Run run = run("8454000", "12/17/2026", "00:00", "12/17/2026");
        assertEquals(1, run.exit());
        assertTrue(run.out().get(0).contains("WLPRED COMMAND LINE APPLICATION"));
    }

    @Test
    void waterLevelSeriesAtEachIncrementStartsAndEndsOnAMultipleOfIt() throws Exception {
        for (int increment : new int[] {6, 1, 5, 10, 15, 30, 60}) {
            // 6 is the default, so it is left off the command line
            Run run = increment == 6 ? run("test_s2", "12/17/2026", "00:07", "12/17/2026", "02:07")
                    : run("test_s2", "12/17/2026", "00:07", "12/17/2026", "02:07", String.valueOf(increment));
            List<String> expected = new ArrayList<>();
            // The first expected time is 00:07 rounded down to the increment and the last is 02:07
            // rounded down by the same remainder; this matches because each listed increment
            // divides 120. For 5, 7 % 5 = 2 gives 00:05 to 02:05 in 25 lines; for 60 it gives
            // 00:00, 01:00 and 02:00.
            for (int minutes = 7 - 7 % increment; minutes <= 127 - 7 % increment; minutes += increment) {
                expected.add(series(minutes, s2(minutes)));
            }
            assertEquals(expected, run.out(), "increment " + increment);
        }
    }

    @Test
    void highAndLowTides() throws Exception {
        // S2 has a 12-hour period, so the highs fall at 00:00 and 12:00 and the lows at 06:00 and
        // 18:00; the expected list has no entry at the end time of 12/18 00:00.
        assertEquals(List.of("test_s2 2026/12/17 00:00   1.000 H", "test_s2 2026/12/17 06:00  -1.000 L",
                "test_s2 2026/12/17 12:00   1.000 H", "test_s2 2026/12/17 18:00  -1.000 L"),
                run("-h", "test_s2", "12/17/2026", "00:00", "12/18/2026", "00:00").out());

        // Providence on MLLW, against an independent harmonic predictor fed the same constants:
        // a high of 1.149 m at 06:18 GMT and a low of 0.266 m at 11:43 GMT
        List<String> out = run("-hp", "8454000", "12/17/2026", "00:00", "12/19/2026", "00:00").out();
        // Two days give seven tides, and only the first high and the first low are checked against
        // the reference values.
        assertEquals(7, out.size());
        assertTide(out.get(0), "H", 6 * 60 + 18, 1.149);
        assertTide(out.get(1), "L", 11 * 60 + 43, 0.266);
    }

    private static void assertTide(String line, String highOrLow, int minutes, double level) {
        // After trimming, the whitespace fields are station, date, HH:MM, level and H or L.
        String[] field = line.trim().split("\\s+");
        assertEquals(List.of("8454000", "2026/12/17", highOrLow), List.of(field[0], field[1], field[4]), line);
        // HH:MM becomes minutes, so "06:18" gives 378; times may differ by 5 minutes and levels by
        // 0.03 m.
        int printedMinutes = Integer.parseInt(field[2].substring(0, 2)) * 60 + Integer.parseInt(field[2].substring(3));
        assertEquals(minutes, printedMinutes, 5, line);
        assertEquals(level, Double.parseDouble(field[3]), 0.03, line);
    }

    @Test
    void metersOrFeet() throws Exception {
        // -f divides by 0.3048, so a 1.0 m level becomes 3.2808 ft, printed as 3.281.
        assertEquals(List.of(series(0, 1.0)), run("-m", "test_s2", "12/17/2026", "00:00", "12/17/2026", "00:00").out());
        assertEquals(List.of(series(0, 3.281)), run("-f", "test_s2", "12/17/2026", "00:00", "12/17/2026", "00:00").out());
    }

    @Test
    void datumsFromDatFile() throws Exception {
        // Providence's datums in ../shared/stations.json: each level is the MSL level plus MSL less the datum
        double msl = 1.749;
        // Each pair is an option letter and its datum in meters; "l" equals the MSL value, so its
        // level must equal mslLevel, and "q" must come out 1.749 - 2.539 = 0.790 below it.
        String[][] datums = {{"k", "0"}, {"q", "2.539"}, {"w", "2.464"}, {"e", "1.791"}, {"l", "1.749"}, {"r", "1.119"}, {"p", "1.064"}};
        double mslLevel = level(run("-l", "8454000", "12/17/2026", "00:00", "12/17/2026", "00:00"));
        for (String[] datum : datums) {
            double expected = mslLevel + msl - Double.parseDouble(datum[1]);
            // A tolerance of 0.0015 covers the rounding of both printed levels to three decimals.
            assertEquals(expected, level(run("-" + datum[0], "8454000", "12/17/2026", "00:00", "12/17/2026", "00:00")), 0.0015, datum[0]);
        }
        // These three datum options are refused for .dat stations, with nothing on stdout and a
        // message on stderr.
        for (String mdapiOnly : new String[] {"u", "j", "c"}) {
            Run run = run("-" + mdapiOnly, "8454000", "12/17/2026", "00:00", "12/17/2026", "00:00");
            assertTrue(run.out().isEmpty());
            assertTrue(run.err().contains("is not supported when using dat files"), run.err());
        }
    }

    private static double level(Run run) {
        assertEquals(1, run.out().size(), run.out() + run.err());
        // Exactly one line is required first; the first 17 characters, a space, the 10-character
        // date, a space and HH:MM, are skipped to reach the level.
        return Double.parseDouble(run.out().get(0).substring(17).trim());
    }

    @Test
    void greenwichOrLocalStandardTime() throws Exception {
        // 07:00 at 5 hours west of Greenwich is 12:00 GMT
        assertEquals(List.of(series(7 * 60, s2(7 * 60))), run("-g", "test_s2", "12/17/2026", "07:00", "12/17/2026", "07:00", "60").out());
        // The -g run labels and predicts 07:00 as GMT, giving cos 210 degrees = -0.866. With -s,
        // 07:00 local is 12:00 GMT, so the level is cos 360 degrees = 1.000 under the local 07:00
        // label. The trailing 60 is the increment.
        assertEquals(List.of(series(7 * 60, s2(12 * 60))), run("-s", "test_s2", "12/17/2026", "07:00", "12/17/2026", "07:00", "60").out());
    }

    @Test
    void twelveHourClock() throws Exception {
        // On the 12-hour clock 00:00 prints as 12:00 AM and 12:00 prints as 12:00 PM.
        assertEquals(List.of("test_s2 2026/12/17 12:00 AM   1.000 H", "test_s2 2026/12/17 06:00 AM  -1.000 L",
                "test_s2 2026/12/17 12:00 PM   1.000 H", "test_s2 2026/12/17 06:00 PM  -1.000 L"),
                run("-ha", "test_s2", "12/17/2026", "00:00", "12/18/2026", "00:00").out());
    }

    @Test
    void verboseShowsStationInformation() throws Exception {
        List<String> out = run("-v", "8454000", "12/17/2026", "00:00", "12/17/2026", "00:00").out();
        // List.contains matches whole lines, so each entry must be an entire line of the verbose
        // output.
        for (String shown : new String[] {"Station: 8454000", "TZ Corr: -5.0", "MHHW: 2.539", "MLLW: 1.064", "Ampltd: 0.595", "Phase: 8.6"}) {
            assertTrue(out.contains(shown), shown + " in " + out);
        }
    }

    @Test
    void severalStationsInOneRunWithAFailingOne() throws Exception {
        // A station without a file, nosuch1, does not stop the run: the others still print, each
        // line prefixed by its station ID, and the missing file is named on stderr.
        Run run = run("test_s2", "nosuch1", "8454000", "12/17/2026", "00:00", "12/17/2026", "00:00");
        assertEquals(2, run.out().size());
        assertEquals(" test_s2 12/17/2026 00:00   1.000", run.out().get(0));
        assertTrue(run.out().get(1).startsWith(" 8454000 12/17/2026 00:00"), run.out().get(1));
        assertTrue(run.err().contains("nosuch1.dat"), run.err());
    }

    @Test
    void argumentErrors() throws Exception {
        // Each row gives the message expected on the first stdout line, followed by the arguments
        // that should be refused with exit status 1. The last row has no station ID before the
        // dates.
        String[][] refusedWithExit1 = {
            {"You can only have one datum option", "-pq", "test_s2", "12/17/2026", "00:00", "12/18/2026", "00:00"},
            {"You cannot set f and m together", "-fm", "test_s2", "12/17/2026", "00:00", "12/18/2026", "00:00"},
            {"You cannot set g and s together", "-gs", "test_s2", "12/17/2026", "00:00", "12/18/2026", "00:00"},
            {"One or more of the options you chose is not supported", "-hy", "test_s2", "12/17/2026", "00:00", "12/18/2026", "00:00"},
            {"You must enter at least one station ID", "-h", "12/17/2026", "00:00", "12/18/2026", "00:00"},
        };
        for (String[] error : refusedWithExit1) {
            // Drops the message in element 0, leaving only the argument list.
            Run run = run(Arrays.copyOfRange(error, 1, error.length));
            assertEquals(1, run.exit(), error[0]);
            assertTrue(run.out().get(0).contains(error[0]), run.out().toString());
        }
        // errors the library reports are printed on stderr and end the run with status 1
        String[][] reportedByTheLibrary = {
            {"need to be in the format: MM/DD/YYYY HH:MM", "test_s2", "12/17/26", "00:00", "12/18/2026", "00:00"},
            {"The start date is after the end date", "test_s2", "12/18/2026", "00:00", "12/17/2026", "00:00"},
            {"The increment parameter is invalid", "test_s2", "12/17/2026", "00:00", "12/18/2026", "00:00", "7"},
            {"The .dat file was not found", "nosuch1", "12/17/2026", "00:00", "12/18/2026", "00:00"},
        };
        // These errors leave stdout empty: a two-digit year, a start date after the end date, an
        // increment of 7 (not among those accepted above), and a missing .dat file.
        for (String[] error : reportedByTheLibrary) {
            Run run = run(Arrays.copyOfRange(error, 1, error.length));
            assertEquals(1, run.exit(), error[0]);
            assertTrue(run.out().isEmpty(), run.out().toString());
            assertTrue(run.err().contains(error[0]), run.err());
        }
    }
}

/*
 * Stand-in for the MDAPI web service, which can't be reached here: a small HTTP server for tests
 * and trials of WLPRED's -z option. It answers the four GET requests that
 * GetStationData.getStationDataFromMDAPI makes (the query string is ignored) from the station files
 * it holds, one folder per station ID:
 *
 *   /mdapi/latest/webapi/stations/{id}/tidepredoffsets.json   {id}/tidepredoffsets.json
 *   /mdapi/latest/webapi/stations/{id}.json                   {id}/station.json
 *   /mdapi/latest/webapi/stations/{id}/datums.json            {id}/datums.json
 *   /mdapi/latest/webapi/stations/{id}/harcon.json            {id}/harcon.json
 *
 * and 404 for a station or document it does not hold.
 *
 * Start it from the repository root with: java stubs/mdapi/MdapiStandIn.java [port [stations folder]]
 * (defaults 8080 and stubs/mdapi/stations; port 0 takes a free one). Its first line of output gives
 * the address to pass to WLPRED as -Dmdapi.url=...
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MdapiStandIn {

    private static final Pattern REQUEST = Pattern.compile("/mdapi/latest/webapi/stations/(\\w+)(?:\\.json|/(tidepredoffsets|datums|harcon)\\.json)");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path stations = Path.of(args.length > 1 ? args[1] : "stubs/mdapi/stations");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, stations));
        server.start();
        System.out.println("MDAPI stand-in at http://localhost:" + server.getAddress().getPort() + " serving " + stations);
    }

    private static void answer(HttpExchange exchange, Path stations) throws IOException {
        Matcher request = REQUEST.matcher(exchange.getRequestURI().getPath());
        Path file = null;
        if (request.matches() && exchange.getRequestMethod().equals("GET")) {
            file = stations.resolve(request.group(1)).resolve((request.group(2) == null ? "station" : request.group(2)) + ".json");
        }
        boolean held = file != null && Files.isRegularFile(file);
        byte[] body = held ? Files.readAllBytes(file) : "{\"error\": \"not found\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(held ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

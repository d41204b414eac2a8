/*
 * A plain stand-in for game24k's API server. The real server can't be had, so this is NOT the real
 * server: it is a small in-memory imitation that lets the app's code run. It serves
 * /andarbargame/api/<name>.php over HTTPS (whatever the Host), with a self-signed certificate for
 * the host name it is given that the JDK's keytool makes, reads Volley's form-encoded POSTs and
 * answers JSON computed from the request and its own state (one seeded user, games dealt from a
 * deck shuffled by gid, bids and their settlement).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameServer {
    public static final String USER = "player", PASSWORD = "secret";
    public static final String CARD_OPEN_TIME = "20", USER_WAIT_TIME = "20", GAME_INTERVAL_TIME = "15";
    private static final String API = "/andarbargame/api/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] SUITS = {"C", "D", "H", "S"};

    static class User {
        String uid, name, password, createdAt;
        int balance;
    }

    /** Serialized as-is: the field names are the app's GameEntity keys. */
    static class Card {
        int id;
        String gd_id, gid, card_number, card_open_for, card_color, card_open_at;
    }

    static class Game {
        String gid, name, started, status = "running";
        List<String[]> deck = new ArrayList<>(); // {number, suit}
        List<Card> opened = new ArrayList<>();
    }

    static class Bid {
        String gpid, gid, uid, card, status = "playing", playAt;
        int chips, balanceBefore, balanceAfter; // balanceAfter: right after the bid or its settlement
        long touched; // order of the last change (bid or settlement)
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Game> games = new LinkedHashMap<>();
    private final List<Bid> bids = new ArrayList<>();
    private Game running;
    private int nextCardId = 1, nextBidId = 1;
    private long events;
    private LocalDateTime lastCardAt = LocalDateTime.MIN;
    private HttpsServer server;
    /** While set, the next game doesn't start: the running-game request is refused, as between games. */
    public volatile boolean nextGameHeld;
    private KeyStore keys;

    /** Serves on 127.0.0.1 (port 0: any free one) with a certificate for {@code hostName}. */
    public static GameServer start(int port, String hostName) {
        GameServer s = new GameServer();
        User u = new User();
        u.uid = "1";
        u.name = USER;
        u.password = PASSWORD;
        u.balance = 1000;
        u.createdAt = now();
        s.users.put(u.uid, u);
        try {
            s.keys = certify(hostName);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(s.keys, STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            s.server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The self-signed certificate that a client trusts to reach this server. */
    public X509Certificate certificate() {
        try {
            return (X509Certificate) keys.getCertificate("server");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static final char[] STORE_PASSWORD = "stand-in".toCharArray();
    private static final Map<String, KeyStore> CERTIFIED = new HashMap<>();

    /**
     * A key pair and certificate for the host name, made by keytool in a temporary folder once a
     * JVM and kept for the servers started after it.
     */
    private static synchronized KeyStore certify(String hostName) throws Exception {
        if (CERTIFIED.containsKey(hostName)) return CERTIFIED.get(hostName);
        Path file = Files.createTempDirectory("stand-in").resolve("server.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                "-dname", "CN=" + hostName, "-ext", "SAN=dns:" + hostName, "-storetype", "PKCS12",
                "-keystore", file.toString(), "-storepass", new String(STORE_PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keys.load(in, STORE_PASSWORD);
        }
        Files.delete(file);
        Files.delete(file.getParent());
        CERTIFIED.put(hostName, keys);
        return keys;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        GameServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443, args.length > 1 ? args[1] : "localhost");
        System.out.println("Stand-in game server on https://127.0.0.1:" + s.port() + API
                + " - sign in as " + USER + " / " + PASSWORD);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            Map<String, Object> answer = null;
            if (path != null && path.startsWith(API) && path.endsWith(".php")) {
                synchronized (this) {
                    answer = dispatch(path.substring(API.length(), path.length() - 4), p);
                }
            }
            int status = answer == null ? 404 : 200;
            if (answer == null) answer = refusal("Unknown endpoint");
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> dispatch(String name, Map<String, String> p) {
        switch (name) {
            case "getUserLogin": return login(p);
            case "getChangePassword": return changePassword(p);
            case "getUserLogout": return logout(p);
            case "getRunningGameDetails": return runningGame(p);
            case "getLatestCardOpenedDetails_new": return openCards(p);
            case "getUserCurrentGameBid": return currentBids(p);
            case "getAddUserBidCardDetails": return addBid(p);
            case "getUpdateUserProfitLoss": return settle(p);
            case "getGameHistory": return history(p);
            case "getUserProfitLoss": return profitLoss(p);
            default: return null;
        }
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> refusal(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "201");
        m.put("message", message);
        m.put("error", message);
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- endpoints ----

    private Map<String, Object> login(Map<String, String> p) {
        for (User u : users.values()) {
            if (u.name.equals(p.get("user_name")) && u.password.equals(p.get("user_password"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("uid", u.uid);
                d.put("u_fname", u.name);
                d.put("u_lname", "");
                d.put("u_username", u.name);
                d.put("u_email", u.name + "@example.com");
                d.put("u_chip_balance", String.valueOf(u.balance));
                d.put("u_status", "active");
                d.put("u_created_by", "admin");
                d.put("u_created_at", u.createdAt);
                d.put("u_is_demo_user", "0");
                d.put("balance", String.valueOf(u.balance));
                d.put("game_version", "1");
                Map<String, Object> m = ok("Login successful");
                m.put("data", d);
                return m;
            }
        }
        return refusal("Invalid user name or password");
    }

    private Map<String, Object> changePassword(Map<String, String> p) {
        User u = users.get(p.get("uid"));
        String pw = p.get("user_password");
        if (u == null) return refusal("Invalid user");
        if (pw == null || pw.isEmpty()) return refusal("Password is required");
        u.password = pw;
        return ok("Password changed");
    }

    private Map<String, Object> logout(Map<String, String> p) {
        return users.containsKey(p.get("uid")) ? ok("Logged out") : refusal("Invalid user");
    }

    private Map<String, Object> runningGame(Map<String, String> p) {
        Game g;
        if (p.containsKey("gid")) {
            g = games.get(p.get("gid"));
            if (g == null) return refusal("Game not found");
        } else {
            if (running == null && nextGameHeld) return refusal("No game is running");
            if (running == null) running = newGame();
            g = running;
        }
        Map<String, Object> gd = new LinkedHashMap<>();
        gd.put("gid", g.gid);
        gd.put("g_name", g.name);
        gd.put("g_started", g.started);
        gd.put("g_status", g.status);
        gd.put("card_open_time", CARD_OPEN_TIME);
        gd.put("user_wait_time", USER_WAIT_TIME);
        gd.put("game_interval_time", GAME_INTERVAL_TIME);
        gd.put("total_opened_card", String.valueOf(g.opened.size()));
        Map<String, Object> d = new LinkedHashMap<>();
        User u = users.get(p.get("uid"));
        if (u != null) d.put("balance", String.valueOf(u.balance));
        d.put("game_details", gd);
        d.put("game_play_history", g.opened);
        Map<String, Object> m = ok("Game details");
        m.put("data", d);
        return m;
    }

    private Game newGame() {
        Game g = new Game();
        int n = games.size() + 1;
        g.gid = String.valueOf(n);
        g.name = String.format("Game %04d", n);
        g.started = now();
        for (String suit : SUITS)
            for (int i = 1; i <= 13; i++) g.deck.add(new String[]{String.valueOf(i), suit});
        Collections.shuffle(g.deck, new Random(24_000L + n));
        games.put(g.gid, g);
        // A game starts with its first card open; rounds of two then leave 49 open, and the last
        // round opens three (the app expects three when it holds 49, and ends the game at 52).
        deal(g, "user");
        return g;
    }

    private Map<String, Object> openCards(Map<String, String> p) {
        Game g = games.get(p.get("gid"));
        if (g == null || g.opened.size() >= 52) return refusal("Game over");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_wait_time", USER_WAIT_TIME);
        d.put("user_card_details", List.of(deal(g, "user")));
        d.put("admin_card_details", g.opened.size() == 50 ? List.of(deal(g, "admin"), deal(g, "admin")) : List.of(deal(g, "admin")));
        d.put("total_opened_card", g.opened.size());
        User u = users.get(p.get("uid"));
        if (u != null) d.put("u_chip_balance", String.valueOf(u.balance));
        if (g.opened.size() >= 52) {
            g.status = "ended";
            if (running == g) running = null;
        }
        Map<String, Object> m = ok("Cards opened");
        m.put("data", d);
        return m;
    }

    private Card deal(Game g, String openFor) {
        String[] next = g.deck.get(g.opened.size());
        LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        lastCardAt = t.isAfter(lastCardAt) ? t : lastCardAt.plusSeconds(1);
        Card c = new Card();
        c.id = nextCardId++;
        c.gd_id = String.valueOf(c.id);
        c.gid = g.gid;
        c.card_number = next[0];
        c.card_color = next[1];
        c.card_open_for = openFor;
        c.card_open_at = lastCardAt.format(TIME);
        g.opened.add(c);
        return c;
    }

    private Map<String, Object> currentBids(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bid b : bids) {
            if (b.gid.equals(p.get("gid")) && b.uid.equals(p.get("uid"))) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("chip_chal", String.valueOf(b.chips));
                e.put("card_number", b.card);
                e.put("is_win_loss", b.status);
                list.add(e);
            }
        }
        Map<String, Object> m = ok("Current game bids");
        m.put("data", list);
        return m;
    }

    private Map<String, Object> addBid(Map<String, String> p) {
        User u = users.get(p.get("user_id"));
        Game g = games.get(p.get("g_id"));
        if (u == null) return refusal("Invalid user");
        if (g == null || !"running".equals(g.status)) return refusal("Game over");
        int card = parse(p.get("card_number"));
        if (card < 1 || card > 13) return refusal("Invalid card");
        int chips = parse(p.get("chip_chal"));
        if (chips <= 0 || chips > u.balance) return refusal("Insufficient balance");
        u.balance -= chips;
        Bid b = new Bid();
        b.gpid = String.valueOf(nextBidId++);
        b.gid = g.gid;
        b.uid = u.uid;
        b.card = String.valueOf(card);
        b.chips = chips;
        b.playAt = now();
        b.balanceBefore = u.balance + chips;
        b.balanceAfter = u.balance;
        b.touched = ++events;
        bids.add(b);
        Map<String, Object> m = ok("Bid placed");
        m.put("u_chip_balance", String.valueOf(u.balance));
        m.put("data", Map.of("balance", String.valueOf(u.balance)));
        return m;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private Map<String, Object> settle(Map<String, String> p) {
        User u = users.get(p.get("user_id"));
        if (u == null) return refusal("Invalid user");
        String result = String.valueOf(p.get("is_win_loss")).toLowerCase(Locale.ROOT);
        if (!result.equals("win") && !result.equals("loss") && !result.equals("tie"))
            return refusal("Invalid result");
        for (Bid b : bids) {
            if (b.gid.equals(p.get("g_id")) && b.uid.equals(u.uid) && b.card.equals(p.get("card_number"))
                    && b.status.equals("playing")) {
                u.balance += payout(result, b.chips);
                b.status = result;
                b.balanceAfter = u.balance;
                b.touched = ++events;
            }
        }
        Map<String, Object> m = ok("Result updated");
        m.put("u_chip_balance", String.valueOf(u.balance));
        m.put("data", Map.of("balance", String.valueOf(u.balance)));
        return m;
    }

    private static int payout(String status, int chips) {
        return status.equals("win") ? 2 * chips : status.equals("tie") ? chips : 0;
    }

    /** The user's bids in each game started on the given day, by game in gid order. */
    private Map<Game, List<Bid>> bidsOfDay(Map<String, String> p) {
        Map<Game, List<Bid>> byGame = new LinkedHashMap<>();
        String day = String.valueOf(p.get("date"));
        for (Game g : games.values()) {
            if (!g.started.startsWith(day + " ")) continue;
            for (Bid b : bids)
                if (b.gid.equals(g.gid) && b.uid.equals(p.get("uid")))
                    byGame.computeIfAbsent(g, k -> new ArrayList<>()).add(b);
        }
        return byGame;
    }

    private Map<String, Object> history(Map<String, String> p) {
        Map<Game, List<Bid>> byGame = bidsOfDay(p);
        if (byGame.isEmpty()) return refusal("No games found");
        List<Map<String, Object>> data = new ArrayList<>();
        byGame.forEach((g, list) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Bid b : list) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("gpid", b.gpid);
                r.put("g_id", b.gid);
                r.put("user_id", b.uid);
                r.put("current_balance", String.valueOf(b.balanceAfter));
                r.put("chip_chal", String.valueOf(b.chips));
                r.put("play_at", b.playAt);
                r.put("card_number", b.card);
                r.put("is_win_loss", b.status);
                rows.add(r);
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("gid", g.gid);
            e.put("g_name", g.name);
            e.put("game_details", rows);
            data.add(e);
        });
        Map<String, Object> m = ok("Game history");
        m.put("data", data);
        return m;
    }

    private Map<String, Object> profitLoss(Map<String, String> p) {
        Map<Game, List<Bid>> byGame = bidsOfDay(p);
        if (byGame.isEmpty()) return refusal("No games found");
        List<Map<String, Object>> data = new ArrayList<>();
        byGame.forEach((g, list) -> {
            int net = 0;
            Bid last = list.get(0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Bid b : list) {
                net += payout(b.status, b.chips) - b.chips;
                if (b.touched > last.touched) last = b;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("card_number", b.card);
                r.put("chip_chal", String.valueOf(b.chips));
                r.put("current_balance", String.valueOf(b.balanceAfter));
                r.put("is_win_loss", b.status);
                rows.add(r);
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("g_name", g.name);
            e.put("is_have_data", "yes");
            e.put("profit_loss", Math.abs(net));
            e.put("profit_loss_status", net >= 0 ? "win" : "loss");
            e.put("game_start_balance", String.valueOf(list.get(0).balanceBefore));
            e.put("game_end_balance", String.valueOf(last.balanceAfter));
            e.put("list", rows);
            data.add(e);
        });
        Map<String, Object> m = ok("Profit and loss");
        m.put("data", data);
        return m;
    }
}

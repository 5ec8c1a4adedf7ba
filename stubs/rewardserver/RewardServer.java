// Stand-in for the app's reward server, which can't be had: a small working server on this
// machine that speaks the app's protocol (a form POST of code, params and token to /api, the
// params and most answers encrypted with the app's Security). It keeps users, tokens, coin
// balances and every credit and debit in memory, and reads its offers, notifications, ad
// settings and redeem amount from the data files beside it, whose images it serves.
package rewardserver;

import add.Native.com.admodule.Security;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardServer {
    private final File dataDir;
    private final Map<String, User> usersBySocialId = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int nextUserId = 1001;
    private HttpServer server;

    static class User {
        String userId, name, email, referredBy;
        long balance;
        final JSONArray transactions = new JSONArray();
    }

    public RewardServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Serves on localhost at the given port. */
    public RewardServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api", this::api);
        server.createContext("/images/", this::image);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The user's coin balance; -1 for an unknown user_id. */
    public synchronized long balance(String userId) {
        User user = usersById.get(userId);
        return user == null ? -1 : user.balance;
    }

    /** The user_id of the user who referred the given one, or null. */
    public synchronized String referrer(String userId) {
        return usersById.get(userId).referredBy;
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = fields(read(exchange.getRequestBody()), "&", true);
        String answer;
        try {
            answer = handle(Integer.parseInt(form.getOrDefault("code", "0")), form.getOrDefault("params", ""),
                    form.getOrDefault("token", ""), "http://" + exchange.getRequestHeaders().getFirst("Host"));
        } catch (Exception e) {
            answer = Security.encrypt("{\"status\":\"0\",\"msg\":" + JSONObject.quote("Bad request: " + e) + "}");
        }
        send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(new File(dataDir, "images"), new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    public synchronized String handle(int code, String params, String token, String base) throws Exception {
        Map<String, String> p = fields(Security.decrypt(params), "::", false);
        switch (code) {
            case 1298:
                return Security.encrypt(login(p).toString());
            case 1998:
                return LocalDate.now().toString();
            case 2198:
                return Security.encrypt(status("1", "Ad settings").put("data", data("settings.json").getJSONObject("ads")).toString());
        }
        User user = usersByToken.get(token);
        boolean plain = code == 1698 || code == 2298;
        if (user == null) {
            String refused = status("0", "Please log in again").toString();
            return plain ? refused : Security.encrypt(refused);
        }
        JSONObject answer;
        switch (code) {
            case 3012:
                answer = refer(user, p.get("code")) ? status("1", "Referral code applied") : status("0", "Invalid referral code");
                break;
            case 1798:
                answer = status("1", "Balance").put("data", String.valueOf(user.balance));
                break;
            case 1498:
                long credit = amount(p.get("amount"));
                if (credit <= 0) {
                    answer = status("0", "Invalid amount");
                } else {
                    user.balance += credit;
                    record(user, p.get("title"), String.valueOf(credit));
                    answer = status("1", credit + " coins added to your wallet");
                }
                break;
            case 1698:
                return status("1", "Notifications").put("data", data("notifications.json").getJSONArray("notifications")).toString();
            case 2298:
                JSONArray offers = data("offers.json").getJSONArray("offers");
                for (int i = 0; i < offers.length(); i++) {
                    JSONObject offer = offers.getJSONObject(i);
                    offer.put("image", base + "/images/" + offer.getString("image"));
                }
                return status("1", "Offers").put("data", offers).toString();
            case 2098:
                JSONArray newestFirst = new JSONArray();
                for (int i = user.transactions.length() - 1; i >= 0; i--) {
                    newestFirst.put(user.transactions.get(i));
                }
                answer = status("1", "Transactions").put("data", newestFirst);
                break;
            case 1598:
                long debit = amount(p.get("amount"));
                if (debit <= 0) {
                    answer = status("0", "Invalid amount");
                } else if (debit > user.balance) {
                    answer = status("0", "Insufficient balance");
                } else {
                    user.balance -= debit;
                    record(user, "Redeem to " + p.get("number"), "-" + debit);
                    answer = status("1", "Redeem request received");
                }
                break;
            case 3013:
                answer = status("1", "Redeem amount").put("data", data("settings.json").getString("redeem_amount"));
                break;
            default:
                answer = status("0", "Unknown request");
        }
        return Security.encrypt(answer.toString());
    }

    private JSONObject login(Map<String, String> p) throws Exception {
        String socialId = p.get("social_id");
        if (socialId == null || socialId.isEmpty() || socialId.equals("null")) {
            return status("0", "Sign-in gave no account id");
        }
        User user = usersBySocialId.get(socialId);
        boolean signup = user == null;
        if (signup) {
            user = new User();
            user.userId = String.valueOf(nextUserId++);
            usersBySocialId.put(socialId, user);
            usersById.put(user.userId, user);
            refer(user, p.get("code"));
        }
        user.name = p.get("name");
        user.email = p.get("email");
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JSONObject account = new JSONObject().put("user_id", user.userId).put("name", user.name)
                .put("email", user.email).put("isSignup", signup ? "1" : "0");
        return status("1", "Login successful").put("data", new JSONObject().put("token", token).put("data", account));
    }

    /** A referral counts once, and only for another user's user_id. */
    private boolean refer(User user, String code) {
        User referrer = code == null ? null : usersById.get(code.trim());
        if (user.referredBy != null || referrer == null || referrer == user) {
            return false;
        }
        user.referredBy = referrer.userId;
        return true;
    }

    private static void record(User user, String title, String amount) throws Exception {
        user.transactions.put(new JSONObject().put("title", title).put("amount", amount)
                .put("created_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
    }

    private static long amount(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JSONObject status(String status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    private JSONObject data(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    /** "key=value" pairs joined by the separator. */
    private static Map<String, String> fields(String text, String separator, boolean urlEncoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                fields.put(pair.substring(0, eq), urlEncoded ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: the port (8089, as the app's server_url) and the data folder. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dir = new File(args.length > 1 ? args[1] : "stubs/rewardserver");
        new RewardServer(dir).start(port);
        System.out.println("Reward server on http://localhost:" + port + "/api, data from " + dir);
    }
}

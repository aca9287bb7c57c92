/*
 * Part of the backend stand-in (see Backend): the users, their tokens and SMS codes, and the
 * catalogue read from data.json. The route classes keep the rest of the state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class Store {

    public static class User {
        public final String userId;
        public String phone;
        public String nickname;
        public String avatar = "";
        public String password = "";
        public String payPassword = "";
        public String openid = "";
        public int loginCount;
        public int circleState;
        public int status = 1;
        /** Cash balance (yuan) and gold beans; what they change by is kept in the ledger. */
        public double balance;
        public int peas;
        /** Silver beans; AccountRoutes.silver changes them and keeps the ledger. */
        public int silver;
        public String clientSecret = "";
        public String signature = "";
        public String realName = "";
        public String idCard = "";
        /** Set only when an agent or shop application is approved (AccountRoutes.approve). */
        public boolean agent;
        public boolean shopkeeper;

        User(String userId, String phone) {
            this.userId = userId;
            this.phone = phone;
            this.nickname = "用户" + userId;
        }
    }

    public final JsonObject data;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Every change of a user's balance or beans, newest last. */
    public final List<Entry> ledger = new ArrayList<>();
    /** The 贝 locked for users, newest last. */
    public final List<Shell> shells = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10001;

    Store(JsonObject data) {
        this.data = data;
        JsonObject seed = data.getAsJsonObject("shellUser");
        User user = register(seed.get("phone").getAsString());
        for (JsonElement e : seed.getAsJsonArray("shells")) {
            JsonObject shell = e.getAsJsonObject();
            lockShells(user, shell.get("type").getAsInt(), shell.get("amount").getAsDouble(), shell.get("product_name").getAsString());
        }
    }

    /** The catalogue list of data.json under the given name. */
    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** One change of a balance ("balance") or of gold beans ("peas"). */
    public static class Entry {
        public final String id;
        public final User user;
        public final String kind;
        public final double amount;
        public final String title;
        public final long time = System.currentTimeMillis();

        Entry(String id, User user, String kind, double amount, String title) {
            this.id = id;
            this.user = user;
            this.kind = kind;
            this.amount = amount;
            this.title = title;
        }
    }

    /** Changes the user's balance or beans by amount and records it. */
    public Entry record(User user, String kind, double amount, String title) {
        if (kind.equals("peas")) {
            user.peas += (int) amount;
        } else {
            user.balance += amount;
        }
        Entry entry = new Entry(newId(), user, kind, amount, title);
        ledger.add(entry);
        return entry;
    }

    /** 贝 locked for a user in one of five rounds (type 1 to 5, A to E), for a product. */
    public static class Shell {
        public final User user;
        public final int type;
        public final double amount;
        public final String productName;
        public final long time = System.currentTimeMillis();

        Shell(User user, int type, double amount, String productName) {
            this.user = user;
            this.type = type;
            this.amount = amount;
            this.productName = productName;
        }
    }

    /** Locks amount 贝 for the user in round type (1 to 5) for the product. */
    public void lockShells(User user, int type, double amount, String productName) {
        shells.add(new Shell(user, type, amount, productName));
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Issues a six-digit SMS code for the phone and prints it. */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last issued to the phone and not yet used, or null. */
    public String code(String phone) {
        return codes.get(phone);
    }

    /** True once for the code last issued to the phone. */
    public boolean takeCode(String phone, String code) {
        if (!code.isEmpty() && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public User register(String phone) {
        User user = new User(newId(), phone);
        users.put(user.userId, user);
        return user;
    }

    /** A new access token naming the user. */
    public String token(User user) {
        String token = "token-" + user.userId + "-" + Integer.toHexString(random.nextInt());
        tokens.put(token, user);
        return token;
    }

    public User userByToken(String token) {
        return tokens.get(token);
    }
}

/*
 * Part of the backend stand-in (see Backend): accounts and wallets. Sign-in by SMS code, password
 * or third party, the OAuth token and the IM token, profile, real name, bank cards, pay password,
 * the "my" summary, gold-bean transfers, the ledger and proceeds, silver beans for shares, share
 * links and their red packets, the message centre, and shop and agent applications.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;

public class AccountRoutes {

    /** Silver beans given for each kind of share after a purchase (type 1: first share, 2: red-packet share). */
    private static final int SHARE_SILVER = 2;
    /** Member levels by the beans a user has earned. */
    private static final Object[][] LEVELS = {{0, "普通会员"}, {1000, "白银会员"}, {10000, "黄金会员"}};
    private static final String[] MESSAGE_TYPES = {"系统通知", "账户通知", "物流通知", "拼团通知", "区块链佣金通知"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    /**
     * Counts that other route groups give for the "my" tab (collection_num, group_num, help_num),
     * by field name; a missing one counts 0.
     */
    public final Map<String, ToIntFunction<Store.User>> counts = new HashMap<>();

    private final Store store;
    private final Random random = new Random();
    private final List<Card> cards = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Link> links = new ArrayList<>();
    private final List<Packet> packets = new ArrayList<>();
    private final List<Application> applications = new ArrayList<>();
    private final Map<String, Extra> extras = new HashMap<>();
    private final Set<String> shareRewards = new HashSet<>();
    /** Users who have just proved they may set a new pay password. */
    private final Set<Store.User> payVerified = new HashSet<>();

    private static class Card {
        String id, number, holder, phone, bankName, openingBank, bankId, logo;
        Store.User user;
        boolean isDefault;
    }

    private static class Message {
        String id, title, content;
        Store.User user;
        int type;
        long time = System.currentTimeMillis();
        boolean read;
    }

    private static class Link {
        String id, productId;
        Store.User user;
        JsonObject product;
        final List<String[]> orders = new ArrayList<>();
    }

    /** A red packet of the sharing links: type 4 the sharer's share packet, 3 the buyer's consumption packet. */
    private static class Packet {
        String id, buyer, productName, orderId;
        Store.User user;
        double money;
        int result = 5, type = 4;
        long time = System.currentTimeMillis();
    }

    private static class Application {
        String id, kind;
        Store.User user;
        Map<String, String> fields;
    }

    /** What the ledger detail shows beside an entry: its type code and the other user. */
    private record Extra(String type, Store.User other, String redPacketName) {
    }

    AccountRoutes(Backend b) {
        store = b.store;

        b.on("sl/api/common/v1/sms/verify-code", this::sendCode);
        b.on("sl/api/common/v1/sms/pwd", this::sendCode);
        b.on("sl/api/common/v1/system/sms-login", req -> {
            String phone = req.p("phone");
            if (!store.takeCode(phone, req.p("password"))) {
                return fail("验证码错误");
            }
            Store.User u = phone.isEmpty() ? null : store.userByPhone(phone);
            return login(u == null ? newUser(phone) : u);
        });
        b.on("sl/api/common/v1/system/login", req -> {
            Store.User u = req.p("phone").isEmpty() ? null : store.userByPhone(req.p("phone"));
            if (u == null || u.password.isEmpty() || !u.password.equals(req.p("password"))) {
                return fail("账号或密码错误");
            }
            return login(u);
        });
        b.on("sl/api/common/v1/system/third-party-login", req -> {
            if (req.p("openId").isEmpty()) {
                return fail("授权失败");
            }
            Store.User u = byOpenid(req.p("openId"));
            if (u == null) {
                u = newUser("");
                u.openid = req.p("openId");
                if (!req.p("nickname").isEmpty()) {
                    u.nickname = req.p("nickname");
                }
                u.avatar = req.p("avatar");
            }
            return login(u);
        });
        b.on("sl/api/common/v1/system/register", req -> {
            String phone = req.p("phone");
            if (phone.isEmpty() || req.p("password").isEmpty()) {
                return fail("手机号和密码不能为空");
            }
            if (store.userByPhone(phone) != null) {
                return fail("该手机号已注册");
            }
            if (!store.takeCode(phone, req.p("code"))) {
                return fail("验证码错误");
            }
            newUser(phone).password = req.p("password");
            return ok("注册成功", null);
        });
        b.on("sl/api/common/v1/system/forgot-password", req -> {
            Store.User u = req.p("phone").isEmpty() ? null : store.userByPhone(req.p("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (req.p("password").isEmpty() || !store.takeCode(u.phone, req.p("code"))) {
                return fail("验证码错误");
            }
            u.password = req.p("password");
            return ok("密码已重置", null);
        });
        b.on("sl/api/common/v1/system/bind-phone-new", req -> {
            Store.User u = req.p("openId").isEmpty() ? null : byOpenid(req.p("openId"));
            if (u == null) {
                return fail("账号不存在");
            }
            String taken = phoneTaken(u, req.p("phone"));
            if (taken != null) {
                return fail(taken);
            }
            if (!store.takeCode(req.p("phone"), req.p("code"))) {
                return fail("验证码错误");
            }
            u.phone = req.p("phone");
            if (!req.p("password").isEmpty()) {
                u.password = req.p("password");
            }
            return ok("绑定成功", null);
        });
        b.on("sl/oauth/token", req -> {
            Store.User u = store.users.get(req.p("client_id"));
            if (u == null || u.clientSecret.isEmpty() || !u.clientSecret.equals(req.p("client_secret"))
                    || !req.p("grant_type").equals("client_credentials")) {
                return map("error", "invalid_client", "error_description", "Bad client credentials");
            }
            return map("value", store.token(u), "token_type", "bearer");
        });
        b.on("api/FriendsInfo/getToken", req -> req.user == null ? fail("请先登录")
                : ok("获取成功", req.user.userId + "|" + Long.toHexString(random.nextLong())));

        b.on("api/mySet/mySetInfo", user(req -> ok("获取成功", map("username", req.user.userId, "nick_name", req.user.nickname,
                "avatar", req.user.avatar, "describtion", req.user.signature, "phone", req.user.phone,
                "real_name", req.user.realName, "is_real_name", !req.user.idCard.isEmpty()))));
        b.on("api/MySet/setUserAvatar", user(req -> {
            if (req.p("avatar").isEmpty()) {
                return fail("请选择头像");
            }
            req.user.avatar = req.p("avatar");
            return ok("头像修改成功", null);
        }));
        b.on("api/mySet/setUserInfo", user(req -> {
            String value = req.p("field_value").trim();
            switch (req.p("field_name")) {
                case "nick_name":
                    if (value.isEmpty()) {
                        return fail("昵称不能为空");
                    }
                    req.user.nickname = value;
                    break;
                case "describtion":
                    req.user.signature = value;
                    break;
                default:
                    return fail("不能修改该项");
            }
            return ok("修改成功", null);
        }));
        b.on("api/mySet/setUserPhone", user(req -> {
            String taken = phoneTaken(req.user, req.p("phone"));
            if (taken != null) {
                return fail(taken);
            }
            if (!store.takeCode(req.p("phone"), req.p("code"))) {
                return fail("验证码错误");
            }
            req.user.phone = req.p("phone");
            message(req.user, 2, "手机号已更换", "您的账号已绑定新手机号 " + req.user.phone);
            return ok("手机号更换成功", null);
        }));
        b.on("api/mySet/setUserIdCard", user(req -> {
            if (!req.user.idCard.isEmpty()) {
                return fail("您已完成实名认证");
            }
            if (req.p("name").trim().isEmpty() || !req.p("card_number").matches("\\d{15}|\\d{17}[\\dXx]")) {
                return fail("姓名或身份证号不正确");
            }
            req.user.realName = req.p("name").trim();
            req.user.idCard = req.p("card_number").toUpperCase();
            return ok("实名认证成功", null);
        }));
        b.on("api/mySet/getAllBankList", req -> {
            List<Object> banks = new ArrayList<>();
            for (JsonElement e : catalogue("banks")) {
                banks.add(map("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name"), "select", false));
            }
            return ok("获取成功", banks);
        });
        b.on("api/mySet/bankCardList", user(req -> {
            List<Object> list = new ArrayList<>();
            for (Card c : cards) {
                if (c.user == req.user) {
                    list.add(map("id", c.id, "card_number", c.number, "cardholder", c.holder, "bank_name", c.bankName,
                            "logo_url", c.logo, "is_default", c.isDefault ? "1" : "0"));
                }
            }
            return ok("获取成功", list);
        }));
        b.on("api/mySet/setBankCard", user(req -> {
            String number = req.p("card_number").replace(" ", "");
            if (!number.matches("\\d{16,19}") || req.p("cardholder").isEmpty() || req.p("cardholder_phone").isEmpty()) {
                return fail("请填写正确的银行卡信息");
            }
            boolean first = true;
            for (Card c : cards) {
                if (c.user == req.user) {
                    if (c.number.equals(number)) {
                        return fail("该银行卡已添加");
                    }
                    first = false;
                }
            }
            JsonObject bank = find(catalogue("banks"), "id", req.p("bank_list_id"));
            Card c = new Card();
            c.id = store.newId();
            c.user = req.user;
            c.number = number;
            c.holder = req.p("cardholder");
            c.phone = req.p("cardholder_phone");
            c.bankName = bank != null ? str(bank, "name") : req.p("bank_name");
            c.logo = bank != null ? str(bank, "logo_url").replaceFirst("^https?://", "") : "";
            c.openingBank = req.p("opening_bank");
            c.bankId = req.p("bank_list_id");
            c.isDefault = first;
            cards.add(c);
            return ok("添加成功", null);
        }));
        b.on("api/mySet/setDefaultBankCard", user(req -> {
            Card chosen = card(req.user, c -> c.id.equals(req.p("id")));
            if (chosen == null) {
                return fail("银行卡不存在");
            }
            for (Card c : cards) {
                if (c.user == req.user) {
                    c.isDefault = c == chosen;
                }
            }
            return ok("设置成功", null);
        }));
        b.on("api/mySet/deleteBankCard", user(req -> {
            Card gone = card(req.user, c -> c.number.equals(req.p("card_number")));
            if (gone == null) {
                return fail("银行卡不存在");
            }
            cards.remove(gone);
            Card next = card(req.user, c -> true);
            if (gone.isDefault && next != null) {
                next.isDefault = true;
            }
            return ok("删除成功", null);
        }));
        b.on("api/mySet/checkPayPassword", user(req -> {
            Store.User u = req.user;
            boolean right = req.p("type").equals("2")
                    ? !u.phone.isEmpty() && u.phone.equals(req.p("phone")) && store.takeCode(u.phone, req.p("code"))
                    : !u.payPassword.isEmpty() && u.payPassword.equals(req.p("pay_password"));
            if (!right) {
                return fail(req.p("type").equals("2") ? "验证码错误" : "支付密码错误");
            }
            payVerified.add(u);
            return ok("验证成功", null);
        }));
        b.on("api/mySet/setPayPassword", user(req -> {
            if (!req.user.payPassword.isEmpty() && !payVerified.contains(req.user)) {
                return fail("请先验证身份");
            }
            String wrong = payPasswordError(req);
            if (wrong != null) {
                return fail(wrong);
            }
            payVerified.remove(req.user);
            req.user.payPassword = req.p("pay_password");
            return ok("支付密码设置成功", null);
        }));

        b.on("api/My/getUserInfo", user(req -> {
            Store.User u = req.user;
            int exp = 0;
            for (Store.Entry e : store.ledger) {
                if (e.user == u && e.amount > 0 && !e.kind.equals("balance")) {
                    exp += (int) e.amount;
                }
            }
            String level = "";
            for (Object[] l : LEVELS) {
                if (exp >= (int) l[0]) {
                    level = (String) l[1];
                }
            }
            int shares = 0;
            for (Link l : links) {
                shares += l.user == u ? 1 : 0;
            }
            return ok("获取成功", map("avatar", u.avatar, "username", u.userId, "nick_name", u.nickname,
                    "money", money(u.balance), "exp", String.valueOf(exp), "level_name", level, "level_image_url", "",
                    "coupon", "0", "coin", String.valueOf(u.peas), "silver", String.valueOf(u.silver),
                    "collection_num", count("collection_num", u), "help_num", count("help_num", u),
                    "group_num", count("group_num", u), "share_num", String.valueOf(shares),
                    "is_shopkeeper", u.shopkeeper, "is_agent", u.agent, "is_pay_password", !u.payPassword.isEmpty(),
                    "shop_name", "", "shop_id", "", "status", u.status));
        }));
        b.on("api/MyAccount/getMyAccountList", user(req -> ok("获取成功",
                map("coin", String.valueOf(req.user.peas), "silver", String.valueOf(req.user.silver)))));
        b.on("api/MyAccount/transferAccounts", user(this::transfer));

        b.on("api/MyAccountBook/getAccountList", user(this::accountList));
        b.on("api/MyAccountBook/getAccountOne", user(req -> {
            Store.Entry e = entry(req.user, req.p("id"));
            if (e == null) {
                return fail("记录不存在");
            }
            Extra x = extra(e);
            boolean out = e.amount < 0;
            Store.User source = out || x.other() == null ? e.user : x.other();
            Store.User target = out && x.other() != null ? x.other() : e.user;
            Map<String, Object> row = row(e);
            row.put("transaction_type", String.valueOf(row.get("transaction_type")));
            row.put("deal_type", String.valueOf(row.get("deal_type")));
            row.put("type", x.type());
            row.putAll(map("deal_type_name", row.get("type_simple_name"), "serial_number", e.id, "order_type_name", "",
                    "source_id", source.userId, "source_username", source.userId, "source_nick_name", source.nickname,
                    "target_id", target.userId, "target_username", target.userId, "target_nick_name", target.nickname));
            return ok("获取成功", row);
        }));
        b.on("api/MyProceeds/getProceedsList", user(this::proceedsList));
        b.on("api/MyProceeds/getProceedsOne", user(req -> {
            Store.Entry e = entry(req.user, req.p("id"));
            if (e == null || !isProceeds(e)) {
                return fail("记录不存在");
            }
            return ok("获取成功", map("shop_name", e.title, "return_money", money(e.amount), "owner_nick_name", owner(e),
                    "serial_number", e.id, "order_type_name", e.title, "all_send_num", "1", "surplus_number", "0",
                    "surplus_money", money(0), "return_time", TIME.format(Instant.ofEpochMilli(e.time))));
        }));
        b.on("api2/ShareComplete/getSilverShare", user(req -> {
            String type = req.p("type");
            if (req.p("order_id").isEmpty() || !(type.equals("1") || type.equals("2"))) {
                return fail("订单不存在");
            }
            if (!shareRewards.add(req.user.userId + "/" + req.p("order_id") + "/" + type)) {
                return fail("该订单已领取过分享奖励");
            }
            silver(req.user, SHARE_SILVER, "分享赠送");
            return ok("银豆已到账", map("get_silver", SHARE_SILVER));
        }));
        b.on("sl/api/common/v2/userSlb/select-slb", user(req -> {
            double[] byType = new double[5];
            for (Store.Shell shell : store.shells) {
                if (shell.user == req.user) {
                    byType[shell.type - 1] += shell.amount;
                }
            }
            List<Object> list = new ArrayList<>();
            for (int type = 1; type <= 5; type++) {
                list.add(map("slbType", type, "slb", byType[type - 1]));
            }
            return ok("获取成功", map("slbList", list, "slbSum", List.of(map("slbSum", Arrays.stream(byType).sum()))));
        }));
        // slbType 1 to 5 asks for one round's entries, 0 (the bill) for all of them.
        b.on("sl/api/common/v2/userSlb/select-slb-detail", user(req -> {
            List<Object> list = new ArrayList<>();
            for (Store.Shell shell : store.shells) {
                if (shell.user == req.user && (req.p("slbType").equals("0") || req.p("slbType").equals(String.valueOf(shell.type)))) {
                    list.add(0, map("product_name", shell.productName, "slb_type", shell.type, "slb", String.valueOf(shell.amount),
                            "created_at", String.valueOf(shell.time)));
                }
            }
            return ok("获取成功", list);
        }));

        b.on("api2/MessageCenter/getTypeList", user(req -> {
            List<Object> types = new ArrayList<>();
            for (int t = 1; t <= MESSAGE_TYPES.length; t++) {
                Message latest = null;
                boolean unread = false;
                for (Message m : messages) {
                    if (m.user == req.user && m.type == t) {
                        latest = m;
                        unread |= !m.read;
                    }
                }
                types.add(map("type", String.valueOf(t), "name", MESSAGE_TYPES[t - 1], "image_url", "",
                        "desc", latest == null ? "暂无消息" : latest.title, "have_red_dot", unread));
            }
            return ok("获取成功", types);
        }));
        b.on("api2/MessageCenter/getMessageList", user(req -> {
            List<Object> list = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                if (m.user == req.user && String.valueOf(m.type).equals(req.p("type"))) {
                    list.add(map("id", m.id, "title", m.title, "content", m.content, "image_url", "",
                            "created_at", TIME.format(Instant.ofEpochMilli(m.time)), "is_read", m.read ? 2 : 1));
                }
            }
            int length = Math.max(1, req.i("length", 10));
            return ok("获取成功", map("page_total", pages(list.size(), length), "list", page(list, req.i("page", 1) - 1, length)));
        }));
        b.on("api2/MessageCenter/setMessageRead", user(req -> {
            Message m = message(req.user, req.p("id"));
            if (m == null) {
                return fail("消息不存在");
            }
            m.read = true;
            return ok("已读", null);
        }));
        b.on("api2/MessageCenter/getMessageContent", user(req -> {
            Message m = message(req.user, req.p("id"));
            if (m == null) {
                return fail("消息不存在");
            }
            m.read = true;
            return ok("获取成功", map("type", String.valueOf(m.type), "title", m.title, "content", m.content,
                    "created_at", TIME.format(Instant.ofEpochMilli(m.time))));
        }));

        b.on("sl/api/common/v2/sharing-links/by-sharing-links", req -> {
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : catalogue("products")) {
                if (str(e.getAsJsonObject(), "sales_mode_id").equals(req.p("salesModeId"))) {
                    products.add(e.getAsJsonObject());
                }
            }
            Map<String, ToDoubleFunction<JsonObject>> sorts = Map.of("sortByPrice", p -> num(p, "price"),
                    "sortByAward", p -> num(p, "awward_money"), "sortByCount", p -> stock(p), "sortBySale", p -> num(p, "sales_virtual"));
            sorts.forEach((key, value) -> {
                if (!req.p(key).isEmpty()) {
                    Comparator<JsonObject> by = Comparator.comparingDouble(value);
                    products.sort(req.p(key).equals("desc") ? by.reversed() : by);
                }
            });
            List<Object> list = new ArrayList<>();
            for (JsonObject p : products) {
                list.add(map("product_id", str(p, "product_id"), "activity_id", str(p, "activity_id"), "name", str(p, "name"),
                        "introduction", str(p, "introduction"), "price", num(p, "price"), "image_url", str(p, "image_url"),
                        "product_type_name", typeName(str(p, "product_type_id")), "count", stock(p),
                        "sales_virtual", str(p, "sales_virtual"), "awward_money", num(p, "awward_money"),
                        "begin_time", str(p, "begin_time"), "plusTime", 0));
            }
            return ok("获取成功", map("lastPage", pages(list.size(), 10), "list", page(list, req.i("pageNum", 1) - 1, 10)));
        });
        b.on("sl/api/common/v2/sharing-links/insert", user(req -> {
            JsonObject product = find(catalogue("products"), "product_id", req.p("productId"));
            if (product == null) {
                return fail("商品不存在");
            }
            Link link = null;
            for (Link l : links) {
                if (l.user == req.user && l.productId.equals(req.p("productId"))) {
                    link = l;
                }
            }
            if (link == null) {
                link = new Link();
                link.id = store.newId();
                link.user = req.user;
                link.productId = req.p("productId");
                link.product = product;
                links.add(link);
            }
            return ok("分享成功", map("id", link.id));
        }));
        b.on("sl/api/common/v2/sharing-links/list", user(req -> {
            List<Object> list = new ArrayList<>();
            for (Link l : links) {
                boolean valid = stock(l.product) > 0;
                String state = !l.orders.isEmpty() ? "2" : valid ? "1" : "3";
                if (l.user == req.user && state.equals(req.p("condition"))) {
                    list.add(map("id", l.id, "product_id", l.productId, "activity_id", str(l.product, "activity_id"),
                            "product_name", str(l.product, "name"), "price", num(l.product, "price"),
                            "awward_money", num(l.product, "awward_money"), "image_url", str(l.product, "image_url"),
                            "is_failure", valid ? 2 : 1, "plusTime", 0, "order_counts", String.valueOf(l.orders.size())));
                }
            }
            return ok("获取成功", page(list, Math.max(1, req.i("pageNum", 1)) - 1, Math.max(1, req.i("pageSize", 10))));
        }));
        b.on("sl/api/common/v2/sharing-links/save-order-extend", user(req -> {
            Link link = null;
            for (Link l : links) {
                link = l.id.equals(req.p("linksId")) ? l : link;
                for (String[] o : l.orders) {
                    if (o[0].equals(req.p("orderId"))) {
                        return fail("该订单已记录");
                    }
                }
            }
            if (link == null || req.p("orderId").isEmpty() || link.user == req.user) {
                return fail("分享链接无效");
            }
            link.orders.add(new String[]{req.p("orderId"), req.user.nickname, String.valueOf(System.currentTimeMillis())});
            double award = Math.round(num(link.product, "awward_money") * 90) / 100.0;
            if (award > 0) {
                Packet p = new Packet();
                p.id = store.newId();
                p.user = link.user;
                p.money = award;
                p.buyer = req.user.nickname;
                p.productName = str(link.product, "name");
                p.orderId = req.p("orderId");
                packets.add(p);
                message(link.user, 2, "分享红包", req.user.nickname + "购买了您分享的" + p.productName + "，红包" + money(award) + "元待领取");
                // The buyer's consumption packet is the part of the award that the sharer does not get.
                Packet c = new Packet();
                c.id = store.newId();
                c.type = 3;
                c.user = req.user;
                c.money = Math.round(num(link.product, "awward_money") * 100 - award * 100) / 100.0;
                c.buyer = p.buyer;
                c.productName = p.productName;
                c.orderId = p.orderId;
                packets.add(c);
            }
            return ok("保存成功", null);
        }));
        b.on("sl/api/common/v2/sharing-links/share_by_userId", user(req -> {
            Link link = null;
            for (Link l : links) {
                link = l.user == req.user && l.id.equals(req.p("shareId")) ? l : link;
            }
            if (link == null) {
                return fail("分享不存在");
            }
            double sum = 0;
            List<Object> orders = new ArrayList<>();
            for (String[] o : link.orders) {
                double reward = 0;
                for (Packet p : packets) {
                    reward += p.orderId.equals(o[0]) && p.user == req.user ? p.money : 0;
                }
                sum += reward;
                orders.add(map("orderId", o[0], "buyUser", o[1], "totalAmount", money(num(link.product, "price")),
                        "paymentName", "", "shippingState", 0, "money", money(reward),
                        "payTime", TIME.format(Instant.ofEpochMilli(Long.parseLong(o[2])))));
            }
            return ok("获取成功", map("sumMoney", List.of(map("sumMoney", (int) sum)), "shareList", orders));
        }));
        b.on("sl/api/common/v2/sharing-links/red_by_userId", user(req -> {
            double sum = 0;
            int n = 0;
            for (Packet p : packets) {
                if (p.user == req.user) {
                    sum += p.money;
                    n++;
                }
            }
            return ok("获取成功", List.of(map("moneyNum", (int) sum, "redNum", n)));
        }));
        b.on("sl/api/common/v2/sharing-links/by-result", user(req -> {
            List<Object> list = new ArrayList<>();
            for (Packet p : packets) {
                if (p.user == req.user && (req.p("result").isEmpty() || req.p("result").equals(String.valueOf(p.result)))) {
                    list.add(map("red_packet_id", p.id, "red_packet_type", p.type, "result", p.result, "money", p.money,
                            "create_time", p.time, "nick_name", p.buyer, "name", p.productName, "orderId", p.orderId));
                }
            }
            return ok("获取成功", list);
        }));
        b.on("sl/api/common/v2/sharing-links/get-red-packet", user(req -> {
            for (Packet p : packets) {
                if (p.user == req.user && p.id.equals(req.p("redPacketId")) && p.result == 5) {
                    p.result = 6;
                    String title = p.type == 3 ? "消费红包" : "分享红包";
                    Store.Entry e = store.record(req.user, "balance", p.money, title);
                    extras.put(e.id, new Extra("3", null, title));
                    return ok("领取成功", null);
                }
            }
            return fail("红包不存在或已领取");
        }));

        b.on("sl/api/common/v1/application/business", user(req -> apply(req, "shop")));
        b.on("sl/api/common/v1/application/agent", user(req -> apply(req, "agent")));
    }

    /** Adds a message to the user's message centre (type 1 system … 5 commission, as MESSAGE_TYPES). */
    public void message(Store.User user, int type, String title, String content) {
        Message m = new Message();
        m.id = store.newId();
        m.user = user;
        m.type = type;
        m.title = title;
        m.content = content;
        messages.add(m);
    }

    /** Changes the user's silver beans by amount and records it in the ledger (kind "silver"). */
    public Store.Entry silver(Store.User user, int amount, String title) {
        user.silver += amount;
        Store.Entry entry = new Store.Entry(store.newId(), user, "silver", amount, title);
        store.ledger.add(entry);
        return entry;
    }

    /** Approves a shop or agent application, as the platform's review would; false if there is none. */
    public boolean approve(String applicationId) {
        for (Application a : applications) {
            if (a.id.equals(applicationId)) {
                if (a.kind.equals("shop")) {
                    a.user.shopkeeper = true;
                } else {
                    a.user.agent = true;
                }
                message(a.user, 1, "申请已通过", (a.kind.equals("shop") ? "开店" : "代理") + "申请已审核通过");
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> answer = map("success", true, "msg", msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    static Map<String, Object> fail(String msg) {
        return map("success", false, "msg", msg);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The route, answering "please log in" when the request names no user. */
    private static Backend.Route user(Backend.Route route) {
        return req -> req.user == null ? fail("请先登录") : route.handle(req);
    }

    private Object sendCode(Backend.Req req) {
        if (!req.p("mobile").matches("\\d{5,20}")) {
            return fail("手机号格式不正确");
        }
        store.issueCode(req.p("mobile"));
        return ok("短信发送成功", null);
    }

    private Store.User newUser(String phone) {
        Store.User u = store.register(phone);
        message(u, 1, "欢迎加入", "欢迎您注册成为会员，您的账号ID是 " + u.userId);
        return u;
    }

    private Map<String, Object> login(Store.User u) {
        if (u.clientSecret.isEmpty()) {
            u.clientSecret = Long.toHexString(random.nextLong());
        }
        u.loginCount++;
        return ok("登录成功", map("clientId", u.userId, "clientSecret", u.clientSecret, "userId", u.userId,
                "phone", u.phone, "avatar", u.avatar, "nickname", u.nickname, "hasSetSecret", !u.payPassword.isEmpty(),
                "loginCount", u.loginCount, "circleState", u.circleState));
    }

    private Store.User byOpenid(String openid) {
        for (Store.User u : store.users.values()) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    /** Why the phone can't become the user's, or null when it can. */
    private String phoneTaken(Store.User user, String phone) {
        if (phone.isEmpty()) {
            return "手机号不能为空";
        }
        Store.User owner = store.userByPhone(phone);
        return owner != null && owner != user ? "该手机号已被其他账号绑定" : null;
    }

    /** Why the pay password pair is wrong, or null when it is a matching pair of six digits. */
    private static String payPasswordError(Backend.Req req) {
        if (!req.p("pay_password").matches("\\d{6}")) {
            return "请设置6位数字支付密码";
        }
        return req.p("pay_password").equals(req.p("confirm_pay_password")) ? null : "两次输入的密码不一致";
    }

    private Object transfer(Backend.Req req) {
        Store.User u = req.user;
        int count = req.i("count", 0);
        if (count <= 0) {
            return fail("请输入正确的数量");
        }
        String name = req.p("username");
        Store.User target = store.users.get(name);
        if (target == null && !name.isEmpty()) {
            target = store.userByPhone(name);
        }
        if (target == null || target == u) {
            return fail("收款用户不存在");
        }
        if (u.peas < count) {
            return fail("金豆余额不足");
        }
        if (u.payPassword.isEmpty()) {
            String wrong = payPasswordError(req);
            if (wrong != null) {
                return fail(wrong);
            }
            u.payPassword = req.p("pay_password");
        } else if (!u.payPassword.equals(req.p("pay_password"))) {
            return fail("支付密码错误");
        }
        Store.Entry out = store.record(u, "peas", -count, "转让给" + target.nickname);
        extras.put(out.id, new Extra("2", target, ""));
        Store.Entry in = store.record(target, "peas", count, "来自" + u.nickname + "的转让");
        extras.put(in.id, new Extra("2", u, ""));
        message(u, 2, "金豆转出", "您向" + target.nickname + "(ID " + target.userId + ")转让了" + count + "金豆");
        message(target, 2, "金豆转入", u.nickname + "(ID " + u.userId + ")向您转让了" + count + "金豆");
        return ok("转让成功", null);
    }

    private Object accountList(Backend.Req req) {
        Set<String> dealTypes = new HashSet<>(Arrays.asList(req.p("deal_type").split(",")));
        String typeText = req.p("type_text");
        String direction = req.p("transaction_text");
        List<Store.Entry> chosen = new ArrayList<>();
        double[] in = new double[3];
        double[] out = new double[3];
        for (Store.Entry e : store.ledger) {
            int deal = dealType(e.kind);
            boolean matches = e.user == req.user && deal > 0 && dealTypes.contains(String.valueOf(deal))
                    && inRange(e, req.p("begin_time"), req.p("end_time"))
                    && (typeText.isEmpty() || typeText.equals(kindName(e.kind)) || e.title.contains(typeText))
                    && (!direction.equals("支出") || e.amount < 0) && (!direction.equals("收入") || e.amount > 0);
            if (matches) {
                chosen.add(0, e);
                int k = deal == 1 ? 0 : deal == 5 ? 1 : 2;
                in[k] += Math.max(e.amount, 0);
                out[k] += Math.max(-e.amount, 0);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Entry e : chosen) {
            rows.add(row(e));
        }
        int length = Math.max(1, req.i("length", 10));
        String begin = !req.p("begin_time").isEmpty() || chosen.isEmpty() ? req.p("begin_time")
                : TIME.format(Instant.ofEpochMilli(chosen.get(chosen.size() - 1).time)).substring(0, 10);
        return ok("获取成功", map("money", money(req.user.balance), "coin", req.user.peas, "silver", String.valueOf(req.user.silver),
                "all_money_take_in", money(in[0]), "all_money_take_out", money(out[0]),
                "all_coin_take_in", String.valueOf((int) in[1]), "all_coin_take_out", String.valueOf((int) out[1]),
                "all_silver_take_in", String.valueOf((int) in[2]), "all_silver_take_out", String.valueOf((int) out[2]),
                "begin_time", begin, "page_total", pages(rows.size(), length), "list", page(rows, req.i("page", 0), length)));
    }

    /** Proceeds are the cash the user has been paid; all of it is already returned (status 1). */
    private Object proceedsList(Backend.Req req) {
        String today = LocalDate.now().toString();
        double all = 0;
        double todays = 0;
        List<Object> rows = new ArrayList<>();
        for (int i = store.ledger.size() - 1; i >= 0; i--) {
            Store.Entry e = store.ledger.get(i);
            if (e.user != req.user || !isProceeds(e)) {
                continue;
            }
            String created = TIME.format(Instant.ofEpochMilli(e.time));
            all += e.amount;
            todays += created.startsWith(today) ? e.amount : 0;
            if (req.p("returned_status").equals("1") && inRange(e, req.p("begin_time"), req.p("end_time"))) {
                rows.add(map("id", Integer.parseInt(e.id), "order_id", "", "owner_nick_name", owner(e),
                        "order_create_time", created, "product_image_url", "", "product_name", e.title,
                        "return_money", money(e.amount), "returned_status_msg", "已返还"));
            }
        }
        int length = Math.max(1, req.i("length", 10));
        return ok("获取成功", map("all_money", money(all), "today_money", money(todays), "wait_money", money(0),
                "overdue_money", money(0), "page_total", pages(rows.size(), length), "list", page(rows, req.i("page", 0), length)));
    }

    private Object apply(Backend.Req req, String kind) {
        // A company (type 2) names itself and sends its legal person's ID card and its business licence.
        String[] fields = req.p("type").equals("2") ? new String[]{"companyName", "phone", "idCardNumber", "idCardHand", "businessImage"}
                : new String[]{"realName", "phone", "idCardNumber", "idCardFront", "idCardBack", "idCardHand"};
        for (String field : fields) {
            if (req.p(field).isEmpty()) {
                return fail("请完整填写申请资料");
            }
        }
        for (Application a : applications) {
            if (a.user == req.user && a.kind.equals(kind)) {
                return fail("您已提交过申请，请等待审核");
            }
        }
        Application a = new Application();
        a.id = store.newId();
        a.user = req.user;
        a.kind = kind;
        a.fields = new LinkedHashMap<>(req.params);
        applications.add(a);
        message(req.user, 1, "申请已提交", (kind.equals("shop") ? "开店" : "代理") + "申请已提交，请等待审核");
        return ok("申请已提交", null);
    }

    private Map<String, Object> row(Store.Entry e) {
        int deal = dealType(e.kind);
        String amount = deal == 1 ? money(Math.abs(e.amount)) : String.valueOf((int) Math.abs(e.amount));
        Extra x = extra(e);
        return map("id", e.id, "type_name", e.title, "type_simple_name", kindName(e.kind),
                "create_time", TIME.format(Instant.ofEpochMilli(e.time)), "deal_type", deal, "transaction_type", e.amount < 0 ? 1 : 2,
                "money", deal == 1 ? amount : money(0), "coin", deal == 5 ? amount : "0", "silver", deal == 6 ? amount : "0",
                "type", Integer.parseInt(x.type()), "red_packet_name", x.redPacketName(), "shipping_state_msg", "");
    }

    private Extra extra(Store.Entry e) {
        Extra x = extras.get(e.id);
        return x == null ? new Extra("0", null, "") : x;
    }

    private Store.Entry entry(Store.User user, String id) {
        for (Store.Entry e : store.ledger) {
            if (e.user == user && e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static boolean isProceeds(Store.Entry e) {
        return e.kind.equals("balance") && e.amount > 0;
    }

    private String owner(Store.Entry e) {
        Store.User other = extra(e).other();
        return other == null ? "平台" : other.nickname;
    }

    private Message message(Store.User user, String id) {
        for (Message m : messages) {
            if (m.user == user && m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    private Card card(Store.User user, Predicate<Card> which) {
        for (Card c : cards) {
            if (c.user == user && which.test(c)) {
                return c;
            }
        }
        return null;
    }

    private int count(String field, Store.User user) {
        ToIntFunction<Store.User> counter = counts.get(field);
        return counter == null ? 0 : counter.applyAsInt(user);
    }

    private static int dealType(String kind) {
        switch (kind) {
            case "balance":
                return 1;
            case "peas":
                return 5;
            case "silver":
                return 6;
            default:
                return 0;
        }
    }

    private static String kindName(String kind) {
        return kind.equals("peas") ? "金豆" : kind.equals("silver") ? "银豆" : "余额";
    }

    /** Whether the entry's day lies within begin and end (yyyy-MM-dd, either may be empty). */
    private static boolean inRange(Store.Entry e, String begin, String end) {
        String day = TIME.format(Instant.ofEpochMilli(e.time)).substring(0, 10);
        return (begin.length() < 10 || day.compareTo(begin.substring(0, 10)) >= 0)
                && (end.length() < 10 || day.compareTo(end.substring(0, 10)) <= 0);
    }

    private static int pages(int size, int length) {
        return Math.max(1, (size + length - 1) / length);
    }

    private static List<Object> page(List<Object> list, int index, int length) {
        int from = Math.max(0, index) * length;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + length)));
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private JsonArray catalogue(String name) {
        JsonArray list = store.data.has(name) ? store.list(name) : null;
        return list == null ? new JsonArray() : list;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (!value.isEmpty() && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A product's stock: the counts of its specifications. */
    private static int stock(JsonObject product) {
        int n = 0;
        for (JsonElement spec : product.has("specs") ? product.getAsJsonArray("specs") : new JsonArray()) {
            n += (int) num(spec.getAsJsonObject(), "count");
        }
        return n;
    }

    private String typeName(String id) {
        for (JsonElement type : catalogue("productTypes")) {
            JsonObject t = type.getAsJsonObject();
            JsonObject sub = find(t.has("subTypes") ? t.getAsJsonArray("subTypes") : new JsonArray(), "id", id);
            if (str(t, "id").equals(id) || sub != null) {
                return str(sub != null ? sub : t, "name");
            }
        }
        return "";
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Part of the backend stand-in (see Backend): the catalogue and shopping. Products, shops,
 * categories, the home page, regions and the first reviews come from data.json; each user's cart,
 * addresses, favourites, orders, group-buys, reviews and after-sales requests are kept here. An
 * order starts unpaid: a bean-only one is paid with the user's beans, any other only by a test's
 * call to markPaid. On start each product of data.json gets the fields that its specs decide
 * (id, repository_id, silver, count, product_type_name), so that every route group reads them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ShopRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter NUMBER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault());
    private static final long DAY = 24 * 3600 * 1000L;
    /** How long a group-buy stays open for others to join. */
    private static final long GROUP_TIME = DAY;
    /** Payment channel names by number: 1 Alipay, 2 WeChat, 3 beans. */
    private static final String[] CHANNELS = {"", "支付宝", "微信", "了豆"};
    /** The order type the detail screen names, by sales mode (1 group-buy ... 7 share reward). */
    private static final int[] TYPES = {1, 2, 3, 6, 5, 4, 1, 7};

    private final Store store;
    private final Random random = new Random();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> specs = new HashMap<>();
    private final Map<String, JsonObject> productOf = new HashMap<>();
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    /** A sub-type's parent type, and every type's name. */
    private final Map<String, String> parents = new HashMap<>();
    private final Map<String, String> typeNames = new HashMap<>();
    /** Each user's cart: spec (repository) id to quantity. */
    private final Map<Store.User, Map<String, Integer>> carts = new HashMap<>();
    private final Map<Store.User, List<Address>> addresses = new HashMap<>();
    /** Each user's favourites, newest first: {type ("1" shop, "2" goods), id}. */
    private final Map<Store.User, List<String[]>> favourites = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Group> groups = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<AfterSale> afterSales = new ArrayList<>();

    private static class Address {
        String id, name, phone, province, city, county, detailed;
        boolean isDefault;
    }

    /** An order: paymentState 2 unpaid, 1 paid, 102 cancelled; its lines carry the shipping state. */
    private static class Order {
        String id, message, inviterId;
        Store.User user;
        Address address;
        Group group;
        int payment = 2, channel, postFee;
        long created = System.currentTimeMillis(), paid;
        boolean deleted;
        final List<Line> lines = new ArrayList<>();
    }

    /** One product of an order: shippingState 0 unpaid, 3 to ship, 4 shipped, 5 received, 6 reviewed. */
    private static class Line {
        String id, emsId = "", shipNumber = "";
        Order order;
        JsonObject product, spec;
        int quantity, pulse, shipping, delayed;
        double price;
        long shipped, received;
    }

    /** A group-buy, known by its serial number (the order number of the one who opened it). */
    private static class Group {
        String serial;
        Store.User master;
        JsonObject product;
        int need;
        long created = System.currentTimeMillis();
        final List<Order> members = new ArrayList<>();
    }

    private static class Comment {
        JsonObject product;
        String nickname, avatar, content, spec, time;
        int status;
        final List<String> images = new ArrayList<>();
    }

    private static class AfterSale {
        String id, type, reason, remark;
        Line line;
        int status;
        long time = System.currentTimeMillis();
        final List<String> images = new ArrayList<>();
    }

    public ShopRoutes(Backend b) {
        store = b.store;
        for (JsonElement e : store.list("productTypes")) {
            JsonObject type = e.getAsJsonObject();
            typeNames.put(str(type, "id"), str(type, "name"));
            for (JsonElement s : type.getAsJsonArray("subTypes")) {
                typeNames.put(str(s.getAsJsonObject(), "id"), str(s.getAsJsonObject(), "name"));
                parents.put(str(s.getAsJsonObject(), "id"), str(type, "id"));
            }
        }
        for (JsonElement e : store.list("shops")) {
            shops.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            String id = str(p, "product_id");
            int count = 0;
            for (JsonElement s : p.getAsJsonArray("specs")) {
                JsonObject spec = s.getAsJsonObject();
                spec.addProperty("product_id", id);
                spec.addProperty("activity_product_id", "A" + str(spec, "id"));
                spec.add("restrict_count", p.get("restrict_count"));
                specs.put(str(spec, "id"), spec);
                productOf.put(str(spec, "id"), p);
                count += (int) num(spec, "count");
            }
            JsonObject first = p.getAsJsonArray("specs").get(0).getAsJsonObject();
            p.addProperty("id", id);
            p.addProperty("repository_id", str(first, "id"));
            p.add("silver", first.get("silver"));
            p.addProperty("count", count);
            p.addProperty("product_type_name", typeNames.get(str(p, "product_type_id")));
            products.put(id, p);
        }
        for (JsonElement e : store.list("comments")) {
            JsonObject seed = e.getAsJsonObject();
            Comment c = new Comment();
            c.product = products.get(str(seed, "product_id"));
            c.nickname = str(seed, "nick_name");
            c.avatar = str(seed, "avatar");
            c.content = str(seed, "content");
            c.spec = str(seed, "product_detail_group_name");
            c.time = str(seed, "create_time");
            c.status = (int) num(seed, "status");
            for (JsonElement image : seed.getAsJsonArray("images")) {
                c.images.add(image.getAsString());
            }
            comments.add(c);
        }
        b.account.counts.put("collection_num", u -> favourites(u).size());
        b.account.counts.put("group_num", u -> (int) orders.stream().filter(o -> o.user == u && o.group != null && o.payment != 102).count());
        b.account.counts.put("help_num", u -> (int) orders.stream()
                .filter(o -> o.user == u && o.payment != 102 && mode(o.lines.get(0).product) == 5).count());

        // Catalogue
        b.on("sl/api/common/v1/customer-client/home", req -> ok("获取成功", store.data.get("home")));
        b.on("sl/api/common/v1/customer-client/classification", this::classification);
        b.on("sl/api/common/v1/product-type/list", this::productTypes);
        b.on("sl/api/common/v1/product/by-sales-mode", this::bySalesMode);
        b.on("sl/api/common/v1/product/screen-goods", this::screenGoods);
        b.on("sl/api/common/v1/product/goods-detail", this::goodsDetail);
        b.on("sl/api/common/v1/product/goods-cycle", this::goodsCycle);
        b.on("sl/api/common/v1/product/goods-specification", req -> products.containsKey(req.p("id"))
                ? ok("获取成功", products.get(req.p("id")).get("specs")) : fail("商品不存在"));
        b.on("sl/api/common/v1/product/power_shopping", req -> ok("获取成功", rows(select(p -> mode(p) == 5))));
        b.on("sl/api/common/v1/product/products_by_page", req -> {
            List<JsonObject> all = select(p -> true);
            sort(all, "", "desc", "", "");
            int size = req.i("pageSize", 10);
            return ok("获取成功", map("lastPage", pages(all.size(), size), "list", rows(page(all, req.i("pageNum", 1) - 1, size))));
        });

        // Shops and favourites
        b.on("sl/api/common/v1/shop/shop-detail", this::shopDetail);
        b.on("sl/api/common/v1/shop/have-collection", req ->
                ok("获取成功", viewer(req) != null && favourite(viewer(req), "1", req.p("shopId"))));
        b.on("sl/api/common/v1/shop/find-groom-shop", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject shop : shops.values()) {
                if (shop.get("groom").getAsBoolean()) {
                    list.add(map("id", str(shop, "id"), "name", str(shop, "name"), "logo_url", str(shop, "logoUrl"),
                            "collectionSum", fans(shop), "collection", viewer(req) != null && favourite(viewer(req), "1", str(shop, "id"))));
                }
            }
            return ok("获取成功", list);
        });
        b.on("api/MyCollect/setCollection", user(this::collect));
        b.on("api/MyCollect/deleteCollection", user(req -> {
            List<String> ids = Arrays.asList(req.p("collection_id").split(","));
            boolean removed = favourites(req.user).removeIf(f -> f[0].equals(req.p("type")) && ids.contains(f[1]));
            return removed ? ok("取消收藏成功", null) : fail("没有这条收藏");
        }));
        b.on("api/MyCollect/collectList", user(this::collectList));

        // Cart
        b.on("sl/api/common/v1/my-shopping-cart/add", user(this::addToCart));
        b.on("sl/api/common/v1/my-shopping-cart/serch", user(this::cartList));
        b.on("sl/api/common/v1/my-shopping-cart/edit-shopping-carts", user(this::editCart));
        b.on("sl/api/common/v1/my-shopping-cart/delete-shopping-carts", user(req -> {
            boolean removed = cart(req.user).keySet().removeAll(Arrays.asList(req.p("repositoryId").split(",")));
            return removed ? ok("删除成功", null) : fail("购物车中没有该商品");
        }));

        // Addresses and regions
        b.on("api/MyAddress/addAddress", user(this::saveAddress));
        b.on("api/MyAddress/addressList", user(req -> {
            List<Object> list = new ArrayList<>();
            for (Address a : addresses(req.user)) {
                list.add(map("id", a.id, "name", a.name, "phone", a.phone, "province", a.province, "city", a.city,
                        "county", a.county, "detailed", a.detailed, "is_default", a.isDefault ? "1" : "0"));
            }
            return ok("获取成功", list);
        }));
        b.on("api/MyAddress/deleteAddress", user(req -> {
            Address a = address(req.user, req.p("id"));
            if (a == null) {
                return fail("地址不存在");
            }
            List<Address> list = addresses(req.user);
            list.remove(a);
            if (a.isDefault && !list.isEmpty()) {
                list.get(0).isDefault = true;
            }
            return ok("删除成功", null);
        }));
        b.on("sl/api/base/v1/district-province/list", req -> regions());
        b.on("sl/api/base/v1/district-city/list", req -> regions(req.p("provinceCode")));
        b.on("sl/api/base/v1/district-area/list", req -> regions(req.p("provinceCode"), req.p("cityCode")));
        b.on("sl/api/base/v1/district-street/list", req -> regions(req.p("provinceCode"), req.p("cityCode"), req.p("areaCode")));
        b.on("sl/api/base/v1/district-village/list", req ->
                regions(req.p("provinceCode"), req.p("cityCode"), req.p("areaCode"), req.p("streetCode")));

        // Orders
        b.on("sl/api/common/v1/order/purchase-immediately", user(this::purchase));
        b.on("sl/api/common/v1/order/add", user(this::orderFromCart));
        b.on("sl/api/common/v1/order/product-ship", user(req -> {
            if (address(req.user, req.p("id")) == null) {
                return fail("收货地址不存在");
            }
            List<JsonObject> goods = new ArrayList<>();
            for (String id : req.p("productId").split(",")) {
                if (products.containsKey(id)) {
                    goods.add(products.get(id));
                }
            }
            return goods.isEmpty() ? fail("商品不存在") : ok("获取成功", map("postage", postage(goods)));
        }));
        b.on("sl/api/common/v1/order/only-pulse-pay", user(this::payWithBeans));
        b.on("sl/api/common/v1/order/alipay-app-pay", user(this::alipay));
        b.on("sl/api/common/v1/order/wechat-app-pay", user(this::wechatPay));
        b.on("sl/api/common/v1/order/list", user(this::orderList));
        b.on("sl/api/common/v1/order/order-info", user(this::orderInfo));
        b.on("sl/api/common/v1/order/order-detail-byId", user(req -> {
            Order o = order(req.user, req.p("orderId"));
            return o == null || o.group == null ? fail("不是拼团订单") : ok("获取成功", map("serialNumber", o.group.serial));
        }));
        b.on("sl/api/common/v1/order/order-status", user(this::orderStatus));
        b.on("sl/api/common/v1/order/delete-order", user(this::deleteOrder));
        b.on("sl/api/common/v1/order/logical-delete-order", user(this::deleteOrder));
        b.on("sl/api/common/v1/order/delayed-delivery", user(req -> {
            List<Line> shipped = lines(req.user, req.p("orderId"), 4);
            if (shipped.isEmpty()) {
                return fail("订单不在待收货状态");
            }
            if (shipped.stream().allMatch(l -> l.delayed == 1)) {
                return fail("已经延长过收货时间");
            }
            shipped.forEach(l -> l.delayed = 1);
            return ok("已延长收货时间", null);
        }));
        b.on("sl/api/common/v1/order/reminding-the-shipments", user(req -> lines(req.user, req.p("orderId"), 3).isEmpty()
                ? fail("订单不在待发货状态") : ok("已提醒商家尽快发货", null)));
        b.on("sl/api/common/v1/order/presell-premises", user(req -> {
            List<Line> shipped = lines(req.user, req.p("returnsDetailId"), 4);
            return receive(shipped.isEmpty() ? lines(req.user, req.p("orderId"), 4) : shipped);
        }));
        b.on("sl/api/common/v1/order/pre-sale-order", user(this::presaleOrders));
        b.on("sl/api/common/v1/order/searchExpress", user(this::express));

        // Reviews, after-sales and group-buys
        b.on("sl/api/common/v1/goods-comment/goods-comments", this::commentList);
        b.on("sl/api/common/v1/goods-comment/add", user(this::addComment));
        b.on("sl/api/common/v1/after-sales", user(this::afterSales));
        b.on("api2/MySpellingGroup/getSpellingGroupList", user(this::groupList));
        b.on("api2/MySpellingGroup/getSpellingGroupOne", this::groupOne);
    }

    /** For tests: pays an unpaid order as Alipay or WeChat would have; false when there is none. */
    public boolean markPaid(String orderId) {
        synchronized (store) {
            for (Order o : orders) {
                if (o.id.equals(orderId) && o.payment == 2) {
                    pay(o, o.channel == 0 ? 1 : o.channel);
                    return true;
                }
            }
            return false;
        }
    }

    /** For tests: the shop ships the paid order's lines that wait for it; false when none does. */
    public boolean ship(String orderId) {
        synchronized (store) {
            boolean shipped = false;
            JsonArray couriers = store.list("couriers");
            for (Order o : orders) {
                for (Line l : o.lines) {
                    if (o.id.equals(orderId) && l.shipping == 3) {
                        l.emsId = str(couriers.get(orders.indexOf(o) % couriers.size()).getAsJsonObject(), "code");
                        l.shipNumber = l.emsId + String.format("%012d", Math.floorMod(random.nextLong(), 1000000000000L));
                        l.shipping = 4;
                        l.shipped = System.currentTimeMillis();
                        shipped = true;
                    }
                }
            }
            return shipped;
        }
    }

    private Object classification(Backend.Req req) {
        List<Object> types = new ArrayList<>();
        for (JsonElement e : store.list("productTypes")) {
            JsonObject type = e.getAsJsonObject();
            types.add(map("productType", map("id", str(type, "id"), "name", str(type, "name"), "imageUrl", str(type, "imageUrl")),
                    "subTypes", subTypes(type)));
        }
        return ok("获取成功", map("productTypes", types, "banner", store.data.get("classBanners")));
    }

    /** The top product types, or with parentId the sub-types of that one. */
    private Object productTypes(Backend.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.list("productTypes")) {
            JsonObject type = e.getAsJsonObject();
            if (req.p("parentId").isEmpty()) {
                list.add(map("id", str(type, "id"), "name", str(type, "name"), "imageUrl", str(type, "imageUrl")));
            } else if (str(type, "id").equals(req.p("parentId"))) {
                list.addAll(subTypes(type));
            }
        }
        return ok("获取成功", list);
    }

    private List<Object> subTypes(JsonObject type) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : type.getAsJsonArray("subTypes")) {
            JsonObject sub = e.getAsJsonObject();
            list.add(map("id", str(sub, "id"), "name", str(sub, "name"), "imageUrl", str(sub, "imageUrl"), "parentId", str(type, "id")));
        }
        return list;
    }

    /** Products of one sales mode (all for a search), by keyword, type and price range, sorted and paged. */
    private Object bySalesMode(Backend.Req req) {
        String mode = req.p("salesModeId"), keyword = req.p("name");
        double min = decimal(req.p("priceMin"), 0), max = decimal(req.p("priceMax"), Double.MAX_VALUE);
        List<JsonObject> found = select(p -> (mode.isEmpty() || str(p, "sales_mode_id").equals(mode))
                && (str(p, "name").contains(keyword) || str(p, "product_type_name").contains(keyword))
                && ofType(p, req.p("goodsTypeId")) && unitPrice(p) >= min && unitPrice(p) <= max);
        sort(found, req.p("sortByPrice"), req.p("sortBySale"), req.p("sortByRating"), req.p("addressNow"));
        int size = req.i("pageSize", 10);
        return ok("获取成功", map("lastPage", pages(found.size(), size),
                "list", rows(page(found, req.i("pageNum", req.i("page", 1)) - 1, size))));
    }

    /** A category's goods of the sales mode asked; screenType 1/2 sales high/low first, 3/4 price low/high first. */
    private Object screenGoods(Backend.Req req) {
        List<JsonObject> found = select(p -> ofType(p, req.p("goodsTypeId"))
                && (req.p("saleMode").isEmpty() || str(p, "sales_mode_id").equals(req.p("saleMode"))));
        String type = req.p("screenType");
        sort(found, type.equals("3") ? "asc" : type.equals("4") ? "desc" : "", type.equals("1") ? "desc" : type.equals("2") ? "asc" : "", "", "");
        int size = req.i("size", 10);
        return ok("获取成功", map("pages", pages(found.size(), size), "list", rows(page(found, req.i("page", 1) - 1, size))));
    }

    private Object goodsDetail(Backend.Req req) {
        JsonObject p = products.get(req.p("id"));
        if (p == null) {
            return fail("商品不存在");
        }
        Map<String, Object> base = row(p);
        base.put("goodsId", str(p, "product_id"));
        base.put("postAge", num(p, "postAge"));
        base.put("ship", (int) num(p, "ship"));
        base.put("group_people", (int) num(p, "group_people"));
        List<Object> buyers = new ArrayList<>();
        Set<Store.User> seen = new HashSet<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.payment != 102 && o.lines.stream().anyMatch(l -> l.product == p) && seen.add(o.user)) {
                buyers.add(map("nick_name", o.user.nickname, "avatar", o.user.avatar));
            }
        }
        List<Object> open = new ArrayList<>();
        for (Group g : groups) {
            if (g.product == p && status(g) == 1) {
                open.add(map("groupMaster", map("id", g.master.userId, "nick_name", g.master.nickname, "avatar", g.master.avatar),
                        "order", map("order_num", g.serial, "group_master", g.master.userId, "virtual_open", 0, "need_people", g.need,
                                "already_people", g.members.size(), "remaining_time", remaining(g))));
            }
        }
        if (open.isEmpty()) {
            // The group-buy screen reads the first entry; one without a groupMaster means no open group.
            open.add(map());
        }
        List<Object> reviews = commentRows(p, "0");
        String image = str(p, "image_url");
        Store.User viewer = viewer(req);
        return ok("获取成功", map("collection", viewer != null && favourite(viewer, "2", str(p, "product_id")),
                "goodsBaseInfo", base, "custmerService", shop(p).get("service"),
                "productImages", List.of(map("type", 1, "image_url", image), map("type", 2, "image_url", image.replace(".png", "-detail.png"))),
                "goodsRepositoryList", p.get("specs"), "virtualBuyInfoList", buyers,
                "productComments", reviews.subList(0, Math.min(2, reviews.size())), "groupList", open));
    }

    /** A presale product's cash-back plan: its money returned in three parts until it ships. */
    private Object goodsCycle(Backend.Req req) {
        JsonObject p = products.get(req.p("goodsId"));
        if (p == null || mode(p) != 2) {
            return fail("该商品没有返现周期");
        }
        int days = (int) num(p, "presell_shipments_days");
        double total = num(p, "presell_return"), part = Math.floor(total * 100 / 3) / 100;
        List<Object> records = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            records.add(map("returnedTime", time(System.currentTimeMillis() + DAY * days * i / 3).substring(0, 10),
                    "returnedMoney", money(i < 3 ? part : total - 2 * part)));
        }
        return ok("获取成功", map("totalDays", days, "totalMoney", money(total), "presellReturnedRecordList", records));
    }

    private Object shopDetail(Backend.Req req) {
        JsonObject shop = shops.get(req.p("shopId"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        List<JsonObject> goods = select(p -> str(p, "shop_id").equals(str(shop, "id")) && str(p, "name").contains(req.p("goodsName")));
        sort(goods, req.p("sortByPrice"), req.p("sortBySale"), "", "");
        int size = req.i("size", 10);
        return ok("获取成功", map("shopDetail", map("id", str(shop, "id"), "name", str(shop, "name"), "logoUrl", str(shop, "logoUrl"),
                        "imageUrl", str(shop, "imageUrl"), "phone", str(shop, "phone")),
                "collectionNum", String.valueOf(fans(shop)),
                "goodsInfo", map("pages", pages(goods.size(), size), "list", rows(page(goods, req.i("pageNum", 1) - 1, size)))));
    }

    private Object collect(Backend.Req req) {
        String type = req.p("type"), id = req.p("collection_id");
        if (!(type.equals("1") ? shops : products).containsKey(id)) {
            return fail("收藏的内容不存在");
        }
        if (!favourite(req.user, type, id)) {
            favourites(req.user).add(0, new String[]{type, id});
        }
        return ok("收藏成功", null);
    }

    /** The user's favourite shops (type 1) or goods (type 2); page counts from 0, page_total is the last page. */
    private Object collectList(Backend.Req req) {
        List<Object> all = new ArrayList<>();
        for (String[] f : favourites(req.user)) {
            if (f[0].equals("1") && req.p("type").equals("1")) {
                JsonObject shop = shops.get(f[1]);
                all.add(map("collection_id", f[1], "shop_id", f[1], "name", str(shop, "name"), "image_url", str(shop, "logoUrl"), "select", false));
            } else if (f[0].equals(req.p("type"))) {
                Map<String, Object> row = row(products.get(f[1]));
                row.put("collection_id", f[1]);
                row.put("select", false);
                all.add(row);
            }
        }
        int length = req.i("length", 10);
        return ok("获取成功", map("page_total", pages(all.size(), length) - 1, "list", page(all, req.i("page", 0), length)));
    }

    private Object addToCart(Backend.Req req) {
        JsonObject spec = specs.get(req.p("repositoryId"));
        if (spec == null) {
            return fail("请选择商品规格");
        }
        Map<String, Integer> cart = cart(req.user);
        int counts = req.i("counts", 0);
        String problem = problem(spec, counts < 1 ? 0 : cart.getOrDefault(str(spec, "id"), 0) + counts);
        if (problem != null) {
            return fail(problem);
        }
        cart.merge(str(spec, "id"), counts, Integer::sum);
        return ok("加入购物车成功", null);
    }

    /** The cart by shop; an empty one answers unsuccessfully, as the cart screen shows its empty picture then. */
    private Object cartList(Backend.Req req) {
        Map<JsonObject, List<Object>> byShop = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : cart(req.user).entrySet()) {
            JsonObject spec = specs.get(entry.getKey()), p = productOf.get(entry.getKey());
            byShop.computeIfAbsent(shop(p), k -> new ArrayList<>()).add(map("repositoryId", str(spec, "id"), "counts", entry.getValue(),
                    "restrictCount", (int) num(spec, "restrict_count"), "stock", (int) num(spec, "count"),
                    "productId", str(p, "product_id"), "activityId", str(p, "activity_id"),
                    "activityProductId", str(spec, "activity_product_id"), "name", str(p, "name"), "imageUrl", str(p, "image_url"),
                    "productDetailGroupName", str(spec, "product_detail_group_name"), "salesModeId", str(p, "sales_mode_id"),
                    "price", money(num(spec, "price")), "peas", mode(p) == 3 ? (int) num(spec, "silver") : 0, "shopId", str(p, "shop_id")));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<JsonObject, List<Object>> entry : byShop.entrySet()) {
            JsonObject shop = entry.getKey();
            list.add(map("shopId", str(shop, "id"), "shopName", str(shop, "name"), "shopLogo", str(shop, "logoUrl"), "carts", entry.getValue()));
        }
        return list.isEmpty() ? map("success", false, "msg", "购物车还是空的", "data", list) : ok("获取成功", list);
    }

    /** Sets a cart line's quantity: repository is "specId|quantity". */
    private Object editCart(Backend.Req req) {
        String[] parts = req.p("repository").split("\\|");
        Map<String, Integer> cart = cart(req.user);
        if (parts.length < 2 || !cart.containsKey(parts[0])) {
            return fail("购物车中没有该商品");
        }
        int quantity = (int) decimal(parts[1], 0);
        String problem = problem(specs.get(parts[0]), quantity);
        if (problem != null) {
            return fail(problem);
        }
        cart.put(parts[0], quantity);
        return ok("修改成功", null);
    }

    /** Adds an address, or with id changes one; the default one is the one asked for, or the only one. */
    private Object saveAddress(Backend.Req req) {
        if (req.p("name").isEmpty() || req.p("phone").isEmpty() || req.p("province").isEmpty() || req.p("detailed").isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        List<Address> list = addresses(req.user);
        Address a = address(req.user, req.p("id"));
        if (a == null && !req.p("id").isEmpty()) {
            return fail("地址不存在");
        } else if (a == null) {
            a = new Address();
            a.id = store.newId();
            list.add(a);
        }
        a.name = req.p("name");
        a.phone = req.p("phone");
        a.province = req.p("province");
        a.city = req.p("city");
        a.county = req.p("county");
        a.detailed = req.p("detailed");
        if (req.p("is_default").equals("1") || list.size() == 1) {
            for (Address other : list) {
                other.isDefault = other == a;
            }
        } else {
            a.isDefault = false;
        }
        return ok("保存成功", null);
    }

    /** The regions under the codes given, level by level (none: the provinces). */
    private Object regions(String... codes) {
        JsonArray level = store.list("regions");
        for (String code : codes) {
            JsonArray next = new JsonArray();
            for (JsonElement e : level) {
                JsonArray children = e.getAsJsonObject().getAsJsonArray("children");
                if (str(e.getAsJsonObject(), "code").equals(code) && children != null) {
                    next = children;
                }
            }
            level = next;
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement e : level) {
            list.add(map("name", str(e.getAsJsonObject(), "name"), "codeX", e.getAsJsonObject().get("code")));
        }
        return ok("获取成功", list);
    }

    /** Buys one spec; a group-buy (mode 1, spellGroupType 1) opens a group, or joins the one serialNumber names. */
    private Object purchase(Backend.Req req) {
        JsonObject p = productOf.get(req.p("repositoryId"));
        boolean groupBuy = p != null && mode(p) == 1 && req.p("spellGroupType").equals("1");
        Group group = groupBuy && !req.p("serialNumber").isEmpty() ? group(req.p("serialNumber")) : null;
        if (groupBuy && !req.p("serialNumber").isEmpty()) {
            if (group == null || status(group) != 1 || group.product != p) {
                return fail("该团已结束，请重新开团");
            }
            if (group.members.stream().anyMatch(o -> o.user == req.user)) {
                return fail("您已参加过该团");
            }
        }
        Object placed = place(req, List.<String[]>of(new String[]{req.p("repositoryId"), req.p("quantity")}), req.p("buyerMessage"), groupBuy);
        if (placed instanceof String) {
            return fail((String) placed);
        }
        Order order = (Order) placed;
        if (groupBuy) {
            if (group == null) {
                group = new Group();
                group.serial = order.id;
                group.master = req.user;
                group.product = p;
                group.need = Math.max(2, (int) num(p, "group_people"));
                groups.add(group);
            }
            group.members.add(order);
            order.group = group;
        }
        return ok("下单成功", orderResult(order));
    }

    /** Orders cart lines: detail is "specId|quantity|remark|activityProductId", comma separated; they leave the cart. */
    private Object orderFromCart(Backend.Req req) {
        List<String[]> items = new ArrayList<>();
        for (String item : req.p("detail").split(",")) {
            items.add(item.split("\\|", -1));
        }
        Object placed = place(req, items, items.get(0).length > 2 ? items.get(0)[2] : "", false);
        if (placed instanceof String) {
            return fail((String) placed);
        }
        Order order = (Order) placed;
        for (Line l : order.lines) {
            cart(req.user).remove(str(l.spec, "id"));
        }
        return ok("下单成功", orderResult(order));
    }

    /** Places an unpaid order for the items ({spec id, quantity, ...}), or answers why it can't be. */
    private Object place(Backend.Req req, List<String[]> items, String message, boolean groupBuy) {
        Address address = address(req.user, req.p("shippingAddressId"));
        if (address == null) {
            return "请选择收货地址";
        }
        Order order = new Order();
        for (String[] item : items) {
            JsonObject spec = specs.get(item[0]);
            if (spec == null) {
                return "商品规格不存在";
            }
            Line l = new Line();
            l.id = store.newId();
            l.order = order;
            l.spec = spec;
            l.product = productOf.get(item[0]);
            l.quantity = item.length > 1 ? (int) decimal(item[1], 0) : 0;
            String problem = problem(spec, l.quantity);
            if (problem != null) {
                return problem;
            }
            boolean beans = mode(l.product) == 3;
            l.price = beans ? 0 : num(spec, groupBuy ? "personal_price" : "price");
            l.pulse = beans ? (int) num(spec, "silver") : 0;
            order.lines.add(l);
        }
        order.id = NUMBER.format(Instant.now()) + store.newId();
        order.user = req.user;
        order.address = new Address();
        order.address.name = address.name;
        order.address.phone = address.phone;
        order.address.province = address.province;
        order.address.city = address.city;
        order.address.county = address.county;
        order.address.detailed = address.detailed;
        order.message = message;
        order.inviterId = req.p("inviterId");
        List<JsonObject> goods = new ArrayList<>();
        for (Line l : order.lines) {
            goods.add(l.product);
            stock(l, -l.quantity);
        }
        order.postFee = postage(goods);
        orders.add(order);
        return order;
    }

    /** What an order costs: total_amount is the money (postage included), deduct_total_pulse the beans. */
    private Map<String, Object> orderResult(Order o) {
        return map("order_num", o.id, "orderId", o.id, "total_amount", money(cash(o)), "deduct_total_pulse", pulse(o));
    }

    private Object payWithBeans(Backend.Req req) {
        Order o = order(req.user, req.p("orderId"));
        if (o == null || o.payment != 2) {
            return fail("订单不存在或已支付");
        }
        if (cash(o) > 0) {
            return fail("该订单需使用支付宝或微信支付");
        }
        int beans = pulse(o);
        if (req.user.peas < beans) {
            return fail("了豆不足，无法支付");
        }
        if (beans > 0) {
            store.record(req.user, "peas", -beans, "订单" + o.id + "了豆支付");
        }
        pay(o, 3);
        return ok("支付成功", null);
    }

    /** The order string the Alipay SDK is handed; the order stays unpaid. */
    private Object alipay(Backend.Req req) {
        Order o = order(req.user, req.p("orderId"));
        if (o == null || o.payment != 2 || cash(o) <= 0) {
            return fail("该订单无需支付");
        }
        o.channel = 1;
        // This string has a fixed app_id and no notify_url. Alipay tells a merchant's server about
        // a payment by posting to notify_url, so no Alipay callback ever reaches this stub. Only a
        // test's call to markPaid moves the order to paid. It then takes channel 1, the channel
        // set just above.
        String content = "app_id=2021000000000000&biz_content=" + encode("{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\""
                + money(cash(o)) + "\",\"subject\":\"" + str(o.lines.get(0).product, "name") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + encode(time(System.currentTimeMillis())) + "&version=1.0";
        // Alipay checks an RSA2 sign as SHA256withRSA over the parameters, made with the app's
        // private key. This stub appends an unkeyed SHA-256 hash in Base64 instead, so the string
        // only has the shape of a signed order.
        return ok("获取成功", map("alipay", content + "&sign=" + encode(digest(content))));
    }

    /** The pay request the WeChat SDK is handed; the order stays unpaid. */
    private Object wechatPay(Backend.Req req) {
        Order o = order(req.user, req.p("orderId"));
        if (o == null || o.payment != 2 || cash(o) <= 0) {
            return fail("该订单无需支付");
        }
        o.channel = 2;
        // A real prepayId comes from WeChat Pay's unified-order call. This stub makes one up from
        // "wx" and the order number, and it also fixes the partner id. WeChat therefore knows
        // nothing of the order, and only markPaid pays it, with channel 2.
        String nonce = Long.toHexString(random.nextLong()), stamp = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + o.id;
        // WeChat Pay signs the app's pay request with the merchant's API key, and the signed
        // fields include the appid. This stub hashes the other five fields with SHA-256, with no
        // key, and gives the result in Base64.
        String sign = digest("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + stamp);
        return ok("获取成功", map("appId", "wx0000000000000000", "partnerId", "1900000109", "prepayId", prepay, "packageX", "Sign=WXPay",
                "nonceStr", nonce, "timeStamp", stamp, "sign", sign));
    }

    private void pay(Order o, int channel) {
        o.payment = 1;
        o.channel = channel;
        o.paid = System.currentTimeMillis();
        o.lines.forEach(l -> l.shipping = 3);
    }

    /** The user's order lines, newest first; status "" all, 2 unpaid, 3 to ship, 4 to receive, 5 to review. */
    private Object orderList(Backend.Req req) {
        String status = req.p("status");
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            for (Line l : o.lines) {
                if (o.user == req.user && !o.deleted && (status.isEmpty()
                        || (status.equals("2") ? o.payment == 2 : o.payment == 1 && String.valueOf(l.shipping).equals(status)))) {
                    rows.add(lineRow(l));
                }
            }
        }
        int size = req.i("pageSize", 10);
        return ok("获取成功", map("pages", pages(rows.size(), size), "list", page(rows, req.i("pageNum", 1) - 1, size)));
    }

    private Map<String, Object> lineRow(Line l) {
        Order o = l.order;
        JsonObject shop = shop(l.product);
        return map("orderId", o.id, "orderNum", o.id, "orderDetailId", l.id, "paymentState", o.payment, "shippingState", l.shipping,
                "emsId", l.emsId, "shipNumber", l.shipNumber, "isDelayed", l.delayed, "salesModeId", str(l.product, "sales_mode_id"),
                "productId", str(l.product, "product_id"), "activityId", str(l.product, "activity_id"), "productName", str(l.product, "name"),
                "goodImageUrl", str(l.product, "image_url"), "productDetailGroupName", str(l.spec, "product_detail_group_name"),
                "quantity", l.quantity, "price", money(l.price), "pulse", l.pulse, "totalAmount", money(l.price * l.quantity),
                "deductTotalPulse", l.pulse * l.quantity, "postFee", money(o.postFee), "shopName", str(shop, "name"),
                "shopImageUrl", str(shop, "logoUrl"), "shopPhone", str(shop, "phone"), "createTime", time(o.created));
    }

    /** One order line in full; id is its orderDetailId. */
    private Object orderInfo(Backend.Req req) {
        Line l = line(req.user, req.p("id"));
        if (l == null) {
            return fail("订单不存在");
        }
        Order o = l.order;
        Map<String, Object> m = lineRow(l);
        m.put("productImageUrl", str(l.product, "image_url"));
        m.put("totalPulse", l.pulse * l.quantity);
        m.put("paymentChannel", o.payment == 1 ? o.channel : 0);
        m.put("paymentName", o.payment == 1 ? CHANNELS[o.channel] : "");
        m.put("consigneeName", o.address.name);
        m.put("consigneePhone", o.address.phone);
        m.put("province", o.address.province);
        m.put("city", o.address.city);
        m.put("county", o.address.county);
        m.put("detailed", o.address.detailed);
        m.put("buyerMessage", o.message);
        m.put("placeOrderReturnPulse", mode(l.product) == 3 ? "0" : String.valueOf((int) num(l.spec, "silver") * l.quantity));
        m.put("inviterId", o.inviterId);
        m.put("owner", str(shop(l.product).getAsJsonObject("service"), "username"));
        m.put("join", o.group != null);
        m.put("type", TYPES[mode(l.product)]);
        m.put("groupPeople", o.group == null ? "" : String.valueOf(o.group.need));
        return ok("获取成功", m);
    }

    /** state 102 cancels an unpaid order (orderId); state 5 confirms receipt of shipped lines (orderDetailId or orderId). */
    private Object orderStatus(Backend.Req req) {
        if (req.p("state").equals("102")) {
            Order o = order(req.user, req.p("orderId"));
            if (o == null || o.payment != 2) {
                return fail("只能取消待付款的订单");
            }
            o.payment = 102;
            o.lines.forEach(l -> stock(l, l.quantity));
            if (o.group != null) {
                o.group.members.remove(o);
            }
            return ok("订单已取消", null);
        }
        return req.p("state").equals("5") ? receive(lines(req.user, req.p("orderId"), 4)) : fail("不支持的订单操作");
    }

    private Object receive(List<Line> shipped) {
        if (shipped.isEmpty()) {
            return fail("订单还未发货");
        }
        for (Line l : shipped) {
            l.shipping = 5;
            l.received = System.currentTimeMillis();
        }
        return ok("确认收货成功", null);
    }

    private Object deleteOrder(Backend.Req req) {
        Order o = order(req.user, req.p("orderId"));
        if (o == null || (o.payment != 102 && !o.lines.stream().allMatch(l -> l.shipping >= 5))) {
            return fail("只能删除已取消或已完成的订单");
        }
        o.deleted = true;
        return ok("删除成功", null);
    }

    /**
     * The user's presale lines. status: 0 not paid, 2 waiting its shipping day, 4 may ship, 3 overdue
     * (over three days past it), 1 shipped, 5 received.
     */
    private Object presaleOrders(Backend.Req req) {
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            for (Line l : o.lines) {
                int days = (int) num(l.product, "presell_shipments_days");
                long waited = o.payment == 1 ? (System.currentTimeMillis() - o.paid) / DAY - days : -days;
                int status = o.payment != 1 ? 0 : l.shipping == 4 ? 1 : l.shipping >= 5 ? 5 : waited < 0 ? 2 : waited > 3 ? 3 : 4;
                if (o.user == req.user && !o.deleted && mode(l.product) == 2
                        && (req.p("status").isEmpty() || req.p("status").equals(String.valueOf(status)))) {
                    JsonObject shop = shop(l.product);
                    rows.add(map("orderId", o.id, "orderDetailId", l.id, "returnsDetailId", l.id, "serial_number", o.id,
                            "status", status, "paymentState", o.payment, "shipments_days", String.valueOf(Math.max(0, -waited)),
                            "deduct_total_pulse", l.pulse * l.quantity, "owner", str(shop.getAsJsonObject("service"), "username"),
                            "shop_name", str(shop, "name"), "salesModeId", "2", "productId", str(l.product, "product_id"),
                            "activityId", str(l.product, "activity_id"), "product_image_url", str(l.product, "image_url"),
                            "product_name", str(l.product, "name"), "quantity", l.quantity, "price", money(l.price),
                            "total_amount", money(l.price * l.quantity)));
                }
            }
        }
        int size = req.i("pageSize", 10);
        return ok("获取成功", map("pages", pages(rows.size(), size), "list", page(rows, req.i("pageNum", 1) - 1, size)));
    }

    /** The trace of a shipped line, newest first, found by its waybill number (expressCode). */
    private Object express(Backend.Req req) {
        Line found = null;
        for (Order o : orders) {
            for (Line l : o.lines) {
                if (o.user == req.user && !l.shipNumber.isEmpty() && l.shipNumber.equals(req.p("expressCode"))) {
                    found = l;
                }
            }
        }
        if (found == null) {
            return fail("暂无物流信息");
        }
        String courier = found.emsId;
        for (JsonElement e : store.list("couriers")) {
            if (str(e.getAsJsonObject(), "code").equals(found.emsId)) {
                courier = str(e.getAsJsonObject(), "name");
            }
        }
        String from = str(shop(found.product), "city"), to = found.order.address.city;
        List<Object> trace = new ArrayList<>();
        if (found.received > 0) {
            trace.add(map("context", "【" + to + "】快件已签收，签收人：" + found.order.address.name, "time", time(found.received)));
        }
        trace.add(map("context", "快件已从【" + from + "】发出，正在发往【" + to + "】", "time", time(found.shipped)));
        trace.add(map("context", "【" + from + "】" + courier + "已揽收", "time", time(found.shipped)));
        return ok("获取成功", map("expressData", trace, "productImg", str(found.product, "image_url"), "name", courier,
                "shipNumber", found.shipNumber, "expressState", found.received > 0 ? "3" : "0", "shippingState", found.shipping));
    }

    /** A product's reviews, newest first; status 0 all, 1 good, 2 fair, 3 bad, 4 with pictures. */
    private Object commentList(Backend.Req req) {
        List<Object> rows = commentRows(products.get(req.p("goodsId")), req.p("status"));
        return ok("获取成功", map("pages", pages(rows.size(), 10), "list", page(rows, req.i("page", 1) - 1, 10)));
    }

    private List<Object> commentRows(JsonObject product, String status) {
        List<Object> rows = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.product == product && (status.isEmpty() || status.equals("0")
                    || (status.equals("4") ? !c.images.isEmpty() : status.equals(String.valueOf(c.status))))) {
                List<Object> images = new ArrayList<>();
                c.images.forEach(url -> images.add(map("image_url", url)));
                rows.add(map("nick_name", c.nickname, "avatar", c.avatar, "content", c.content, "create_time", c.time,
                        "status", c.status, "product_detail_group_name", c.spec, "image", images));
            }
        }
        return rows;
    }

    /** Reviews a received line (multipart: orderDetailId, content, status 1-3, pictures as "imageList "). */
    private Object addComment(Backend.Req req) {
        Line l = line(req.user, req.p("orderDetailId"));
        if (l == null || l.shipping != 5) {
            return fail("该订单暂不能评价");
        }
        if (req.p("content").isEmpty()) {
            return fail("请填写评价内容");
        }
        Comment c = new Comment();
        c.product = l.product;
        c.nickname = req.user.nickname;
        c.avatar = req.user.avatar;
        c.content = req.p("content");
        c.spec = str(l.spec, "product_detail_group_name");
        c.time = time(System.currentTimeMillis());
        c.status = Math.min(3, Math.max(1, req.i("status", 1)));
        c.images.addAll(uploads(req.p("imageList ") + "," + req.p("imageList")));
        comments.add(c);
        l.shipping = 6;
        return ok("评价成功", null);
    }

    /** With orderDetailId (multipart, with type, reason, remark and "files") applies for after-sales; without it lists them. */
    private Object afterSales(Backend.Req req) {
        if (req.p("orderDetailId").isEmpty()) {
            List<Object> rows = new ArrayList<>();
            for (AfterSale a : afterSales) {
                Line l = a.line;
                if (l.order.user == req.user) {
                    rows.add(map("id", a.id, "serial_number", l.order.id, "product_name", str(l.product, "name"),
                            "product_image_url", str(l.product, "image_url"), "quantity", l.quantity, "price", l.price,
                            "product_detail_group_name", str(l.spec, "product_detail_group_name"), "status", a.status,
                            "type", a.type, "reason", a.reason, "remark", a.remark, "images", a.images, "create_time", time(a.time)));
                }
            }
            return ok("获取成功", rows);
        }
        Line l = line(req.user, req.p("orderDetailId"));
        if (l == null || l.order.payment != 1) {
            return fail("该订单不能申请售后");
        }
        if (afterSales.stream().anyMatch(a -> a.line == l)) {
            return fail("该订单已申请过售后");
        }
        AfterSale a = new AfterSale();
        a.id = store.newId();
        a.line = l;
        a.type = req.p("type");
        a.reason = req.p("reason");
        a.remark = req.p("remark");
        a.images.addAll(uploads(req.p("files")));
        afterSales.add(a);
        return ok("申请已提交，请等待审核", map("id", a.id));
    }

    /** The user's group-buy orders by the group's state (1 open, 2 complete, 0 failed); page counts from 0. */
    private Object groupList(Backend.Req req) {
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == req.user && o.group != null && o.payment != 102
                    && (req.p("spell_group_status").isEmpty() || req.p("spell_group_status").equals(String.valueOf(status(o.group))))) {
                Line l = o.lines.get(0);
                rows.add(map("serial_number", o.group.serial, "remaining_time", remaining(o.group), "order_detail_id", l.id, "order_id", o.id,
                        "payment_state", o.payment, "shipping_state", l.shipping, "phone", str(shop(l.product), "phone"),
                        "ems_id", l.emsId, "ship_number", l.shipNumber, "spell_group_status", status(o.group),
                        "activity_id", str(l.product, "activity_id"), "product_id", str(l.product, "product_id"),
                        "product_name", str(l.product, "name"), "product_image_url", str(l.product, "image_url"),
                        "total_amount", money(cash(o)), "group_people", String.valueOf(o.group.need), "create_time", time(o.created)));
            }
        }
        int length = req.i("length", 10);
        return ok("获取成功", map("page_total", pages(rows.size(), length) - 1, "list", page(rows, req.i("page", 0), length)));
    }

    /** One group-buy; need_people is how many are still missing, group_people how many it takes. */
    private Object groupOne(Backend.Req req) {
        Group g = group(req.p("serial_number"));
        if (g == null) {
            return fail("拼团不存在");
        }
        List<Object> members = new ArrayList<>();
        for (Order o : g.members) {
            members.add(map("id", o.id, "nick_name", o.user.nickname, "avatar", o.user.avatar, "is_group_master", o.user == g.master,
                    "group_master", g.master.userId, "virtual_open", "0"));
        }
        return ok("获取成功", map("list", members, "need_people", Math.max(0, g.need - g.members.size()),
                "spell_group_status", String.valueOf(status(g)), "group_people", String.valueOf(g.need), "serial_number", g.serial,
                "product_id", str(g.product, "product_id"), "activity_id", str(g.product, "activity_id"),
                "product_name", str(g.product, "name"), "image_url", str(g.product, "image_url"), "remaining_time", remaining(g)));
    }

    private int status(Group g) {
        if (g.members.size() >= g.need) {
            return 2;
        }
        return g.members.isEmpty() || remaining(g) == 0 ? 0 : 1;
    }

    /** Seconds left for others to join. */
    private static int remaining(Group g) {
        return (int) Math.max(0, (g.created + GROUP_TIME - System.currentTimeMillis()) / 1000);
    }

    /** The group a serial number names, or the one a member's order number is in. */
    private Group group(String serial) {
        for (Group g : groups) {
            if (g.serial.equals(serial) || g.members.stream().anyMatch(o -> o.id.equals(serial))) {
                return g;
            }
        }
        return null;
    }

    private Order order(Store.User user, String id) {
        for (Order o : orders) {
            if (o.user == user && o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    private Line line(Store.User user, String detailId) {
        List<Line> found = lines(user, detailId, -1);
        return found.size() == 1 && found.get(0).id.equals(detailId) ? found.get(0) : null;
    }

    /** The user's lines with that detail id, or all lines of that order, in the shipping state given (-1 any). */
    private List<Line> lines(Store.User user, String id, int shipping) {
        List<Line> found = new ArrayList<>();
        for (Order o : orders) {
            for (Line l : o.lines) {
                if (o.user == user && (l.id.equals(id) || o.id.equals(id)) && (shipping < 0 || l.shipping == shipping)) {
                    found.add(l);
                }
            }
        }
        return found;
    }

    /** Why the quantity of a spec can't be bought, or null when it can. */
    private static String problem(JsonObject spec, int quantity) {
        if (quantity < 1) {
            return "购买数量有误";
        }
        if (quantity > num(spec, "restrict_count")) {
            return "购买数量不能超过限购数量";
        }
        return quantity > num(spec, "count") ? "库存不足" : null;
    }

    /** Changes a line's spec and product stock by delta, and the product's sales the other way. */
    private static void stock(Line l, int delta) {
        l.spec.addProperty("count", (int) num(l.spec, "count") + delta);
        l.product.addProperty("count", (int) num(l.product, "count") + delta);
        l.product.addProperty("sales_virtual", (int) num(l.product, "sales_virtual") - delta);
    }

    /** Postage of the goods: free shipping costs 0, else the flat postAge or the ship fee; the dearest of each shop counts. */
    private int postage(Collection<JsonObject> goods) {
        Map<String, Integer> byShop = new HashMap<>();
        for (JsonObject p : goods) {
            int fee = num(p, "ship") == 1 ? 0 : (int) (num(p, "postAge") > 0 ? num(p, "postAge") : num(p, "ship_fee"));
            byShop.merge(str(p, "shop_id"), fee, Math::max);
        }
        return byShop.values().stream().mapToInt(Integer::intValue).sum();
    }

    private static double cash(Order o) {
        return o.lines.stream().mapToDouble(l -> l.price * l.quantity).sum() + o.postFee;
    }

    private static int pulse(Order o) {
        return o.lines.stream().mapToInt(l -> l.pulse * l.quantity).sum();
    }

    private Map<String, Object> row(JsonObject p) {
        return map("product_id", str(p, "product_id"), "id", str(p, "product_id"), "activity_id", str(p, "activity_id"),
                "shop_id", str(p, "shop_id"), "shop_name", str(shop(p), "name"), "sales_mode_id", mode(p),
                "name", str(p, "name"), "introduction", str(p, "introduction"), "image_url", str(p, "image_url"),
                "price", money(num(p, "price")), "personal_price", money(num(p, "personal_price")),
                "reference_price", money(num(p, "reference_price")), "peas", (int) num(p, "peas"), "silver", (int) num(p, "silver"),
                "count", (int) num(p, "count"), "restrict_count", (int) num(p, "restrict_count"),
                "sales_virtual", (int) num(p, "sales_virtual"), "comment_num", commentRows(p, "0").size(),
                "presell_shipments_days", (int) num(p, "presell_shipments_days"), "product_type_id", str(p, "product_type_id"),
                "product_type_name", str(p, "product_type_name"), "repository_id", str(p, "repository_id"),
                "awward_money", money(num(p, "awward_money")));
    }

    private List<Object> rows(List<JsonObject> list) {
        List<Object> rows = new ArrayList<>();
        list.forEach(p -> rows.add(row(p)));
        return rows;
    }

    private List<JsonObject> select(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (test.test(p)) {
                list.add(p);
            }
        }
        return list;
    }

    /** Sorts by the first order given ("asc"/"desc"): price, sales, rating; or puts the shops of the city first. */
    private void sort(List<JsonObject> list, String byPrice, String bySale, String byRating, String city) {
        Comparator<JsonObject> order = null;
        String direction = byPrice + bySale + byRating;
        if (!byPrice.isEmpty()) {
            order = Comparator.comparingDouble(this::unitPrice);
        } else if (!bySale.isEmpty()) {
            order = Comparator.comparingDouble(p -> num(p, "sales_virtual"));
        } else if (!byRating.isEmpty()) {
            order = Comparator.comparingDouble(p -> num(p, "rating"));
        } else if (!city.isEmpty()) {
            order = Comparator.comparing(p -> !str(shop(p), "city").replace("市", "").equals(city.replace("市", "")));
        }
        if (order != null) {
            list.sort(direction.startsWith("desc") ? order.reversed() : order);
        }
    }

    private boolean ofType(JsonObject p, String typeId) {
        String type = str(p, "product_type_id");
        return typeId.isEmpty() || type.equals(typeId) || typeId.equals(parents.get(type));
    }

    /** The price a product is compared by: beans for bean-priced goods, else money. */
    private double unitPrice(JsonObject p) {
        return mode(p) == 3 ? num(p, "peas") : num(p, "price");
    }

    private static int mode(JsonObject p) {
        return (int) num(p, "sales_mode_id");
    }

    private JsonObject shop(JsonObject p) {
        return shops.get(str(p, "shop_id"));
    }

    /** Fans of a shop: those data.json gives, and the users who collect it. */
    private int fans(JsonObject shop) {
        int fans = (int) num(shop, "fans");
        for (Store.User u : favourites.keySet()) {
            fans += favourite(u, "1", str(shop, "id")) ? 1 : 0;
        }
        return fans;
    }

    /** The signed-in user, or the one userId names. */
    private Store.User viewer(Backend.Req req) {
        return req.user != null ? req.user : store.users.get(req.p("userId"));
    }

    private boolean favourite(Store.User user, String type, String id) {
        return favourites(user).stream().anyMatch(f -> f[0].equals(type) && f[1].equals(id));
    }

    private List<String[]> favourites(Store.User user) {
        return favourites.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private Map<String, Integer> cart(Store.User user) {
        return carts.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private List<Address> addresses(Store.User user) {
        return addresses.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private Address address(Store.User user, String id) {
        for (Address a : addresses(user)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Where uploaded pictures (comma-separated file names) are said to be kept; nothing is stored. */
    private static List<String> uploads(String names) {
        List<String> urls = new ArrayList<>();
        for (String name : names.split(",")) {
            if (!name.isEmpty()) {
                urls.add("http://127.0.0.1/img/upload/" + name);
            }
        }
        return urls;
    }

    private Backend.Route user(Backend.Route route) {
        return req -> req.user == null ? fail("请先登录") : route.handle(req);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return map("success", true, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("success", false, "msg", msg);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static <T> List<T> page(List<T> list, int index, int size) {
        int from = Math.max(0, index) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / Math.max(1, size));
    }

    private static BigDecimal money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
    }

    private static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis));
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Stands in for the payment signature, which needs the merchant's key. */
    private static String digest(String content) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return decimal(str(o, key), 0);
    }

    private static double decimal(String s, double otherwise) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

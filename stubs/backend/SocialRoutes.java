/*
 * Part of the backend stand-in (see Backend): friends and friend requests, groups, the circle
 * (posts, likes, comments), red packets in chat and live rooms. A user's or group's id is the
 * Store user id or group id, which is also the IM chat target the app passes to RongIM.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import io.rong.imlib.RongIMClient;

class SocialRoutes {

    static class FriendRequest {
        final String from;
        final String to;
        /** 0 pending, 1 agreed, 2 refused. */
        int result;

        FriendRequest(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    static class Group {
        final String id;
        String name;
        String ownerId;
        String notice = "";
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, String> memberNames = new HashMap<>();
        final Set<String> noDisturb = new LinkedHashSet<>();

        Group(String id) {
            this.id = id;
        }
    }

    static class Comment {
        String id, newsId, userId, toUserId, content, time;
    }

    static class Post {
        String id, userId, content, time, productId = "", video = "";
        int contentType;
        Map<String, Object> product;
        final List<String> images = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static class Take {
        final String userId;
        final long units;
        final String time;

        Take(String userId, long units, String time) {
            this.userId = userId;
            this.units = units;
            this.time = time;
        }
    }

    /** A red packet; amounts are kept in units: cents for money ("1"), beans for "2". */
    static class RedPacket {
        String id, senderId, recipientId, type;
        boolean group;
        long[] shares;
        final List<Take> takes = new ArrayList<>();
    }

    static class LiveRoom {
        String id, hostId, title, imageUrl;
        int status = 1;
    }

    private static final int PAGE = 10;

    private final Backend b;
    private final Store store;
    private final Random random = new Random();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Map<String, String>> remarks = new HashMap<>();
    private final List<FriendRequest> requests = new ArrayList<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, RedPacket> packets = new HashMap<>();
    private final List<LiveRoom> liveRooms = new ArrayList<>();
    /** Chat room id (the host's user id) to the users watching. */
    private final Map<String, Set<String>> chatRooms = new HashMap<>();

    private interface UserRoute {
        Object handle(Backend.Req req, Store.User me);
    }

    SocialRoutes(Backend b) {
        this.b = b;
        this.store = b.store;

        on("api/FriendsInfo/getFriendsList", (req, me) -> {
            List<Object> list = new ArrayList<>();
            for (String id : friendsOf(me.userId)) {
                Store.User f = store.users.get(id);
                list.add(map("friend_id", f.userId, "username", f.userId, "nick_name", shownName(me, f), "avatar", f.avatar));
            }
            return answer(true, list.isEmpty() ? "暂无好友" : "获取成功", list);
        });
        b.on("api/FriendsInfo/getUserAvatarAndNickname", req -> {
            Store.User u = store.users.get(req.p("username"));
            if (u == null) {
                return fail("用户不存在");
            }
            return ok(map("avatar", u.avatar, "nick_name", req.user == null ? u.nickname : shownName(req.user, u), "username", u.userId));
        });
        on("api/FriendsInfo/getFriendInfo", (req, me) -> {
            Store.User u = findUser(req.p("user_number"));
            if (u == null) {
                return fail("用户不存在");
            }
            List<String> ring = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0 && ring.size() < 4; i--) {
                if (posts.get(i).userId.equals(u.userId)) {
                    for (String image : posts.get(i).images) {
                        if (ring.size() < 4) {
                            ring.add(image);
                        }
                    }
                }
            }
            return ok(map("is_friend", isFriend(me.userId, u.userId), "nick_name", u.nickname, "friend_nickname", shownName(me, u),
                    "avatar", u.avatar, "id", u.userId, "username", u.userId, "sex", "0", "search_ring", ring, "signature", u.signature));
        });
        on("api/FriendsInfo/deleteFriend", (req, me) -> {
            String id = req.p("friend_id");
            if (!isFriend(me.userId, id)) {
                return fail("对方不是你的好友");
            }
            friendsOf(me.userId).remove(id);
            friendsOf(id).remove(me.userId);
            return answer(true, "删除成功", null);
        });
        on("api/FriendsInfo/getPhoneList", (req, me) -> {
            List<Object> list = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (String phone : req.p("phone_all").split(",")) {
                Store.User u = byPhone(phone);
                if (u != null && u != me && seen.add(u.userId)) {
                    list.add(map("id", u.userId, "nick_name", u.nickname, "avatar", u.avatar, "signature", u.signature,
                            "is_friend", isFriend(me.userId, u.userId)));
                }
            }
            return answer(true, list.isEmpty() ? "通讯录中暂无已注册的用户" : "获取成功", list);
        });
        on("api/FriendsInfo/getAgreeFriendsList", (req, me) -> {
            List<Object> list = new ArrayList<>();
            int length = req.i("length", 10000);
            for (int i = requests.size() - 1; i >= 0 && list.size() < length; i--) {
                FriendRequest r = requests.get(i);
                if (r.to.equals(me.userId)) {
                    Store.User u = store.users.get(r.from);
                    list.add(map("user_id", u.userId, "nick_name", u.nickname, "avatar", u.avatar, "signature", u.signature, "result", r.result));
                }
            }
            return answer(true, list.isEmpty() ? "暂无好友申请" : "获取成功", map("list", list));
        });
        on("api/FriendsInfo/addFriendNickName", (req, me) -> {
            String id = req.p("friend_id");
            if (!isFriend(me.userId, id)) {
                return fail("对方不是你的好友");
            }
            remarks.computeIfAbsent(me.userId, k -> new HashMap<>()).put(id, req.p("friend_nickname"));
            return answer(true, "备注修改成功", null);
        });

        on("api/FriendsAdd/addFriend", (req, me) -> {
            Store.User u = store.users.get(req.p("friend_id"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (u == me) {
                return fail("不能添加自己为好友");
            }
            if (isFriend(me.userId, u.userId)) {
                return fail("你们已经是好友了");
            }
            FriendRequest pending = request(me.userId, u.userId);
            if (pending == null || pending.result != 0) {
                requests.remove(pending);
                requests.add(new FriendRequest(me.userId, u.userId));
            }
            return answer(true, "好友申请已发送", null);
        });
        on("api/FriendsAdd/agreeFriendApply", (req, me) -> {
            String id = req.p("friend_id");
            FriendRequest r = request(id, me.userId);
            if (r == null || r.result != 0) {
                return fail("没有待处理的好友申请");
            }
            if (!req.p("type").equals("1")) {
                r.result = 2;
                return answer(true, "已拒绝", null);
            }
            r.result = 1;
            FriendRequest back = request(me.userId, id);
            if (back != null && back.result == 0) {
                back.result = 1;
            }
            friendsOf(me.userId).add(id);
            friendsOf(id).add(me.userId);
            return answer(true, "已添加好友", null);
        });

        on("api/FriendsGroup/createGroup", (req, me) -> {
            List<Store.User> picked = new ArrayList<>();
            for (String id : req.p("member_id").split(",")) {
                if (isFriend(me.userId, id) && !picked.contains(store.users.get(id))) {
                    picked.add(store.users.get(id));
                }
            }
            if (picked.isEmpty()) {
                return fail("请选择要加入群聊的好友");
            }
            Group g = new Group(store.newId());
            g.ownerId = me.userId;
            g.members.add(me.userId);
            StringBuilder name = new StringBuilder(me.nickname);
            for (Store.User u : picked) {
                g.members.add(u.userId);
                if (name.length() < 20) {
                    name.append("、").append(u.nickname);
                }
            }
            g.name = name.toString();
            groups.put(g.id, g);
            tellIm(g);
            return answer(true, "创建成功", map("id", g.id, "name", g.name));
        });
        on("api/FriendsGroup/getGroupList", (req, me) -> {
            List<Object> list = new ArrayList<>();
            for (Group g : groups.values()) {
                if (g.members.contains(me.userId)) {
                    list.add(map("id", g.id, "name", g.name, "avatar", avatarOf(g)));
                }
            }
            return answer(true, list.isEmpty() ? "暂无群聊" : "获取成功", list);
        });
        on("api/FriendsGroup/getGroupInfo", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null) {
                return fail("群不存在");
            }
            List<Object> members = new ArrayList<>();
            for (String id : g.members) {
                members.add(member(g, store.users.get(id), false));
            }
            String myName = g.memberNames.getOrDefault(me.userId, me.nickname);
            return ok(map("group_id", g.id, "name", g.name, "avatar", avatarOf(g), "notice", g.notice,
                    "qr_code_image", "http://127.0.0.1:" + b.port() + "/img/group-qr?group_id=" + g.id,
                    "member_name", myName, "member_number", String.valueOf(g.members.size()),
                    "is_owner_id", me.userId.equals(g.ownerId), "member", members));
        });
        b.on("img/group-qr", req -> groups.containsKey(req.p("group_id")) ? qrCode(req.p("group_id")) : fail("群不存在"));
        on("api/FriendsGroup/getGroupMember", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !g.members.contains(me.userId)) {
                return fail("你不在该群中");
            }
            int length = Math.max(1, req.i("length", 50));
            List<String> ids = new ArrayList<>(g.members);
            List<Object> list = new ArrayList<>();
            for (int i = req.i("page", 0) * length; i >= 0 && i < ids.size() && list.size() < length; i++) {
                list.add(member(g, store.users.get(ids.get(i)), true));
            }
            return ok(map("page_total", (ids.size() + length - 1) / length, "length", ids.size(), "list", list));
        });
        on("api/FriendsGroup/addGroupMember", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !g.members.contains(me.userId)) {
                return fail("你不在该群中");
            }
            int added = 0;
            for (String id : req.p("member_id").split(",")) {
                if (isFriend(me.userId, id) && g.members.add(id)) {
                    added++;
                }
            }
            tellIm(g);
            return answer(added > 0, added > 0 ? "添加成功" : "所选好友已在群中", null);
        });
        on("api/FriendsGroup/makeManQuitGroup", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !me.userId.equals(g.ownerId)) {
                return fail("只有群主可以移除成员");
            }
            int removed = 0;
            for (String id : req.p("member_id").split(",")) {
                if (!id.equals(g.ownerId) && g.members.remove(id)) {
                    g.memberNames.remove(id);
                    g.noDisturb.remove(id);
                    removed++;
                }
            }
            tellIm(g);
            return answer(removed > 0, removed > 0 ? "移除成功" : "所选好友不在群中", null);
        });
        on("api/FriendsGroup/editGroupName", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !me.userId.equals(g.ownerId)) {
                return fail("只有群主可以修改群名称");
            }
            if (req.p("name").trim().isEmpty()) {
                return fail("群名称不能为空");
            }
            g.name = req.p("name").trim();
            return answer(true, "修改成功", null);
        });
        on("api/FriendsGroup/editMemberName", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !g.members.contains(me.userId)) {
                return fail("你不在该群中");
            }
            g.memberNames.put(me.userId, req.p("member_name").trim());
            return answer(true, "修改成功", null);
        });
        on("api/FriendsGroup/editGroupNotice", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !me.userId.equals(g.ownerId)) {
                return fail("只有群主可以修改群公告");
            }
            g.notice = req.p("notice");
            return answer(true, "修改成功", null);
        });
        on("api/FriendsGroup/editNoDisturb", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !g.members.contains(me.userId)) {
                return fail("你不在该群中");
            }
            boolean on = g.noDisturb.add(me.userId);
            if (!on) {
                g.noDisturb.remove(me.userId);
            }
            return answer(true, on ? "已开启消息免打扰" : "已关闭消息免打扰", null);
        });
        on("api/FriendsGroup/quitGroup", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null || !g.members.contains(me.userId)) {
                return fail("你不在该群中");
            }
            if (me.userId.equals(g.ownerId)) {
                groups.remove(g.id);
                tellIm(g);
                return answer(true, "群已解散", null);
            }
            g.members.remove(me.userId);
            g.memberNames.remove(me.userId);
            g.noDisturb.remove(me.userId);
            tellIm(g);
            return answer(true, "已退出群聊", null);
        });
        on("api/FriendsGroup/addOneGroup", (req, me) -> {
            Group g = groups.get(req.p("group_id"));
            if (g == null) {
                return fail("群不存在");
            }
            if (!g.members.add(me.userId)) {
                return fail("你已在该群中");
            }
            tellIm(g);
            return answer(true, "已加入群聊", null);
        });

        on("api/FriendsTransaction/getUserAccount", (req, me) -> ok(map("is_pay_password", !me.payPassword.isEmpty(),
                "money", String.format("%.2f", me.balance), "coin", String.valueOf(me.peas), "silver", String.valueOf(me.silver))));
        on("api/FriendsTransaction/sendOneRedPackets", (req, me) -> {
            Store.User to = store.users.get(req.p("friend_username"));
            if (to == null || to == me) {
                return fail("收红包的用户不存在");
            }
            return send(req, me, to, 1);
        });
        on("api/FriendsTransaction/sendGroupRedPackets", (req, me) -> send(req, me, null, req.i("num", 0)));
        on("api/FriendsTransaction/takeOneRedPacket", (req, me) -> {
            RedPacket p = packets.get(req.p("red_packet_id"));
            if (p == null || p.group) {
                return fail("红包不存在");
            }
            if (!me.userId.equals(p.recipientId) && !me.userId.equals(p.senderId)) {
                return fail("这不是发给你的红包");
            }
            String msg = p.takes.isEmpty() ? "对方尚未领取" : "红包已领取";
            if (me.userId.equals(p.recipientId) && p.takes.isEmpty()) {
                take(p, me, 0);
                msg = "领取成功";
            }
            return answer(true, msg, amount(p, p.shares[0]));
        });
        on("api/FriendsTransaction/takeGroupRedPackets", (req, me) -> {
            RedPacket p = packets.get(req.p("red_packet_id"));
            if (p == null || !p.group) {
                return fail("红包不存在");
            }
            Take mine = null;
            for (Take t : p.takes) {
                if (t.userId.equals(me.userId)) {
                    mine = t;
                }
            }
            if (mine == null && p.takes.size() < p.shares.length) {
                mine = take(p, me, p.takes.size());
            }
            long luck = -1;
            if (p.takes.size() == p.shares.length) {
                for (long share : p.shares) {
                    luck = Math.max(luck, share);
                }
            }
            List<Object> list = new ArrayList<>();
            boolean luckShown = false;
            for (Take t : p.takes) {
                Store.User u = store.users.get(t.userId);
                boolean isLuck = !luckShown && t.units == luck;
                luckShown |= isLuck;
                list.add(map("nick_name", u.nickname, "avatar", u.avatar, "create_time", t.time,
                        "money", format(p, t.units), "is_luck", isLuck));
            }
            return answer(true, mine == null ? "红包已抢完" : "领取成功",
                    map("is_empty", mine == null, "my_money", mine == null ? 0 : amount(p, mine.units), "list", list));
        });

        on("api2/SearchRing/getNewsList", (req, me) -> {
            String userId = req.p("user_id");
            Store.User owner = userId.isEmpty() ? me : store.users.get(userId);
            if (owner == null) {
                return fail("用户不存在");
            }
            List<Post> shown = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                Post p = posts.get(i);
                if (userId.isEmpty() ? p.userId.equals(me.userId) || isFriend(me.userId, p.userId) : p.userId.equals(userId)) {
                    shown.add(p);
                }
            }
            int length = Math.max(1, req.i("length", PAGE));
            List<Object> list = new ArrayList<>();
            for (int i = req.i("page", 0) * length; i >= 0 && i < shown.size() && list.size() < length; i++) {
                list.add(post(shown.get(i), me));
            }
            return ok(map("page_total", (shown.size() + length - 1) / length,
                    "user", map("id", owner.userId, "nick_name", owner.nickname, "avatar", owner.avatar, "sex", "0", "signature", owner.signature),
                    "list", list));
        });
        on("api/SearchRing/addNews", this::addNews);
        on("api2/SearchRing/addNews", this::addNews);
        on("api/SearchRing/setNewsGoods", (req, me) -> {
            Post p = post(req.p("news_id"));
            if (p == null) {
                return fail("动态不存在");
            }
            if (p.likes.remove(me.userId)) {
                return answer(true, "已取消点赞", null);
            }
            p.likes.add(me.userId);
            return answer(true, "点赞成功", null);
        });
        on("api/SearchRing/setNewsComment", (req, me) -> {
            Post p = post(req.p("news_id"));
            if (p == null) {
                return fail("动态不存在");
            }
            if (req.p("content").trim().isEmpty()) {
                return fail("评论内容不能为空");
            }
            Comment c = new Comment();
            c.id = store.newId();
            c.newsId = p.id;
            c.userId = me.userId;
            c.toUserId = store.users.containsKey(req.p("to_user_id")) ? req.p("to_user_id") : "";
            c.content = req.p("content").trim();
            c.time = now();
            p.comments.add(c);
            return answer(true, "评论成功", comment(c, me));
        });
        on("api/SearchRing/deleteNews", (req, me) -> {
            Post p = post(req.p("news_id"));
            if (p == null || !p.userId.equals(me.userId)) {
                return fail("只能删除自己的动态");
            }
            posts.remove(p);
            return answer(true, "删除成功", null);
        });

        on("live/index/setlive", (req, me) -> ok(map("url", pushUrl(me.userId))));
        on("live/live/setLiveUrl", (req, me) -> {
            LiveRoom room = null;
            for (LiveRoom r : liveRooms) {
                if (r.hostId.equals(me.userId)) {
                    room = r;
                }
            }
            if (room == null) {
                room = new LiveRoom();
                room.id = store.newId();
                room.hostId = me.userId;
                liveRooms.add(room);
            }
            room.title = req.p("title");
            room.imageUrl = req.p("image_url");
            room.status = 1;
            return answer(true, "开播成功", map("live_id", room.id, "chat_room_id", me.userId, "url", pushUrl(me.userId)));
        });
        b.on("live/live/getLiveUrl", req -> {
            List<Object> all = new ArrayList<>();
            for (int i = liveRooms.size() - 1; i >= 0; i--) {
                LiveRoom r = liveRooms.get(i);
                Store.User host = store.users.get(r.hostId);
                all.add(map("id", r.id, "username", number(host.userId), "nick_name", host.nickname, "avatar", host.avatar,
                        "shop_id", "", "shop_name", r.title, "image_url", r.imageUrl, "live_url", map("lhd", playUrl(host.userId)),
                        "address", "", "status", r.status, "online_num", viewers(host.userId).size(), "goods_number", 0));
            }
            for (JsonElement e : store.list("liveRooms")) {
                JsonObject r = e.getAsJsonObject();
                Map<String, Object> room = map();
                for (Map.Entry<String, JsonElement> field : r.entrySet()) {
                    room.put(field.getKey(), field.getValue());
                }
                String host = text(r, "username");
                room.put("online_num", viewers(host).size());
                room.put("goods_number", products(text(r, "shop_id")).size());
                all.add(room);
            }
            int page = Math.max(1, req.i("page", 1));
            return ok(map("list", all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
        });
        b.on("live/live/getProductList", req -> {
            List<JsonObject> all = products(req.p("shop_id"));
            int page = Math.max(1, req.i("page", 1));
            List<Object> list = new ArrayList<>();
            for (JsonObject p : all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))) {
                // A live product is sold in its first spec (the repository the cart takes), at that spec's silver.
                JsonObject spec = p.getAsJsonArray("specs").get(0).getAsJsonObject();
                list.add(map("repository_id", text(spec, "id"), "activity_id", text(p, "activity_id"), "name", text(p, "name"),
                        "image_url", text(p, "image_url"), "sales_mode_id", p.has("sales_mode_id") ? p.get("sales_mode_id").getAsInt() : 0,
                        "price", text(p, "price"), "silver", text(spec, "silver"), "id", text(p, "product_id"),
                        "product_type_id", text(p, "product_type_id"), "introduction", text(p, "introduction")));
            }
            return ok(map("page_total", (all.size() + PAGE - 1) / PAGE, "list", list));
        });
        on("live/live/endLive", (req, me) -> {
            LiveRoom room = room(req.p("live_id"), me);
            if (room == null) {
                return fail("直播间不存在");
            }
            room.status = 3;
            chatRooms.remove(me.userId);
            return answer(true, "直播已结束", null);
        });
        on("live/live/changeLiveStatus", (req, me) -> {
            LiveRoom room = room(req.p("live_id"), me);
            int status = req.i("status", 0);
            if (room == null || status < 1 || status > 3) {
                return fail("直播间不存在");
            }
            room.status = status;
            return answer(true, "修改成功", null);
        });
        on("live/live/addChatRoomMember", (req, me) -> {
            viewers(req.p("chat_room_id")).add(me.userId);
            return answer(true, "已进入直播间", null);
        });
        on("live/live/deleteChatRoomMember", (req, me) -> {
            viewers(req.p("chat_room_id")).remove(me.userId);
            return answer(true, "已离开直播间", null);
        });
        b.on("live/live/getChatRoomMemberList", req -> {
            String roomId = req.p("chat_room_id");
            int count = req.i("count", 10000);
            List<Object> members = new ArrayList<>();
            Store.User host = store.users.get(roomId);
            if (host != null) {
                members.add(map("id", host.userId, "nick_name", host.nickname, "avatar", host.avatar));
            } else {
                for (JsonElement e : store.list("liveRooms")) {
                    JsonObject r = e.getAsJsonObject();
                    if (text(r, "username").equals(roomId)) {
                        members.add(map("id", roomId, "nick_name", text(r, "nick_name"), "avatar", text(r, "avatar")));
                    }
                }
            }
            for (String id : viewers(roomId)) {
                Store.User u = store.users.get(id);
                if (members.size() < count && !id.equals(roomId)) {
                    members.add(map("id", u.userId, "nick_name", u.nickname, "avatar", u.avatar));
                }
            }
            return ok(map("member", members));
        });
    }

    /** Registers a route that needs a signed-in user. */
    private void on(String path, UserRoute route) {
        b.on(path, req -> req.user == null ? fail("请先登录") : route.handle(req, req.user));
    }

    private Object addNews(Backend.Req req, Store.User me) {
        if (req.p("content").trim().isEmpty() && req.p("image").isEmpty() && req.p("video").isEmpty() && req.p("product_id").isEmpty()) {
            return fail("请输入内容");
        }
        Post p = new Post();
        p.id = store.newId();
        p.userId = me.userId;
        p.content = req.p("content").trim();
        p.time = now();
        p.contentType = req.i("content_type", 0);
        p.video = req.p("video");
        for (String image : req.p("image").split(",")) {
            if (!image.isEmpty()) {
                p.images.add(image);
            }
        }
        if (!req.p("product_id").isEmpty()) {
            JsonObject found = null;
            for (JsonObject product : products(null)) {
                if (text(product, "product_id").equals(req.p("product_id"))) {
                    found = product;
                }
            }
            if (found == null) {
                return fail("商品不存在");
            }
            p.productId = text(found, "product_id");
            p.product = map("product_id", p.productId,
                    "activity_id", req.p("activity_id").isEmpty() ? text(found, "activity_id") : req.p("activity_id"),
                    "name", text(found, "name"), "introduction", text(found, "introduction"), "image_url", text(found, "image_url"),
                    "sales_mode_id", found.get("sales_mode_id").getAsInt(), "price", decimal(found, "price"),
                    "reference_price", decimal(found, "reference_price"));
        }
        posts.add(p);
        return answer(true, "发布成功", map("id", p.id));
    }

    /** Checks the amount and pay password, takes the money and splits it into count shares. */
    private Object send(Backend.Req req, Store.User me, Store.User to, int count) {
        String type = req.p("type");
        double money;
        try {
            money = Double.parseDouble(req.p("money"));
        } catch (NumberFormatException e) {
            return fail("请输入红包金额");
        }
        if (!type.equals("1") && !type.equals("2")) {
            return fail("请选择红包类型");
        }
        if (money <= 0 || money > 200) {
            return fail("红包金额须大于0且不超过200");
        }
        if (type.equals("2") && money != Math.floor(money)) {
            return fail("金豆数量必须是整数");
        }
        long units = type.equals("1") ? Math.round(money * 100) : (long) money;
        if (count < 1) {
            return fail("请输入红包个数");
        }
        if (units < count) {
            return fail("每个红包至少" + (type.equals("1") ? "0.01元" : "1颗金豆"));
        }
        String password = req.p("pay_password");
        if (me.payPassword.isEmpty()) {
            if (!password.matches("\\d{6}")) {
                return fail("请设置6位数字支付密码");
            }
            if (!password.equals(req.p("confirm_pay_password"))) {
                return fail("两次输入的密码不一致");
            }
        } else if (!me.payPassword.equals(password)) {
            return fail("支付密码错误");
        }
        if (type.equals("1") ? me.balance < money : me.peas < money) {
            return fail(type.equals("1") ? "账户余额不足" : "账户金豆不足");
        }
        if (me.payPassword.isEmpty()) {
            me.payPassword = password;
        }
        RedPacket p = new RedPacket();
        p.id = store.newId();
        p.senderId = me.userId;
        p.recipientId = to == null ? "" : to.userId;
        p.type = type;
        p.group = to == null;
        p.shares = split(units, count);
        packets.put(p.id, p);
        store.record(me, type.equals("1") ? "balance" : "peas", -money, "发红包");
        return answer(true, "红包已发出", p.id);
    }

    /** Random shares of at least one unit each, together the whole amount. */
    private long[] split(long units, int count) {
        long[] shares = new long[count];
        long left = units;
        for (int i = 0; i < count; i++) {
            int rest = count - i;
            if (rest == 1) {
                shares[i] = left;
            } else {
                long max = Math.min(left - (rest - 1), left / rest * 2);
                shares[i] = max <= 1 ? 1 : 1 + (long) (random.nextDouble() * max);
                shares[i] = Math.min(shares[i], max);
            }
            left -= shares[i];
        }
        return shares;
    }

    private Take take(RedPacket p, Store.User me, int share) {
        Take t = new Take(me.userId, p.shares[share], now());
        p.takes.add(t);
        store.record(me, p.type.equals("1") ? "balance" : "peas", amount(p, t.units), "领取红包");
        return t;
    }

    private static double amount(RedPacket p, long units) {
        return p.type.equals("1") ? units / 100.0 : units;
    }

    private static String format(RedPacket p, long units) {
        return p.type.equals("1") ? String.format("%.2f", units / 100.0) : String.valueOf(units);
    }

    private Set<String> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private boolean isFriend(String userId, String otherId) {
        return friendsOf(userId).contains(otherId);
    }

    /** The remark the user gave the other, or the other's own nickname. */
    private String shownName(Store.User me, Store.User other) {
        String remark = remarks.getOrDefault(me.userId, Map.of()).get(other.userId);
        return remark == null || remark.isEmpty() ? other.nickname : remark;
    }

    /** A user by account number (the user id) or by phone. */
    private Store.User findUser(String number) {
        Store.User u = store.users.get(number.trim());
        return u != null || number.trim().isEmpty() ? u : byPhone(number);
    }

    /** A user by a phone as contacts hold it, with or without the mainland country code (0086 or 86). */
    private Store.User byPhone(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return store.userByPhone(digits.startsWith("0086") ? digits.substring(4) : digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits);
    }

    private FriendRequest request(String from, String to) {
        for (FriendRequest r : requests) {
            if (r.from.equals(from) && r.to.equals(to)) {
                return r;
            }
        }
        return null;
    }

    /** A PNG of the QR code that encodes the text. */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells the IM service who is in the group now, as the app's server does; no one once it is dissolved. */
    private void tellIm(Group g) {
        RongIMClient.setGroupMembers(g.id, groups.containsKey(g.id) ? g.members : Set.of());
    }

    private String avatarOf(Group g) {
        Store.User owner = store.users.get(g.ownerId);
        return owner == null ? "" : owner.avatar;
    }

    private Map<String, Object> member(Group g, Store.User u, boolean numericUsername) {
        return map("id", u.userId, "username", numericUsername ? number(u.userId) : u.userId,
                "nick_name", g.memberNames.getOrDefault(u.userId, "").isEmpty() ? u.nickname : g.memberNames.get(u.userId), "avatar", u.avatar);
    }

    private Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Map<String, Object> post(Post p, Store.User me) {
        Store.User author = store.users.get(p.userId);
        List<Object> comments = new ArrayList<>();
        for (Comment c : p.comments) {
            comments.add(comment(c, me));
        }
        return map("id", p.id, "user_id", p.userId, "nick_name", shownName(me, author), "avatar", author.avatar,
                "content", p.content, "create_time", p.time, "content_type", p.contentType, "product_id", p.productId,
                "product", p.product, "video", p.video, "image", p.images, "goods_num", p.likes.size(),
                "comment_num", p.comments.size(), "is_goods", p.likes.contains(me.userId), "comment_list", comments);
    }

    private Map<String, Object> comment(Comment c, Store.User me) {
        Store.User to = store.users.get(c.toUserId);
        return map("id", c.id, "news_id", c.newsId, "user_id", c.userId, "to_user_id", c.toUserId, "content", c.content,
                "create_time", c.time, "user_nick_name", shownName(me, store.users.get(c.userId)),
                "to_user_nick_name", to == null ? "" : shownName(me, to));
    }

    private LiveRoom room(String liveId, Store.User host) {
        for (LiveRoom r : liveRooms) {
            if (r.hostId.equals(host.userId) && (liveId.isEmpty() || r.id.equals(liveId))) {
                return r;
            }
        }
        return null;
    }

    private Set<String> viewers(String chatRoomId) {
        return chatRooms.computeIfAbsent(chatRoomId, k -> new LinkedHashSet<>());
    }

    private String pushUrl(String userId) {
        return "rtmp://127.0.0.1:1935/live/room" + userId;
    }

    private String playUrl(String userId) {
        return pushUrl(userId);
    }

    /** The catalogue's products, only those of the shop when one is given. */
    private List<JsonObject> products(String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (shopId == null || text(p, "shop_id").equals(shopId)) {
                list.add(p);
            }
        }
        return list;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double decimal(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static long number(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> answer(boolean success, String msg, Object data) {
        return map("success", success, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return answer(true, "成功", data);
    }

    private static Map<String, Object> fail(String msg) {
        return answer(false, msg, null);
    }
}

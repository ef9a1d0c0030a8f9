/*
 * Part of the IoT cloud backend stand-in (see Backend.java): devices, their timers, logs and
 * sharing, groups, banners, oil names, the app version, push binding, accounts and staff. All state is
 * kept in memory and every answer is built from it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cloud {
    private final Backend b;
    private final Gson gson = new Gson();
    public final Map<Long, Map<String, Object>> devices = new ConcurrentHashMap<>();
    public final Map<Long, Map<String, Object>> groups = new ConcurrentHashMap<>();
    public final Map<Long, Map<String, Object>> timers = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> logs = new ArrayList<>();
    public final List<Map<String, Object>> auths = new ArrayList<>();
    public final List<String> oilNames = new ArrayList<>(Arrays.asList("Rose", "Lavender", "Jasmine"));
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final Map<String, Object> ambient = new ConcurrentHashMap<>();
    /** Registration ids bound by user/JGbind.do, per uid. */
    public final Map<Long, String> pushIds = new ConcurrentHashMap<>();
    public String appVersion = "1";
    private long nextId = 1;

    static Cloud of(Backend backend) {
        return backend.cloud;
    }

    Cloud(Backend backend) {
        this.b = backend;
        backend.cloud = this;
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("bid", 1);
        banner.put("url", "");
        banner.put("pic", "http://127.0.0.1/banner1.png");
        banners.add(banner);

        b.on("market/getAndroidAppVersion.do", c -> appVersion);
        b.on("banner/list.do", c -> banners);
        b.on("consume/listOilName.do", c -> oilNames);
        b.on("user/JGbind.do", c -> { pushIds.put(uid(c), c.get("registrationID")); return true; });
        b.on("user/JGunbind.do", c -> { pushIds.remove(uid(c)); return true; });

        b.on("fragrance/search.do", this::search);
        b.on("fragrance/tonemyFragrance.do", c -> view(device(c)));
        b.on("fragrance/queryBySn.do", c -> view(bySn(c.get("sn"), c.me())));
        b.on("fragrance/openFragrance.do", c -> set(c, "status", true, "open"));
        b.on("fragrance/closeFragrance.do", c -> set(c, "status", false, "close"));
        b.on("fragrance/setFan.do", c -> set(c, "fan", (int) c.num("fanLevel"), "fan"));
        b.on("fragrance/lockDisplay.do", c -> set(c, "screen", 1, "lock"));
        b.on("fragrance/unlockDisplay.do", c -> set(c, "screen", 0, "unlock"));
        b.on("fragrance/updateOilName.do", c -> set(c, "oilName", c.get("oilName"), "oil"));
        b.on("fragrance/resetLiquidLevel.do", c -> set(c, "liquidLevel", (int) c.num("liquidLevel"), "level"));
        b.on("fragrance/setSummerTime.do", c -> set(c, "summerTime", Boolean.parseBoolean(c.get("summerTime")) || "1".equals(c.get("summerTime")), "summer"));
        b.on("fragrance/nickname.do", c -> set(c, "nickname", c.get("nickname"), "rename"));
        b.on("fragrance/removeDevice.do", c -> { owned(c); devices.remove(c.num("nid")); return true; });
        b.on("fragrance/deviceLog.do", this::deviceLog);
        b.on("fragrance/setDeviceInfo.do", c -> {
            Map<String, Object> d = owned(c);
            d.put("nickname", c.get("deviceName"));
            d.put("gid", c.num("gid"));
            d.put("property", c.opt("property", "4"));
            return true;
        });
        b.on("fragrance/getAtmosphereLight.do", c -> ambient(device(c)));
        b.on("fragrance/setAtmosphereLight.do", c -> {
            Map<String, Object> a = ambient(owned(c));
            for (String k : new String[]{"lightMode", "brightness", "speed"}) a.put(k, (int) c.num(k));
            // Colours travel as the app's AmbientVo keeps them: one comma-separated string.
            a.put("colorArrs", c.opt("colorArrs", ""));
            return true;
        });
        b.on("fragrance/count.do", c -> {
            Map<String, Object> vo = new LinkedHashMap<>();
            List<Map<String, Object>> mine = visible(c.me());
            vo.put("total", mine.size());
            vo.put("online", mine.stream().filter(d -> Boolean.TRUE.equals(d.get("online"))).count());
            return vo;
        });

        b.on("fragrance/timerList.do", c -> timersOf(device(c)));
        b.on("fragrance/addTimer.do", c -> addTimer(c, false) > 0);
        b.on("fragrance/updateTimer.do", c -> addTimer(c, false) > 0);
        b.on("fragrance/delTimer.do", c -> timers.remove(c.num("timerId")) != null);
        b.on("fragrance/bleAddTimer.do", c -> String.valueOf(addTimer(c, true)));
        b.on("fragrance/bleUpdateTimer.do", c -> String.valueOf(addTimer(c, true)));
        b.on("fragrance/bleDelTimer.do", c -> timers.remove(c.num("timerId")) != null);

        b.on("fragrance/listGroup.do", this::listGroup);
        b.on("fragrance/addGroup.do", c -> {
            String name = c.get("groupName").trim();
            if (name.isEmpty()) throw new Backend.Fail("400", "group name is empty");
            Map<String, Object> g = new LinkedHashMap<>();
            long gid = nextId++;
            g.put("gid", gid);
            g.put("name", name);
            g.put("uid", uid(c));
            g.put("oilName", "");
            groups.put(gid, g);
            return gid;
        });
        b.on("fragrance/setGroupName.do", c -> { group(c).put("name", c.get("name")); return true; });
        b.on("fragrance/deleteGroup.do", c -> {
            long gid = (Long) group(c).get("gid");
            groups.remove(gid);
            for (Map<String, Object> d : devices.values()) if (gid == ((Number) d.get("gid")).longValue()) d.put("gid", 0L);
            return true;
        });
        b.on("fragrance/groupAddDevice.do", c -> { long gid = (Long) group(c).get("gid"); for (Map<String, Object> d : nids(c)) d.put("gid", gid); return "success"; });
        b.on("fragrance/groupRemoveDevice.do", c -> { long gid = c.num("gid"); for (Map<String, Object> d : nids(c)) if (gid == ((Number) d.get("gid")).longValue()) d.put("gid", 0L); return true; });
        b.on("fragrance/remainingDeviceRemove.do", c -> { List<Map<String, Object>> l = nids(c); for (Map<String, Object> d : l) devices.remove(d.get("nid")); return l.size(); });
        b.on("fragrance/groupAmosFragrances.do", c -> page(c, views(inGroup(c.me(), c.num("gid")))));
        b.on("fragrance/listRemainingAmosFragrances.do", c -> page(c, views(inGroup(c.me(), 0))));
        b.on("fragrance/groupOpenFragrance.do", c -> all(inGroup(c.me(), c.num("gid")), true));
        b.on("fragrance/groupCloseFragrance.do", c -> all(inGroup(c.me(), c.num("gid")), false));
        b.on("fragrance/remainingOpen.do", c -> all(inGroup(c.me(), 0), true));
        b.on("fragrance/remainingClose.do", c -> all(inGroup(c.me(), 0), false));
        b.on("fragrance/groupUpdateOilName.do", c -> { group(c).put("oilName", c.get("oilName")); for (Map<String, Object> d : inGroup(c.me(), c.num("gid"))) d.put("oilName", c.get("oilName")); return true; });
        b.on("fragrance/remainingUpdateOilName.do", c -> { for (Map<String, Object> d : inGroup(c.me(), 0)) d.put("oilName", c.get("oilName")); return true; });
        b.on("fragrance/getGroupTimerList.do", c -> groupTimers(c.me(), c.num("gid")));
        b.on("fragrance/getRemainingTimerList.do", c -> groupTimers(c.me(), 0));
        b.on("fragrance/setGroupTimer.do", c -> setGroupTimers(c, c.num("gid")));
        b.on("fragrance/remainingDeviceSetTimer.do", c -> setGroupTimers(c, 0));

        b.on("fragrance/smartConfig.do", c -> bind(c, "mac", c.get("mac"), 2));
        b.on("fragrance/getBlueToothAuthorizationCode.do", c -> {
            Map<String, Object> d = made.get(c.get("mac").replace(":", "").toLowerCase());
            if (d == null || !visible(c.me()).contains(d)) throw new Backend.Fail("404", "device does not exist");
            return view(d);
        });
        b.on("fragrance/blueToothConfig.do", c -> bind(c, "bleMac", c.get("mac"), 6));
        b.on("fragrance/blueToothConfigV2.do", c -> bind(c, "bleMac", c.get("mac"), 6));
        b.on("fragrance/bleBindConfig.do", c -> bind(c, "bleMac", c.get("mac"), 6));
        b.on("fragrance/blueToothConfigByNid.do", c -> view(device(c)));
        b.on("fragrance/bleGetNicknameBySn.do", c -> {
            for (Map<String, Object> d : devices.values()) if (c.get("sn").equals(d.get("sn"))) return view(d);
            throw new Backend.Fail("404", "device does not exist");
        });
        b.on("fragrance/bleSync.do", c -> {
            Map<String, Object> d = device(c);
            d.put("status", "1".equals(c.get("status")) || "true".equals(c.get("status")));
            for (String k : new String[]{"run", "suspend", "liquidLevel"}) d.put(k, (int) c.num(k));
            d.put("fan", Integer.parseInt(c.opt("fanStatus", "0").replace("true", "1").replace("false", "0")));
            return true;
        });
        b.on("fragrance/bleSyncTimers.do", c -> {
            Map<String, Object> d = null;
            for (Map<String, Object> x : visible(c.me())) if (c.get("sn").equals(x.get("sn"))) d = x;
            if (d == null) throw new Backend.Fail("404", "device does not exist");
            Object nid = d.get("nid");
            timers.values().removeIf(t -> t.get("nid").equals(nid));
            List<Map<String, Object>> list = gson.fromJson(c.body, new TypeToken<List<Map<String, Object>>>() {}.getType());
            for (Map<String, Object> src : list) {
                Map<String, Object> t = timerFrom(src);
                t.put("timerId", ((Number) src.get("timerId")).intValue());
                t.put("nid", nid);
                timers.put(((Number) src.get("timerId")).longValue(), t);
            }
            return true;
        });
        b.on("auth/authorize.do", c -> share(c, Arrays.asList(owned(c))));
        b.on("auth/groupAuthorize.do", c -> String.valueOf(share(c, inGroup(c.me(), c.num("gid")))));
        b.on("fragrance/remainingDeviceAuth.do", c -> String.valueOf(share(c, inGroup(c.me(), 0))));
        b.on("auth/list.do", c -> authList(c, true));
        b.on("auth/listForMe.do", c -> authList(c, false));
        b.on("auth/removeAuthorization.do", c -> auths.removeIf(a -> a.get("ouid").equals(uid(c)) && a.get("toUid").equals(c.num("ouid")) && a.get("nid").equals(c.num("nid"))));
    }

    // ---- devices ----

    /** Registers a device for an owner (uid), as a binding job or a test's own data does. */
    public Map<String, Object> addDevice(long owner, String sn, int netMode, boolean online) {
        Map<String, Object> d = new LinkedHashMap<>();
        long nid = nextId++;
        d.put("nid", nid);
        d.put("sn", sn);
        d.put("mac", String.format("a0b1c2%06x", nid));
        d.put("nickname", sn);
        d.put("netMode", netMode);
        d.put("online", online);
        d.put("status", false);
        d.put("fan", 0);
        d.put("screen", 0);
        d.put("liquidLevel", 80);
        d.put("oilName", "");
        d.put("address", "");
        d.put("summerTime", false);
        d.put("gid", 0L);
        d.put("owner", owner);
        d.put("masterSecret", Long.toHexString(nid * 7919 + 12345));
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("tid", 1);
        type.put("typeName", "diffuser");
        type.put("typeCode", "01");
        type.put("typeUri", "");
        type.put("tFan", 1);
        type.put("tLockScreen", 1);
        type.put("lightType", 1);
        type.put("negativeIon", 0);
        d.put("type", type);
        devices.put(nid, d);
        return d;
    }

    /** Devices made but not yet bound, by MAC (lower case, no colons): what a device stand-in registers. */
    public final Map<String, Map<String, Object>> made = new ConcurrentHashMap<>();

    /** A device of the factory that a binding job may claim: its MAC (Wi-Fi or BLE), SN and network mode. */
    public Map<String, Object> make(String mac, String sn, int netMode) {
        Map<String, Object> d = addDevice(0, sn, netMode, true);
        String key = mac.replace(":", "").toLowerCase();
        d.put("mac", key);
        d.put("bleMac", mac.toUpperCase());
        made.put(key, d);
        return d;
    }

    /** Binds a made device to the caller, as the provisioning and pairing requests do. */
    private Object bind(Backend.Call c, String field, String mac, int netMode) {
        Map<String, Object> d = made.get(mac.replace(":", "").toLowerCase());
        if (d == null) throw new Backend.Fail("404", "device not registered: " + mac);
        long owner = ((Number) d.get("owner")).longValue();
        if (owner != 0 && owner != uid(c)) throw new Backend.Fail("403", "device is bound to another account");
        d.put("owner", uid(c));
        d.put("online", true);
        for (String k : new String[]{"sn", "lat", "lng", "city", "addr", "timezone", "area"}) if (c.params.containsKey(k)) d.put(k.equals("addr") ? "address" : k, c.params.get(k));
        return view(d);
    }

    private long uid(Backend.Call c) {
        return ((Number) c.me().get("uid")).longValue();
    }

    private boolean sharedWith(Map<String, Object> d, long uid) {
        for (Map<String, Object> a : auths) {
            if (a.get("nid").equals(d.get("nid")) && a.get("toUid").equals(uid)) return true;
        }
        return false;
    }

    private List<Map<String, Object>> visible(Map<String, Object> user) {
        long uid = ((Number) user.get("uid")).longValue();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : devices.values()) {
            if (((Number) d.get("owner")).longValue() == uid || sharedWith(d, uid)) out.add(d);
        }
        out.sort((x, y) -> Long.compare((Long) x.get("nid"), (Long) y.get("nid")));
        return out;
    }

    private Map<String, Object> device(Backend.Call c) {
        long nid = c.num("nid");
        for (Map<String, Object> d : visible(c.me())) if (d.get("nid").equals(nid)) return d;
        throw new Backend.Fail("404", "device does not exist");
    }

    private Map<String, Object> owned(Backend.Call c) {
        Map<String, Object> d = device(c);
        if (((Number) d.get("owner")).longValue() != uid(c)) throw new Backend.Fail("403", "no permission");
        return d;
    }

    private Map<String, Object> bySn(String sn, Map<String, Object> user) {
        for (Map<String, Object> d : devices.values()) if (sn.equals(d.get("sn"))) return d;
        throw new Backend.Fail("404", "device does not exist");
    }

    /** The device as DeviceVo reads it: owner as an OwnerVo. */
    public Map<String, Object> view(Map<String, Object> d) {
        Map<String, Object> vo = new LinkedHashMap<>(d);
        Map<String, Object> owner = new LinkedHashMap<>();
        long uid = ((Number) d.get("owner")).longValue();
        owner.put("uid", uid);
        Map<String, Object> user = b.users.get(uid);
        owner.put("nickname", user == null ? "" : user.get("nickname"));
        // A device no account has bound yet has no owner.
        vo.put("owner", uid == 0 ? null : owner);
        return vo;
    }

    private List<Map<String, Object>> views(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : list) out.add(view(d));
        return out;
    }

    private Object set(Backend.Call c, String key, Object value, String type) {
        Map<String, Object> d = device(c);
        if (!Boolean.TRUE.equals(d.get("online"))) throw new Backend.Fail("410", "device offline");
        d.put(key, value);
        if (key.equals("status") && Boolean.TRUE.equals(value)) d.put("startUpTime", System.currentTimeMillis());
        log(d, c, type);
        return true;
    }

    private void log(Map<String, Object> d, Backend.Call c, String type) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("nid", d.get("nid"));
        log.put("date", System.currentTimeMillis());
        log.put("deviceName", d.get("nickname"));
        log.put("opUser", c.me().get("nickname"));
        log.put("type", type);
        log.put("liquidLevel", d.get("liquidLevel"));
        log.put("oilName", d.get("oilName"));
        logs.add(0, log);
    }

    private static <T> List<T> page(Backend.Call c, List<T> list) {
        int size = Integer.parseInt(c.opt("size", "10"));
        int from = (Integer.parseInt(c.opt("pageId", "1")) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private Object search(Backend.Call c) {
        String keyword = c.opt("keyword", "");
        int online = Integer.parseInt(c.opt("online", "-1"));
        int status = Integer.parseInt(c.opt("status", "-1"));
        int netMode = Integer.parseInt(c.opt("netMode", "-1"));
        int level = Integer.parseInt(c.opt("liquidLevel", "-1"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : visible(c.me())) {
            if (!keyword.isEmpty() && !String.valueOf(d.get("nickname")).contains(keyword) && !String.valueOf(d.get("sn")).contains(keyword)) continue;
            // The filter's codes follow its option order: status 0 on / 1 off. It always sends online 0,
            // which is no choice; online 1 keeps only online devices.
            if (online == 1 && !Boolean.TRUE.equals(d.get("online"))) continue;
            if (status >= 0 && (status == 0) != Boolean.TRUE.equals(d.get("status"))) continue;
            if (netMode >= 0 && netMode != ((Number) d.get("netMode")).intValue()) continue;
            if (level >= 0 && ((Number) d.get("liquidLevel")).intValue() > level) continue;
            out.add(view(d));
        }
        return page(c, out);
    }

    private Object deviceLog(Backend.Call c) {
        Object nid = device(c).get("nid");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : logs) if (l.get("nid").equals(nid)) out.add(l);
        return page(c, out);
    }

    private Map<String, Object> ambient(Map<String, Object> d) {
        return (Map<String, Object>) ambient.computeIfAbsent(String.valueOf(d.get("nid")), k -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("nid", d.get("nid"));
            a.put("lightMode", 0);
            a.put("brightness", 50);
            a.put("speed", 50);
            a.put("colorArrs", "");
            a.put("reserveArrs", "");
            return a;
        });
    }

    // ---- timers ----

    private List<Map<String, Object>> timersOf(Map<String, Object> d) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : timers.values()) if (t.get("nid").equals(d.get("nid"))) out.add(t);
        out.sort((x, y) -> Long.compare(((Number) x.get("timerId")).longValue(), ((Number) y.get("timerId")).longValue()));
        return out;
    }

    private long addTimer(Backend.Call c, boolean ble) {
        Map<String, Object> d = device(c);
        long id = Long.parseLong(c.opt("timerId", "0"));
        Map<String, Object> t = id > 0 ? timers.get(id) : null;
        if (t == null) {
            if (timersOf(d).size() >= 5) throw new Backend.Fail("409", "at most 5 timers");
            id = nextId++;
            t = new LinkedHashMap<>();
            t.put("timerId", id);
            t.put("nid", d.get("nid"));
            timers.put(id, t);
        }
        t.put("name", c.opt("name", ""));
        for (String k : new String[]{"run", "suspend", "mode", "start", "stop"}) t.put(k, (int) c.num(k));
        return id;
    }

    /** A timer's fields from a JSON TimerVo the app sent, its numbers as ints. */
    private static Map<String, Object> timerFrom(Map<String, Object> src) {
        Map<String, Object> t = new LinkedHashMap<>();
        for (String k : new String[]{"name", "run", "suspend", "mode", "start", "stop"}) {
            Object v = src.get(k);
            t.put(k, v instanceof Number ? ((Number) v).intValue() : v);
        }
        return t;
    }

    private List<Map<String, Object>> groupTimers(Map<String, Object> user, long gid) {
        List<Map<String, Object>> in = inGroup(user, gid);
        return in.isEmpty() ? new ArrayList<>() : timersOf(in.get(0));
    }

    private Object setGroupTimers(Backend.Call c, long gid) {
        List<Map<String, Object>> list = gson.fromJson(c.body, new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> d : inGroup(c.me(), gid)) {
            timers.values().removeIf(t -> t.get("nid").equals(d.get("nid")));
            for (Map<String, Object> src : list) {
                Map<String, Object> t = timerFrom(src);
                long id = nextId++;
                t.put("timerId", id);
                t.put("nid", d.get("nid"));
                t.put("gid", gid);
                timers.put(id, t);
            }
        }
        return true;
    }

    // ---- groups ----

    private Map<String, Object> group(Backend.Call c) {
        Map<String, Object> g = groups.get(c.num("gid"));
        if (g == null || ((Number) g.get("uid")).longValue() != uid(c)) throw new Backend.Fail("404", "group does not exist");
        return g;
    }

    private List<Map<String, Object>> inGroup(Map<String, Object> user, long gid) {
        long uid = ((Number) user.get("uid")).longValue();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : visible(user)) {
            if (((Number) d.get("owner")).longValue() == uid && ((Number) d.get("gid")).longValue() == gid) out.add(d);
        }
        return out;
    }

    private List<Map<String, Object>> nids(Backend.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String nid : c.get("nids").split(",")) {
            if (nid.trim().isEmpty()) continue;
            Map<String, Object> d = devices.get(Long.parseLong(nid.trim()));
            if (d == null || ((Number) d.get("owner")).longValue() != uid(c)) throw new Backend.Fail("404", "device does not exist");
            out.add(d);
        }
        if (out.isEmpty()) throw new Backend.Fail("400", "no device chosen");
        return out;
    }

    private Object all(List<Map<String, Object>> list, boolean open) {
        for (Map<String, Object> d : list) if (Boolean.TRUE.equals(d.get("online"))) d.put("status", open);
        return list.size();
    }

    private Object listGroup(Backend.Call c) {
        String filter = c.opt("groupName", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups.values()) {
            if (((Number) g.get("uid")).longValue() != uid(c) || !String.valueOf(g.get("name")).contains(filter)) continue;
            Map<String, Object> vo = new LinkedHashMap<>(g);
            vo.put("count", inGroup(c.me(), (Long) g.get("gid")).size());
            out.add(vo);
        }
        out.sort((x, y) -> Long.compare((Long) x.get("gid"), (Long) y.get("gid")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("numOfRemaining", inGroup(c.me(), 0).size());
        data.put("groupDatas", page(c, out));
        return data;
    }

    // ---- sharing ----

    private Object share(Backend.Call c, List<Map<String, Object>> list) {
        String areaCode = c.opt("areaCode", "");
        boolean email = "1".equals(c.opt("platform", "0"));
        String key = email ? c.get("toUsername").trim().toLowerCase() : areaCode + " " + c.get("toUsername").trim();
        Map<String, Object> to = b.findUser(key);
        if (to == null) throw new Backend.Fail("404", "account does not exist");
        long hours = c.num("hours");
        for (Map<String, Object> d : list) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("nid", d.get("nid"));
            a.put("ouid", uid(c));
            a.put("toUid", ((Number) to.get("uid")).longValue());
            a.put("hours", hours);
            a.put("authorizationTime", System.currentTimeMillis());
            auths.add(a);
        }
        return true;
    }

    private Object authList(Backend.Call c, boolean mine) {
        long uid = uid(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : auths) {
            if (mine ? !a.get("ouid").equals(uid) : !a.get("toUid").equals(uid)) continue;
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("nid", a.get("nid"));
            vo.put("authorizationTime", a.get("authorizationTime"));
            vo.put("oUser", person((Long) a.get("toUid")));
            vo.put("user", person((Long) a.get("ouid")));
            Map<String, Object> d = devices.get((Long) a.get("nid"));
            Map<String, Object> amos = new LinkedHashMap<>();
            amos.put("nickname", d == null ? "" : d.get("nickname"));
            vo.put("amos", amos);
            Map<String, Object> g = d == null ? null : groups.get(((Number) d.get("gid")).longValue());
            vo.put("groupName", g == null ? "" : g.get("name"));
            out.add(vo);
        }
        return page(c, out);
    }

    private Map<String, Object> person(long uid) {
        Map<String, Object> p = new LinkedHashMap<>();
        Map<String, Object> u = b.users.get(uid);
        p.put("uid", uid);
        p.put("nickname", u == null ? "" : u.get("nickname"));
        return p;
    }
}

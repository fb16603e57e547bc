// Stands in for the app's backend: the gold-coin shop, exchanging goods or claiming sign-in gifts
// with an address, exchange records, tracking and confirming receipt (/api/goods/goods,
// /api/details/goods_details, /api/qiandao/address, /api/change/...).
package galaserver;

import static galaserver.GalaServer.fail;
import static galaserver.GalaServer.ok;
import static galaserver.GalaServer.reply;
import static galaserver.TaskRoutes.map;
import static galaserver.GalaServer.page;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Goods and their stock start from the seed. An exchange record goes 0 (not sent) -> 1 (sent, see ship) -> 2 (received). */
public class ShopRoutes {

    public static class Goods {
        public int id;
        public String goods_name;
        public String goods_pic;
        public int goods_money;
        public int goods_kucun;
        public String content;
    }

    public static class Exchange {
        public int id;
        public String uid;
        public Goods goods;
        public String create_time;
        /** 1 self pick-up, 0 by courier. */
        public int is_ziqu;
        public int is_wl_status;
        public String wl_company = "";
        public String wl_code = "";
        public String sent_time;
        public String received_time;
        /** 0 bought with coins, 1 a sign-in gift. */
        public int mode;
        public String name;
        public String phone;
        public String region;
        public String address;
    }

    private final GalaServer server;
    private final List<Goods> goods;
    private final List<Exchange> exchanges = new ArrayList<>();

    ShopRoutes(GalaServer server) {
        this.server = server;
        goods = new ArrayList<>(Arrays.asList(new Gson().fromJson(server.state().seed("goods"), Goods[].class)));
        server.route("/api/goods/goods", this::list);
        server.route("/api/details/goods_details", this::details);
        server.route("/api/qiandao/address", this::address);
        server.route("/api/change/change", this::records);
        server.route("/api/change/kuaidi", this::tracking);
        server.route("/api/change/confirm", this::confirm);
    }

    public synchronized Goods goods(String id) {
        for (Goods item : goods) {
            if (String.valueOf(item.id).equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The user's exchange records, newest first. */
    public synchronized List<Exchange> exchanges(String uid) {
        List<Exchange> mine = new ArrayList<>();
        for (Exchange exchange : exchanges) {
            if (exchange.uid.equals(uid)) {
                mine.add(0, exchange);
            }
        }
        return mine;
    }

    /** The shop sends a courier record off, and tells its user. */
    public synchronized void ship(int id, String company, String code) {
        Exchange exchange = exchanges.get(id - 1);
        exchange.is_wl_status = 1;
        exchange.wl_company = company;
        exchange.wl_code = code;
        exchange.sent_time = GalaState.now();
        server.area(MessageRoutes.class).add(exchange.uid, "system",
                "你兑换的" + exchange.goods.goods_name + "已发货，" + company + "单号" + code + "。");
    }

    /** uid, token, page: the user's coins and a page of goods. */
    private synchronized Object list(GalaServer.Request request) {
        User user = server.user(request);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Goods item : page(goods, request.param("page"))) {
            items.add(map("id", String.valueOf(item.id), "goods_name", item.goods_name, "goods_pic", item.goods_pic,
                    "goods_money", String.valueOf(item.goods_money), "goods_kucun", String.valueOf(item.goods_kucun)));
        }
        return ok(map("user_info", map("money", String.valueOf(server.state().coins(user.id)), "user_icon", user.userIcon),
                "goods", items));
    }

    /** GET ?gid=: the goods as a page, or 404. */
    private synchronized Object details(GalaServer.Request request) {
        Goods item = goods(request.param("gid"));
        if (item == null) {
            return null;
        }
        return AppRoutes.page(item.goods_name, "<p><img src=\"" + item.goods_pic + "\" width=\"100%\"></p><p>所需金币："
                + item.goods_money + "　剩余" + item.goods_kucun + "件</p>" + item.content);
    }

    /**
     * uid, token, cid (goods id), qid (gift record id, "-1" for the shop), is_ziqu, name, phone,
     * region, address, type ("1" claim a sign-in gift, "0" buy with coins): a new exchange record.
     */
    private synchronized Object address(GalaServer.Request request) {
        User user = server.user(request);
        Goods item = goods(request.param("cid"));
        if (item == null) {
            return fail("400", "商品不存在");
        }
        boolean gift = request.param("type").equals("1");
        if (gift) {
            if (server.area(TaskRoutes.class).claim(user.id, request.param("qid"), item.id) == null) {
                return fail("400", "该礼品已领取");
            }
        } else {
            if (server.state().coins(user.id) < item.goods_money) {
                return fail("400", "金币不足");
            }
            if (item.goods_kucun == 0) {
                return fail("400", "库存不足");
            }
            server.state().addCoins(user.id, item.goods_money, false, "兑换" + item.goods_name);
            item.goods_kucun--;
        }
        Exchange exchange = new Exchange();
        exchange.id = exchanges.size() + 1;
        exchange.uid = user.id;
        exchange.goods = item;
        exchange.create_time = GalaState.now();
        exchange.is_ziqu = request.param("is_ziqu").equals("1") ? 1 : 0;
        exchange.mode = gift ? 1 : 0;
        exchange.name = request.param("name");
        exchange.phone = request.param("phone");
        exchange.region = request.param("region");
        exchange.address = request.param("address");
        exchanges.add(exchange);
        return reply("200", gift ? "领取成功" : "兑换成功", null);
    }

    /** uid, token, page: the user's exchange records, newest first. */
    private synchronized Object records(GalaServer.Request request) {
        User user = server.user(request);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Exchange exchange : page(exchanges(user.id), request.param("page"))) {
            data.add(map("id", String.valueOf(exchange.id), "goods_name", exchange.goods.goods_name,
                    "goods_pic", exchange.goods.goods_pic, "create_time", exchange.create_time, "mode", exchange.mode,
                    "is_ziqu", exchange.is_ziqu, "is_wl_status", exchange.is_wl_status,
                    "wl_company", exchange.wl_company, "wl_code", exchange.wl_code));
        }
        return ok(data);
    }

    /** company, code (no login): the record's tracking, newest first. */
    private synchronized Object tracking(GalaServer.Request request) {
        for (Exchange exchange : exchanges) {
            if (exchange.is_wl_status > 0 && exchange.wl_company.equals(request.param("company"))
                    && exchange.wl_code.equals(request.param("code"))) {
                List<Map<String, Object>> traces = new ArrayList<>();
                if (exchange.is_wl_status == 2) {
                    traces.add(map("acceptStation", "已签收，签收人：" + exchange.name, "acceptTime", exchange.received_time));
                }
                traces.add(map("acceptStation", "快件正发往" + exchange.region, "acceptTime", exchange.sent_time));
                traces.add(map("acceptStation", exchange.wl_company + "已揽收", "acceptTime", exchange.sent_time));
                return ok(map("traces", traces));
            }
        }
        return fail("400", "暂无物流信息");
    }

    /** id (no login): a sent courier record becomes received. */
    private synchronized Object confirm(GalaServer.Request request) {
        for (Exchange exchange : exchanges) {
            if (String.valueOf(exchange.id).equals(request.param("id")) && exchange.is_wl_status == 1) {
                exchange.is_wl_status = 2;
                exchange.received_time = GalaState.now();
                return reply("200", "确认收货成功", null);
            }
        }
        return fail("400", "该订单不能确认收货");
    }
}

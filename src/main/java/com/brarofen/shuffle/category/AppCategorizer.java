/*
 * Sorts a list of feed entries into per-category buckets and hands them out one released batch at
 * a time. A static table maps an app's package name to an index into a fixed array of category
 * names. Entries that use a surprise template, have no title, or carry an unlisted package get one
 * of three negative ids instead. Each fillNext call walks the shared entry list from a cursor that
 * persists between calls. It adds each entry to its category's bucket and stops at the first
 * bucket that agrees, when asked with the CategoryCounter, to release. That bucket fetches into
 * the caller's list and the counter records the result. The constructor builds every bucket before
 * any fillNext call can look one up.
 */
package com.brarofen.shuffle.category;

import android.text.TextUtils;
import android.util.SparseArray;

import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.installer.model.AppDetail;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.HashMap;
import java.util.List;

/**
 * Each instance holds a cursor and a bucket set that fillNext changes without locking. The name
 * array and the package table are static, shared by every instance, and only read once class
 * initialization has finished.
 */
public class AppCategorizer {

  /**
   * The position in this array is the category id: index i names bucket i, and the numbers in
   * packageCategories point into it. Inserting a name in the middle renumbers every later
   * category, while the literal numbers in the table stay the same. Their packages would then land
   * in buckets under a different name. Appending at the end leaves all existing ids unchanged.
   */
  private static final String[] categoryNames = {
      "动漫",
      "短视频",
      "购物",
      "家居",
      "健康与健身",
      "科技",
      "旅行",
      "美食",
      "汽车",
      "商业与财经",
      "设计与艺术",
      "摄影与美图",
      "生活方式",
      "体育",
      "新闻资讯",
      "学习与教育",
      "音乐",
      "应用",
      "影视",
      "游戏",
      "娱乐与八卦",
      "阅读"};
  /**
   * Keys are compared with HashMap string equality against AppDetail.getPackageName(), so matching
   * is exact and case-sensitive, with no prefix or wildcard logic. Every value must lie in 0..21,
   * the indices of categoryNames, because fillNext uses the looked-up bucket without a null check.
   * If the same key were put twice, the later put would replace the earlier value.
   */
  private static final HashMap<String, Integer> packageCategories =  new HashMap<String, Integer>();
  static {
  	// 动漫
    packageCategories.put("com.dev_west.animetaste",         0);
    // This static initializer fills the table once. Class initialization completes before any
    // constructor or categoryName call can read the map, and nothing else in the class writes to
    // it, so every lookup sees the whole table. A value of 0 here selects categoryNames[0] and
    // bucket 0.
    packageCategories.put("com.kuaikan.comic",               0);
    packageCategories.put("com.baozoumanhua.android",        0);
    packageCategories.put("com.palmtrends.ecykr",            0);
    packageCategories.put("im.naodong.gaonengfun",           0);
    packageCategories.put("com.banciyuan.bcywebview",        0);
    packageCategories.put("in.huohua.yuki",                  0);
    packageCategories.put("com.wumii.android.SITE.app_HyndD58",  0);
    packageCategories.put("com.mandongkeji.comiclover",      0);
    packageCategories.put("com.gamme.news",                  0);
    packageCategories.put("org.wandoujia.753335884",         0);
    packageCategories.put("org.wandoujia.369631343",         0);
    packageCategories.put("com.cutt.zhiyue.android.app615090",   0);
    packageCategories.put("cn.anitama.tamako",               0);
    packageCategories.put("bbs.actoys.android",              0);
    packageCategories.put("com.rovio.Toons.tv",              0);
    packageCategories.put("com.netease.gacha",               0);
    packageCategories.put("jp.pxv.android",                  0);
    // 短视频
    packageCategories.put("co.vine.android",                 1);
    // Each group comment above a run of puts is the same string as categoryNames at that run's
    // value, here index 1. To add a package, copy a line into the run whose comment names the
    // intended category, keeping the value of that run.
    packageCategories.put("com.dada.ditto",                  1);
    packageCategories.put("com.movier.magicbox",             1);
    packageCategories.put("com.brarofen.eyepetizer",        1);
    packageCategories.put("vmovier.com.activity",            1);
    packageCategories.put("com.youku.zdd",                   1);
    packageCategories.put("com.kankanews.jianghu",           1);
    packageCategories.put("org.wandoujia.1007934137",        1);
    packageCategories.put("com.funshion.kuaikan.baike.mobile",   1);
    packageCategories.put("com.kpie.android",                1);
    packageCategories.put("com.v1.video",                    1);
    packageCategories.put("org.wandoujia.1037691083",        1);
    // 购物
    packageCategories.put("com.duitang.main",                2);
    packageCategories.put("com.smzdm.client.android",        2);
    packageCategories.put("com.liangcang",                   2);
    packageCategories.put("com.liwushuo.gifttalk",           2);
    packageCategories.put("com.jzyd.BanTang",                2);
    packageCategories.put("com.xiangqu.app",                 2);
    packageCategories.put("com.thefancy.app",                2);
    packageCategories.put("com.guoku",                       2);
    packageCategories.put("com.douban.dongxi",               2);
    packageCategories.put("com.mogujie.top",                 2);
    packageCategories.put("com.xingin.xhs",                  2);
    packageCategories.put("com.yoho",                        2);
    packageCategories.put("com.meilishuo",                   2);
    packageCategories.put("com.youdao.huihui.deals",         2);
    packageCategories.put("org.wandoujia.1023667406",         2);
    packageCategories.put("com.feibo.yizhong",               2);
    packageCategories.put("com.diaox2.android",              2);
    packageCategories.put("com.yongtai.o2bra",               2);
    // This key extends a shorter key that is listed under category 5, yet it maps to 2. A shared
    // prefix never implies a shared category, because the map looks up only the complete string.
    packageCategories.put("com.huxiu.yd",                    2);
    packageCategories.put("com.longlife.freshpoint",         2);
    packageCategories.put("com.meilishuo.higo",              2);
    packageCategories.put("com.dealmoon.android",            2);
    packageCategories.put("com.julytea.gift",                2);
    packageCategories.put("com.dantang.android",             2);
    packageCategories.put("org.wandoujia.561539620",         2);
    packageCategories.put("com.yetang",                      2);
    packageCategories.put("com.pinkoi",                      2);
    packageCategories.put("org.wandoujia.1001497262",        2);
    packageCategories.put("com.app_1626",                    2);
    packageCategories.put("net.shushujia.lanatus",           2);
    packageCategories.put("org.wandoujia.896197753",         2);
    packageCategories.put("com.x.mgpyh",                     2);
    packageCategories.put("com.feibo.snacks",                2);
    // 家居
    packageCategories.put("me.suncloud.marrymemo",           3);
    packageCategories.put("com.to8to.assistant.activity",    3);
    packageCategories.put("com.bohejiaju.android",           3);
    packageCategories.put("com.yidoutang.app",               3);
    packageCategories.put("com.wowsai.crafter4Android",      3);
    packageCategories.put("org.wandoujia.710579390",         3);
    packageCategories.put("com.to8to.housekeeper",           3);
    packageCategories.put("com.to8to.wireless.designroot",   3);
    packageCategories.put("com.lingduo.acorn",               3);
    // 健康与健身
    packageCategories.put("com.huofar",                      4);
    packageCategories.put("cn.dxy.android.aspirin",          4);
    packageCategories.put("com.yoloho.dayima",               4);
    packageCategories.put("com.guokr.zhixing",               4);
    packageCategories.put("cn.dxy.medicinehelper",           4);
    packageCategories.put("cn.dxy.idxyer",                   4);
    packageCategories.put("com.fittimellc.fittime",          4);
    packageCategories.put("com.rjfittime.app",               4);
    packageCategories.put("com.shsh.shss_android",           4);
    packageCategories.put("com.sportqsns",                   4);
    packageCategories.put("com.xikang.android.slimcoach",    4);
    packageCategories.put("cn.idongri.customer",             4);
    packageCategories.put("com.gotokeep.keep",               4);
    // 科技
    packageCategories.put("com.ifanr.activitys",             5);
    packageCategories.put("com.funinput.digit",              5);
    packageCategories.put("com.sspai.client",                5);
    packageCategories.put("com.mydrivers.newsclient",        5);
    packageCategories.put("com.leiphone.app",                5);
    packageCategories.put("org.wandoujia.1031782623",        5);
    packageCategories.put("org.wandoujia.705708933",         5);
    packageCategories.put("com.oneplus.bbs",                 5);
    packageCategories.put("com.android36kr.app",             5);
    packageCategories.put("com.ruanmei.ithome",              5);
    packageCategories.put("com.huxiu",                       5);
    packageCategories.put("com.technode.yiwen",              5);
    packageCategories.put("com.mobile01.android.forum",      5);
    packageCategories.put("com.zol.android",                 5);
    packageCategories.put("com.businessvalue.android.app",   5);
    packageCategories.put("com.mashable.android.phoenix",    5);
    packageCategories.put("cn.com.pconline.android.browser", 5);
    packageCategories.put("com.hitnology.main",              5);
    packageCategories.put("org.wandoujia.904658671",          5);
    packageCategories.put("io.gonative.android.vlpav",       5);
    packageCategories.put("com.gizmodo.us",                  5);
    packageCategories.put("net.csdn.csdnplus",               5);
    packageCategories.put("com.cnbeta.android",              5);
    packageCategories.put("com.premii.hn",                   5);
    packageCategories.put("org.wandoujia.995762924",         5);
    packageCategories.put("com.palmtrends.dnb",              5);
    packageCategories.put("com.cyzone.news",                 5);
    packageCategories.put("net.oschina.app",                 5);
    packageCategories.put("com.mrocker.demo8",               5);
    packageCategories.put("com.zol.news.android",            5);
    packageCategories.put("com.cyzone.kuailiyu",             5);
    packageCategories.put("org.wandoujia.959471913",         5);
    packageCategories.put("com.ibokan.activity",             5);
    packageCategories.put("com.mobilesrepublic.appygeek",    5);
    packageCategories.put("com.wumii.android.SITE.app_jxU8IcZ",  5);
    packageCategories.put("com.chinabyte",                   5);
    packageCategories.put("org.wandoujia.596961532",         5);
    packageCategories.put("com.wooyun.security",             5);
    packageCategories.put("com.ifanr.android",               5);
    packageCategories.put("com.zhiyoo",                      5);
    packageCategories.put("org.wandoujia.700739915",         5);
    packageCategories.put("com.wumii.android.SITE.appjmaiT47",   5);
    packageCategories.put("org.wandoujia.688117968",         5);
    packageCategories.put("cn.anzhuo.android.app",           5);
    packageCategories.put("com.techweb.news",                5);
    packageCategories.put("com.kaistart.android",            5);
    packageCategories.put("org.wandoujia.937259626",         5);
    packageCategories.put("com.qihoo360.bobao",              5);
    packageCategories.put("org.wandoujia.358308506",         5);
    packageCategories.put("com.pocketnow.app",               5);
    packageCategories.put("org.wandoujia.511668903",         5);
    packageCategories.put("com.technobuffalo.app",           5);
    packageCategories.put("com.kkeji.news.client",           5);
    packageCategories.put("org.wandoujia.301867745",         5);
    packageCategories.put("com.deveast.gold",                5);
    packageCategories.put("com.spacenext.techmeme",          5);
    packageCategories.put("com.ohso.omgubuntu",              5);
    packageCategories.put("com.aol.mobile.engadget",         5);
    packageCategories.put("com.droidlife.app",               5);
    packageCategories.put("org.wandoujia.1046433055",        5);
    packageCategories.put("org.wandoujia.408258958",         5);
    packageCategories.put("org.wandoujia.856088884",         5);
    packageCategories.put("org.wandoujia.955138289",         5);
    packageCategories.put("com.idownloadblog.ustsbvkvokushpcslgoa",  5);
    packageCategories.put("org.wandoujia.578462575",         5);
    packageCategories.put("org.wandoujia.388040325",         5);
    packageCategories.put("com.winsland.findapp",            5);
    packageCategories.put("com.igao7.app",                   5);
    packageCategories.put("org.wandoujia.981437434",         5);
    packageCategories.put("com.funshion.kuaikan.digital.mobile", 5);
    packageCategories.put("org.wandoujia.694480435",         5);
    packageCategories.put("com.wpcentral.app",               5);
    // 旅行
    packageCategories.put("com.Qunar",                       6);
    packageCategories.put("ctrip.android.view",              6);
    packageCategories.put("com.mfw.roadbook",                6);
    packageCategories.put("com.breadtrip",                   6);
    packageCategories.put("com.chanyouji.android",           6);
    packageCategories.put("com.tongcheng.android",           6);
    packageCategories.put("com.qyer.android.jinnang",        6);
    packageCategories.put("com.tuniu.app.ui",                6);
    packageCategories.put("com.dp.android.elong",            6);
    packageCategories.put("com.qunar.travelplan",            6);
    packageCategories.put("com.baidu.travel",                6);
    packageCategories.put("com.gift.android",                6);
    packageCategories.put("com.qyer.android.lastminute",     6);
    packageCategories.put("com.scienvo.activity",            6);
    packageCategories.put("com.qinker.qinker",               6);
    packageCategories.put("com.yitu.youji",                  6);
    // 美食
    packageCategories.put("com.xiachufang",                  7);
    packageCategories.put("com.ricebook.highgarden",         7);
    packageCategories.put("com.devcentral.umasou.app",       7);
    packageCategories.put("com.douguo.recipe",               7);
    packageCategories.put("com.jesson.meishi",               7);
    packageCategories.put("com.haodou.recipe",               7);
    packageCategories.put("cn.wecook.app",                   7);
    packageCategories.put("com.eonoot.ue",                   7);
    packageCategories.put("com.gold.palm.kitchen",           7);
    packageCategories.put("com.xiangha",                     7);
    packageCategories.put("com.yuwei.android",               7);
    packageCategories.put("org.wandoujia.790522884",         7);
    packageCategories.put("com.appsfromthelocker.recipes",   7);
    packageCategories.put("com.yueshichina",                 7);
    packageCategories.put("com.weibo.freshcity",             7);
    // 汽车
    packageCategories.put("com.cubic.autohome",              8);
    packageCategories.put("com.yiche.price",                 8);
    packageCategories.put("com.yiche.autoeasy",              8);
    packageCategories.put("com.xcar.activity",               8);
    packageCategories.put("com.autohome.usedcar",            8);
    packageCategories.put("com.autohome.mainhd",             8);
    packageCategories.put("com.yjqc.bigtoy",                 8);
    packageCategories.put("com.xincheping.xincheping",       8);
    packageCategories.put("com.sohu.auto.sohuauto",          8);
    packageCategories.put("com.taoche.qctt",                 8);
    packageCategories.put("com.emao.autonews",               8);
    packageCategories.put("org.wandoujia.421791629",         8);
    packageCategories.put("cn.com.mobnote.golukmobile",      8);
    packageCategories.put("com.funshion.kuaikan.car.mobile", 8);
    packageCategories.put("org.wandoujia.835609516",         8);
    packageCategories.put("com.phone.niuche",                8);
    // 商业与财经
    packageCategories.put("com.caijing",                     9);
    packageCategories.put("com.wallstreetcn.news",           9);
    packageCategories.put("com.ft",                          9);
    packageCategories.put("com.xueqiu.android",              9);
    packageCategories.put("com.eastmoney.android.berlin",    9);
    packageCategories.put("com.yicai.news",                  9);
    packageCategories.put("com.example.forbeschina",         9);
    packageCategories.put("com.caing.news",                  9);
    packageCategories.put("com.twentyfirstcbh.epaper",       9);
    packageCategories.put("com.caixin.weekly",               9);
    packageCategories.put("cn.com.sina.finance",             9);
    packageCategories.put("com.hexun.news",                  9);
    packageCategories.put("cn.com.caijing.activity",         9);
    packageCategories.put("com.hexin.stocknews",             9);
    packageCategories.put("com.hexun.mobile",                9);
    packageCategories.put("com.netease.money.i",             9);
    packageCategories.put("com.dtcj.hugo.android",           9);
    packageCategories.put("cn.com.modernmedia.businessweek", 9);
    packageCategories.put("com.freerange360.mpp.businessinsider", 9);
    packageCategories.put("org.hbrchina",                    9);
    packageCategories.put("cn.com.modernmedia.businessweek.traditional", 9);
    packageCategories.put("com.lanjinger.choiassociatedpress",   9);
    packageCategories.put("com.yahoo.mobile.client.android.finance", 9);
    // 设计与艺术
    packageCategories.put("cn.com.modernmedia.tanc",         10);
    packageCategories.put("com.behance.behance",             10);
    packageCategories.put("com.ballistiq.artstation",        10);
    packageCategories.put("org.goodev.droidddle",            10);
    packageCategories.put("org.wandoujia.619977675",         10);
    packageCategories.put("com.zcool.community",             10);
    packageCategories.put("org.wandoujia.1000561704",        10);
    packageCategories.put("com.deviantart.android.damobile", 10);
    packageCategories.put("com.yidian.design",               10);
    packageCategories.put("com.yicang.artgoer",              10);
    packageCategories.put("com.artron.toutiao",              10);
    packageCategories.put("com.cutt.zhiyue.android.app256334",   10);
    packageCategories.put("com.cutt.zhiyue.android.app381298",   10);
    packageCategories.put("com.theartstack",                 10);
    packageCategories.put("org.wandoujia.977482700",         10);
    packageCategories.put("org.wandoujia.929477177",         10);
    packageCategories.put("com.android.zhixing",             10);
    packageCategories.put("com.shejibao.client",             10);
    packageCategories.put("org.wandoujia.713708907",         10);
    packageCategories.put("org.wandoujia.1024210402",        10);
    packageCategories.put("org.metmuseum.android.met",       10);
    packageCategories.put("com.mobiloud.android.speckyboy",  10);
    packageCategories.put("org.wandoujia.923087538",         10);
    // 摄影与美图
    packageCategories.put("com.microsoft.bing",              11);
    packageCategories.put("cn.fotomen.reader",               11);
    packageCategories.put("org.wandoujia.950625531",         11);
    packageCategories.put("com.nice.main",                   11);
    packageCategories.put("me.topit.TopAndroid2",            11);
    packageCategories.put("cn.nubia.neoshare",               11);
    packageCategories.put("com.yidian.photo",                11);
    packageCategories.put("cn.poco.photo",                   11);
    packageCategories.put("dji.pilot",                       11);
    packageCategories.put("com.bdatu.geography",             11);
    packageCategories.put("com.lofter.android",              11);
    packageCategories.put("com.fivehundredpx.viewer",        11);
    packageCategories.put("com.vsco.cam",                    11);
    packageCategories.put("com.yahoo.mobile.client.android.flickr",  11);
    packageCategories.put("com.xiaomi.xy.sportscamera",      11);
    packageCategories.put("com.instagram.android",           11);
    packageCategories.put("com.by.butter.camera",            11);
    packageCategories.put("com.gopro.smarty",                11);
    packageCategories.put("com.weheartit",                   11);
    packageCategories.put("org.wandoujia.704236938",         11);
    packageCategories.put("cc.fotoplace.app",                11);
    // 生活方式
    packageCategories.put("com.mm.goodlife",                 12);
    packageCategories.put("cn.com.modernmedia.lohas",        12);
    packageCategories.put("cn.com.modernmedia.modernlady",   12);
    packageCategories.put("com.tumblr",                      12);
    packageCategories.put("com.douban.frodo",                12);
    packageCategories.put("org.wandoujia.917207338",         12);
    packageCategories.put("com.pinterest",                   12);
    packageCategories.put("com.condenast.gq24",              12);
    packageCategories.put("com.insthub.voguemini",           12);
    packageCategories.put("com.android.xymens",              12);
    packageCategories.put("com.hotru.todayfocus",            12);
    packageCategories.put("com.douban.group",                12);
    packageCategories.put("org.wandoujia.971998831",         12);
    packageCategories.put("com.playboy.playboynow",          12);
    packageCategories.put("com.yourdream.app.android",       12);
    packageCategories.put("com.lifehacker.us",               12);
    packageCategories.put("com.haobao.wardrobe",             12);
    packageCategories.put("com.mci.bazaar",                  12);
    packageCategories.put("cn.yoho.yohoboy",                 12);
    packageCategories.put("com.netease.fashion.magazine",    12);
    packageCategories.put("com.guechi.app",                  12);
    packageCategories.put("com.salonwith.linglong",          12);
    packageCategories.put("com.witmob.vogue",                12);
    packageCategories.put("com.witmob.gq",                   12);
    packageCategories.put("com.gorgeous.show",               12);
    packageCategories.put("cn.com.rayli.magazinehouse",      12);
    packageCategories.put("org.wandoujia.695462786",         12);
    packageCategories.put("cn.yoho.yohogirl",                12);
    packageCategories.put("com.witmob.self",                 12);
    packageCategories.put("com.hypebeast.editorial",         12);
    packageCategories.put("com.dunkhome.dunkshoe",           12);
    packageCategories.put("com.mina.zixun",                  12);
    packageCategories.put("com.polyvore",                    12);
    packageCategories.put("com.cornapp.coolplay",            12);
    packageCategories.put("com.meitu.makeup",                12);
    packageCategories.put("org.wandoujia.1039696662",        12);
    packageCategories.put("org.wandoujia.289380413",         12);
    packageCategories.put("com.neonan.lollipop",             12);
    packageCategories.put("com.adsk.instructables",          12);
    packageCategories.put("com.xiaohongchun.redlips",        12);
    packageCategories.put("com.cutt.zhiyue.android.app593813",   12);
    // 体育
    packageCategories.put("com.dongqiudi.news",              13);
    packageCategories.put("de.motain.iliga",                 13);
    packageCategories.put("com.fifa.fifaapp.android",        13);
    packageCategories.put("com.lifeix.headline",             13);
    packageCategories.put("cn.fcbayern.android",             13);
    packageCategories.put("org.wandoujia.1013793052",        13);
    packageCategories.put("com.msports.tyf",                 13);
    // 新闻资讯
    packageCategories.put("com.seventc.sneeze",              14);
    packageCategories.put("com.netease.caipiao",             14);
    packageCategories.put("org.wandoujia.1030249692",        14);
    packageCategories.put("bbc.mobile.news.ww",              14);
    packageCategories.put("com.myzaker.ZAKER_Phone",         14);
    packageCategories.put("gov.nasa",                        14);
    packageCategories.put("com.jiemian.news",                14);
    packageCategories.put("com.theotino.chinadaily",         14);
    packageCategories.put("com.mobilesrepublic.appy",        14);
    packageCategories.put("com.nis.app",                     14);
    packageCategories.put("com.guardian",                    14);
    packageCategories.put("com.vice.viceforandroid",         14);
    packageCategories.put("android.zhibo8",                  14);
    packageCategories.put("net.coollet.infzmreader",         14);
    packageCategories.put("com.myzaker.ZAKER_HD",            14);
    packageCategories.put("com.cutt.zhiyue.android.app236492",   14);
    packageCategories.put("com.laoxinwen.app",               14);
    packageCategories.put("com.nandu",                       14);
    packageCategories.put("com.cn21.android.news",           14);
    packageCategories.put("com.woshipm.news",                14);
    packageCategories.put("com.seed.app",                    14);
    packageCategories.put("com.news.yazhidao",               14);
    packageCategories.put("com.china.cx",                    14);
    packageCategories.put("org.wandoujia.930047790",         14);
    packageCategories.put("com.cplatform.xhxw.ui",           14);
    packageCategories.put("com.tiexue.ms",                   14);
    packageCategories.put("com.espn.score_center",           14);
    packageCategories.put("com.cplatform.surfdesktop",       14);
    packageCategories.put("org.wandoujia.328218429",         14);
    packageCategories.put("net.kdnet.club",                  14);
    packageCategories.put("com.phyora.apps.reddit_now",      14);
    packageCategories.put("org.wandoujia.798993249",         14);
    packageCategories.put("com.miercnnew.app",               14);
    packageCategories.put("com.nfdaily.nfplus",              14);
    packageCategories.put("air.com.knowing.KnowIn",          14);
    packageCategories.put("com.ccdi.news",                   14);
    packageCategories.put("org.wandoujia.599512980",         14);
    packageCategories.put("com.qdaily.ui",                   14);
    packageCategories.put("com.rakutec.android.iweekly",     14);
    packageCategories.put("com.infzm.daily.know",            14);
    packageCategories.put("com.yahoo.mobile.client.android.atom", 14);
    packageCategories.put("cn.guancha.app",                  14);
    packageCategories.put("com.foxnews.android",             14);
    packageCategories.put("com.dailymail.online",            14);
    packageCategories.put("org.wandoujia.549358690",         14);
    packageCategories.put("com.aol.mobile.aolapp",           14);
    packageCategories.put("org.wandoujia.919423320",         14);
    packageCategories.put("com.treemolabs.apps.cbsnews",     14);
    packageCategories.put("org.wandoujia.1052117670",        14);
    // 学习与教育
    packageCategories.put("org.wikipedia",                   15);
    packageCategories.put("com.ted.android",                 15);
    packageCategories.put("com.netease.vopen",               15);
    packageCategories.put("com.shanbay.news",                15);
    packageCategories.put("com.baidu.iknow",                 15);
    packageCategories.put("com.hujiang.news",                15);
    packageCategories.put("com.baidu.baike",                 15);
    packageCategories.put("com.taguxdesign.yixi",            15);
    packageCategories.put("cn.com.open.mooc",                15);
    packageCategories.put("la.jiangzhi.jz",                  15);
    packageCategories.put("cn.dict.android.pro",             15);
    packageCategories.put("com.twentythreedivide.hsw",       15);
    packageCategories.put("com.lanhe.offercal",              15);
    packageCategories.put("com.jikexueyuan.geekacademy",     15);
    packageCategories.put("com.eduu.bang",                   15);
    packageCategories.put("com.appbyme.app162998",           15);
    packageCategories.put("cn.dxy.medtime",                  15);
    packageCategories.put("org.wandoujia.691071426",         15);
    // 音乐
    packageCategories.put("org.wandoujia.654656930",         16);
    packageCategories.put("com.changba",                     16);
    packageCategories.put("com.starmakerinteractive.starmaker",  16);
    packageCategories.put("com.tuotuo.solo",                 16);
    packageCategories.put("com.yinyuetai.ui",                16);
    packageCategories.put("com.kanjian.indier",              16);
    packageCategories.put("com.kanjian.radio",               16);
    packageCategories.put("org.wandoujia.993585669",         16);
    // 应用
    packageCategories.put("com.evernote",                    17);
    packageCategories.put("com.brixd.niceapp",               17);
    packageCategories.put("com.sleepnova.punapp",            17);
    packageCategories.put("com.brarofen.phoenix2",          17);
    packageCategories.put("com.diguayouxi",                  17);
    packageCategories.put("com.mappn.gfan",                  17);
    packageCategories.put("com.xiaomi.market",               17);
    packageCategories.put("com.baidu.appsearch",             17);
    packageCategories.put("com.qihoo.appstore",              17);
    packageCategories.put("com.hiapk.marketpho",             17);
    packageCategories.put("com.coolapk.market",              17);
    packageCategories.put("org.wandoujia.364906378",         17);
    packageCategories.put("com.imediapp.appgratisv3",        17);
    packageCategories.put("org.wandoujia.426610238",         17);
    packageCategories.put("org.wandoujia.440230030",         17);
    packageCategories.put("org.wandoujia.425692044",         17);
    packageCategories.put("com.triapodi.apprec",             17);
    packageCategories.put("org.wandoujia.450480114",         17);
    packageCategories.put("org.wandoujia.879355780",         17);
    packageCategories.put("org.wandoujia.602522782",         17);
    packageCategories.put("org.wandoujia.966457637",         17);
    // 影视
    packageCategories.put("com.qianmo.trails",               18);
    packageCategories.put("com.douban.movie",                18);
    packageCategories.put("com.mtime",                       18);
    packageCategories.put("com.mci.worldscreen.phone",       18);
    packageCategories.put("com.sankuai.movie",               18);
    packageCategories.put("com.tenge.smart",                 18);
    packageCategories.put("com.zhongduomei.rrmj.society",    18);
    packageCategories.put("com.wzm.moviepic",                18);
    packageCategories.put("com.imdb.mobile",                 18);
    packageCategories.put("com.qiyi.video",                  18);
    packageCategories.put("com.letv.android.client",         18);
    packageCategories.put("com.hunantv.imgo.activity",       18);
    packageCategories.put("com.youku.phone",                 18);
    packageCategories.put("com.mp.fanpian",                  18);
    packageCategories.put("com.yod.movie.all",               18);
    packageCategories.put("com.weibo.app.movie",             18);
    packageCategories.put("com.yyets.zimuzu",                18);
    packageCategories.put("com.sohu.sohuvideo",              18);
    packageCategories.put("com.qianmo.mealtime",             18);
    packageCategories.put("com.qicool.trailer",              18);
    packageCategories.put("com.gewara",                      18);
    packageCategories.put("net.flixster.android",            18);
    packageCategories.put("com.biquu.weishi",                18);
    // 游戏
    packageCategories.put("com.brarofen.sonic",             19);
    packageCategories.put("com.muzhiwan.market",             19);
    packageCategories.put("com.mobile.ign",                  19);
    packageCategories.put("com.appgame.master",              19);
    packageCategories.put("com.mobile17173.game",            19);
    packageCategories.put("com.duowan.lolbox",               19);
    packageCategories.put("tw.com.gamer.android.activecenter",   19);
    packageCategories.put("com.enjoyf.wanba",                19);
    packageCategories.put("com.chuapp.gamediary",            19);
    packageCategories.put("gov.pianzong.androidnga",         19);
    packageCategories.put("com.wanmei.tgbus",                19);
    packageCategories.put("com.gamersky",                    19);
    packageCategories.put("org.wandoujia.981094096",         19);
    packageCategories.put("com.scee.psxandroid",             19);
    packageCategories.put("org.wandoujia.509945427",         19);
    packageCategories.put("com.hoodinn.strong",              19);
    packageCategories.put("com.bard.vgtime",                 19);
    packageCategories.put("com.du91.mobilegameforum",        19);
    packageCategories.put("com.mobilesrepublic.appygamerchina", 19);
    packageCategories.put("com.duowan.webapp",               19);
    packageCategories.put("com.aipai.android_minecraft",     19);
    packageCategories.put("ne.hs.hsapp",                     19);
    packageCategories.put("cn.com.pcgames.android.browser",  19);
    packageCategories.put("com.jiuguo.app",                  19);
    packageCategories.put("com.aipai.android_cf",            19);
    packageCategories.put("com.gamedashi.dtcq.daota",        19);
    packageCategories.put("com.sykong.sycircle",             19);
    packageCategories.put("com.touch18.app",                 19);
    packageCategories.put("com.coolgame.youxiputao",         19);
    packageCategories.put("com.netease.gameforums",          19);
    packageCategories.put("com.mofang.mgassistant",          19);
    packageCategories.put("com.sina.sinagame",               19);
    packageCategories.put("com.sina.sina97973",              19);
    packageCategories.put("com.youxiduo",                    19);
    packageCategories.put("com.youba.youba ",                19);
    packageCategories.put("com.candou.hyd",                  19);
    packageCategories.put("org.wandoujia.294852969",         19);
    packageCategories.put("org.wandoujia.990932974",         19);
    packageCategories.put("com.droidgamers.news",            19);
    packageCategories.put("com.dotamax.app",                 19);
    packageCategories.put("com.aipai.android",               19);
    packageCategories.put("com.smart.gamespot",              19);
    packageCategories.put("org.wandoujia.992038608",         19);
    packageCategories.put("com.funshion.kuaikan.game.mobile",    19);
    packageCategories.put("com.gamestop.powerup",            19);
    // 娱乐与八卦
    packageCategories.put("com.jiecao.news.jiecaonews",      20);
    packageCategories.put("com.baidu.tieba",                 20);
    packageCategories.put("com.happyjuzi.apps.juzi",         20);
    packageCategories.put("com.danielstudio.app.wowtu",      20);
    packageCategories.put("qsbk.app",                        20);
    packageCategories.put("com.meitu.meipaimv",              20);
    packageCategories.put("com.ermiao",                      20);
    packageCategories.put("com.ninegag.android.app",         20);
    packageCategories.put("com.baozou.baozou.android",       20);
    packageCategories.put("com.ss.android.essay.joke",       20);
    packageCategories.put("com.imgur.mobile",                20);
    packageCategories.put("cn.tianya.light",                 20);
    packageCategories.put("com.devsouth.u148",               20);
    packageCategories.put("com.coldworks.coldjoke",          20);
    packageCategories.put("org.wandoujia.593799205",         20);
    packageCategories.put("com.neihanshe.intention",         20);
    packageCategories.put("com.wuliaoribao.android",         20);
    packageCategories.put("com.qihoo360.daily",              20);
    packageCategories.put("com.mop.activity",                20);
    packageCategories.put("com.rhct.android.rhctapp",        20);
    packageCategories.put("com.nineteenlou.nineteenlou",     20);
    packageCategories.put("com.culiu.tenwords",              20);
    packageCategories.put("com.mci.firstidol",               20);
    packageCategories.put("com.yulemao.sns",                 20);
    packageCategories.put("me.devnorth.meizhi",              20);
    packageCategories.put("com.funnyordie.videos",           20);
    packageCategories.put("tv.acfun.a63",                    20);
    packageCategories.put("tv.danmaku.bili",                 20);
    packageCategories.put("com.yixia.videoeditor",           20);
    packageCategories.put("com.mrocker.thestudio",           20);
    packageCategories.put("com.reach.weitoutiao",            20);
    packageCategories.put("com.gif.baoxiao",                 20);
    packageCategories.put("com.funshion.kuaikan.neihan.mobile",  20);
    packageCategories.put("com.funshion.kuaikan.funny.mobile",   20);
    packageCategories.put("com.vmovier.cuke",                20);
    // 阅读
    packageCategories.put("com.daizhe",                      21);
    packageCategories.put("com.alphonso.pulse",              21);
    packageCategories.put("org.wandoujia.357555242",         21);
    packageCategories.put("nfpeople.phone.com.mediapad",     21);
    packageCategories.put("com.zhihu.android",               21);
    packageCategories.put("org.wandoujia.685948848",         21);
    packageCategories.put("one.hh.oneclient",                21);
    packageCategories.put("com.zhihu.daily.android",         21);
    packageCategories.put("com.douban.daily",                21);
    packageCategories.put("viva.reader",                     21);
    packageCategories.put("cn.com.modernmedia.ideat",        21);
    packageCategories.put("cn.com.mm.ui",                    21);
    packageCategories.put("com.sanlian",                     21);
    packageCategories.put("com.mrocker.cheese",              21);
    packageCategories.put("cn.onewaystreet.weread",          21);
    packageCategories.put("com.xinli.yixinli",               21);
    packageCategories.put("com.mzread.dayan",                21);
    packageCategories.put("com.guokr.android",               21);
    packageCategories.put("com.pianke.client",               21);
    packageCategories.put("cc.huochaihe.app",                21);
    packageCategories.put("org.idaxiang.android",            21);
    packageCategories.put("com.wumii.android.SITE.app_2q3ySOY",  21);
    packageCategories.put("com.medium.reader",               21);
    packageCategories.put("com.jianshu.haruki",              21);
    packageCategories.put("com.netease.pris",                21);
    packageCategories.put("com.quwenjiemi.ui",               21);
    packageCategories.put("com.xianguo.pad",                 21);
    packageCategories.put("org.wandoujia.842353314",         21);
    packageCategories.put("com.tuicool.activity",            21);
    packageCategories.put("com.zhixing.app.meitian.android", 21);
    packageCategories.put("com.palmtrends.yl",               21);
    packageCategories.put("com.dangdang.lightreading",       21);
    packageCategories.put("com.tiantonglaw.readlaw",         21);
    packageCategories.put("com.adtime.msge",                 21);
    packageCategories.put("com.hoge.android.app27364",       21);
    packageCategories.put("nasax.cn.yinxiang",               21);
    packageCategories.put("com.gongshi.app",                 21);
    packageCategories.put("com.yidian.history",              21);
    packageCategories.put("com.orange.maichong",             21);
    packageCategories.put("com.netease.light",               21);
    packageCategories.put("com.devhd.feedly",                21);
    packageCategories.put("com.MeiHuaNet",                   21);
    packageCategories.put("com.hpyshark.busters",            21);
    packageCategories.put("se.yo.android.bloglovin",         21);
    packageCategories.put("com.hoge.android.app12671",       21);
    packageCategories.put("net.guomee.app",                  21);
    packageCategories.put("com.apicloud.A6989251481273",     21);
    packageCategories.put("com.rhinocerosstory",             21);
    packageCategories.put("com.pansciknowledge.weread",      21);
    packageCategories.put("cn.com.kanjian",                  21);
    packageCategories.put("com.qikan.dy.lydingyue",          21);
    packageCategories.put("com.smartisan.reader",            21);
    // This is the last write to the table. After the static block ends, the map is only read.
    packageCategories.put("com.wwdx.readwhat",               21);
    
  }

  /**
   * The same counter object is passed to every bucket's accepts call and to recordShows. It
   * therefore sees each released batch in order and is consulted again on the next decision.
   */
  private final CategoryCounter listener;
  /**
   * The cursor is the index of the next entry in entries that has not yet been placed into a
   * bucket. It only grows, by one per examined entry. Once it equals entries.size(), fillNext
   * returns false.
   */
  private int cursor;
  /**
   * Only the reference is stored. fillNext reads size() on every pass, so changes made to the
   * caller's list between calls are visible to the next call.
   */
  private final List<NirvanaItem> entries;
  /**
   * This value is passed unchanged to every CategoryBucket. The -1 bucket is the exception: it
   * gets a fixed 1 instead.
   */
  private final int mode;
  /**
   * A SparseArray keyed by category id, holding the negative ids -1, -2 and -20 alongside 0..21.
   * initBuckets fills it once and no bucket is replaced afterwards.
   */
  private final SparseArray<CategoryBucket> buckets;

  /**
   * The caller owns the counter and the entry list. The cursor starts at 0, so the first fillNext
   * begins at the head of entries.
   */
  public AppCategorizer(CategoryCounter listener, List<NirvanaItem> entries, int mode) {
    this.listener = listener;
    this.cursor = 0;
    this.entries = entries;
    this.mode = mode;
    // The map must be allocated before initBuckets runs, because initBuckets writes into this
    // field. Swapping these two lines would throw NullPointerException.
    this.buckets = new SparseArray<CategoryBucket>();
    initBuckets();
  }

  /**
   * Scans forward from the cursor, adding each entry to its bucket, until some bucket accepts. It
   * then returns true, with list filled by that bucket's fetch. It returns false if entries run
   * out first. Entries passed over have already been added to their bucket and are never examined
   * again. For example, with entries of categories 5, 7, 5 and a cursor of 0: if bucket 5
   * declines, the cursor becomes 1. If bucket 7 then accepts, the cursor becomes 2 and the call
   * returns true. The next call starts with the third entry.
   */
  public boolean fillNext(List<NirvanaItem> list) {
    // When the cursor is already at the end, the method returns false without touching the
    // buckets, the list or the counter. Repeated calls after exhaustion keep returning false.
    if (cursor < entries.size()) {
      while (cursor < entries.size()) {
        NirvanaItem app = entries.get(cursor);
        // Every entry must be an EntityModel. Any other NirvanaItem would throw ClassCastException
        // at this cast.
        int category = categoryOf((EntityModel) app);
        // This lookup is never null. categoryOf only yields -1, -2, -20 or a table value in 0..21,
        // and initBuckets created a bucket for each of those ids.
        CategoryBucket bucket = buckets.get(category);
        // The entry is added before the accepts check, so accepts and fetch see it already in the
        // bucket.
        bucket.add(app);
        if (bucket.accepts(listener)) {
          // fetch writes into the caller's list. The method itself neither clears nor checks that
          // list.
          bucket.fetch(list);
          // recordShows runs after fetch, so the counter receives the category together with the
          // list contents that fetch just produced.
          listener.recordShows(category, list);
          // Advancing past the entry that triggered the release before returning makes the next
          // call start at the following entry and never adds this entry to a bucket a second time.
          cursor ++;
          // Logging is gated by the debug switch, so normal runs skip building the message string.
          if (DebugSettings.categorizer.enabled) {
          	Log.d(DebugSettings.categorizer.tag, "Current category is " + category + ", the index move to " + cursor);
          }
          return true;
        } else {
          // A declining bucket does not end the call. One fillNext can consume many entries before
          // one bucket accepts or the list ends.
          cursor ++;
        }
      }
      // Reached when every remaining entry was placed and none of their buckets accepted. The
      // cursor now equals entries.size(), so later calls return false at once.
      return false;
    } else {
      return false;
    }
  }

  // -1: surprise entries, -2: entries without a title, -20: packages not in the table
  private int categoryOf(EntityModel entry) {
    // Assigned on every path that does not return the table value directly.
    int category;
    // The normal path is taken when the entry is a FEED, or when its initial template is neither
    // SURPRISE_DIRECT nor SURPRISE_COMPLEX. Templates are compared through their getValue()
    // numbers. A non-FEED entry using SURPRISE_COMPLEX gets -1 even with a listed package and a
    // title. A FEED entry using SURPRISE_DIRECT goes on to the title and package checks.
    if (entry.getContentType() == ContentTypeEnum.ContentType.FEED || 
  		  !(entry.getInitialTemplate().getValue() == TemplateTypeEnum.TemplateType.SURPRISE_DIRECT.getValue() ||
  		    entry.getInitialTemplate().getValue() == TemplateTypeEnum.TemplateType.SURPRISE_COMPLEX.getValue())) {
      // TextUtils.isEmpty is true for both null and "", so a missing or blank title gives -2. The
      // title check precedes the table lookup, so a listed package with no title still gets -2.
      if (TextUtils.isEmpty(entry.getTitle())) {
        category = -2;
      } else {
        // The entry's AppDetail may be absent. Both null checks below must pass before the package
        // name is used as a key.
        AppDetail app = entry.getAppDetail();
        if (app != null && app.getPackageName() != null) {
        	// The lookup returns null for any package not in the table, including names that
        	// differ only in case or by a prefix.
        	Integer indexResult = packageCategories.get(app.getPackageName());
        	if (indexResult != null) {
        		// Returning here skips the fallback below. The Integer is non-null at this point,
        		// so unboxing it to int cannot throw.
        		return indexResult;
        	}
        }
        
        // -20 covers three cases: no AppDetail, a null package name, and a package name that is
        // absent from the table.
        category = -20;
      } 
    } else {
      // Only non-FEED entries with one of the two surprise templates reach this branch, so the
      // title and package are not consulted for them.
      category = -1;
    }
    return category;
  }

  /**
   * Creates 25 buckets: the three negative ids plus one for each of the 22 names. The loop ties
   * bucket ids to categoryNames positions, which is why table values must stay below
   * categoryNames.length.
   */
  private void initBuckets() {
    // The -1 bucket is a FullCategoryBucket with a third argument of 1 rather than mode, unlike
    // every other bucket.
    buckets.put(-1, new FullCategoryBucket(-1, categoryName(-1), 1));
    // The names for the negative buckets come from categoryName, which returns a fixed label for
    // each of -1, -2 and -20.
    buckets.put(-2, new CategoryBucket(-2, categoryName(-2), mode));
    buckets.put(-20, new CategoryBucket(-20, categoryName(-20), mode));
    // Runs once per name, so bucket i holds categoryNames[i] for i from 0 to 21.
    for (int i = 0; i < categoryNames.length; i++) {
      buckets.put(i, new CategoryBucket(i, categoryNames[i], mode));
    }
  }

  /**
   * Static, so it is usable without an instance. The ids -1, -2 and -20 return fixed labels, 0..21
   * return the matching categoryNames entry, and ids of 22 or more return an empty string. For
   * example, categoryName(7) returns the same string that bucket 7 was built with in initBuckets.
   */
  public static String categoryName(int category) {
    if (category < 0) {
      // Only negative ids enter this switch. Matching ids return here, so the array access below
      // handles the remaining ids.
      switch (category) {
      case -1:
        return "彩蛋";
      case -2:
        return "无标题";
      case -20:
      	return "未知";
      default:
        break;
      }
    }
    // For 21, the test 21 < 22 passes and the last name is returned. For 22 the test fails and an
    // empty string is returned rather than indexing past the end.
    return category < categoryNames.length ? categoryNames[category] : "";
  }

}
